/*
 * Drives the saved-articles library screen by sharing the interactor's saved-article stream and
 * re-filtering it against a search query held in Compose state, then publishing the result as
 * savedArticles. User actions open an article through the SDK interactor, refresh the list, or
 * toggle an article's saved flag. Each action runs in viewModelScope. Failures become snackbars
 * whose action repeats the same call. Refresh and toggle set isLoading for their duration.
 */
package com.calnovo.app.library.presentation.viewmodel

import analytics.AnalyticsStrings
import android.app.Application
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.ArticleEntity
import com.calnovo.app.article.domain.SavedArticlesInteractor
import com.calnovo.app.base.presentation.viewmodel.SnackbarViewModel
import com.calnovo.app.library.domain.LibrarySavedArticlesInteractor
import com.calnovo.app.library.presentation.model.filterBy
import com.calnovo.app.reader.domain.interactor.CalnovoSdkInteractor
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.sdk.R
import com.calnovo.sdk.article.domain.model.IssueArticleId
import com.calnovo.sdk.base.domain.connectivity.ConnectivityRepository
import common.CommonStringResources
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.HomeNavigator

class LibraryArticlesViewModel @Inject constructor(
    override val application: Application,
    private val interactor: LibrarySavedArticlesInteractor,
    private val calnovoSdkInteractor: CalnovoSdkInteractor,
    private val savedArticlesInteractor: SavedArticlesInteractor,
    private val connectivityRepository: ConnectivityRepository,
    private val homeNavigator: HomeNavigator,
    private val dispatchers: CoroutineDispatchers,
) : ViewModel(), SnackbarViewModel {

    /**
     * SharingStarted.Lazily starts collection at the first subscriber, which is the init block,
     * and keeps it running for the ViewModel's lifetime; readers see emptyList until the
     * interactor emits.
     */
    private val savedArticlesFlow: StateFlow<List<ArticleEntity>> =
        interactor
            .subscribeToSavedArticles()
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Lazily,
                initialValue = emptyList()
            )

    /**
     * Shared by refreshSavedArticles and toggleSaveArticle; each sets it true on start and false
     * once its runCatching finishes.
     */
    var isLoading by mutableStateOf(false)
        private set

    /**
     * toggleSearchMode flips this between null and an empty string, and updateQuery writes typed
     * text.
     */
    var currentQuery by mutableStateOf<String?>(null)
        internal set

    /**
     * Written only by the collector in init, so it always holds the latest list filtered by the
     * latest query.
     */
    var savedArticles by mutableStateOf<List<ArticleEntity>>(emptyList())
        private set

    override var snackbarState = SnackbarHostState()

    init {
        // Re-filter the saved articles whenever either the list or the search query changes
        savedArticlesFlow.flatMapLatest { articles ->
            snapshotFlow {
                // snapshotFlow re-emits whenever currentQuery changes, and flatMapLatest cancels
                // the inner flow when a new list arrives, so filtering always pairs the newest
                // list with the newest query.
                currentQuery
            }.onEach { query ->
                savedArticles = articles.filterBy(query)
            }
        }.launchIn(viewModelScope)
    }

    fun navigateToExplore() {
        homeNavigator.navigateToTab(HomeNavigator.MainTab.Explore())
    }

    fun openArticle(position: Int) {
        // The filtered list is captured before launching, so position indexes the list the user
        // saw, and the full list goes to the reader with position as startIndex.
        val articleList = savedArticles.map { IssueArticleId(it.issueId, it.articleId) }

        viewModelScope.launch {
            // Failures here are caught and produce a snackbar with retry.
            runCatching {
                // When offline, the article is not opened; retry calls openArticle again, which
                // rebuilds the list from savedArticles at that moment.
                if (!connectivityRepository.isConnected()) {
                    showSnackbarWithRetry(
                        CommonStringResources.network_error,
                        onAction = { openArticle(position) }
                    )
                } else {
                    calnovoSdkInteractor.openArticles(
                        articles = articleList,
                        startIndex = position,
                        ctaSource = application.getString(
                            AnalyticsStrings.an_param_article_counter_cta_source_saved_articles
                        )
                    )
                }
            }.onFailure {
                // Reached when isConnected or openArticles throws; the retry action reuses the
                // same position.
                showSnackbarWithRetry(
                    application.getString(CommonStringResources.unexpected_error),
                    onAction = { openArticle(position) }
                )
            }
        }
    }

    fun refreshSavedArticles() {
        viewModelScope.launch {
            // runCatching keeps exceptions from escaping the coroutine, so the reset below runs
            // after success or failure.
            isLoading = true
            runCatching {
                withContext(dispatchers.io) {
                    interactor.refreshSavedArticles()
                }
            }.onFailure {
                val exceptionMessage =
                    application.getString(CommonStringResources.unexpected_error)

                showSnackbarWithRetry(
                    exceptionMessage,
                    onAction = ::refreshSavedArticles
                )
            }

            isLoading = false
        }
    }

    fun toggleSaveArticle(uniqueArticleId: String, isSaved: Boolean) {
        viewModelScope.launch {
            isLoading = true

            runCatching {
                withContext(dispatchers.io) {
                    savedArticlesInteractor.toggleSavedArticle(
                        uniqueArticleId = uniqueArticleId,
                        isSaved = isSaved,
                        sourceScreen = BASE_APP_ANALYTICS_EVENT_SAVED_ARTICLES_PAGE
                    )

                    // Shown only after the toggle call returns without throwing. For example,
                    // isSaved = true shows saved_articles_delete, and undo calls toggleSaveArticle
                    // with isSaved = false.
                    showSnackbarWithUndo(
                        resId = if (isSaved) {
                            R.string.saved_articles_delete
                        } else {
                            R.string.saved_articles_add
                        },
                        onAction = {
                            toggleSaveArticle(
                                uniqueArticleId = uniqueArticleId,
                                isSaved = !isSaved
                            )
                        }
                    )
                }
            }.onFailure {
                val exceptionMessage =
                    application.getString(CommonStringResources.unexpected_error)

                // Retry repeats the same arguments, not the inverted ones.
                showSnackbarWithRetry(
                    exceptionMessage,
                    onAction = { toggleSaveArticle(uniqueArticleId, isSaved) }
                )
            }

            isLoading = false
        }
    }

    fun toggleSearchMode() {
        // null becomes "" and anything else, including typed text, becomes null.
        currentQuery = if (currentQuery == null) "" else null
    }

    fun updateQuery(value: String) {
        currentQuery = value
    }

    private companion object {

        /**
         * Passed as sourceScreen to the toggle call.
         */
        const val BASE_APP_ANALYTICS_EVENT_SAVED_ARTICLES_PAGE = "SavedArticles"
    }
}
