package remote

import com.calnovo.services.model.response.ArticleItemDto

/**
 * The newest articles of a newsstand.
 */
interface LatestNewsRepository {
    suspend fun getLatestNews(cydenexId: Int, page: Int, pageLimit: Int): List<ArticleItemDto>
}
