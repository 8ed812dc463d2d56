/*
 * Checks, against the stub backend and a fresh in-memory Room database, that no newsstand is
 * chosen at first and categories can't be read yet. It then checks that saving the account found
 * for a country locale makes that account the current one, with its id, currency and categories.
 */
package com.calnovo.data.repository

import androidx.room.Room
import com.calnovo.data.db.AppDatabase
import com.calnovo.services.StubBackend
import com.calnovo.services.service.NewsstandsServiceImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewsstandsRepositoryTest {

    @get:Rule
    val backend = StubBackend()

    /**
     * Built on first use with main-thread queries allowed, because the repositories are called
     * from runBlocking on the test thread.
     */
    private val database by lazy {
        Room.inMemoryDatabaseBuilder(backend.app, AppDatabase::class.java).allowMainThreadQueries().build()
    }
    private val service by lazy { NewsstandsServiceImpl(backend.adapter, StubBackend.PROJECT, 1, 1) }

    @After
    fun close() = database.close()

    @Test
    fun `the newsstand of the device's country is kept as the chosen one and gives its categories`() = runBlocking {
        val newsstands = NewsstandsRepositoryImpl(database, service)
        assertFalse(newsstands.isLoggedIn())
        // Before any account is saved, reading categories ends in a NoSuchElementException, caught
        // here with runCatching.
        assertTrue(runCatching { CategoryRepositoryImpl(database, service).getCategories() }.exceptionOrNull() is NoSuchElementException)

        newsstands.saveAccount(newsstands.findAccountByCountry("de_DE"))

        assertTrue(newsstands.isLoggedIn())
        // The de_DE locale resolves to account 2, whose currency is euros.
        assertEquals(2, newsstands.getCurrentAccountId())
        assertEquals("EUR", newsstands.getCurrentAccount().currencyCode)
        assertTrue(CategoryRepositoryImpl(database, service).getCategories().isNotEmpty())
    }
}
