/*
 * Backs the main consent screen: two optional policy links and an accept-all action. Each link is
 * built once at construction from the interactor's URL. A null URL leaves that Policy null, and
 * its click handler then does nothing. Taps open the link's URL through the external-links
 * navigator.
 */
package com.calnovo.app.consent.presentation.viewmodel

import androidx.lifecycle.ViewModel
import app.resources.StringIds
import com.calnovo.app.base.navigator.ExternalLinksNavigator
import com.calnovo.app.consent.domain.interactor.ConsentInteractor
import javax.inject.Inject

class ConsentMainViewModel @Inject constructor(
    private val consentInteractor: ConsentInteractor,
    private val externalLinksNavigator: ExternalLinksNavigator,
) : ViewModel() {

    /**
     * A policy link of the main screen: its title and the page it opens.
     */
    class Policy(val titleRes: Int, val url: String)

    val privacyPolicy: Policy? = consentInteractor.getPrivacyPolicyUrl()
        ?.let { Policy(StringIds.appconsent_main_screen_privacy_policy_text, it) }

    val cookiePolicy: Policy? = consentInteractor.getCookiePolicyUrl()
        ?.let { Policy(StringIds.appconsent_main_screen_cookie_policy_text, it) }

    fun onClickPrivacyPolicy() {
        privacyPolicy?.let { externalLinksNavigator.navigateToExternalUrl(it.url) }
    }

    fun onClickCookiePolicy() {
        cookiePolicy?.let { externalLinksNavigator.navigateToExternalUrl(it.url) }
    }

    fun onClickAccept() {
        // Accepts the interactor's full section list as it stands, with no edits from the settings
        // screen.
        consentInteractor.acceptAll(consentInteractor.getConsentSections())
    }
}
