/*
 * Tests account services against StubBackend's JUnit rule: user info and notification preferences,
 * account-number validation, refusal of another user's account, per-user saved articles and the
 * minimum app version. Each test that acts for a user signs in first and passes the returned id to
 * the services. Failures are read from Retrofit's HttpException status codes.
 */
package com.calnovo.services

import com.calnovo.services.model.request.NotificationPreferencesRequestDto
import com.calnovo.services.model.response.SavedArticleDto
import com.calnovo.services.savedarticles.services.SavedArticlesService
import com.calnovo.services.service.AuthenticationServiceImpl
import com.calnovo.services.version.VersionApi
import com.calnovo.services.version.VersionServiceImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class AccountServicesTest {
    @get:Rule
    val backend = StubBackend()

    /**
     * Lazy, so it is built from the adapter only after the rule has started.
     */
    private val authentication by lazy { AuthenticationServiceImpl(backend.adapter, 1, StubBackend.PROJECT) }

    @Test
    fun `the signed-in user's account and notification choices are read and changed`() = runBlocking {
        val userId = backend.signIn()
        assertEquals(StubBackend.DEMO_EMAIL, authentication.userInfo(userId).email)
        // Sets only delivery e-mail to false and reads it back to show the change was stored.
        authentication.setNotificationPreferences(userId, NotificationPreferencesRequestDto(deliveryEmail = false))
        assertFalse(authentication.getNotificationPreferences(userId).deliveryEmail)
        assertEquals(1, authentication.validateAccountNumber("GL-2002").registrationStatus)
    }

    @Test
    fun `another user's account is refused`() = runBlocking {
        backend.signIn()
        // User id 1 belongs to another account; the backend answers 403, which Retrofit raises as
        // an HttpException.
        val error = runCatching { authentication.userInfo(1) }.exceptionOrNull() as HttpException
        assertEquals(403, error.code())
    }

    @Test
    fun `saved articles are kept per user`() = runBlocking {
        val userId = backend.signIn()
        val service = SavedArticlesService(backend.adapter, StubBackend.PROJECT)
        // Two articles are saved; after deleting one, the answer holds a single entry with article
        // id 702.
        service.saveArticle(userId, SavedArticleDto(uniqueArticleId = "globe-41-vote"))
        service.saveArticle(userId, SavedArticleDto(uniqueArticleId = "roads-autumn-stew"))
        assertEquals(listOf(702), service.deleteArticle(userId, "globe-41-vote").map { it.articleId })
        // Deleting the same article again gets 404 because it is no longer saved.
        assertEquals(404, (runCatching { service.deleteArticle(userId, "globe-41-vote") }.exceptionOrNull() as HttpException).code())
    }

    @Test
    fun `the minimum app version comes from the backend`() = runBlocking {
        // The version service is built over a Retrofit VersionApi created from the stub adapter.
        val service = VersionServiceImpl(backend.adapter.retrofit().create(VersionApi::class.java))
        assertEquals("1.0.0", service.getMinCoreVersion("prod", StubBackend.PROJECT).version)
    }
}
