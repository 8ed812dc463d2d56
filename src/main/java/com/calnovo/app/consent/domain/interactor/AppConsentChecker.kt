/*
 * Decides whether to show the app consent prompt: it is shown only when
 * PublicationConfig.isMultiIssue() is true and ConsentRepository reports no earlier acceptance.
 */
package com.calnovo.app.consent.domain.interactor

import config.PublicationConfig
import consentrepository.ConsentRepository
import javax.inject.Inject

class AppConsentChecker @Inject constructor(
    private val configurationRepository: PublicationConfig,
    private val consentRepository: ConsentRepository,
) {

    fun shouldShowAppConsent(): Boolean = hasAppConsent() && !hasAcceptedAppConsent()

    fun hasAppConsent(): Boolean = configurationRepository.isMultiIssue()

    fun hasAcceptedAppConsent(): Boolean = consentRepository.hasAcceptedAppConsent()
}
