package yusp

import com.calnovo.services.model.response.IssueItemDto

/** The Yusp recommendation engine: recommended issues, and the user events it learns from. */
interface YuspRepository {
    /**
     * The issues the engine recommends for the [scenario] (its algorithm), around [publicationId]
     * and within [categoryId] where given, best first.
     */
    suspend fun getRecommendations(
        scenario: String,
        publicationId: Int?,
        categoryId: Int?,
        page: Int,
        limit: Int
    ): List<IssueItemDto>

    /** Reports a user event ("VIEW", "CLICK", "BUY"...) on the publications [itemIds]. */
    suspend fun trackEvent(type: String, itemIds: List<Int>, params: Map<String, String?> = emptyMap())
}
