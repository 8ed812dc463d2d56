/*
 * Chooses which library screen to show, based first on the magazines view model's sync status and
 * then on the root view model's state. LibraryScreen is the entry point. It reads syncState, and
 * only once the library is synced does it collect rootViewModel.state to pick one of three
 * screens: the welcome screen, a magazines-only screen, or a combined magazines-and-articles
 * screen. The two library layouts have the same shape: a back handler that leaves edit mode,
 * snackbar and toolbar slots, an optional tab row above a pager, and dialogs added after the
 * scaffold. Tab choices flow back to the view models through callbacks.
 */
package com.calnovo.app.library.presentation.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import archive.ArchiveStatus
import com.calnovo.app.base.presentation.components.SnackbarHostWithWindowSize
import com.calnovo.app.base.presentation.components.UnexpectedErrorScreen
import com.calnovo.app.base.presentation.components.collapsingtoolbar.CollapsingToolbarScaffold
import com.calnovo.app.base.presentation.components.collapsingtoolbar.ScrollStrategy
import com.calnovo.app.base.presentation.components.collapsingtoolbar.rememberCollapsingToolbarScaffoldState
import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.app.home.presentation.view.activity.HomeActivity
import com.calnovo.app.library.presentation.model.LibraryTabId
import com.calnovo.app.library.presentation.viewmodel.LibraryArticlesViewModel
import com.calnovo.app.library.presentation.viewmodel.LibraryMagazinesViewModel
import com.calnovo.app.library.presentation.viewmodel.LibraryRootViewModel
import com.calnovo.app.profile.account.welcome.WelcomeAccountScreen
import kotlinx.coroutines.launch
import extensions.getActivity as findActivity

@Composable
fun LibraryScreen(
    rootViewModel: LibraryRootViewModel,
    magazinesViewModel: LibraryMagazinesViewModel,
    windowSize: WindowSize
) {
    // syncState is read on every recomposition. Idle, and any status not matched below, draws
    // nothing.
    when (val syncState = magazinesViewModel.syncState) {
        ArchiveStatus.Idle -> Unit
        is ArchiveStatus.Synced -> {
            // Root state is collected only inside the Synced branch, so rootViewModel.state is not
            // observed until sync has finished. A root state not matched below also draws nothing.
            val state by rootViewModel.state.collectAsState()
            when (val rootState = state) {
                is LibraryRootViewModel.State.InitialState -> LibraryUnloggedScreen(windowSize)
                is LibraryRootViewModel.State.DisabledState -> LibraryMagazinesScreen(magazinesViewModel, windowSize)
                is LibraryRootViewModel.State.MagazinesAndArticles -> {
                    // The articles view model is requested only when both tabs are shown. It comes
                    // from the current ViewModelStoreOwner, so later recompositions get the same
                    // instance.
                    val articlesViewModel = viewModel<LibraryArticlesViewModel>()
                    LibraryMagazinesAndArticlesScreen(
                        rootState,
                        magazinesViewModel,
                        articlesViewModel,
                        windowSize,
                        rootViewModel::onTabSelected
                    )
                }
                else -> Unit
            }
        }
        // Loading shows the syncing screen. Completed.Success shows the welcome screen, and any
        // other Completed result shows an error screen whose retry calls syncLibrary.
        ArchiveStatus.Loading -> LibrarySyncingScreen()
        is ArchiveStatus.Completed -> when (syncState) {
            is ArchiveStatus.Completed.Success -> LibraryUnloggedScreen(windowSize)
            else -> UnexpectedErrorScreen(magazinesViewModel::syncLibrary)
        }
        else -> Unit
    }
}

