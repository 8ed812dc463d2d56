/*
 * Shows the library screen in Compose inside a themed entry point and wraps it in an interactive
 * tutorial overlay whose callbacks go to the magazines view model. Both view models are scoped to
 * this fragment. The tutorial is requested on every resume. Library items are refreshed two
 * seconds after each bookmark event, or when one of a fixed set of request codes returns
 * RESULT_OK. Reader-opening and issue-cancel calls are passed straight to the magazines view
 * model.
 */
package com.calnovo.app.library.presentation.view.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.calnovo.app.base.presentation.tutorial.InteractiveTutorial
import com.calnovo.app.base.presentation.tutorial.LocalTutorialScope
import com.calnovo.app.base.presentation.util.rememberWindowSizeClass
import com.calnovo.app.library.presentation.components.LibraryScreen
import com.calnovo.app.library.presentation.components.LibraryTutorials
import com.calnovo.app.library.presentation.viewmodel.LibraryMagazinesViewModel
import com.calnovo.app.library.presentation.viewmodel.LibraryRootViewModel
import com.calnovo.sdk.base.presentation.events.Event
import com.calnovo.sdk.base.presentation.events.EventManager
import com.calnovo.styles.themeComposeEntryPoint as ThemeComposeEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.svenjacobs.reveal.rememberRevealCanvasState
import com.svenjacobs.reveal.rememberRevealState

class LibraryFragment : BaseLibraryFragment() {

    private val rootViewModel: LibraryRootViewModel by viewModels()
    private val magazinesViewModel: LibraryMagazinesViewModel by viewModels()

    @Inject
    lateinit var eventManager: EventManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ThemeComposeEntryPoint {
            val tutorialState = rememberRevealCanvasState()
            val revealState = rememberRevealState()
            val windowSize = rememberWindowSizeClass(requireActivity())
            // The first callback passes its argument to hideTutorial, the second hides with
            // triggerAction = true, and the third renders LibraryTutorials for the given key, with
            // a dismiss action that calls hideTutorial with no arguments.
            InteractiveTutorial(
                revealState,
                tutorialState,
                windowSize,
                { magazinesViewModel.hideTutorial(it) },
                { magazinesViewModel.hideTutorial(triggerAction = true) },
                { key ->
                    LibraryTutorials(
                        this,
                        windowSize,
                        key
                    ) { magazinesViewModel.hideTutorial() }
                },
            ) {
                // The assignment runs whenever this content composes, so the view model holds the
                // same reveal state that was remembered above.
                magazinesViewModel.revealState = revealState
                // Exposes this tutorial scope to LibraryScreen and its descendants through
                // LocalTutorialScope.
                CompositionLocalProvider(
                    LocalTutorialScope provides this,
                ) {
                    LibraryScreen(rootViewModel, magazinesViewModel, rememberWindowSizeClass(requireActivity()))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, including returns from other screens, so the view model decides
        // whether the tutorial actually appears.
        magazinesViewModel.showTutorial()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subscription runs in the fragment's lifecycle scope, so it is cancelled when that
        // scope ends.
        lifecycleScope.launch {
            eventManager.subscribe(Event.BookmarkEvent::class.java) {
                // Each bookmark event waits two seconds before the refresh.
                delay(2000L)
                magazinesViewModel.refreshLibraryItems()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, or any request code not listed, leaves the library
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1004,
                1005,
                1006,
                1008,
                1011,
                1024 -> {
                    magazinesViewModel.refreshLibraryItems()
                }
            }
        }
    }

    fun openReader(issueId: Int, pubId: Int, pageNumber: Int?, chapterNumber: Int?) {
        magazinesViewModel.openReader(issueId, pubId, pageNumber, chapterNumber)
    }

    fun deleteIssue(issueId: Int) {
        // Deleting an issue is handled as a cancellation in the view model.
        magazinesViewModel.cancelIssue(issueId)
    }

    companion object {
        const val EXTRA_LIBRARY_TAB_ID = "LIBRARY_TAB_ID"
        const val EXTRA_PUBLICATION_ID = "PUBLICATION_ID"
        const val EXTRA_PUBLICATION_TITLE = "PUBLICATION_TITLE"

        /**
         * Creates the fragment with no arguments.
         */
        fun newInstance(): Fragment = LibraryFragment()
    }
}
