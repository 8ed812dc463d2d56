/*
 * Loads the publication first, then the issue, both for the current account's id and country and
 * with the currency found for that country. The publication comes first because, when issueId is
 * null, its latestIssue id is the one requested. The campaign code is passed to both requests.
 */
package com.calnovo.app.issue.entitlements

import app.repository.AccountStore
import com.calnovo.payments.domain.interactors.CountryCurrencyInteractor
import com.calnovo.services.model.response.IssueDetailsDto
import com.calnovo.services.model.response.PublicationDetailsDto
import config.PublicationConfig
import services.NewsstandsService
import user.UserManagerRepository

/**
 * An issue and its publication from the chosen newsstand, priced in its country's currency. With
 * no issue id the publication's latest issue is loaded.
 */
class CydenexInteractor(
    private val newsstandsService: NewsstandsService,
    private val newsstandsRepository: AccountStore,
    private val configurationRepository: PublicationConfig,
    private val countryCurrencyInteractor: CountryCurrencyInteractor,
    private val userManager: UserManagerRepository,
) {
    suspend fun getIssueAndPublicationDetails(
        publicationId: Int,
        issueId: Int?,
        campaignCode: String?,
    ): Pair<IssueDetailsDto, PublicationDetailsDto> {
        // Requires a current account: with none, !! throws NullPointerException.
        val account = newsstandsRepository.getCurrentAccount()!!
        val currency = countryCurrencyInteractor.getCurrencyCode(account.countryCode)
        val publication = newsstandsService.getPublication(
            account.id, publicationId, DISTRIBUTION_ANDROID, account.countryCode, null, currency, campaignCode,
        )
        val issue = newsstandsService.getIssue(
            account.id, issueId ?: publication.latestIssue.id, DISTRIBUTION_ANDROID, account.countryCode, null, currency, campaignCode,
        )
        // The pair holds the issue first and the publication second.
        return issue to publication
    }

    private companion object {
        /**
         * The distribution value sent with both requests.
         */
        const val DISTRIBUTION_ANDROID = 1
    }
}
