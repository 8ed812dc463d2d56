/*
 * Holds the PDF reader's Compose state and reacts to download, page and tap events. attachIssue
 * loads the issue's passwords and thumbnails, builds a PdfReaderState at the page to open on, and
 * starts child jobs for syncing, scrolling and read tracking. The download callbacks then replace
 * placeholder pages in that same state with files. Bookmarks, the table of contents and the switch
 * to text mode all read readerState. One-off UI actions reach the activity through the events
 * flow. Storage calls run on the io dispatcher inside viewModelScope.
 */
package com.calnovo.sdk.reader.presentation

import android.content.Context
import androidx.compose.material3.DrawerValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.reader.model.PageItem
import app.reader.model.PdfReaderState
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.sdk.CalnovoProPreferences
import com.calnovo.sdk.R
import com.calnovo.sdk.article.domain.model.IssueArticleId
import com.calnovo.sdk.base.domain.model.IssueInformation
import com.calnovo.sdk.base.navigator.SdkNavigator
import com.calnovo.sdk.base.presentation.events.EventManager
import com.calnovo.sdk.bookmarks.data.network.model.PdfBookmark
import com.calnovo.sdk.configuration.domain.UserRepository
import com.calnovo.sdk.pdfpassword.domain.PdfPasswordRepository
import com.calnovo.sdk.reader.domain.PdfReaderInteractor
import com.calnovo.sdk.reader.domain.analytics.ReaderAnalytics
import com.calnovo.sdk.reader.domain.model.ThumbnailItem
import com.calnovo.sdk.story.presentation.StoriesAvailableOnPageViewItem
import com.calnovo.sdk.texttools.presentation.ReaderTheme
import com.calnovo.sdk.texttools.presentation.getReaderTheme
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import com.calnovo.sdk.base.presentation.events.Event as AppEvent

/**
 * The PDF reader of one downloaded issue ("ISSUE_INFORMATION"): its pages in single layout, or in
 * spreads in landscape, the bars, thumbnails, bookmarks, the table of contents and the way to text
 * mode. The last page read is kept and the reader reopens there.
 */
