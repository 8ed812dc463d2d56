/*
 * Shows the followed publications as a paged grid, with a selection mode for removing several at
 * once. The activity hosts the composable screen. The screen collects the view model's pager into
 * LazyPagingItems and hands that object back to the activity, which refreshes it whenever the
 * activity restarts. The toolbar and the grid both read the view model's selection state, and
 * removing selected items refreshes the same paging items once the view model calls back. On
 * finish the activity reports RESULT_OK when the view model's resultOk flag is set.
 */
package com.calnovo.app.profile.followeditem.presentation

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Checkbox
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import app.resources.DrawableIds
import app.resources.IntegerIds
import app.resources.StringIds
import com.calnovo.app.base.presentation.components.IssueCard
import com.calnovo.app.base.presentation.components.NoNetworkConnectionScreen
import com.calnovo.app.base.presentation.components.SnackbarHostWithWindowSize
import com.calnovo.app.base.presentation.components.UnexpectedErrorScreen
import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.core.presentation.coroutine.isNetworkError
import com.calnovo.app.base.presentation.util.rememberWindowSizeClass
import com.calnovo.styles.CalnovoTheme
import com.calnovo.styles.setThemedContent
import com.calnovo.app.issue.entitlements.model.IssueView
import dagger.hilt.android.AndroidEntryPoint

/** The publications the user follows (favourites), opened from the account tab. */
@AndroidEntryPoint
class FollowedItemsListActivity : FollowedItemsListBaseActivity() {
    /**
     * Scoped to the activity, so one instance survives recreation and is the one both the screen
     * and finish() read.
     */
    private val viewModel: FollowedItemsListViewModel by viewModels()
    /**
     * Null until the screen's LaunchedEffect hands the items over; it is held here so onRestart
     * can reach the list that the composition owns.
     */
    private var pagingItems: LazyPagingItems<IssueView>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setThemedContent {
            FollowedItemsListScreen(viewModel, rememberWindowSizeClass(this), ::finish)
        }
    }

    /**
     * Called from FollowedItemsListScreen whenever a new LazyPagingItems instance appears,
     * replacing the previous one.
     */
    fun setPagingItems(items: LazyPagingItems<IssueView>) {
        pagingItems = items
    }

    // Back from an issue page, where the publication may have been unfollowed.
    override fun onRestart() {
        super.onRestart()
        // If the screen has not handed over items yet, the null check skips the refresh.
        pagingItems?.refresh()
    }

    override fun finish() {
        // The result is set before super.finish(), because Android only delivers a result that is
        // set before the activity finishes.
        if (viewModel.resultOk) setResult(RESULT_OK)
        super.finish()
    }
}

@Composable
fun FollowedItemsListScreen(
    model: FollowedItemsListViewModel,
    windowSize: WindowSize,
    goBack: () -> Unit,
) {
    // The LaunchedEffect below is keyed on this instance, so the hand-off to the activity runs
    // again only when collecting yields a new LazyPagingItems object.
    val pagingItems = model.followedIssuesPager.collectAsLazyPagingItems()
    // The cast below succeeds only when this screen runs inside FollowedItemsListActivity; in any
    // other host the hand-off is skipped.
    val activity = LocalContext.current

    // Hands the current paging items to the hosting activity
    LaunchedEffect(pagingItems) {
        (activity as? FollowedItemsListActivity)?.setPagingItems(pagingItems)
    }

    // The handler is enabled only while selecting, so Back first leaves selection mode; outside
    // it, Back falls through to the activity and closes it.
    BackHandler(model.selectionMode, model::toggleSelectionMode)

    Scaffold(
        topBar = {
            FollowedItemsToolbar(model, goBack, pagingItems)
        },
        snackbarHost = {
            SnackbarHostWithWindowSize(model.snackbarHost, windowSize)
        }
    ) {
        FollowedItemsContent(
            model = model,
            pagingItems = pagingItems,
            windowSize = windowSize
        )
    }
}

@Composable
private fun FollowedItemsToolbar(
    model: FollowedItemsListViewModel,
    goBack: () -> Unit,
    pagingItems: LazyPagingItems<IssueView>
) {
    Box {
        TopAppBar(
            title = {
                if (!model.selectionMode) {
                    Text(
                        text = stringResource(StringIds.profile_favorites),
                        color = CalnovoTheme.colors.onSurface,
                        style = CalnovoTheme.typography.toolbarTitle,
                    )
                } else {
                    // With nothing selected the title shows a hint instead of a count; for
                    // example, 3 selected items fill my_lib_n_selected with 3.
                    val selectedCount = model.selectedCount
                    val text = if (selectedCount == 0) {
                        stringResource(StringIds.bulk_select_hint_issues)
                    } else {
                        stringResource(StringIds.my_lib_n_selected, selectedCount)
                    }
                    Text(
                        text = text,
                        style = CalnovoTheme.typography.toolbarTitle,
                    )
                }
            },
            navigationIcon = {
                IconButton(onClick = if (!model.selectionMode) goBack else model::toggleSelectionMode) {
                    // The button around this arrow closes the screen normally, but in selection
                    // mode it only leaves that mode.
                    Icon(
                        painter = painterResource(com.calnovo.app.R.drawable.ic_action_back_arrow),
                        contentDescription = null
                    )
                }
            },
            actions = {
                if (model.deleteIssuesEnabled) {
                    // When deleteIssuesEnabled is false the toolbar has no actions at all, so
                    // selection mode can't be entered from here.
                    if (!model.selectionMode) {
                        // Entering selection mode needs at least one loaded item, and the tint
                        // uses the same itemCount check so the icon looks disabled exactly when it
                        // is.
                        IconButton(
                            onClick = model::toggleSelectionMode,
                            enabled = pagingItems.itemCount > 0
                        ) {
                            Icon(
                                painter = painterResource(DrawableIds.ic_action_edit),
                                contentDescription = stringResource(
                                    StringIds.bulk_select_hint_bookmarks
                                ),
                                tint = if (pagingItems.itemCount > 0) {
                                    CalnovoTheme.colors.primary
                                } else {
                                    CalnovoTheme.colors.disabled
                                }
                            )
                        }
                    } else {
                        // The loaded snapshot is passed so the view model can match its selection
                        // against real items, and the list is refreshed only in the callback,
                        // after the removal.
                        IconButton(
                            onClick = {
                                model.removeFavorites(pagingItems.itemSnapshotList) {
                                    pagingItems.refresh()
                                }
                            },
                            enabled = model.selectedCount > 0
                        ) {
                            Icon(
                                painter = painterResource(DrawableIds.ic_action_delete),
                                contentDescription = stringResource(StringIds.delete),
                                tint = if (model.selectedCount > 0) {
                                    CalnovoTheme.colors.error
                                } else {
                                    CalnovoTheme.colors.disabled
                                }
                            )
                        }
                    }
                }
            },
            backgroundColor = CalnovoTheme.colors.surface,
            elevation = 2.dp
        )
    }
}

