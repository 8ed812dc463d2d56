/*
 * Shows the library's tabs as swipeable pages with pull-to-refresh. LibraryPager drives one
 * magazines view model. LibraryPagerV2 takes a root state with Magazines and Articles tabs, and
 * sends each refresh to the view model of the selected tab. In both, two effects keep the pager
 * position and the selected tab index in step: a swipe reports the new page outward, and a change
 * of index animates the pager. Each effect skips the first value it sees. Edit mode turns off
 * swiping and hides the refresh indicator, and topShadow fades a dark strip over the top of the
 * magazines grid.
 */
package com.calnovo.app.library.presentation.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.inset
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.app.library.presentation.model.LibraryTabId
import com.calnovo.app.library.presentation.viewmodel.LibraryArticlesViewModel
import com.calnovo.app.library.presentation.viewmodel.LibraryMagazinesViewModel
import com.calnovo.app.library.presentation.viewmodel.LibraryRootViewModel

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
@Composable
fun LibraryPager(
    viewModel: LibraryMagazinesViewModel,
    windowSize: WindowSize,
    paddingValues: PaddingValues
) {
    val tabs = viewModel.tabsState.tabs

    // The view model's selected index only sets the starting page when the state is first
    // remembered; later index changes reach the pager through the second effect below.
    val pagerState: PagerState = rememberPagerState(
        initialPage = viewModel.selectedTabIndex,
        pageCount = { tabs.size }
    )

    val scope = rememberCoroutineScope()

    // snapshotFlow emits the current page as soon as collection starts, so without drop(1) the
    // starting page would be sent back to onTabSelected as if the user had chosen it. Keying on
    // viewModel restarts the collection if a different view model is passed.
    LaunchedEffect(viewModel) {
        snapshotFlow { pagerState.currentPage }
            .drop(1) // drop first event
            .onEach { viewModel.onTabSelected(it) }
            .collect()
    }

    // Each scroll runs in its own coroutine from the remembered scope, so onEach returns at once
    // and collection is not held up while an animation runs.
    LaunchedEffect(viewModel) {
        snapshotFlow { viewModel.selectedTabIndex }
            .drop(1)
            .onEach {
                scope.launch {
                    pagerState.animateScrollToPage(it)
                }
            }
            .collect()
    }

    // refreshing is always false, so the indicator does not stay on screen after a pull; the pull
    // only calls refreshLibraryItems.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = false,
        onRefresh = { viewModel.refreshLibraryItems() }
    )

    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState)
    ) {
        // Swiping between tabs is off in edit mode, so the visible page stays fixed while items
        // are being edited.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            userScrollEnabled = !viewModel.editMode,
        ) { page ->
            val tab = tabs[page]

            // loadItems runs each time this page's content composes, not just once per tab.
            tab.loadItems(viewModel)

            LibraryGrid(
                viewModel = viewModel,
                tab = tab,
                windowSize = windowSize
            )
        }

        // The indicator is hidden while loading or editing, but the pullRefresh modifier on the
        // Box stays active.
        if (!viewModel.isLoading && !viewModel.editMode) {
            PullRefreshIndicator(
                refreshing = false,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
@Composable
fun LibraryPagerV2(
    state: LibraryRootViewModel.State.MagazinesAndArticles,
    magazinesViewModel: LibraryMagazinesViewModel,
    articlesViewModel: LibraryArticlesViewModel,
    windowSize: WindowSize,
    paddingValues: PaddingValues,
    onTabSelected: (Int) -> Unit,
) {
    val pagerState: PagerState = rememberPagerState(
        initialPage = state.selectedTabIndex,
        pageCount = { state.tabs.size }
    )

    // The tab is read from state when the pull happens, so a null selected tab or an unknown id
    // triggers no refresh.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = false,
        onRefresh = {
            when (state.selectedTab?.id) {
                LibraryTabId.V2.Magazines -> magazinesViewModel.refreshLibraryItems()

                LibraryTabId.V2.Articles -> articlesViewModel.refreshSavedArticles()
                else -> Unit
            }
        }
    )

    val coroutineScope = rememberCoroutineScope()

    // Keyed on Unit, this effect starts once and is not restarted when a new state is passed in.
    LaunchedEffect(Unit) {
        snapshotFlow { pagerState.currentPage }
            .drop(1) // drop first event
            .onEach { onTabSelected(it) }
            .collect()
    }

    LaunchedEffect(Unit) {
        snapshotFlow { state.selectedTabIndex }
            .drop(1)
            .onEach {
                coroutineScope.launch {
                    pagerState.animateScrollToPage(it)
                }
            }
            .collect()
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState)
    ) {
        // Only the magazines view model's edit mode controls swiping, and this applies to the
        // Articles page too.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            userScrollEnabled = !magazinesViewModel.editMode,
        ) { page ->

            when (val tab = state.tabs[page].id) {
                // The Magazines page keeps its own sub-tab in magazinesViewModel; the dropdown
                // changes that sub-tab and the grid below shows it.
                LibraryTabId.V2.Magazines -> {
                    Column {
                        val paddedModifier = Modifier
                            .padding(
                                bottom = 8.dp
                            )
                        LibraryMagazinesDropdown(
                            libraryTabId = magazinesViewModel.selectedTab?.id,
                            enabled = !magazinesViewModel.editMode,
                            onTabSelected = {
                                magazinesViewModel.onTabSelected(it)
                            },
                            modifier = paddedModifier
                        )

                        // No grid is drawn until the magazines view model has a selected tab.
                        magazinesViewModel.selectedTab?.let { tab ->
                            tab.loadItems(magazinesViewModel)
                            LibraryGrid(
                                viewModel = magazinesViewModel,
                                tab = tab,
                                windowSize = windowSize,
                                modifier = Modifier.topShadow()
                            )
                        }
                    }
                }

                LibraryTabId.V2.Articles -> {
                    LibraryArticlesGrid(
                        viewModel = articlesViewModel,
                        windowSize = windowSize,
                    )
                }

                else -> Unit
            }

        }

        if (!magazinesViewModel.isLoading && !magazinesViewModel.editMode) {
            PullRefreshIndicator(
                refreshing = false,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
            )
        }
    }
}

/**
 * The shadow is stronger on dark themes (alpha 0.2) than on light ones (0.07), because the default
 * reads MaterialTheme, which needs a composable context.
 */
@Composable
private fun Modifier.topShadow(
    shadowAlpha: Float = if (MaterialTheme.colors.isLight) 0.07f else 0.2f,
    height: Dp = 4.dp
): Modifier = composed {
    this.drawWithContent {
        // The content is drawn first so the gradient lands on top of it.
        drawContent()

        // Despite its name this value is in pixels: 4.dp at density 2.5 gives 10px. For a grid
        // 400px tall, the bottom inset is 390, which leaves a strip from 0 to 10px.
        val heightDp = height.toPx()

        // draw the gradient only over the top strip of the given height
        inset(left = 0f, top = 0f, right = 0f, bottom = size.height - heightDp) {
            // With no start or end given, the gradient spans the inset strip, from translucent
            // black at its top edge to transparent at its bottom edge.
            val topGradient =
                Brush.verticalGradient(
                    colors = listOf(
                        Color.Black.copy(alpha = shadowAlpha),
                        Color.Transparent,
                    )
                )

            drawRect(
                brush = topGradient,
            )
        }
    }
}