@HiltViewModel
class PdfReaderViewModel @Inject internal constructor(
    private val context: Context,
    private val savedStateHandle: SavedStateHandle,
    private val pdfReaderInteractor: PdfReaderInteractor,
    private val userRepository: UserRepository,
    private val pdfPasswordRepository: PdfPasswordRepository,
    private val sdkNavigator: SdkNavigator,
    private val readerAnalytics: ReaderAnalytics,
    private val eventManager: EventManager,
    private val calnovoProPreferences: CalnovoProPreferences,
    private val coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {

    /**
     * One-off actions for the activity to collect from events. They are not kept as state, so an
     * event emitted while nothing collects is lost.
     */
    sealed class Event {
        object FinishActivity : Event()
        object ShowTextToolsDialog : Event()
        /**
         * reverseLayout carries the issue's right-to-left flag for the dialog's order of the two
         * pages.
         */
        class ShowBookmarkDialogEvent(val pages: List<PdfToBookmarkViewItem>, val reverseLayout: Boolean) : Event()
        class ShowStoriesDialogEvent(val stories: List<StoriesAvailableOnPageViewItem>, val titleRes: Int) : Event()
        /** A page was bookmarked: its thumbnail flies into the bookmarks. */
        class ShowBookmarkAnimationEvent(val file: File, val bookmark: PdfBookmark) : Event()
    }

    /**
     * One opening of the issue. [initialPageMutex] stays locked until the page the reader opens
     * at is downloaded; the read tracking waits for it.
     */
    inner class AttachIssueContext(val issueInformation: IssueInformation, val passwords: List<String>) {
        /**
         * onPageDownloaded unlocks it when the anchor page arrives as a file; the tracking
         * coroutine in attachIssue suspends on lock() until then.
         */
        val initialPageMutex = Mutex(locked = true)
    }

    /**
     * Read once from the saved state. When it is null, attachIssue closes the screen and the
     * issue-bound actions return early.
     */
    val issueInformation: IssueInformation? = savedStateHandle[EXTRA_ISSUE_INFORMATION]

    val toolbarTitle: String = issueInformation?.issueName.orEmpty()

    /**
     * onBackPressed pauses it here. BaseReaderActivity pauses and resumes it with the activity
     * when the activity exposes it through PdfModeActions.
     */
    val readerTimerManager = ReaderTimerManager()

    /**
     * With 16 extra slots, tryEmit from non-suspending callers succeeds while a collector is slow.
     * Nothing is replayed to a later collector.
     */
    private val _events = MutableSharedFlow<Event>(extraBufferCapacity = 16)
    val events: SharedFlow<Event> = _events

    // Kotlin callers read the property, the components call getReaderState(): one state, two JVM names.
    @get:JvmName("readerStateValue")
    var readerState by mutableStateOf<PdfReaderState?>(null)
        private set

    fun getReaderState(): PdfReaderState? = readerState

    private var barsShown by mutableStateOf(true)

    val showBars: Boolean get() = barsShown

    var currentPageBookmarked by mutableStateOf(false)
        private set

    /**
     * Starts from the stored theme. onThemeChanged changes only this state and does not write the
     * repository.
     */
    var currentTheme by mutableStateOf(userRepository.readerTheme.getReaderTheme())
        private set

    val showThumbnails: Boolean get() = calnovoProPreferences.showThumbnailsBar

    var thumbnails by mutableStateOf<List<ThumbnailItem>?>(null)
        private set

    /**
     * A plain field, not Compose state, so changing it does not recompose anything.
     */
    var thumbnailsExpanded = false

    val drawerTocState: MutableState<DrawerValue> = mutableStateOf(DrawerValue.Closed)

    /**
     * Fraction from 0 to 1, set from percent events and forced to 1 when the download ends.
     */
    private var downloadFraction by mutableFloatStateOf(0f)

    fun getDownloadProgress(): Float = downloadFraction

    /**
     * attachJob is cancelled on a new attach or a detach. attachIssueContext is the latest opening
     * and is the one onPageDownloaded fills pages for.
     */
    private var attachJob: Job? = null
    private var attachIssueContext: AttachIssueContext? = null
    /**
     * Built on first use and kept for the view model's life. It is null without an issue, which
     * makes navigateToTextMode do nothing.
     */
    private val storyFinder by lazy { issueInformation?.let { pdfReaderInteractor.StoryFinder(it) } }

    /**
     * Lays the issue out for the current orientation: spreads in landscape, single pages
     * otherwise. Called on every creation of the screen; the page in view is kept across.
     */
    fun attachIssue(isLandscape: Boolean) {
        // finish returns Unit, so the early return fits this Unit function; without an issue the
        // screen just closes.
        val information = issueInformation ?: return finish()
        // Cancelling the old job also cancels its child sync, scroll and tracking coroutines, so a
        // rotation does not leave two sets running.
        attachJob?.cancel()
        attachJob = viewModelScope.launch {
            // Passwords are loaded before any page is built, because every PdfFile item carries
            // them.
            val attachContext = AttachIssueContext(
                information,
                withContext(coroutineDispatchers.io) { pdfPasswordRepository.getPasswords(information.issueId) }
            )
            attachIssueContext = attachContext
            // The start page is, in order: the page in view before re-attaching, the saved
            // CURRENT_RELATIVE_PAGE, the issue's last read position, or 0. For example, a first
            // open with lastReadPosition 12 starts at 12, and a rotation while on page 30 starts
            // at 30.
            val initialPage = readerState?.anchorPage
                ?: savedStateHandle.get<Int>(EXTRA_CURRENT_RELATIVE_PAGE)
                ?: information.lastReadPosition
                ?: 0
            thumbnails = withContext(coroutineDispatchers.io) { pdfReaderInteractor.getThumbnailItems(information) }
            val pages = AttachIssuePages(information, this@PdfReaderViewModel, attachContext, initialPage).run()
            val state = PdfReaderState(initialPage, pages.toMutableStateList(), isLandscape, information.rightToLeft)
            // The state is published before the child jobs start, so they and the UI share this
            // one instance.
            readerState = state
            launch { AttachIssueSyncJob(state, this@PdfReaderViewModel, information).run() }
            launch { AttachIssueScrollSync(state, this@PdfReaderViewModel).run() }
            launch {
                // Only this child suspends here, while sync and scroll already run. Cancelling
                // attachJob also ends the wait.
                attachContext.initialPageMutex.lock()
                AttachIssueReadTracking(this@PdfReaderViewModel, state).run()
            }
        }
    }

    fun detachIssue() {
        // The state and context are kept, so the next attachIssue reopens at readerState's anchor
        // page.
        attachJob?.cancel()
    }

    /** The page as a file when it is downloaded, else a placeholder until it is. */
    suspend fun getPageInfo(attachContext: AttachIssueContext, index: Int): PageItem =
        withContext(coroutineDispatchers.io) {
            val file = pdfReaderInteractor.getPdfPage(attachContext.issueInformation, index)
            // The file may not exist yet; its existence decides between a real page and a
            // placeholder.
            if (file.exists()) {
                val thumbnail = pdfReaderInteractor.getPageThumbnail(attachContext.issueInformation, index)
                // A missing thumbnail is passed as null rather than as a file that does not exist.
                PageItem.PdfFile(file, attachContext.passwords, thumbnail.takeIf { it.exists() })
            } else {
                PageItem.EmptyItem
            }
        }

    fun onPageDownloaded(issueId: Int, publicationId: Int, pageNumber: Int) {
        val information = issueInformation ?: return
        val attachContext = attachIssueContext ?: return
        // Events for any other issue are ignored; both ids have to match.
        if (information.issueId != issueId || information.publicationId != publicationId) return
        viewModelScope.launch {
            val state = readerState ?: return@launch
            val page = getPageInfo(attachContext, pageNumber)
            // Page numbers outside the list are skipped instead of throwing.
            if (pageNumber in state.pages.indices) state.pages[pageNumber] = page
            if (page is PageItem.PdfFile && pageNumber == state.anchorPage) {
                // The mutex is unlocked on the first arrival of the anchor page. Unlocking a mutex
                // that is already unlocked throws IllegalStateException, which runCatching
                // swallows on later arrivals.
                runCatching { attachContext.initialPageMutex.unlock() }
            }
        }
    }

    fun onProgressEvent(issueId: Int, publicationId: Int, issuePercent: Int) {
        if (issueInformation?.issueId == issueId && issueInformation.publicationId == publicationId) {
            // For example, 45 percent gives 0.45f.
            downloadFraction = issuePercent / 100f
        }
    }

    fun onDownloadFinished(issueId: Int, publicationId: Int) {
        val information = issueInformation ?: return
        if (information.issueId != issueId || information.publicationId != publicationId) return
        downloadFraction = 1f
        val state = readerState ?: return
        // Reloads each page that is still a placeholder through onPageDownloaded, which launches
        // one coroutine per page.
        state.pages.indices.filter { state.pages[it] is PageItem.EmptyItem }
            .forEach { onPageDownloaded(issueId, publicationId, it) }
    }

    /** Keeps [page] as the last one read and shows whether the pages in view are bookmarked. */
    suspend fun onPageChanged(information: IssueInformation, page: Int, isTwoPages: Boolean) {
        // The page is saved before the bookmark flag is read. The result replaces
        // currentPageBookmarked, which recomposes the bookmark button.
        currentPageBookmarked = withContext(coroutineDispatchers.io) {
            pdfReaderInteractor.savePageAndMode(information, page)
            pdfReaderInteractor.isBookmarked(information, page, isTwoPages)
        }
    }

    fun trackPageReadEvent(page: Int, startTime: Long) {
        val information = issueInformation ?: return
        // Reading time is the wall-clock gap since startTime; ReaderAnalytics reports it in whole
        // seconds.
        readerAnalytics.trackPageRead(
            information.publicationId,
            information.issueId,
            page,
            System.currentTimeMillis() - startTime
        )
    }

    fun setShowBars(show: Boolean) {
        barsShown = show
    }

    /** A tap on a page: a link leads to its page or out of the issue; elsewhere the bars toggle. */
    fun onClick(link: String?) {
        when {
            link.isNullOrEmpty() -> setShowBars(!showBars)
            // For example, "#page=7" turns to page 7. A suffix that does not parse as an Int is
            // ignored.
            link.startsWith(PAGE_LINK) -> link.removePrefix(PAGE_LINK).toIntOrNull()?.let(::setCurrentPageFromRealPage)
            else -> sdkNavigator.navigateToUrl(link)
        }
    }

    /** Turns to the issue's page [page] (counted from 0), the spread holding it in spreads. */
    fun setCurrentPageFromRealPage(page: Int) {
        val state = readerState ?: return
        // The formula leaves page 0 alone and pairs 1 with 2, 3 with 4, and so on: page 0 → 0, 1 →
        // 1, 2 → 1, 3 → 2.
        state.setCurrentPage(if (state.dualPage) (page + 1) / 2 else page)
    }

    /** [position] counts pager pages: spreads in spread layout. */
    fun onThumbnailClick(position: Int) {
        readerState?.setCurrentPage(position)
    }

    /**
     * Bookmarks the page in view, or removes its bookmark. A spread of two pages asks which one.
     */
    fun toggleBookmark() {
        val information = issueInformation ?: return
        val state = readerState ?: return
        viewModelScope.launch {
            val pages = withContext(coroutineDispatchers.io) {
                pdfReaderInteractor.getPdfThumbnailToBookmark(information, state.anchorPage)
            }
            // Only a spread that offers two pages asks which one; otherwise the anchor page is
            // toggled directly.
            if (state.dualPage && pages.size > 1) {
                _events.emit(Event.ShowBookmarkDialogEvent(pages, state.rightToLeft))
            } else {
                toggleBookmark(state.anchorPage)
            }
        }
    }

    fun toggleBookmark(item: PdfToBookmarkViewItem) {
        // Launched so that the dialog's choice can reach the suspending toggle.
        viewModelScope.launch { toggleBookmark(item.index) }
    }

    private suspend fun toggleBookmark(page: Int) {
        val information = issueInformation ?: return
        val state = readerState ?: return
        // A non-null result is the bookmark just added; null means the bookmark was removed.
        val added = withContext(coroutineDispatchers.io) { pdfReaderInteractor.toggleBookmark(information, page) }
        readerAnalytics.trackBookmark(information.publicationId, information.issueId, page, added != null)
        if (added != null) {
            _events.emit(Event.ShowBookmarkAnimationEvent(pdfReaderInteractor.getPageThumbnail(information, page), added))
        }
        // Tells the rest of the app through the event manager that the bookmarks changed.
        eventManager.invokeEvent(AppEvent.BookmarkEvent)
        // Recomputes currentPageBookmarked, since the toggled page may be one of the pages in
        // view.
        onPageChanged(information, state.anchorPage, state.dualPage)
    }

    fun openToc() {
        drawerTocState.value = DrawerValue.Open
    }

    fun closeToc() {
        drawerTocState.value = DrawerValue.Closed
    }

    fun openTextToolsDialog() {
        // tryEmit, because this caller is not suspending.
        _events.tryEmit(Event.ShowTextToolsDialog)
    }

    fun onThemeChanged(theme: ReaderTheme) {
        currentTheme = theme
    }

    /**
     * Opens the text reader: at [storyContent] when given, else at the story of the pages in
     * view; several stories there, or none, are offered in a dialog.
     */
    fun navigateToTextMode(storyContent: Int? = null, fromStoriesDialog: Boolean = false) {
        val information = issueInformation ?: return
        val state = readerState ?: return
        val finder = storyFinder ?: return
        viewModelScope.launch {
            if (storyContent != null) {
                openTextReader(information, storyContent)
                return@launch
            }
            val stories = withContext(coroutineDispatchers.io) { finder.getStoriesInPage(state.anchorPage, state.dualPage) }
            when {
                // Exactly one story opens directly, and several go to a dialog. With none, the
                // closest page's stories are offered under a "no stories" title; if that page has
                // none either, nothing happens.
                stories.size == 1 -> openTextReader(information, stories.single().storyId)
                stories.isNotEmpty() -> _events.emit(
                    Event.ShowStoriesDialogEvent(stories, R.string.zsdk_stories_available_on_page)
                )
                else -> {
                    val closest = withContext(coroutineDispatchers.io) { finder.getStoriesInClosestPage(state.anchorPage) }
                    if (closest.isNotEmpty()) {
                        _events.emit(Event.ShowStoriesDialogEvent(closest, R.string.zsdk_no_stories_on_page))
                    }
                }
            }
        }
    }

    fun onSwitchToTextMode() = navigateToTextMode()

    fun navigateToHowToNavigate() = sdkNavigator.navigateToHowToNavigate()

    fun onBackPressed() {
        readerTimerManager.pause()
    }

    private suspend fun openTextReader(information: IssueInformation, storyId: Int) {
        // The text reader gets every story of the issue in reading order and opens at storyId's
        // index. An unknown id gives indexOf -1, which is clamped to the first story.
        val storyIds = withContext(coroutineDispatchers.io) { pdfReaderInteractor.getStoryIds(information.issueId) }
        sdkNavigator.navigateToTextReader(
            storyIds.map { IssueArticleId(information.issueId, it) },
            storyIds.indexOf(storyId).coerceAtLeast(0),
            context.getString(R.string.zsdk_an_value_source_reader)
        )
        // The PDF reader closes once text mode is opened.
        _events.emit(Event.FinishActivity)
    }

    private fun finish() {
        _events.tryEmit(Event.FinishActivity)
    }

    private companion object {
        /**
         * This key matches the one BaseReaderActivity reads from the intent; a SavedStateHandle of
         * an activity's view model starts with that intent's extras.
         */
        const val EXTRA_ISSUE_INFORMATION = "ISSUE_INFORMATION"
        const val EXTRA_CURRENT_RELATIVE_PAGE = "CURRENT_RELATIVE_PAGE"
        /**
         * Prefix of in-issue links; the rest of the link is the page number read by onClick.
         */
        const val PAGE_LINK = "#page="
    }
}
