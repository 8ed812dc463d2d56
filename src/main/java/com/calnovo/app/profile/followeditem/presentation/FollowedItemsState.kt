/*
 * Turns the paging library's load states into one screen state. The refresh state is checked
 * before the item count, so a running or failed refresh takes precedence over existing items.
 */
package com.calnovo.app.profile.followeditem.presentation

import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

// Maps the paging load states to the screen's UI state
fun <T : Any> LazyPagingItems<T>.toState(): FollowedItemsUiState {
  return when {
    loadState.refresh is LoadState.Loading -> FollowedItemsUiState.Loading
    loadState.refresh is LoadState.Error -> FollowedItemsUiState.Error((loadState.refresh as LoadState.Error).error)
    // Once there are items, a failed append keeps the content visible and carries the append error
    // with it.
    itemCount > 0 -> FollowedItemsUiState.Content(((loadState.append as? LoadState.Error)?.error))
    loadState.refresh is LoadState.NotLoading
      && loadState.append.endOfPaginationReached -> FollowedItemsUiState.Empty
    else -> FollowedItemsUiState.Loading
  }
}
