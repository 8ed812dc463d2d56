/*
 * Backs the library screen: it holds Compose state for tabs, sorting, search query, edit-mode
 * selection, queued dialogs and loading, and turns user actions into repository, SDK-interactor,
 * analytics and navigator calls. On construction it merges login changes with a manual sync
 * trigger and runs the library sync through flatMapLatest, so a new trigger cancels the sync still
 * running. Items are refreshed when the sync reports Idle. It also registers a download listener
 * that onCleared removes. Download, delete, archive and checkout actions run in viewModelScope,
 * write download or archive states into the shared items repository, and report results through
 * snackbars or by appending to the dialogs queue, which the UI drains through confirmDialogShown.
 */
package com.calnovo.app.library.presentation.viewmodel

import android.app.Application
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import user.UserManagerRepository
import com.calnovo.app.base.presentation.tutorial.TutorialAnalytics
import com.calnovo.app.base.presentation.tutorial.TutorialPreferences
import com.calnovo.app.base.presentation.viewmodel.SnackbarViewModel
import com.calnovo.app.issue.main.navigator.IssueListNavigator
import com.calnovo.app.issue.main.navigator.IssueNavigator
import com.calnovo.app.library.data.LibraryItemsRepository
import com.calnovo.app.library.domain.ArchiveInteractor
import com.calnovo.app.library.domain.LibraryBookmarksInteractor
import com.calnovo.app.library.domain.LibraryIssuesInteractor
import com.calnovo.app.library.domain.LibrarySyncInteractor
import com.calnovo.app.library.navigator.LibraryNavigator
import com.calnovo.app.library.presentation.components.LibraryTutorialKeys
import com.calnovo.app.library.presentation.model.BookmarkViewItem as BookmarkCardItem
import com.calnovo.app.library.presentation.model.BookmarkItem
import com.calnovo.app.library.presentation.model.BookmarkViewItem
import com.calnovo.app.library.presentation.model.DownloadStatus2
import com.calnovo.app.library.presentation.model.IssueDialogItem
import com.calnovo.app.library.presentation.model.IssueViewItem as IssueItemViewItem
import com.calnovo.app.library.presentation.model.IssueViewItem
import com.calnovo.app.library.presentation.model.LibraryEntry
import com.calnovo.app.library.presentation.model.LibraryIssueItem
import com.calnovo.app.library.presentation.model.LibraryItem
import com.calnovo.app.library.presentation.model.LibraryTabId
import com.calnovo.app.library.presentation.model.PublicationViewItem
import com.calnovo.app.library.presentation.model.SortingOption
import com.calnovo.app.reader.domain.interactor.CalnovoSdkInteractor
import com.calnovo.core.domain.exception.CalnovoErrorType.CheckoutExpiredException
import com.calnovo.core.domain.exception.CalnovoErrorType.MobileDataDownloadNotAllowed
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.isNetworkError
import com.calnovo.core.presentation.coroutine.isTimeoutError
import com.calnovo.sdk.downloader.presentation.DownloaderListener
import common.CommonStringResources
import config.PublicationConfig
import androidx.compose.material.SnackbarHostState
import navigation.HomeNavigator
import com.calnovo.app.issue.entitlements.model.IssueView
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import push.PushNotificationManager
import app.bribetra.analytics.BribeTraAnalytics
import com.svenjacobs.reveal.RevealState
import app.resources.ArrayIds
import app.resources.StringIds
import app.resources.StringResources
import archive.ArchiveStatus
import timber.log.Timber
import library.LibraryAnalytics as Analytics

/**
 * Implements SnackbarViewModel by exposing snackbarState, the host behind the showSnackbar and
 * showSnackbarWithRetry calls made throughout this class.
 */