@Composable
private fun FollowedItemsContent(
    model: FollowedItemsListViewModel,
    pagingItems: LazyPagingItems<IssueView>,
    windowSize: WindowSize
) {
    // Branches on the UI state that toState derives from the paging load state: an empty screen, a
    // grid, or an error screen.
    when (val state = pagingItems.toState()) {
        FollowedItemsUiState.Empty -> {
            FavoritesEmptyContent(model::onEmptyButtonClick)
        }

        is FollowedItemsUiState.Content, FollowedItemsUiState.Loading -> {
            // Content and Loading share one layout. Loading only swaps in placeholder cards and
            // turns off swipe-to-refresh.
            val isLoading = state is FollowedItemsUiState.Loading
            SwipeRefresh(
                state = rememberSwipeRefreshState(false),
                onRefresh = { pagingItems.refresh() },
                swipeEnabled = !isLoading
            ) {
                Column {
                    // The select-all row slides in only while selecting, and a tap anywhere on it
                    // toggles selection over the currently loaded snapshot.
                    AnimatedVisibility(visible = model.selectionMode) {
                        Row(
                            modifier = Modifier
                                .clickable {
                                    model.toggleSelectAll(pagingItems.itemSnapshotList)
                                }
                                .padding(horizontal = 16.dp, vertical = 12.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Ticked when the counts match, for example 20 loaded and 20 selected.
                            // onCheckedChange is null, so taps reach the row's clickable instead.
                            Checkbox(
                                checked = pagingItems.itemCount == model.selectedCount,
                                onCheckedChange = null
                            )
                            Text(
                                text = stringResource(StringIds.select_all),
                                style = CalnovoTheme.typography.body2
                            )
                        }
                    }
                    // While loading, the count is Integer.MAX_VALUE so the grid fills every
                    // visible cell with IssueView.empty placeholders, and pagingItems is never
                    // indexed.
                    FollowedItemsGrid(
                        itemCount = if (isLoading) Integer.MAX_VALUE else pagingItems.itemCount,
                        itemContent = { index ->
                            val issue = if (isLoading) IssueView.empty else pagingItems[index]

                            if (issue != null) {
                                // Reading pagingItems[index] also tells Paging which position is
                                // in view so it can load further pages. A position that is not
                                // loaded yet gives null and leaves its cell blank.
                                val haptic = LocalHapticFeedback.current
                                // Placeholders never show as selected. A long press gives haptic
                                // feedback before the view model handles it.
                                IssueCard(
                                    issue = issue,
                                    isSelected = !isLoading && model.isSelected(issue),
                                    windowSize = windowSize,
                                    onLegacyClick = { imageView ->
                                        model.onIssueClick(issue, imageView)
                                    },
                                    onLongClick = {
                                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                        model.onIssueLongClick(issue)
                                    },
                                    isPlaceholder = isLoading
                                )
                            }
                        }
                    )
                }
            }
        }

        is FollowedItemsUiState.Error -> {
            // Both error screens share this callback, which asks Paging to retry the failed load
            // rather than reload everything.
            val onRetry = {
                pagingItems.retry()
            }

            // Only the network-error check decides which screen appears; any other failure gets
            // the generic screen.
            if (state.error.isNetworkError()) {
                NoNetworkConnectionScreen(onRetry)
            } else {
                UnexpectedErrorScreen(onRetry)
            }
        }
    }
}

@Composable
private fun FollowedItemsGrid(
    itemCount: Int,
    itemContent: @Composable (Int) -> Unit,
) {
    val configuration = LocalConfiguration.current
    val context = LocalContext.current
    // Keyed on the configuration, so the integer is read again after a change such as rotation,
    // which lets qualified resources give a different column count.
    val columnCount = remember(configuration) {
        context.resources.getInteger(IntegerIds.issues_columns)
    }

    // Fixed columns with 8dp outer padding and 16dp gaps both ways.
    LazyVerticalGrid(
        columns = GridCells.Fixed(columnCount),
        contentPadding = PaddingValues(8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The grid only knows the count; the caller's itemContent decides what each index shows,
        // including the placeholder case.
        items(itemCount) { index ->
            itemContent(index)
        }
    }
}
