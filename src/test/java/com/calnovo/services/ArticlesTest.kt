/*
 * Tests the article and newsstand services against StubBackend: latest news paging, story search,
 * featured articles ordered by followed publications, and refusal to follow an unknown
 * publication. Each test calls the services directly and compares the returned article ids in
 * order.
 */
package com.calnovo.services

import com.calnovo.services.model.response.GenericResourceRequestDto
import com.calnovo.services.service.FeaturedArticlesServiceImpl
import com.calnovo.services.service.LatestNewsServiceImpl
import com.calnovo.services.service.NewsstandsServiceImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class ArticlesTest {
    @get:Rule
    val backend = StubBackend()

    /**
     * Shared newsstand service; the featured-articles service below is built on top of it.
     */
    private val newsstands by lazy { NewsstandsServiceImpl(backend.adapter, StubBackend.PROJECT, 1, 1) }

    @Test
    fun `latest news are paged newest first and stories found by their text`() = runBlocking {
        val latest = LatestNewsServiceImpl(backend.adapter)
        // Pages are 1-based with three items per page, so page 2 continues the order after page 1.
        assertEquals(listOf(504, 503, 502), latest.getLatestNews(StubBackend.NEWSSTAND_US, 1, 3).map { it.id })
        assertEquals(listOf(501, 602, 702), latest.getLatestNews(StubBackend.NEWSSTAND_US, 2, 3).map { it.id })
        // A text search for "light" finds exactly one story.
        assertEquals(listOf(601), newsstands.searchStories(StubBackend.NEWSSTAND_US, "light", 1).map { it!!.id })
    }

    @Test
    fun `featured articles put the followed publications first`() = runBlocking {
        val userId = backend.signIn()
        // Following this publication changes the order of the featured list that follows.
        newsstands.addFollowedItem(StubBackend.NEWSSTAND_US, userId, listOf(GenericResourceRequestDto(1, 300)))
        val featured = FeaturedArticlesServiceImpl(newsstands).getFeaturedArticles(StubBackend.NEWSSTAND_US, userId, 1, 3)
        // Articles from the followed publication lead the list, and then the order continues as in
        // the latest news.
        assertEquals(listOf(702, 701, 504), featured.map { it.id })
    }

    @Test
    fun `following an unknown publication is refused`() = runBlocking {
        val userId = backend.signIn()
        val result = runCatching {
            // Following the unknown id 999 is answered with 404.
            newsstands.addFollowedItem(StubBackend.NEWSSTAND_US, userId, listOf(GenericResourceRequestDto(1, 999)))
        }
        assertEquals(404, (result.exceptionOrNull() as HttpException).code())
    }
}
