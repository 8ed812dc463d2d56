/*
 * Holds the about screen's texts and click handlers. Titles and the version are read once, when
 * the model is built. Each legal page's show check asks whether its address resource is non-empty,
 * and each click opens that page through the web-view navigator with a title id and an address id.
 * A click on the version collects device metadata in the model's scope and posts it to
 * snackbarState.
 */
package com.calnovo.app.profile.about.main.presentation

import android.app.Application
import androidx.compose.material.SnackbarHostState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.resources.StringIds
import com.calnovo.app.base.navigator.WebViewNavigator
import com.calnovo.app.profile.main.navigator.ProfileNavigator
import config.PublicationConfig
import javax.inject.Inject
import kotlinx.coroutines.launch
import profile.ProfileInteractor
import res.ApplicationResIds
import resources.ResourcesRepository

/**
 * The about screen: legal pages (each shown only when the app has its address), the libraries the
 * app uses, and the installed version.
 */
class AboutViewModel @Inject constructor(
    private val application: Application,
    private val configuration: PublicationConfig,
    private val resources: ResourcesRepository,
    private val profileInteractor: ProfileInteractor,
    private val profileNavigator: ProfileNavigator,
    private val webViewNavigator: WebViewNavigator,
    private val analytics: Analytics,
) : ViewModel() {

    /**
     * Exposed for the UI to host. showSnackbar suspends until the snackbar goes away, and later
     * calls queue behind the one already showing.
     */
    val snackbarState = SnackbarHostState()

    val CCPATitle: String = resources.getString(ApplicationResIds.ccpa_title)

    val doNotSellMyDataTitle: String = resources.getString(ApplicationResIds.do_not_sell_data_title)

    val versionTitle: String = resources.getString(ApplicationResIds.calnovo_version)

    /**
     * Read once at construction and not refreshed afterwards.
     */
    val versionSubtitle: String = profileInteractor.getAppVersion()

    /**
     * Tracked once per view-model instance, so a configuration change that keeps the model does
     * not track again.
     */
    init {
        analytics.trackScreen(ScreenGroupMore, ScreenAbout)
    }

    /**
     * Takes a resource id. An empty string means the app has no address for that page, so its row
     * is hidden; for example, an empty CCPA address makes showCCPA false.
     */
    private fun hasPage(url: Int) = resources.getString(url).isNotEmpty()

    fun showTermsOfService() = hasPage(ApplicationResIds.terms_and_conditions_url)

    fun showPrivacyPolicy() = hasPage(ApplicationResIds.custom_privacy_policy_url)

    fun showCCPA() = hasPage(ApplicationResIds.ccpa_url)

    fun showDoNotSellMyData() = hasPage(ApplicationResIds.do_not_sell_data_url)

    fun onTermsOfServiceClick() =
        webViewNavigator.navigateToTermsOfService(StringIds.profile_about_terms_of_service, ApplicationResIds.terms_and_conditions_url)

    fun onPrivacyPolicyClick() =
        webViewNavigator.navigateToPrivacyPolicy(StringIds.profile_about_privacy_policy, ApplicationResIds.custom_privacy_policy_url)

    /**
     * The CCPA and do-not-sell pages open as external addresses, titled with ApplicationResIds
     * titles rather than StringIds.
     */
    fun onCCPAClick() = webViewNavigator.navigateToExternalUrl(ApplicationResIds.ccpa_title, ApplicationResIds.ccpa_url)

    fun onDoNotSellMyDataClick() =
        webViewNavigator.navigateToExternalUrl(ApplicationResIds.do_not_sell_data_title, ApplicationResIds.do_not_sell_data_url)

    fun onThirdPartyClick() = profileNavigator.navigateToThirdPartyLibraries()

    /** Shows what support asks for: the version and, when signed in, the user id. */
    fun onVersionClick() {
        viewModelScope.launch {
            // Only the metadata's values are shown, joined by a middle dot, and the keys are
            // dropped; for example, values a and b give "a · b".
            val details = profileInteractor.getDeviceMetadata().values.joinToString(" · ")
            snackbarState.showSnackbar(details)
        }
    }

    /**
     * The analytics group and screen names that init sends.
     */
    private companion object {
        const val ScreenGroupMore = "More"
        const val ScreenAbout = "ScreenAbout"
    }
}
