package remote

import com.calnovo.services.model.response.ArticleItemDto

/**
 * Articles picked for the user on the explore feed.
 */
interface FeaturedArticlesRepository {
    suspend fun getFeaturedArticles(cydenexId: Int, userId: Long, page: Int, pageLimit: Int): List<ArticleItemDto>
}
