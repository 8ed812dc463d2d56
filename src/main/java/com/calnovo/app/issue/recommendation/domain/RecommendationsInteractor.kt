/*
 * Wraps the recommendation repository for two uses: fetching recommended issues and sending user
 * events. Issues come back either raw or converted into issue-list items, so the shared list
 * screens can page through them. Each track method sends one event name, the publication id in a
 * one-element list (or the given list for shown recommendations), and a map of string parameters
 * with numbers turned into text. Whether recommendations are shown at all is read from
 * configuration through areRecommendationsEnabled.
 */
package com.calnovo.app.issue.recommendation.domain

import com.calnovo.app.base.presentation.mapper.NewsstandsConverter
import com.calnovo.app.issue.entitlements.model.IssueView
import com.calnovo.app.issue.main.domain.interactor.BaseIssueListInteractor
import com.calnovo.services.model.response.IssueItemDto
import config.PublicationConfig
import javax.inject.Inject
import yusp.YuspRepository

/**
 * Recommended issues from the recommendation engine, and the user events it learns from (which
 * issue pages were viewed, which recommendations shown and clicked, what was read or bought).
 */
class RecommendationsInteractor @Inject constructor(
    private val yuspRepository: YuspRepository,
    private val configurationRepository: PublicationConfig,
    private val newsstandsConverter: NewsstandsConverter
) : BaseIssueListInteractor {

    /** The yusp_recommendations setting, read through isLoginRequired (PublicationConfig's pairing). */
    val areRecommendationsEnabled: Boolean
        get() = configurationRepository.isLoginRequired()

    /**
     * Reorders the arguments for the repository: algorithm first, then publication id, a null,
     * page and limit.
     */
    suspend fun getRecommendations(publicationId: Int, limit: Int, page: Int, algorithm: String): List<IssueItemDto> =
        yuspRepository.getRecommendations(algorithm, publicationId, null, page, limit)

    /** The issues recommended beside the publication [listId], as the lists show them. */
    override suspend fun getIssueList(
        listId: String,
        listType: String?,
        page: Int,
        pageLimit: Int,
        sortBy: String?,
        userId: Long
    ): List<IssueView> =
        newsstandsConverter.transformPublicationIssueList(getRecommendations(listId.toInt(), pageLimit, page, ALGORITHM))

    /**
     * A VIEW event for one publication page, sent with no parameters.
     */
    suspend fun trackViewEvent(publicationId: Int) = yuspRepository.trackEvent(EVENT_VIEW, listOf(publicationId))

    /**
     * One REC_SHOW event covers all shown publications together, tagged with the algorithm as its
     * scenario.
     */
    suspend fun trackShowRecommendActionEvent(algorithm: String, publicationIds: List<Int>) =
        yuspRepository.trackEvent(EVENT_REC_SHOW, publicationIds, mapOf(PARAM_SCENARIO to algorithm))

    /**
     * The recommendation id may be null and is then passed on as a null map value.
     */
    suspend fun trackRecClickEvent(algorithm: String, publicationId: Int, recommendationId: String?) =
        yuspRepository.trackEvent(
            EVENT_REC_CLICK, listOf(publicationId),
            mapOf(PARAM_SCENARIO to algorithm, PARAM_RECOMMENDATION_ID to recommendationId)
        )

    /**
     * The issue id travels as text, so 42 becomes "42".
     */
    suspend fun trackReadEvent(publicationId: Int, issueId: Int) =
        yuspRepository.trackEvent(EVENT_READ, listOf(publicationId), mapOf(PARAM_ISSUE_ID to issueId.toString()))

    /**
     * A null issueId gives a null map value, not the text "null", because ?.toString() keeps null.
     */
    suspend fun trackBuyInitEvent(publicationId: Int, issueId: Int?, productType: Int) =
        yuspRepository.trackEvent(
            EVENT_BUY_INIT, listOf(publicationId),
            mapOf(PARAM_ISSUE_ID to issueId?.toString(), PARAM_PRODUCT_TYPE to productType.toString())
        )

    /**
     * The price uses Double.toString, so 4.0 is sent as "4.0" and 4.99 as "4.99".
     */
    suspend fun trackBuyEvent(publicationId: Int, issueId: Int, price: Double, currencyCode: String) =
        yuspRepository.trackEvent(
            EVENT_BUY, listOf(publicationId),
            mapOf(PARAM_ISSUE_ID to issueId.toString(), PARAM_PRICE to price.toString(), PARAM_CURRENCY to currencyCode)
        )

    /**
     * Carries no issue id, only the publication, and the credit count is sent as text.
     */
    suspend fun trackSubscribeEvent(publicationId: Int, price: Double, currencyCode: String, credits: Int) =
        yuspRepository.trackEvent(
            EVENT_SUBSCRIBE, listOf(publicationId),
            mapOf(PARAM_PRICE to price.toString(), PARAM_CURRENCY to currencyCode, PARAM_CREDITS to credits.toString())
        )

    /**
     * Event names and parameter keys are the exact strings sent to the recommendation repository,
     * so renaming one changes what it receives.
     */
    companion object {
        /** The algorithm of the "you may also like" recommendations beside a publication. */
        const val ALGORITHM = "A_ITEM_YMAL"
        private const val EVENT_VIEW = "VIEW"
        private const val EVENT_REC_SHOW = "REC_SHOW"
        private const val EVENT_REC_CLICK = "REC_CLICK"
        private const val EVENT_READ = "READ"
        private const val EVENT_BUY_INIT = "BUY_INIT"
        private const val EVENT_BUY = "BUY"
        private const val EVENT_SUBSCRIBE = "SUBSCRIBE"
        private const val PARAM_SCENARIO = "scenario"
        private const val PARAM_RECOMMENDATION_ID = "recId"
        private const val PARAM_ISSUE_ID = "issueId"
        private const val PARAM_PRODUCT_TYPE = "productType"
        private const val PARAM_PRICE = "price"
        private const val PARAM_CURRENCY = "currency"
        private const val PARAM_CREDITS = "credits"
    }
}
