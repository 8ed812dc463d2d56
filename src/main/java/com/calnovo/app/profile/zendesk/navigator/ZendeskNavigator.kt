package com.calnovo.app.profile.zendesk.navigator

// Stand-in for the help-desk SDK's screens (not served): the help centre and its contact form open
// as web pages of the configured help-desk URL, with the device details as query parameters.

import android.content.Context
import android.net.Uri
import androidx.annotation.ArrayRes
import androidx.annotation.BoolRes
import androidx.annotation.StringRes
import com.calnovo.app.base.navigator.BaseNavigator
import com.calnovo.app.base.presentation.activity.WebViewActivity
import com.calnovo.app.profile.support.presentation.DeviceMetadataMapper
import com.calnovo.core.navigation.NavigationDispatcher
import javax.inject.Inject

class ZendeskNavigator @Inject constructor(
    private val context: Context,
    private val navigationDispatcher: NavigationDispatcher,
) : BaseNavigator(navigationDispatcher) {

    private val mapper = DeviceMetadataMapper()

    /** The help centre (FAQ), limited to [categories]; [showContactUs] offers the contact form from it. */
    @Suppress("UNUSED_PARAMETER")
    fun navigateToHelp(
        @StringRes label: Int,
        @StringRes url: Int,
        @StringRes applicationName: Int,
        @StringRes applicationId: Int,
        @StringRes oauthClientId: Int,
        @ArrayRes categories: Int,
        @BoolRes showContactUs: Int,
        deviceMetadata: Map<String, String>,
    ) {
        val page = Uri.parse(context.getString(url)).buildUpon()
            .appendQueryParameter("categories", context.resources.getStringArray(categories).joinToString(","))
            .appendQueryParameter("contact_us", context.resources.getBoolean(showContactUs).toString())
        open(context.getString(label), page, deviceMetadata)
    }

    /** The help desk's contact form. */
    @Suppress("UNUSED_PARAMETER")
    fun navigateToContactUs(
        @StringRes url: Int,
        @StringRes applicationName: Int,
        @StringRes applicationId: Int,
        @StringRes oauthClientId: Int,
        deviceMetadata: Map<String, String>,
    ) = open(context.getString(applicationName), Uri.parse(context.getString(url)).buildUpon().appendPath("contact"), deviceMetadata)

    private fun open(title: String, page: Uri.Builder, deviceMetadata: Map<String, String>) {
        val url = page.build().toString()
        val query = mapper.mapDeviceMetadataToQueryParams(deviceMetadata)
        val full = if ('?' in url) "$url&$query" else "$url?$query"
        navigationDispatcher.navigate(WebViewActivity.getCallingIntent(context, title, full, null))
    }
}
