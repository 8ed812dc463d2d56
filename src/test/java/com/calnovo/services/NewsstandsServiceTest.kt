package com.calnovo.services

import com.calnovo.services.service.NewsstandsServiceImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class NewsstandsServiceTest {
    @get:Rule
    val backend = StubBackend()

    /**
     * Lazy because the rule sets backend.adapter only in before(), which runs after the test
     * instance is built; reading that lateinit field earlier would throw.
     */
    private val service by lazy { NewsstandsServiceImpl(backend.adapter, StubBackend.PROJECT, 1, 1) }

    @Test
    fun `the storefront lists each publication's latest issue, newest first`() = runBlocking {
        val storefront = service.getStorefront(StubBackend.NEWSSTAND_US)
        val newIssues = storefront.lists!!.first { it.code == "new-issues" }
        assertEquals(listOf(1150, 2102, 3101), newIssues.items!!.map { it.id })
        assertEquals("Daily Globe Weekly", newIssues.items!![0].parentTitle)
    }

    @Test
    fun `publications are found by name and paged in the sort order asked`() = runBlocking {
        assertEquals(listOf(200), service.searchPublications(1, 1, 10, "horiz", null, null, null, null).map { it!!.id })
        // With "+name" and a page size of 1, page 2 starts at offset (2 - 1) * 1 = 1, so it holds
        // only the second publication by name.
        val secondByName = service.searchPublications(1, 2, 1, "", null, null, null, "+name")
        assertEquals(listOf("Open Roads"), secondByName.map { it!!.name })
        assertTrue(service.searchPublications(1, 1, 10, "", null, "de", null, null).all { it!!.id == 200 })
    }

    @Test(expected = HttpException::class)
    fun `an unknown issue is refused`(): Unit = runBlocking {
        service.getIssue(StubBackend.NEWSSTAND_US, 9999, 1, null, null, null, null)
    }
}
