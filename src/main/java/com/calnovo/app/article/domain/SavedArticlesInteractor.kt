/*
 * Saves and unsaves articles for the signed-in user through LibraryStore, and sends signed-out
 * users to the welcome sign-in screen. The callback form of toggleSavedArticle checks sign-in and
 * calls onRender, then runs the suspend form through launchWithCallbacks and reports a message
 * string id. The updatingSavedArticle flag drops taps while a toggle is pending. A completed
 * toggle tracks analytics and raises a SavedArticleEvent.
 */
package com.calnovo.app.article.domain

import com.calnovo.sdk.article.analytics.ArticleAnalytics
import android.app.Application
import android.content.Intent
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationActivity
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.launchWithCallbacks
import com.calnovo.sdk.base.presentation.events.Event
import com.calnovo.sdk.base.presentation.events.EventManager
import config.PublicationConfig
import app.repository.LibraryStore
import user.UserManagerRepository
import java.util.UUID
import javax.inject.Inject

class SavedArticlesInteractor @Inject constructor(
    private val application: Application,
    private val repository: LibraryStore,
    private val userManagerRepository: UserManagerRepository,
    private val configurationRepository: PublicationConfig,
    private val analytics: ArticleAnalytics,
    private val eventManager: EventManager,
    private val coroutineDispatchers: CoroutineDispatchers
) {
    /**
     * Set while a callback toggle is pending, and cleared on sign-in redirect, success or failure.
     */
    internal var updatingSavedArticle: Boolean = false
    private val savedArticleButtonCard = "saved_article_button_card"

    suspend fun createSavedArticle(uniqueArticleId: String) {
        val userId = userManagerRepository.getUserId()
        // A user id of 0 means nobody is signed in
        if (userId == 0L) return
        repository.addEntry(
            userId,
            uniqueArticleId,
            UUID.randomUUID()
        )
    }

    suspend fun deleteSavedArticle(uniqueArticleId: String) {
        val userId = userManagerRepository.getUserId()
        // Same signed-out guard as creation: user id 0 removes nothing and raises no error.
        if (userId == 0L) return
        repository.setEntryTitle(
            userId,
            uniqueArticleId
        )
    }

    /**
     * Returns null when the feature is off, an empty list when signed out, and the stored ids
     * otherwise, so callers can tell "off" from "nothing saved".
     */
    suspend fun getSavedArticlesIds(): List<String>? {
        return when {
            !isFeatureEnabled() -> null
            !userManagerRepository.isUserLogged() -> emptyList()
            else -> repository.getSavedIds()
        }
    }

    fun isFeatureEnabled() = configurationRepository.isWidgetEnabled()

    suspend fun isSaved(uniqueArticleId: String): Boolean = repository.isSaved(uniqueArticleId)

    /**
     * True means the user was signed out, the click was tracked and the welcome screen opened;
     * false lets the caller proceed.
     */
    fun manageLogoutUser(sourceScreen: String = savedArticleButtonCard): Boolean {
        if (!userManagerRepository.isUserLogged()) {
            analytics.trackClickSaveArticleSignedOut(sourceScreen == savedArticleButtonCard)
            val intent = AuthenticationActivity.getCallingIntentWelcome(application, sourceScreen)
            // Android requires this flag when an activity is started from the Application context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            application.startActivity(intent)
            return true
        }
        return false
    }

    fun toggleSavedArticle(
        uniqueArticleId: String,
        isSaved: Boolean,
        sourceScreen: String,
        onRender: () -> Unit,
        onSuccess: (Int) -> Unit,
        onFailure: () -> Unit,
    ) {
        // Every exit path below must clear the flag, or all later toggles are ignored.
        if (updatingSavedArticle) return
        updatingSavedArticle = true
        if (manageLogoutUser()) {
            updatingSavedArticle = false
            return
        }
        onRender()
        launchWithCallbacks(
            block = { toggleSavedArticle(uniqueArticleId, isSaved, sourceScreen) },
            onComplete = {
                val stringId = if (isSaved) {
                    com.calnovo.sdk.R.string.saved_articles_delete
                } else {
                    com.calnovo.sdk.R.string.saved_articles_add
                }
                onSuccess(stringId)
                updatingSavedArticle = false
            },
            onError = {
                onFailure()
                updatingSavedArticle = false
            },
            dispatchers = coroutineDispatchers
        )
    }

    /**
     * With user id 0 the store step does nothing, but tracking and the event still run.
     */
    suspend fun toggleSavedArticle(
        uniqueArticleId: String,
        isSaved: Boolean,
        sourceScreen: String,
    ) {
        if (!isSaved) {
            createSavedArticle(uniqueArticleId)
            analytics.trackActionSaveArticle(sourceScreen)
        } else {
            deleteSavedArticle(uniqueArticleId)
            analytics.trackActionDeleteArticle(sourceScreen)
        }
        eventManager.invokeEvent(Event.SavedArticleEvent(sourceScreen))
    }
}
