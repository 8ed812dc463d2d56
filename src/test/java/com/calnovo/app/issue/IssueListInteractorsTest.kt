package com.calnovo.app.issue

import androidx.room.Room
import com.calnovo.app.issue.filter.domain.interactor.FilterableIssueListInteractor
import com.calnovo.app.issue.filter.domain.model.FilterOption
import com.calnovo.app.issue.filter.domain.model.FilterType
import com.calnovo.app.issue.filter.domain.model.FilterValue
import com.calnovo.data.db.AppDatabase
import com.calnovo.data.repository.NewsstandsRepositoryImpl
import com.calnovo.services.StubBackend
import com.calnovo.services.service.NewsstandsServiceImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IssueListInteractorsTest {

    @get:Rule
    val backend = StubBackend()

    private val database by lazy {
        Room.inMemoryDatabaseBuilder(backend.app, AppDatabase::class.java).allowMainThreadQueries().build()
    }
    private val service by lazy { NewsstandsServiceImpl(backend.adapter, StubBackend.PROJECT, 1, 1) }

    @After
    fun close() = database.close()

    @Test
    fun `a campaign's publications are narrowed by the category filter`() = runBlocking {
        val newsstands = NewsstandsRepositoryImpl(database, service)
        newsstands.saveAccount(newsstands.findAccountByEmail("en_US"))
        val campaign = FilterableIssueListInteractor(service, newsstands)

        assertEquals(3, campaign.getIssueList("AUTUMN24", emptyList(), 1, 20, null).size)
        val science = FilterOption(FilterType.Category, FilterValue("11", "Science"))
        assertEquals(listOf(200), campaign.getIssueList("AUTUMN24", listOf(science), 1, 20, null).map { it.publicationId })
    }
}
