/*
 * The four states of the followed-items screen; the error-carrying states hold the Throwable that
 * caused the failure.
 */
package com.calnovo.app.profile.followeditem.presentation

sealed class FollowedItemsUiState {
  object Loading : FollowedItemsUiState()
  data class Content(val appendError: Throwable?) : FollowedItemsUiState()
  object Empty : FollowedItemsUiState()
  data class Error(val error: Throwable) : FollowedItemsUiState()
}
