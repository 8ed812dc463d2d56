/*
 * Turns a title string resource and a URL string resource into an intent for WebViewActivity and
 * sends it through the navigation dispatcher; every public method goes through open.
 */
package com.calnovo.app.base.navigator

import android.content.Context
import androidx.annotation.StringRes
import com.calnovo.app.R
import com.calnovo.app.base.presentation.activity.WebViewActivity
import com.calnovo.core.navigation.NavigationDispatcher
import javax.inject.Inject
import res.ApplicationResIds

/** Opens pages of the app's own settings (title and URL as string resources) in the web view screen. */
class WebViewNavigator @Inject constructor(
    private val context: Context,
    private val navigationDispatcher: NavigationDispatcher,
) : BaseNavigator(navigationDispatcher) {

    fun navigateToPrivacyPolicy(@StringRes title: Int, @StringRes url: Int) = open(title, url)

    fun navigateToTermsOfService(@StringRes title: Int, @StringRes url: Int) = open(title, url)

    /**
     * The only page whose title and URL are fixed here rather than passed in.
     */
    fun navigateToCookiesPolicy() = open(R.string.sign_up_cookies, ApplicationResIds.app_consent_cookie_policy_url)

    fun navigateToExternalUrl(@StringRes title: Int, @StringRes url: Int) = open(title, url)

    /** The contact page with [queryParams] ("key=value&...") added to its URL. */
    fun navigateToContactUsUrl(@StringRes title: Int, @StringRes url: Int, queryParams: String) =
        open(title, url, queryParams)

    /**
     * Adds the query with '&' when the URL already has one, else with '?'. For example,
     * "/contact?lang=en" with "v=2" gives "/contact?lang=en&v=2", and "/contact" gives
     * "/contact?v=2". An empty query leaves the URL as it is.
     */
    private fun open(@StringRes title: Int, @StringRes url: Int, queryParams: String = "") {
        val page = context.getString(url)
        val fullUrl = when {
            queryParams.isEmpty() -> page
            '?' in page -> "$page&$queryParams"
            else -> "$page?$queryParams"
        }
        navigationDispatcher.navigate(WebViewActivity.getCallingIntent(context, context.getString(title), fullUrl, null))
    }
}
