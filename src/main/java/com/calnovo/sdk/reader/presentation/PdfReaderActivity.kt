/*
 * Runs the PDF page reader: a Compose content area driven by PdfReaderViewModel, paired with a
 * drawer-based table of contents. onCreate attaches the issue to the view model, renders the
 * content, then wires the drawer, the view-model events and the downloader events; onDestroy
 * detaches the issue. Drawer state is synced both ways: drawer callbacks report open and close to
 * the view model, and a snapshot flow of its drawer state moves the drawer. View-model events open
 * the bookmark, story and text-tools dialogs or finish the activity.
 */
package com.calnovo.sdk.reader.presentation

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.compose.runtime.snapshotFlow
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.calnovo.sdk.R
import com.calnovo.sdk.base.domain.model.IssueInformation
import com.calnovo.sdk.base.presentation.events.Event
import com.calnovo.sdk.bookmarks.presentation.BookmarkPdfPageDialogFragment
import com.calnovo.sdk.databinding.TocLayoutComposeBinding
import com.calnovo.sdk.reader.presentation.PdfReaderViewModel.Event.FinishActivity
import com.calnovo.sdk.reader.presentation.PdfReaderViewModel.Event.ShowBookmarkDialogEvent
import com.calnovo.sdk.reader.presentation.PdfReaderViewModel.Event.ShowStoriesDialogEvent
import com.calnovo.sdk.reader.presentation.PdfReaderViewModel.Event.ShowTextToolsDialog
import com.calnovo.sdk.reader.presentation.components.PdfReaderContent
import com.calnovo.sdk.reader.presentation.custom.OnClickStoryItemListener
import com.calnovo.sdk.story.presentation.StoriesAvailableOnPageDialogFragment
import com.calnovo.sdk.texttools.presentation.ReaderTheme
import com.calnovo.sdk.texttools.presentation.SwitchToTextModeDialogFragment
import com.calnovo.sdk.texttools.presentation.TextToolsListener
import com.calnovo.sdk.toc.presentation.TocLayout
import com.calnovo.sdk.toc.presentation.model.TocStoryView
import dagger.hilt.android.AndroidEntryPoint
import androidx.compose.material3.DrawerValue
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
internal class PdfReaderActivity : Hilt_PdfReaderActivity(), TextToolsListener.PdfModeActions,
    SwitchToTextModeDialogFragment.SwitchToTextModeActionsListener {

    override val source: String get() = getString(R.string.zsdk_an_value_source_reader)

    val viewModel: PdfReaderViewModel by viewModels()

    /**
     * Lazy, so the view model is not read until the timer manager is first requested.
     */
    override val readerTimerManager: ReaderTimerManager by lazy { viewModel.readerTimerManager }

    /**
     * Left as a no-op, so this reader does not lock orientation on phones; the orientation check
     * in onCreate relies on rotation being possible.
     */
    override fun lockOrientationOnPhone() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passes true only in landscape, so a rotated phone attaches with true. Because rotation
        // recreates the activity, this runs again after each rotation, paired with detachIssue in
        // onDestroy.
        viewModel.attachIssue(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)

        val binding = TocLayoutComposeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tocComposeContent.setContent {
            ReaderTheme(viewModel.currentTheme) {
                PdfReaderContent(
                    viewModel = viewModel
                ) {
                    // Goes through the dispatcher rather than calling finish directly, so the
                    // Compose back action reaches the callback registered below.
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        }

        val tocLayout = binding.tocLayout
        setupTocLayout(tocLayout)
        setupViewModelEvents()
        setupDownloaderEvents()

        // Enabled from the start, so every back press notifies the view model and then finishes,
        // instead of using the default back handling.
        val backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.onBackPressed()
                finish()
            }
        }
        onBackPressedDispatcher.addCallback(backPressedCallback)
    }

    private fun setupDownloaderEvents() {
        // Each subscription runs in its own coroutine. repeatOnLifecycle starts the block each
        // time the activity reaches RESUMED and cancels it when the activity leaves that state, so
        // download events are forwarded only while the reader is in the foreground.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                eventManager.subscribe(Event.DownloadPdfPageCompletedEvent::class.java) {
                    viewModel.onPageDownloaded(it.issueId, it.publicationId, it.pageNumber)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                eventManager.subscribe(Event.DownloadProgressEvent::class.java) {
                    viewModel.onProgressEvent(it.issueId, it.publicationId, it.issuePercent)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                eventManager.subscribe(Event.DownloadIssueCompletedEvent::class.java) {
                    viewModel.onDownloadFinished(it.issueId, it.publicationId)
                }
            }
        }
    }

    override fun onDestroy() {
        // Detaches before super.onDestroy, while the activity and view model are still intact.
        viewModel.detachIssue()
        super.onDestroy()
    }

    private fun setupTocLayout(tocLayout: TocLayout) {
        tocLayout.setup(
            issueInformation,
            viewModel.currentTheme,
            object : TocLayout.OnClickTocItemListener {
                override fun onClicked(tocStoryView: TocStoryView) {
                    // A story with no first page is ignored. Otherwise the reader jumps to that
                    // real page number, and only then is the drawer closed.
                    tocStoryView.firstPage?.toInt()?.let { firstPage ->
                        viewModel.setCurrentPageFromRealPage(firstPage)
                        viewModel.closeToc()
                    }
                }
            }
        )

        // Reports swipes and other user-driven drawer changes, which bypass the flow below, to the
        // view model.
        tocLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerClosed(drawerView: View) = viewModel.closeToc()
            override fun onDrawerOpened(drawerView: View) = viewModel.openToc()
        })

        // snapshotFlow emits the current drawer state first and then each change. Open and Closed
        // move the drawer, and any other value is ignored. It is collected in readerScope, not
        // lifecycleScope.
        snapshotFlow { viewModel.drawerTocState.value }
            .onEach {
                when (it) {
                    DrawerValue.Open -> tocLayout.open()
                    DrawerValue.Closed -> tocLayout.close()
                    else -> Unit
                }
            }
            .launchIn(readerScope)

        // Skip the initial theme: the layout was already set up with it
        snapshotFlow { viewModel.currentTheme }
            .drop(1)
            .onEach { theme ->
                when (theme) {
                    // Each theme calls its matching drawer method; any theme not listed leaves the
                    // drawer unchanged.
                    ReaderTheme.LIGHT -> tocLayout.onLightThemeSelected()
                    ReaderTheme.SEPIA -> tocLayout.onSepiaThemeSelected()
                    ReaderTheme.GREY -> tocLayout.onGreyThemeSelected()
                    ReaderTheme.DARK -> tocLayout.onDarkThemeSelected()
                    else -> Unit
                }
            }
            .launchIn(readerScope)
    }

    private fun setupViewModelEvents() {
        // Collected in lifecycleScope without repeatOnLifecycle, so view-model events are handled
        // for the whole life of the activity, including while it is stopped.
        viewModel.events
            .onEach { event ->
                when (event) {
                    is ShowStoriesDialogEvent -> showStoriesDialog(event)
                    is ShowBookmarkDialogEvent -> showBookmarksDialog(event)
                    // ShowTextToolsDialog and FinishActivity are matched by equality rather than
                    // type, unlike the two dialog events that carry data.
                    ShowTextToolsDialog -> showTextToolsDialog(viewModel.currentTheme)
                    FinishActivity -> finish()
                    else -> Unit
                }
            }
            .launchIn(lifecycleScope)
    }

    private fun showBookmarksDialog(event: ShowBookmarkDialogEvent) {
        BookmarkPdfPageDialogFragment.newInstance(
            stories = event.pages,
            reverseLayout = event.reverseLayout
        ).apply {
            // Toggles the bookmark for the tapped item and dismisses the dialog, so a single tap
            // ends the interaction.
            setOnClickPdfToBookmarkItemListener {
                viewModel.toggleBookmark(it)
                dismiss()
            }
            // Passes the current theme so the dialog matches the reader.
            setCurrentTheme(viewModel.currentTheme)
            show(supportFragmentManager, BookmarkPdfPageDialogFragment.TAG)
        }
    }

    private fun showStoriesDialog(event: ShowStoriesDialogEvent) {
        StoriesAvailableOnPageDialogFragment.newInstance(
            stories = event.stories,
            summaryLayoutResId = R.layout.zsdk_stories_available_on_page_dialog,
            title = getString(event.titleRes)
        ).apply {
            initializeOnClickStoryItemListener(object : OnClickStoryItemListener {
                override fun onClickStoryItem(
                    realStoryPageNumber: Int,
                    storyItemView: View
                ) {
                    // Forwards the tapped story's real page number to the view model to switch
                    // into text mode.
                    viewModel.navigateToTextMode(storyContent = realStoryPageNumber, true)
                }
            })
            setCurrentTheme(viewModel.currentTheme)
            show(supportFragmentManager, StoriesAvailableOnPageDialogFragment.TAG)
        }
    }

    /**
     * Called through TextToolsListener.PdfModeActions; it offers the switch-to-text-mode dialog.
     */
    override fun onTextToolFeatureNotAvailable() = showTextToolFeatureNotAvailable()

    /**
     * Runs the base handling first and then tells the view model. The drawer follows changes to
     * currentTheme through the theme flow in setupTocLayout.
     */
    override fun onReaderThemeSelected(theme: ReaderTheme) {
        super.onReaderThemeSelected(theme)
        viewModel.onThemeChanged(theme)
    }

    /**
     * Called back from SwitchToTextModeDialogFragment through the listener set in
     * showTextToolFeatureNotAvailable.
     */
    override fun onSwitchToTextModeClicked() = viewModel.onSwitchToTextMode()

    private fun showTextToolFeatureNotAvailable() {
        SwitchToTextModeDialogFragment.newInstance()
            .apply {
                // The activity registers itself, so the dialog's click returns to
                // onSwitchToTextModeClicked.
                setSwitchToTextModeActionsListener(this@PdfReaderActivity)
                setCurrentTheme(viewModel.currentTheme)
                show(supportFragmentManager, SwitchToTextModeDialogFragment.TAG)
            }
    }

    internal companion object {
        /**
         * Carries only the issue. FLAG_ACTIVITY_NEW_TASK lets a caller start the reader from a
         * context that is not an activity.
         */
        fun getCallingIntent(context: Context, issueInformation: IssueInformation): Intent =
            Intent(context, PdfReaderActivity::class.java).apply {
                putExtra("ISSUE_INFORMATION", issueInformation)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }

        /**
         * Used when switching reading modes. SWITCH_MODE is always true here, and the remaining
         * values pass through unchanged, for example page 3 is stored as CURRENT_RELATIVE_PAGE =
         * 3.
         */
        fun getCallingIntent(
            context: Context,
            issueInformation: IssueInformation,
            currentRelativePage: Int,
            showError: Boolean,
            countdownSent: Boolean
        ): Intent = Intent(context, PdfReaderActivity::class.java).apply {
            putExtra("ISSUE_INFORMATION", issueInformation)
            putExtra(EXTRA_CURRENT_RELATIVE_PAGE, currentRelativePage)
            putExtra("SHOW_ERROR", showError)
            putExtra("SWITCH_MODE", true)
            putExtra("COUNTDOWN_SENT", countdownSent)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        /**
         * The only extra key stored as a constant; the other keys are written as literals.
         */
        private const val EXTRA_CURRENT_RELATIVE_PAGE: String = "CURRENT_RELATIVE_PAGE"
    }
}
