/*
 * Turns each click on the support menu into a navigation call or a network-error snackbar. The FAQ
 * and contact-us handlers first load device metadata through runTask with the injected
 * dispatchers, then choose a navigator in the success callback after checking connectivity or
 * resource flags. snackbarState is shared with the composable's Scaffold, where showNetworkError's
 * messages appear.
 */
package com.calnovo.app.profile.support.presentation

import app.more.analytics.MoreAnalytics
import android.app.Application
import androidx.compose.material.SnackbarHostState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import res.ApplicationResIds
import res.ArrayRes
import res.BoolRes
import com.calnovo.app.base.navigator.ExternalLinksNavigator
import com.calnovo.app.base.navigator.WebViewNavigator
import com.calnovo.app.base.presentation.extension.runTask
import com.calnovo.app.profile.main.navigator.ProfileNavigator
import com.calnovo.app.profile.zendesk.navigator.ZendeskNavigator
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import common.CommonStringResources
import config.PublicationConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import profile.ProfileInteractor
import javax.inject.Inject
import kotlinx.coroutines.launch
import profile.R
import resources.ResourcesRepository

@HiltViewModel
class SupportViewModel @Inject constructor(
    private val application: Application,
    private val configuration: PublicationConfig,
    private val resources: ResourcesRepository,
    private val profileAnalytics: MoreAnalytics,
    private val profileInteractor: ProfileInteractor,
    private val profileNavigator: ProfileNavigator,
    private val webViewNavigator: WebViewNavigator,
    private val externalLinksNavigator: ExternalLinksNavigator,
    private val zendeskNavigator: ZendeskNavigator,
    private val deviceMetadataMapper: DeviceMetadataMapper,
    private val coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {

    /**
     * Snackbar host state to handle snackbar messages.
     */
    val snackbarState = SnackbarHostState()

    /**
     * Runs once per view model instance, so configuration changes that keep the instance do not
     * record the screen again.
     */
    init {
        profileAnalytics.trackSupportScreen()
    }

    /**
     * SupportScreen reads this during composition; the external URL row is shown only when the
     * publication config's isLandscapeLocked() is true.
     */
    fun hasExternalUrl() =
        configuration.isLandscapeLocked()

    /**
     * Displays how to navigate screen.
     */
    fun onHowToNavigateClick() {
        profileNavigator.navigateToHowToNavigate()
    }

    /**
     * Navigates to FAQ in Zendesk.
     **/
    fun onFaqClick() {
        // Metadata is loaded first because the help screen receives it, and connectivity is
        // checked only after that load succeeds.
        runTask(
            block = { profileInteractor.getDeviceMetadata() },
            onSuccess = { deviceMetadata ->
                if (profileInteractor.isConnectedToInternet()) {
                    // Arguments are resource IDs from ApplicationResIds, ArrayRes and BoolRes
                    // rather than resolved values, followed by the loaded metadata.
                    zendeskNavigator.navigateToHelp(
                        ApplicationResIds.zendesk_label,
                        ApplicationResIds.zendesk_url,
                        ApplicationResIds.application_name,
                        ApplicationResIds.zendesk_application_id,
                        ApplicationResIds.zendesk_oauth_client_id,
                        ArrayRes.zendesk_category_list,
                        BoolRes.zendesk_show_contact_us,
                        deviceMetadata
                    )
                } else {
                    showNetworkError()
                }
            },
            dispatchers = coroutineDispatchers
        )
    }

    /**
     * Displays external URL screen.
     **/
    fun onExternalUrlClick() {
        webViewNavigator.navigateToExternalUrl(
            ApplicationResIds.external_url_title,
            ApplicationResIds.external_url
        )
    }

    /**
     * Either navigates to native Zendesk Contact Us, or to the contact us URL in web view. If Zendesk Contact Us is
     * disabled and there is no contact us URL then default email client should be opened.
     **/
    fun onContactUsClick() {
        // Tries three targets in order: native Zendesk when the zendesk_show_contact_us flag is
        // true, else the web page when a contact-us URL exists, else email. With the flag false
        // and hasContactUsUrl true, for example, the web view opens with the metadata as query
        // parameters.
        runTask(
            block = { profileInteractor.getDeviceMetadata() },
            onSuccess = { deviceMetadata ->
                resources.run {
                    if (getBoolean(BoolRes.zendesk_show_contact_us)) {
                        // Connectivity is checked only on the Zendesk path; the web view and email
                        // paths go ahead without it.
                        if (profileInteractor.isConnectedToInternet()) {
                            zendeskNavigator.navigateToContactUs(
                                ApplicationResIds.zendesk_url,
                                ApplicationResIds.application_name,
                                ApplicationResIds.zendesk_application_id,
                                ApplicationResIds.zendesk_oauth_client_id,
                                deviceMetadata
                            )
                        } else {
                            showNetworkError()
                        }
                    } else if (profileInteractor.hasContactUsUrl()) {
                        // Only the web-view branch records a contact-us click.
                        profileAnalytics.trackContactUsClick()
                        webViewNavigator.navigateToContactUsUrl(
                            R.string.contact_us_item,
                            ApplicationResIds.contact_us_url,
                            deviceMetadataMapper.mapDeviceMetadataToQueryParams(deviceMetadata)
                        )
                    } else {
                        // In this fallback the metadata becomes email content instead of query
                        // parameters.
                        externalLinksNavigator.navigateToContactUsEmail(deviceMetadataMapper.mapDeviceMetadataToEmailContent(deviceMetadata))
                    }
                }
            },
            dispatchers = coroutineDispatchers
        )
    }

    /**
     * Displays network error snackbar.
     */
    fun showNetworkError() {
        // showSnackbar suspends until the snackbar is dismissed, so it needs a coroutine;
        // viewModelScope cancels it when the view model is cleared, and repeated calls wait their
        // turn in SnackbarHostState.
        viewModelScope.launch {
            snackbarState.showSnackbar(application.getString(CommonStringResources.network_error))
        }
    }
}