class LibraryMagazinesViewModel @Inject constructor(
    override val application: Application,
    private val savedStateHandle: SavedStateHandle,
    private val userManagerRepository: UserManagerRepository,
    internal val syncLibraryInteractor: LibrarySyncInteractor,
    internal val libraryItemsRepository: LibraryItemsRepository,
    internal val issuesInteractor: LibraryIssuesInteractor,
    internal val calnovoSdkInteractor: CalnovoSdkInteractor,
    internal val archiveInteractor: ArchiveInteractor,
    internal val bookmarksInteractor: LibraryBookmarksInteractor,
    private val pushNotificationManager: PushNotificationManager,
    val analytics: Analytics,
    private val magazineProfileAnalytics: BribeTraAnalytics,
    private val homeNavigator: HomeNavigator,
    private val libraryNavigator: LibraryNavigator,
    private val issueNavigator: IssueNavigator,
    private val issueListNavigator: IssueListNavigator,
    private val configurationRepository: PublicationConfig,
    private val tutorialRepository: TutorialPreferences,
    private val tutorialAnalytics: TutorialAnalytics,
    internal val dispatchers: CoroutineDispatchers
) : ViewModel(), SnackbarViewModel {
    /**
     * Read from the saved-state arguments. The screen is a single-publication view when tabId,
     * publicationId and publicationName are all non-null, and the full library with its fixed tab
     * set otherwise (see createLibraryTabs and showTabs).
     */
    private val tabId: LibraryTabId? = savedStateHandle["LIBRARY_TAB_ID"]
    val publicationId: Int? = savedStateHandle["PUBLICATION_ID"]
    val publicationName: String? = savedStateHandle["PUBLICATION_TITLE"]

    /**
     * Initialised from the persisted sort choice. createLibraryTabs may overwrite it during
     * construction, so it must be declared before tabsState: property initializers run in
     * declaration order, and the delegate must exist before that write.
     */
    var currentSorting by mutableStateOf<SortingOption>(issuesInteractor.getSortTypeFilter())
        private set
    /**
     * Built once during construction; tabsState is assigned nowhere else in this class, so the tab
     * set stays fixed for the life of the instance.
     */
    var tabsState by mutableStateOf(TabsState(tabs = createLibraryTabs()))
        private set

    /**
     * Starts as the first tab and is null only when the tab list is empty. Many actions below
     * return early while it is null.
     */
    var selectedTab by mutableStateOf<LibraryTab?>(tabsState.tabs.firstOrNull())
        internal set

    /**
     * derivedStateOf tracks the state read inside the lambda, so this is recomputed only when
     * selectedTab or tabsState changes. A null selection maps to index 0.
     */
    val selectedTabIndex by derivedStateOf {
        selectedTab?.let(tabsState.tabs::indexOf) ?: 0
    }

    /**
     * One flag shared by the delete, archive, reader-opening, refresh and uncheckout paths. Each
     * sets it before its work and resets it on completion or failure.
     */
    var isLoading by mutableStateOf(false)
        internal set

    /**
     * Collected in init, where every emission starts a new sync, and also exposed for the UI to
     * read.
     */
    val isUserLogged: Flow<Boolean> = userManagerRepository.observeUserLogged()

    /**
     * The last status emitted by the sync flow. It stays Loading until the first emission arrives.
     */
    var syncState by mutableStateOf<ArchiveStatus>(ArchiveStatus.Loading)
        private set

    /**
     * Null means search is closed. An empty string means search is open with no text typed.
     * toggleSearchMode switches between these two.
     */
    var currentQuery by mutableStateOf<String?>(null)
        private set

    /**
     * While true, clicks and the more-options button toggle selection instead of opening items.
     * Turning it off through toggleEditMode also empties selectedItems.
     */
    var editMode by mutableStateOf(false)
        private set

    /**
     * Membership checks in isSelected and deleteItems match entries by IssueDialogItem.isEqualTo,
     * not by set equality.
     */
    var selectedItems by mutableStateOf(setOf<IssueDialogItem>())
        private set

    override var snackbarState = SnackbarHostState()

    /**
     * Pending dialogs in the order they were requested. Actions append entries; confirmDialogShown
     * removes them by uuid.
     */
    var dialogs by mutableStateOf(listOf<LibraryDialog>())
        internal set

    /**
     * Tabs are hidden in the single-publication view and while editing. Example: with tabId and
     * publicationId set but publicationName null, the view is not single-publication and tabs
     * still show.
     */
    val showTabs by derivedStateOf {
       !(tabId != null && publicationId != null && publicationName != null) && !editMode
    }

    /**
     * Under alphabetical sorting, toggleEditMode, toggleItem and toggleSelectAll all return early,
     * so edit mode and selection cannot be started.
     */
    val editAllowed by derivedStateOf { currentSorting != SortingOption.AlphabeticalOption }

    /**
     * Receives downloader callbacks and mirrors whole-issue events into the items repository, with
     * analytics for start, stop, error and completion. The per-page, per-story and finished
     * callbacks are left empty.
     */
    inner class DownloadListener : DownloaderListener {
        override fun onProgressChanged(
            publicationId: Int,
            issueId: Int,
            progress: Float,
            file: String
        ) {
            // Progress callbacks can be frequent; each write is made in callback order so that a
            // later value, or the reset written on pause and stop, is never overwritten.
            libraryItemsRepository.updateDownloadProgress(issueId, progress)
        }

        /**
         * Only the progress value is written here, set to 0. Unlike onError, no download state is
         * set.
         */
        override fun onPause(publicationId: Int, issueId: Int) {
            libraryItemsRepository.updateDownloadProgress(issueId, 0f)
        }

        /**
         * Marks the issue Stopped and tracks it with the same stop event that onIssueStopped
         * sends.
         */
        override fun onError(publicationId: Int, issueId: Int, e: Exception) {
            libraryItemsRepository.updateDownloadState(issueId, DownloadStatus2.Stopped)
            analytics.trackActionDownloadStopped(publicationId, issueId)
        }

        override fun onIssueStarted(publicationId: Int, issueId: Int) {
            // Writes 0.01 rather than 0, so a just-started issue holds a non-zero progress, unlike
            // the 0 written by onPause and onIssueStopped.
            libraryItemsRepository.updateDownloadProgress(issueId = issueId, progress = 0.01f)
            analytics.trackActionDownloadStarted(publicationId, issueId)
        }

        override fun onIssueStopped(publicationId: Int, issueId: Int) {
            libraryItemsRepository.updateDownloadProgress(issueId, progress = 0f)
            analytics.trackActionDownloadStopped(publicationId, issueId)
        }

        override fun onIssueCompleted(publicationId: Int, issueId: Int) {
            // Unlike the other callbacks, this one writes through viewModelScope.launch. The
            // Downloaded state is therefore applied asynchronously, and it is not applied once the
            // scope has been cancelled by clearing.
            viewModelScope.launch {
                libraryItemsRepository.updateDownloadState(issueId, DownloadStatus2.Downloaded)
                analytics.trackActionDownloadCompleted(publicationId, issueId)
            }
        }

        override fun onAllPdfPagesCompleted(publicationId: Int, issueId: Int) {
            /*do nothing*/
        }

        override fun onAllStoriesCompleted(publicationId: Int, issueId: Int) {
            /*do nothing*/
        }

        override fun onPdfPageCompleted(publicationId: Int, issueId: Int, pageIndex: Int) {
            /*do nothing*/
        }

        override fun onStoryCompleted(
            publicationId: Int,
            issueId: Int,
            pdfIndex: Int,
            storyIndex: Int
        ) {
            /*do nothing*/
        }

        override fun onFinished() {
            /*do nothing*/
        }
    }
    /**
     * A single instance, so the object registered in init is the same one that onCleared
     * unregisters.
     */
    private val downloadListener = DownloadListener()

    /**
     * With the init collector in place, one pending request can wait in the extra buffer slot.
     * While that slot is occupied, tryEmit returns false and the new request is dropped.
     */
    private val syncLibraryFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    init {
        // Clears the library on logout and syncs it on login or on request
        merge(isUserLogged.onEach { isLogged ->
            if (!isLogged) libraryItemsRepository.clear()
        }, syncLibraryFlow).flatMapLatest { syncLibraryInteractor.sync() }.onEach { state ->
            syncState = state
            // Only Idle triggers a refresh of the displayed items. Every other status is just
            // stored in syncState.
            when (state) {
                is ArchiveStatus.Idle -> refreshLibraryItems()
                else -> {
                    /*do nothing*/
                }
            }
        }.launchIn(viewModelScope)
        // onCleared unregisters this same listener instance.
        calnovoSdkInteractor.registerDownloaderListener(downloadListener)
    }

    override fun onCleared() {
        super.onCleared()
        calnovoSdkInteractor.unregisterDownloaderListener(downloadListener)
    }

    /**
     * Runs inside tabsState's initializer. In the single-publication case it returns one tab
     * titled with the publication name and forces default sorting. Otherwise it reads titles from
     * a string array by index 0 to 3, so that array needs at least four entries, and pairs each
     * index with a different tab id depending on multi-issue mode. Example: tabs[1] labels
     * Downloaded in multi-issue mode and Bookmarks in single-issue mode.
     */
    private fun createLibraryTabs(): List<LibraryTab> {
        return if (tabId != null && publicationId != null && publicationName != null) {
            // Only the in-memory sorting changes here. saveSortTypeFilter is not called, so the
            // stored preference keeps its previous value.
            currentSorting = SortingOption.DefaultSortOption
            listOf(LibraryTab(tabId, publicationName))
        } else {
            val tabs = application.resources.getStringArray(ArrayIds.my_library_tabs).toList()
            if (configurationRepository.isMultiIssue()) {
                listOf(
                    LibraryTab(LibraryTabId.V1.Magazines, tabs[0]),
                    LibraryTab(LibraryTabId.V1.Downloaded, tabs[1]),
                    LibraryTab(LibraryTabId.V1.Archived, tabs[2]),
                    LibraryTab(LibraryTabId.V1.Bookmarks, tabs[3]),
                )
            } else {
                listOf(
                    LibraryTab(LibraryTabId.V1.Magazines, tabs[0]),
                    LibraryTab(LibraryTabId.V1.Bookmarks, tabs[1]),
                    LibraryTab(LibraryTabId.V1.Downloaded, tabs[2]),
                    LibraryTab(LibraryTabId.V1.Archived, tabs[3]),
                )
            }
        }
    }

    /**
     * User interactions and UI events.
     */

    fun confirmDialogShown(dialog: LibraryDialog) {
        // Removes every entry with this uuid; the remaining entries keep their order.
        dialogs = dialogs.filter { it.uuid != dialog.uuid }
    }

    fun toggleSelectAll() {
        if (!editAllowed) return

        val tab = selectedTab ?: return
        // Compares counts only. If the selection is as large as the tab's item list it clears;
        // otherwise it selects every item that converts to a selection entry. Example: 5 items
        // with 5 selected gives an empty set, and 5 items with 3 selected selects them all.
        // Analytics fires in both cases.
        val selection =
            if (tab.current.items.size == selectedItems.size) emptySet() else
                tab.current.items.mapNotNull(IssueDialogItem.Companion::toLibrarySelectedItem)
                    .toSet()
        selectedItems = selection
        analytics.trackActionSelectAll(tab.id)
    }

    /**
     * Resolves selections to issue view items of the current tab by issueId, dropping selections
     * with no matching issue. If several tab items share an issueId, associateBy keeps the last
     * one. Bulk analytics is sent right away, before the archive call finishes.
     */
    private fun toggleArchiveSelectedItems(isArchiving: Boolean) {
        selectedTab?.let { tab ->
            val items = tab.current.items.associateBy { it.issueId }
            val filteredItems = selectedItems.mapNotNull { items[it.issueId] as? IssueViewItem }
                .map { it.issueItem }
            toggleArchiveIssueItems(filteredItems, isArchiving)
            if (isArchiving) {
                analytics.trackBulkArchive(tab.id)
            } else {
                analytics.trackBulkUnarchive(tab.id)
            }
        }
    }

    /**
     * Deletes on the IO dispatcher. On success it updates the in-memory bookmarks, shows a plural
     * message and marks the navigation result OK. toggleEditMode(false) runs right after the
     * launch, so edit mode and the selection clear before the deletion finishes.
     */
    fun deleteBookmarks(bookmarks: List<BookmarkItem>) {
        isLoading = true
        viewModelScope.launch {
            runCatching {
                withContext(dispatchers.io) {
                    libraryItemsRepository.deleteBookmarks(bookmarks)
                }
            }.onSuccess {
                isLoading = false
                analytics.trackBulkDelete(tab = LibraryTabId.V1.Bookmarks)
                libraryItemsRepository.updateDeleteBookmarks(bookmarks)
                // bookmarks.size is passed twice: once to pick the plural form and once as the
                // format argument, so 3 bookmarks yields the plural text containing 3.
                val message = application.resources.getQuantityString(
                    StringResources.my_library_bookmarks_deletion_success,
                    bookmarks.size, bookmarks.size
                )
                showSnackbar(message)
                libraryNavigator.setResultOk()
            }.onFailure {
                isLoading = false
                Timber.w("deletion error", it)
                showSnackbar(CommonStringResources.unexpected_error)
            }
        }
        toggleEditMode(false)
    }

    /**
     * Deletes through the SDK on the IO dispatcher, then updates the repository. It then reads the
     * repository's full item list, and only requested ids whose status now reads Remote are
     * tracked and counted for the message. This path does not touch isLoading.
     */
    fun deleteIssues(issues: List<LibraryIssueItem>, deleteBookmarks: Boolean) {
        val issueIds = issues.map(LibraryIssueItem::issueId)
        viewModelScope.launch {
            runCatching {
                withContext(dispatchers.io) {
                    calnovoSdkInteractor.deleteIssues(issueIds, deleteBookmarks)
                }
            }.onSuccess {
                libraryItemsRepository.updateDeletedIssues(issueIds)
                val deletedItems = libraryItemsRepository.allItems.value
                    .filterIsInstance<LibraryIssueItem>()
                    .filter {
                        issueIds.contains(it.issueId) &&
                            it.downloadStatus == DownloadStatus2.Remote
                    }
                deletedItems.forEach { item ->
                    analytics.trackActionDeleteIssue(
                        item.publicationId,
                        item.issueId,
                        deleteBookmarks,
                        item.isCheckout()
                    )
                }

                // One item names its publication and issue. Because the 1 case matches first, the
                // range branch handles only sizes of 2 or more, which get the count message. Zero
                // shows nothing. Example: 3 deleted items give the multiple-deletion text with 3.
                when (deletedItems.size) {
                    1 -> deletedItems.first().let {
                        showSnackbar(
                            application.getString(
                                StringIds.my_library_issue_single_deletion_success,
                                it.publicationName, it.name
                            )
                        )
                    }
                    in 1..Int.MAX_VALUE -> showSnackbar(
                        application.getString(
                            StringIds.my_library_issue_multiple_deletion_success,
                            deletedItems.size
                        )
                    )
                    else -> Unit
                }
                libraryNavigator.setResultOk()
            }.onFailure {
                Timber.w(it, "deletion error")
                showSnackbar(CommonStringResources.unexpected_error)
            }
        }
        // Runs immediately after the launch, so edit mode ends before the SDK call completes.
        toggleEditMode(false)
    }

    /**
     * On the bookmarks tab it resolves the selections to bookmarks and only queues a confirmation
     * dialog. On other tabs it resolves them to issue items, drops those whose status is Remote,
     * and passes the rest with the tab to confirmDeleteItems in a coroutine.
     */
    fun deleteItems(items: Set<IssueDialogItem>) {
        selectedTab?.let { tab ->
            if (tab.id == LibraryTabId.V1.Bookmarks) {
                val bookmarkItems = items.mapNotNull {
                    // A linear search per selection using isEqualTo. Selections with no match, or
                    // that match another item kind, are dropped by the safe cast and mapNotNull.
                    tab.current.items.firstOrNull { tabItem ->
                        it.isEqualTo(tabItem)
                    } as? BookmarkViewItem
                }.map { it.bookmarkItem }
                dialogs = dialogs + LibraryDialog.BookmarkDeletionDialog(bookmarkItems)
            } else {
                val selectedIssueItems = items.mapNotNull {
                    tab.current.items.firstOrNull { tabItem ->
                        it.isEqualTo(tabItem)
                    } as? IssueViewItem
                }.map { it.issueItem }
                    .filter { it.downloadStatus != DownloadStatus2.Remote }

                viewModelScope.launch {
                    confirmDeleteItems(selectedIssueItems, tab)
                }
            }
        }
    }

    fun deleteItem(item: IssueDialogItem) = deleteItems(setOf(item))

    /**
     * In edit mode every click toggles selection. Otherwise issues open in the reader, and
     * bookmarks open at their stored position unless they come from an expired checkout.
     * Publication entries navigate to that publication's items under the current tab's id. Any
     * other item kind does nothing.
     */
    fun onClick(viewItem: LibraryItem) {
        if (editMode) {
            toggleItem(viewItem)
        } else {
            when (viewItem) {
                is IssueItemViewItem -> openIssue(viewItem.issueItem)
                is BookmarkCardItem -> {
                    val bookmark = viewItem.bookmarkItem
                    // Tracked before the expiry check, so the event fires even when the
                    // expired-checkout dialog is shown instead.
                    analytics.trackOpenBookmark(
                        bookmark.publicationId,
                        bookmark.issueId,
                        bookmark.isCheckout(),
                        bookmark.isPdf(),
                        bookmark.pdfIndex,
                        bookmark.storyId
                    )
                    if (bookmark.isFromAnExpiredCheckout()) {
                        showCheckoutExpiredMessage(bookmark.publicationId, bookmark.issueId)
                    } else {
                        // isCheckout() reaches openReader's hasBookmark parameter through
                        // openBookmark.
                        openBookmark(bookmark, bookmark.isCheckout())
                    }
                }
                is PublicationViewItem -> {
                    val currentTab = selectedTab ?: return
                    libraryNavigator.navigateToPublicationLibraryItems(
                        viewItem.publicationId,
                        viewItem.publicationName,
                        currentTab.id
                    )
                }
            }
        }
    }

    private fun openBookmark(bookmark: BookmarkItem, isFromCheckoutIssue: Boolean = false) {
        openReader(
            bookmark.publicationId,
            bookmark.issueId,
            bookmark.pdfIndex,
            bookmark.storyId,
            isFromCheckoutIssue
        )
    }

    /**
     * The interactor takes hasBookmark before pdfIndex and storyId, which differs from this
     * method's own parameter order.
     */
    fun openReader(
        publicationId: Int,
        issueId: Int,
        pdfIndex: Int?,
        storyId: Int?,
        hasBookmark: Boolean = false
    ) {
        isLoading = true
        viewModelScope.launch {
            runCatching {
                // Failures show an error snackbar; isLoading is reset whether opening succeeds or
                // not.
                calnovoSdkInteractor.openReader(publicationId, issueId, hasBookmark, pdfIndex, storyId)
            }.onFailure {
                Timber.w(it, "open reader error")
                showSnackbar(CommonStringResources.unexpected_error)
            }
            isLoading = false
        }
    }

    /**
     * Selects the item and, if edit mode is off, turns it on, recording isLongClick in the
     * edit-mode analytics.
     */
    fun onLongClick(viewItem: LibraryItem) = toggleItem(viewItem, true)

    /**
     * Removes the item if a selection matches it, otherwise adds it. Adding while edit mode is off
     * first turns it on, with analytics. Items that do not convert to a selection entry are
     * ignored. Example: in normal mode, a long-press on an unselected issue sets editMode to true
     * and selects just that issue.
     */
    internal fun toggleItem(viewItem: LibraryItem, isLongClick: Boolean = false) {
        if (!editAllowed) return
        val libraryItem = IssueDialogItem.toLibrarySelectedItem(viewItem) ?: return
        // The match test uses isEqualTo, but removal uses set minus, which relies on
        // IssueDialogItem equality.
        val selectedIds = if (isSelected(viewItem)) selectedItems - libraryItem
        else {
            if (!editMode) toggleEditMode(isLongClick = isLongClick, trackAnalytics = true)
            selectedItems + libraryItem
        }
        selectedItems = selectedIds
    }

    /**
     * Fetches all of the user's issues on the IO dispatcher and posts at most one notification: a
     * named one for a single revoked issue, a counted one for several, and none for zero. Failures
     * are absorbed by runCatching with no log or message.
     */
    internal fun checkRevokedIssues() {
        viewModelScope.launch {
            kotlin.runCatching {
                withContext(dispatchers.io) {
                    issuesInteractor.fetchAllMyIssues().revoked()
                }
            }.onSuccess { issues ->
                if (issues.size == 1) {
                    pushNotificationManager.showRevokedIssueNotification(issues.first().name)
                } else if (issues.size > 1) {
                    pushNotificationManager.showRevokedIssuesNotification(issues.size)
                }
            }
        }
    }

    /**
     * Same pattern as checkRevokedIssues, applied to the hidden subset with its own fetch.
     */
    internal fun checkHiddenIssues() {
        viewModelScope.launch {
            kotlin.runCatching {
                withContext(dispatchers.io) {
                    issuesInteractor.fetchAllMyIssues().hidden()
                }
            }.onSuccess { issues ->
                if (issues.size == 1) {
                    pushNotificationManager.showHiddenIssueNotification(issues.first().name)
                } else if (issues.size > 1) {
                    pushNotificationManager.showHiddenIssuesNotification(issues.size)
                }
            }
        }
    }

    /**
     * Called when the sync reports Idle and after an uncheckout. The revoked and hidden checks
     * launch their own coroutines, so they may still be running when isLoading is reset. An
     * exception from the refresh skips both checks and is absorbed without any message.
     */
    fun refreshLibraryItems(locally: Boolean = false) {
        viewModelScope.launch {
            isLoading = true
            runCatching {
                libraryItemsRepository.refreshLibraryItems(locally)
                checkRevokedIssues()
                checkHiddenIssues()
            }
            isLoading = false
        }
    }

    fun isSelected(viewItem: LibraryItem) = selectedItems.any { it.isEqualTo(viewItem) }

    /**
     * Sets [editMode] to [force] (toggles it by default) and clears the selected items
     * when edit mode ends. Does nothing if editing is not allowed.
     *
     * If [trackAnalytics] is true and a tab is selected, the start of the edit mode is tracked.
     */
    fun toggleEditMode(
        force: Boolean = !editMode,
        isLongClick: Boolean = false,
        trackAnalytics: Boolean = false
    ) {
        if (!editAllowed) return

        editMode = force
        // Leaving edit mode always empties the selection; entering it keeps whatever is already
        // selected.
        if (!editMode) selectedItems = emptySet()

        if (trackAnalytics) {
            selectedTab?.let { analytics.trackActionStartEditActionMode(it.id, isLongClick) }
        }
    }


    fun onSortClick() {
        // The user's choice from this dialog arrives back through setSorting.
        dialogs = dialogs + LibraryDialog.SortOptionsDialog
    }

    /**
     * Saves and applies the selected [sorting].
     */
    fun setSorting(sorting: SortingOption) {
        issuesInteractor.saveSortTypeFilter(sorting)
        analytics.trackSorting(sorting)
        // Switching to alphabetical makes editAllowed false; this method neither leaves edit mode
        // nor clears the selection.
        currentSorting = sorting
    }


    /**
     * Passes straight through to the repository, defaulting to an empty query and no publication
     * scope.
     */
    fun getIssuesFlowSortedBy(
        filterFunction: (LibraryEntry) -> Boolean,
        sortingOption: SortingOption,
        query: String = "",
        publicationId: Int? = null
    ) = libraryItemsRepository.getIssuesFlowSortedBy(
        filterFunction,
        sortingOption,
        query,
        publicationId
    )


    /**
     * Bookmark counterpart of getIssuesFlowSortedBy, with the same defaults.
     */
    fun getBookmarksFlowSortedBy(
        sortingOption: SortingOption,
        query: String = "",
        publicationId: Int? = null
    ) = libraryItemsRepository.getBookmarksFlowSortedBy(sortingOption, query, publicationId)

    /**
     * In edit mode the menu button acts as a selection toggle. Otherwise it tracks the menu click
     * and queues the options dialog for this issue.
     */
    fun onMoreOptionsClick(issue: IssueViewItem) {
        if (editMode) {
            toggleItem(issue)
        } else {
            analytics.trackClickIssueCardMenu(issue.issueItem.publicationId, issue.issueId)
            dialogs = dialogs + LibraryDialog.IssueOptionsDialog(issue.issueItem)
        }
    }

    fun onCancelDownloadClick(issue: IssueViewItem) = cancelIssue(issuesId = issue.issueId)


    fun cancelIssue(issuesId: Int) =
        cancelIssues(setOf(IssueDialogItem(issuesId)))

    /**
     * Launches one coroutine per issue and changes no repository state itself.
     */
    fun cancelIssues(selectionItems: Set<IssueDialogItem>) {
        selectionItems.forEach { issue ->
            viewModelScope.launch {
                calnovoSdkInteractor.cancelDownload(issue.issueId)
            }
        }
    }

    /**
     * An expired checkout only shows the expired dialog. Otherwise the state is set to Downloading
     * before the SDK call, and to Completed on success. On failure it becomes Preparing for an
     * expired checkout (which also queues a dialog) or any unlisted error, and
     * MobileDataNotAllowed when mobile data is blocked.
     */
    fun downloadIssue(issueItem: LibraryIssueItem, forceDownload: Boolean = true) {
        if (issueItem.isAnExpiredCheckout()) {
            showCheckoutExpiredMessage(issueItem.publicationId, issueItem.issueId)
        } else {
            libraryItemsRepository.updateDownloadState(issueItem.issueId, DownloadStatus2.Downloading)

            // Captured before launching, because callers such as downloadSelectedItems clear the
            // selection right after calling. With forceDownload, the mobile-data dialog gets the
            // current selection, or just this issue when nothing is selected; without it, no
            // dialog is queued. Example: a bulk download of 3 passes true only for the last item,
            // so it can queue at most one such dialog.
            val itemToCancel: Set<IssueDialogItem>? = if (forceDownload) {
                selectedItems.ifEmpty {
                    setOf(IssueDialogItem(issueItem.issueId))
                }
            } else null

            viewModelScope.launch {
                runCatching {
                    calnovoSdkInteractor.downloadIssue(issueItem.issueId, issueItem.isCheckout())
                }.onSuccess {
                    libraryItemsRepository.updateDownloadState(
                        issueItem.issueId,
                        DownloadStatus2.Completed
                    )
                }.onFailure { throwable ->
                    when (throwable) {
                        is CheckoutExpiredException -> {
                            libraryItemsRepository.updateDownloadState(
                                issueItem.issueId,
                                DownloadStatus2.Preparing
                            )
                            dialogs = dialogs + LibraryDialog.CheckoutExpiredDialog
                        }
                        is MobileDataDownloadNotAllowed -> {
                            libraryItemsRepository.updateDownloadState(
                                issueItem.issueId,
                                DownloadStatus2.MobileDataNotAllowed
                            )
                            itemToCancel?.let {
                                dialogs = dialogs + LibraryDialog.ForbiddenDownloadState(itemToCancel)
                            }
                        }
                        else -> {
                            libraryItemsRepository.updateDownloadState(
                                issueItem.issueId,
                                DownloadStatus2.Preparing
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * An expired checkout shows the expired dialog. Otherwise the open is tracked, and unless the
     * issue is NotDownloaded it is marked Downloading before the SDK is asked to open it. An
     * expired checkout during the call queues a dialog. Network, timeout and other errors lead to
     * the dialog or retry snackbars below, and each retry calls openIssue again with the same
     * item.
     */
    fun openIssue(issueItem: LibraryIssueItem) {
        if (issueItem.isAnExpiredCheckout()) {
            showCheckoutExpiredMessage(issueItem.publicationId, issueItem.issueId)
        } else {
            analytics.trackOpenIssueClick(
                issueItem.publicationId,
                issueItem.issueId,
                issueItem.isCheckout()
            )
            if (issueItem.downloadStatus != DownloadStatus2.NotDownloaded) {
                libraryItemsRepository.updateDownloadState(issueItem.issueId, DownloadStatus2.Downloading)
            }
            viewModelScope.launch {
                runCatching {
                    calnovoSdkInteractor.openReader(issueItem.publicationId, issueItem.issueId, issueItem.isCheckout())
                }.onFailure { throwable ->
                    if (throwable is CheckoutExpiredException) {
                        dialogs = dialogs + LibraryDialog.CheckoutExpiredDialog
                    } else {
                        when {
                            throwable.isNetworkError() -> {
                                // A network error while connected shows the same
                                // ForbiddenDownloadState dialog that downloadIssue uses for
                                // MobileDataDownloadNotAllowed. When offline, a retry snackbar is
                                // offered instead.
                                if (issuesInteractor.isConnected()) {
                                    dialogs = dialogs + LibraryDialog.ForbiddenDownloadState(setOf(IssueDialogItem(issueItem.issueId)))
                                } else {
                                    showSnackbarWithRetry(CommonStringResources.network_error, onAction = { openIssue(issueItem) })
                                }
                            }
                            throwable.isTimeoutError() -> {
                                showSnackbarWithRetry(CommonStringResources.network_error, onAction = { openIssue(issueItem) })
                            }
                            else -> {
                                showSnackbarWithRetry(CommonStringResources.unexpected_error, onAction = { openIssue(issueItem) })
                            }
                        }
                        // Every non-expired failure except MobileDataDownloadNotAllowed resets the
                        // issue to Preparing in a child coroutine. For that exception the state is
                        // not reset here.
                        if (throwable !is MobileDataDownloadNotAllowed) launch {
                            libraryItemsRepository.updateDownloadState(issueItem.issueId, DownloadStatus2.Preparing)
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an IssueView from the library item and tracks the profile-open event with a fixed
     * source screen, using an empty string when the publication name is null. It then navigates to
     * the issue detail.
     */
    fun openMagazineDetails(issueItem: LibraryIssueItem) {
        val view = IssueView(
            issueId = issueItem.issueId,
            publicationId = issueItem.publicationId,
            issueName = issueItem.name,
            cover = issueItem.coverImage,
            publicationName = issueItem.publicationName,
        )

        magazineProfileAnalytics.trackOpenBribeTraEvent(
            issueId = view.issueId,
            publicationId = view.publicationId,
            publicationName = view.publicationName ?: "",
            sourceScreen = "MyLibrary"
        )

        issueNavigator.navigateToIssueDetail(view)
    }

    fun renewSubscription(publicationId: Int, issueId: Int, sourceScreen: String) {
        analytics.trackClickRenewSubscription(publicationId, issueId)
        // Only the ids are set; every other IssueView field keeps its default.
        val view = IssueView(issueId = issueId, publicationId = publicationId)

        issueNavigator.navigateToIssueDetail(view, sourceScreen = sourceScreen)
    }

    fun navigateToStorefront() {
        homeNavigator.navigateToTab(HomeNavigator.Tab.HomeRoute())
    }

    fun openArticleList(issueItem: LibraryIssueItem) {
        issueListNavigator.navigateToTocList(
            issueId = issueItem.issueId,
            publicationId = issueItem.publicationId,
            sourceScreen = "IssueTOC-MyLibrary"
        )
    }

    fun archiveSelectedItems() = toggleArchiveSelectedItems(true)

    fun unarchiveSelectedItems() = toggleArchiveSelectedItems(false)

    fun toggleArchiveIssue(issue: LibraryIssueItem, isArchiving: Boolean) =
        toggleArchiveIssueItems(listOf(issue), isArchiving)

    /**
     * Only selections whose status is Remote are downloaded, each through downloadIssue.
     * forceDownload is true only for the last one, so its dialog can cover the whole selection.
     * toggleEditMode() with no argument flips editMode rather than forcing it off. The snackbar
     * shows the filtered count, which can be 0.
     */
    fun downloadSelectedItems() {
        val tab = selectedTab ?: return
        val items = selectedItems.mapNotNull {
            tab.current.items.firstOrNull { tabItem ->
                it.isEqualTo(tabItem)
            } as? IssueViewItem
        }.map { it.issueItem }.filter { it.downloadStatus == DownloadStatus2.Remote }
        items.forEachIndexed { index, item ->
            val isLastItem = index == items.size - 1
            downloadIssue(item, isLastItem)
        }
        toggleEditMode()
        analytics.trackBulkDownload(tab.id)
        val msg = application.getString(StringIds.bulk_items_downloading, items.size)
        showSnackbar(msg)
    }

    fun deleteSelectedItems() {
        deleteItems(selectedItems)
    }

    /**
     * Archives or unarchives on the IO dispatcher. On success it marks the navigation result OK,
     * updates the repository's archive state, leaves edit mode and shows a single or bulk message,
     * using the same size dispatch as deleteIssues. A failure resets loading and shows a generic
     * error.
     */
    internal fun toggleArchiveIssueItems(issueItems: List<LibraryIssueItem>, isArchive: Boolean) {
        isLoading = true
        viewModelScope.launch {
            runCatching {
                withContext(dispatchers.io) {
                    archiveInteractor.archiveIssues(issueItems, isArchive)
                }
            }.onSuccess {
                libraryNavigator.setResultOk()
                isLoading = false
                libraryItemsRepository.updateArchiveState(issueItems, isArchive)
                toggleEditMode(false)
                when (issueItems.size) {
                    1 -> issueItems.first().let { issue ->
                        val singleItemMessage = if (isArchive) {
                            StringIds.my_library_issue_archive_success
                        } else {
                            StringIds.my_library_issue_unarchive_success
                        }
                        showSnackbar(
                            application.getString(
                                singleItemMessage,
                                issue.publicationName, issue.name
                            )
                        )
                    }
                    in 1..Int.MAX_VALUE -> {
                        val multipleItemsMessage = if (isArchive) {
                            StringIds.my_library_bulk_items_archived
                        } else {
                            StringIds.my_library_bulk_items_unarchived
                        }
                        showSnackbar(application.getString(multipleItemsMessage, issueItems.size))
                    }
                    else -> Unit
                }
            }.onFailure {
                isLoading = false
                showSnackbar(CommonStringResources.unexpected_error)
            }
        }
    }

    /**
     * Ends the checkout and then deletes the issue, in that order inside one runCatching, so a
     * failed checkout call skips the delete. On success, isLoading stays true until the refresh it
     * starts resets it.
     */
    fun uncheckoutIssue(issueItem: LibraryIssueItem) {
        isLoading = true
        viewModelScope.launch {
            runCatching {
                calnovoSdkInteractor.apply {
                    checkout(issueItem.publicationId, issueItem.issueId, false)
                    deleteIssue(issueItem.issueId, true)
                }
            }.onSuccess {
                refreshLibraryItems()
            }.onFailure {
                isLoading = false
                showSnackbar(CommonStringResources.unexpected_error)
                Timber.w("Unexpected error making unCheckout", it)
            }
        }
    }

    fun syncLibrary() {
        // Non-suspending. The request reaches the sync pipeline in init through flatMapLatest,
        // which cancels any sync already in progress.
        syncLibraryFlow.tryEmit(Unit)
    }

    /**
     * Negative indices become 0 through coerceIn. getOrNull returns null instead of throwing for
     * an index past the list, and analytics is tracked only when a tab was found.
     */
    fun onTabSelected(tabIndex: Int) {
        val tabs = tabsState.tabs
        selectedTab = tabs.getOrNull(tabIndex.coerceIn(0, tabs.size))
        selectedTab?.also { analytics.trackActionOnPageChanged(tabId = it.id) }
    }

    /**
     * Both showTutorial and hideTutorial do nothing while this is null, so it must be assigned
     * first.
     */
    var revealState: RevealState? = null

    /**
     * The enabled check runs at call time, before the 200 ms delay. After the delay, the
     * issue-card step is revealed and tracked only if that key is registered and not already the
     * current one.
     */
    fun showTutorial() {
        if (!isTutorialEnabled()) return
        viewModelScope.launch {
            delay(200)
            val key = LibraryTutorialKeys.IssueCardActions
            revealState?.let {
                if (it.keys().contains(key) && it.currentKey() != key) {
                    it.reveal(key)
                    tutorialAnalytics.trackLibraryIssueCardActions()
                }
            }
        }
    }

    /**
     * Hides whichever key is current. Only a user close records the tutorial as shown, so a hide
     * with closedByUser false lets it appear again. With triggerAction, after 200 ms it opens the
     * options menu for the first item of the selected tab.
     */
    fun hideTutorial(closedByUser: Boolean = true, triggerAction: Boolean = false) {
        viewModelScope.launch {
            val revealState = revealState ?: return@launch
            val key = revealState.currentKey() ?: return@launch
            revealState.hide(key)
            if (closedByUser) {
                tutorialRepository.setHasShownIssueAction(closedByUser)
            }
            if (!triggerAction) return@launch
            delay(200)
            val item = selectedTab?.current?.items?.firstOrNull() ?: return@launch
            onMoreOptionsClick(item as IssueViewItem)
        }
    }

    /**
     * True only when the library is enabled, the tutorial has not been recorded as shown, the
     * selected tab has items, and its first item is an issue whose checkout has not expired. A
     * first item that is not an issue yields false, because the safe cast gives null, which does
     * not equal false.
     */
    fun isTutorialEnabled(): Boolean =
        configurationRepository.isLibraryEnabled() &&
                !tutorialRepository.hasShownIssueAction() &&
                selectedTab?.current?.items?.isNotEmpty() == true &&
                (selectedTab?.current?.items?.firstOrNull() as? IssueViewItem)
                    ?.issueItem?.isAnExpiredCheckout() == false

    /**
     * Limits the tutorial anchor to the first card, matching the first-item checks in
     * isTutorialEnabled and hideTutorial.
     */
    fun canSetTutorialIssueActions(index: Int) = isTutorialEnabled() && index == 0

    fun showUncheckoutIssueDialog(issueItem: LibraryIssueItem) {
        dialogs = dialogs + LibraryDialog.RemoveCheckoutDialog(issueItem)
    }

    internal fun showCheckoutExpiredMessage(publicationId: Int, issueId: Int) {
        // Sends the same renew-subscription event that renewSubscription tracks, as soon as the
        // expired dialog is queued.
        analytics.trackClickRenewSubscription(publicationId, issueId)
        dialogs = dialogs + LibraryDialog.ExpiredCheckoutDialog(publicationId, issueId)
    }

    fun toggleSearchMode() {
        // Opening search tracks analytics and sets an empty query. Closing sets null, which
        // discards any typed text.
        val newState = if (currentQuery == null) {
            analytics.trackSearchAction()
            ""
        } else {
            null
        }
        currentQuery = newState
    }

    fun updateQuery(value: String) {
        // No mode check is made; since any non-null query means search is open, calling this while
        // closed opens search with this text.
        currentQuery = value
    }

    companion object {
        private const val DELAY_HIDE_ISSUE_DOWNLOADING_STATUS_INDICATOR = 3000L
    }
}