@Composable
private fun LibraryMagazinesAndArticlesScreen(
    state: LibraryRootViewModel.State.MagazinesAndArticles,
    magazinesViewModel: LibraryMagazinesViewModel,
    articlesViewModel: LibraryArticlesViewModel,
    windowSize: WindowSize,
    onTabSelected: (Int) -> Unit
) {
    // The handler is enabled only while editMode is true. In that case a back press turns edit
    // mode off instead of reaching other back handlers.
    BackHandler(magazinesViewModel.editMode) {
        magazinesViewModel.toggleEditMode()
    }

    // This scope follows the composition and is used to launch tab selection from the tab row.
    val coroutineScope = rememberCoroutineScope()

    val scaffoldState = rememberCollapsingToolbarScaffoldState()
    // EnterAlways is passed to the scaffold's scroll handling, the same strategy the
    // magazines-only screen uses.
    val scrollStrategy = ScrollStrategy.EnterAlways

    CollapsingToolbarScaffold(
        modifier = Modifier,
        state = scaffoldState,
        scrollStrategy = scrollStrategy,
        snackbar = {
            when (state.selectedTab?.id) {
                // The snackbar host is picked by the selected tab's id: the magazines tab uses the
                // magazines view model's snackbar state. A null selectedTab matches no branch, so
                // no host is shown.
                LibraryTabId.V2.Magazines -> {
                    SnackbarHostWithWindowSize(
                        magazinesViewModel.snackbarState,
                        windowSize
                    )
                }
                // The articles tab hosts the articles view model's snackbar state instead.
                LibraryTabId.V2.Articles -> {
                    SnackbarHostWithWindowSize(
                        articlesViewModel.snackbarState,
                        windowSize
                    )
                }
                else -> Unit
            }
        },
        toolbarContent = {
            when (state.selectedTab?.id) {
                // The toolbar follows the same tab choice as the snackbar, so each tab gets its
                // own top content.
                LibraryTabId.V2.Magazines -> LibraryMagazinesTopContent(magazinesViewModel)
                LibraryTabId.V2.Articles -> LibraryArticlesTopContent(articlesViewModel)
                else -> Unit
            }
        },
        bodyContent = {
            Column(
                verticalArrangement = Arrangement.Top
            ) {
                // The tab row depends on the magazines view model's showTabs flag, even though it
                // lists both tabs.
                if (magazinesViewModel.showTabs) {
                    Surface(elevation = 2.dp) {
                        LibraryTabs(
                            tabs = state.tabs,
                            selectedTabIndex = state.selectedTabIndex,
                            windowSize = windowSize,
                            onTabSelected = { index ->
                                coroutineScope.launch {
                                    // A tab click is launched in the coroutine scope. The pager
                                    // below receives the same callback without the launch.
                                    onTabSelected(index)
                                }
                            }
                        )
                    }
                }

                // The pager gets both view models plus the root state, so it can show the page for
                // the selected tab.
                LibraryPagerV2(
                    state = state,
                    magazinesViewModel = magazinesViewModel,
                    articlesViewModel = articlesViewModel,
                    windowSize = windowSize,
                    paddingValues = PaddingValues(0.dp),
                    onTabSelected = onTabSelected
                )
            }
        }
    )

    // Dialogs are placed after the scaffold and take only the magazines view model.
    LibraryDialogs(magazinesViewModel)
}

@Composable
fun LibraryMagazinesScreen(
    viewModel: LibraryMagazinesViewModel,
    windowSize: WindowSize
) {
    // Back leaves edit mode here in the same way as in the combined screen.
    BackHandler(viewModel.editMode) {
        viewModel.toggleEditMode()
    }

    val scaffoldState = rememberCollapsingToolbarScaffoldState()
    val scrollStrategy = ScrollStrategy.EnterAlways

    CollapsingToolbarScaffold(
        modifier = Modifier,
        state = scaffoldState,
        scrollStrategy = scrollStrategy,
        snackbar = {
            SnackbarHostWithWindowSize(
                viewModel.snackbarState,
                windowSize
            )
        },
        toolbarContent = {
            LibraryMagazinesTopContent(viewModel)
        },
        bodyContent = {
            Column(
                verticalArrangement = Arrangement.Top
            ) {
                if (viewModel.showTabs) {
                    Surface(elevation = 2.dp) {
                        // Tabs and the selected index come straight from the magazines view model,
                        // and clicks call its onTabSelected directly with no coroutine launch.
                        LibraryTabs(
                            tabs = viewModel.tabsState.tabs,
                            selectedTabIndex = viewModel.selectedTabIndex,
                            windowSize = windowSize,
                            onTabSelected = viewModel::onTabSelected
                        )
                    }
                }

                // This pager takes a single view model, unlike LibraryPagerV2.
                LibraryPager(
                    viewModel = viewModel,
                    windowSize = windowSize,
                    paddingValues = PaddingValues(0.dp)
                )
            }
        }
    )

    LibraryDialogs(viewModel)
}

@Composable
private fun LibraryUnloggedScreen(
    windowSize: WindowSize
) {
    // The context is captured so the click handler can find its hosting activity.
    val context = LocalContext.current
    // "Already have an account" casts the found activity to HomeActivity and calls onLoginDone. If
    // the activity is missing or of another type, the safe cast makes the click do nothing.
    WelcomeAccountScreen(
        windowSize = windowSize,
        onCreateAccountClicked = {},
        onAlreadyHaveAccountClicked = {
            (context.findActivity() as? HomeActivity)?.onLoginDone()
        },
        offerNotLoggedContent = {}
    )
}
