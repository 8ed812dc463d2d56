/*
 * Serves featured articles by asking NewsstandsService for recommended articles.
 */
package com.calnovo.services.service

import javax.inject.Inject
import remote.FeaturedArticlesRepository
import services.NewsstandsService

class FeaturedArticlesServiceImpl @Inject constructor(
    private val newsstandsService: NewsstandsService,
) : FeaturedArticlesRepository {
    /**
     * A null data yields an empty list and null entries are dropped, so [a, null, b] becomes [a,
     * b].
     */
    override suspend fun getFeaturedArticles(cydenexId: Int, userId: Long, page: Int, pageLimit: Int) =
        newsstandsService.getRecommendedArticles(cydenexId, userId, page, pageLimit).data.orEmpty().filterNotNull()
}
