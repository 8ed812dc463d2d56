package com.calnovo.app.library.domain

import app.model.ArticleEntity
import app.repository.LibraryStore
import com.calnovo.sdk.base.presentation.events.Event
import com.calnovo.sdk.base.presentation.events.EventManager
import config.PublicationConfig
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import user.UserManagerRepository

/**
 * The saved articles of the library: what is stored, fetched again from the backend on request.
 */
class LibrarySavedArticlesInteractor @Inject constructor(
    private val repository: LibraryStore,
    private val configurationRepository: PublicationConfig,
    private val userManagerRepository: UserManagerRepository,
    private val eventManager: EventManager
) {
    fun subscribeToSavedArticles(): Flow<List<ArticleEntity>> = repository.observeEntries(userManagerRepository.getUserId())

    /**
     * Fetches the signed-in user's saved articles and tells the screens which ones they are.
     */
    suspend fun refreshSavedArticles() {
        repository.removeEntry(userManagerRepository.getUserId())
        eventManager.invokeEvent(Event.SavedArticleEvent.SavedArticlesUpdated(repository.getSavedIds(), SOURCE_LIBRARY))
    }

    /**
     * Refreshes the list when saved articles are on and a user is signed in.
     */
    suspend fun syncSavedArticles() {
        if (configurationRepository.isWidgetEnabled() && userManagerRepository.isUserLogged()) refreshSavedArticles()
    }

    suspend fun clearData() = repository.clearEntries()

    private companion object {
        const val SOURCE_LIBRARY = "library"
    }
}
