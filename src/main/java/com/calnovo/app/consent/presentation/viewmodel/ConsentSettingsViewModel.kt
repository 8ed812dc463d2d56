/*
 * Keeps an editable copy of the consent sections, and the one section whose detail is open, as
 * Compose state, so screens that read them recompose on each change. Toggles replace sections by
 * category in both places and leave stored consent untouched. Only onClickAcceptAll and
 * onClickSavePreferences hand the current list to the interactor. Technology taps open that
 * provider's privacy page.
 */
package com.calnovo.app.consent.presentation.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.calnovo.app.base.navigator.ExternalLinksNavigator
import com.calnovo.app.consent.domain.interactor.AppConsentChecker
import com.calnovo.app.consent.domain.interactor.ConsentInteractor
import com.calnovo.app.consent.domain.model.ConsentTechnology
import consentmodel.ConsentSection
import javax.inject.Inject

/**
 * Holds the choice being made on the settings and section screens until it is saved.
 */
class ConsentSettingsViewModel @Inject constructor(
    private val consentInteractor: ConsentInteractor,
    appConsentChecker: AppConsentChecker,
    private val externalLinksNavigator: ExternalLinksNavigator,
) : ViewModel() {

    /**
     * Read once, when the view model is created.
     */
    val hasAcceptedAppConsent: Boolean = appConsentChecker.hasAcceptedAppConsent()

    /**
     * Starts from the stored sections. Each edit assigns a new list, and that assignment is what
     * notifies Compose.
     */
    var sections: List<ConsentSection> by mutableStateOf(consentInteractor.getConsentSections())
        private set

    var selectedSection: ConsentSection? by mutableStateOf(null)
        private set

    fun onClickSection(section: ConsentSection) {
        selectedSection = section
    }

    fun unselectSection() {
        selectedSection = null
    }

    /**
     * Flips one section by category. For example, a section whose state is true becomes false in
     * sections, and also in selectedSection if it is the open one, so the detail screen doesn't
     * keep showing the old value.
     */
    fun toggleSection(section: ConsentSection) {
        val toggled = section.copy(state = !section.state)
        sections = sections.map { if (it.category == section.category) toggled else it }
        if (selectedSection?.category == section.category) selectedSection = toggled
    }

    fun onClickTechnology(technology: ConsentTechnology) {
        // getValue throws NoSuchElementException for a technology that has no entry in
        // technologyPolicyUrls.
        externalLinksNavigator.navigateToExternalUrl(technologyPolicyUrls.getValue(technology))
    }

    fun onClickAcceptAll() {
        consentInteractor.acceptAll(sections)
    }

    fun onClickSavePreferences() {
        consentInteractor.saveCurrentConsent(sections)
    }

    private companion object {
        // The privacy page of each technology's provider.
        val technologyPolicyUrls = mapOf(
            ConsentTechnology.Localytics to "https://www.localytics.com/privacy-policy/",
            ConsentTechnology.Snowplow to "https://snowplow.io/privacy-policy/",
            ConsentTechnology.FirebaseAnalytics to "https://firebase.google.com/support/privacy",
            ConsentTechnology.FirebaseCrashlytics to "https://firebase.google.com/support/privacy",
        )
    }
}
