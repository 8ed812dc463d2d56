/*
 * Bridges publication configuration and stored consent. getConsentSections builds one
 * ConsentSection per configured page and merges in any saved state. saveCurrentConsent sends each
 * section's state to the analytics trackers before persisting the sections. Policy links and an
 * analytics summary string are read from the same two sources.
 */
package com.calnovo.app.consent.domain.interactor

import com.calnovo.app.base.domain.analytics.AnalyticsTrackerManager
import com.calnovo.app.consent.domain.model.ConsentCategory
import com.calnovo.app.consent.domain.model.ConsentTechnology
import config.PublicationConfig
import consentrepository.ConsentRepository
import consentmodel.ConsentSection
import javax.inject.Inject

class ConsentInteractor @Inject constructor(
    private val configurationRepository: PublicationConfig,
    private val consentRepository: ConsentRepository,
    private val analyticsTrackerManager: AnalyticsTrackerManager,
) {

    /**
     * Pages are numbered from 1, so a page count of zero gives an empty list. A page title or tag
     * that no enum matches makes fromString throw, which aborts the whole build.
     */
    fun getConsentSections(): List<ConsentSection> {
        val pageCount = configurationRepository.getPageCount()
        val currentConsent = consentRepository.getConsents()
        return (1..pageCount).map { pageNumber ->
            val category = ConsentCategory.fromString(configurationRepository.getPageTitle(pageNumber))
            val isNecessary = configurationRepository.isPageLocked(pageNumber)
            val isUnskippable = configurationRepository.isPageDownloadable(pageNumber)
            ConsentSection(
                category = category,
                isNecessary = isNecessary,
                isUnskippable = isUnskippable,
                technologies = configurationRepository.getPageTags(pageNumber)
                    .map { ConsentTechnology.Companion.fromString(it) },
                // Without a stored choice, necessary or unskippable sections start accepted
                state = currentConsent.firstOrNull { it.category == category }?.state ?: (isNecessary || isUnskippable)
            )
        }
    }

    /**
     * Sets every section to accepted, then saves through the same path as a manual save.
     */
    fun acceptAll(sections: List<ConsentSection>) {
        saveCurrentConsent(sections.map { it.copy(state = true) })
    }

    /**
     * For each section, every listed technology is mapped to its tracker and opted in or out with
     * that section's state. Only after that are the sections stored and the consent flow marked
     * completed.
     */
    fun saveCurrentConsent(sections: List<ConsentSection>) {
        sections.map { it.technologies to it.state }.forEach { (technologies, state) ->
            technologies.forEach { technology ->
                when (technology) {
                    ConsentTechnology.Snowplow -> AnalyticsTrackerManager.TrackerName.Snowplow
                    ConsentTechnology.Localytics -> AnalyticsTrackerManager.TrackerName.Localytics
                    ConsentTechnology.FirebaseAnalytics -> AnalyticsTrackerManager.TrackerName.FirebaseAnalytics
                    ConsentTechnology.FirebaseCrashlytics -> AnalyticsTrackerManager.TrackerName.FirebaseCrashlytics
                }.run { analyticsTrackerManager.setOptedIn(this, state) }
            }
        }

        consentRepository.saveConsents(sections)
        consentRepository.setHasCompletedAppConsent(true)
    }

    fun getPrivacyPolicyUrl(): String? = configurationRepository.getFontName()
        .takeIf { !it.isNullOrEmpty() }

    fun getCookiePolicyUrl(): String? = configurationRepository.getPublisherName()
        .takeIf { !it.isNullOrEmpty() }

    /**
     * Joins the keys of accepted categories with a pipe. For example, Functional accepted,
     * Analytics refused and Marketing accepted gives "functional|marketing".
     */
    fun getConsentsForAnalytics() = consentRepository.getConsents()
        .filter { it.state }
        .joinToString(separator = "|") { it.category.key }
}
