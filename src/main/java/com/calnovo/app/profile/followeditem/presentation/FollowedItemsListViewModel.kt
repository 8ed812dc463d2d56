/*
 * Drives the followed-items list screen. It exposes a cached paging flow of the user's followed
 * issues, keeps a set of selected issue ids, and deletes the selected follows. A long press turns
 * on selection mode when editing is enabled, and from then on a tap toggles selection instead of
 * opening the issue. removeFavorites needs the current paging snapshot to turn the selected ids
 * into items. When the delete succeeds it leaves selection mode, refreshes the list, sets resultOk
 * and shows a snackbar.
 */
package com.calnovo.app.profile.followeditem.presentation

import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.ItemSnapshotList
import androidx.paging.cachedIn
import com.calnovo.app.base.presentation.extension.runTask
import com.calnovo.app.issue.main.navigator.IssueNavigator
import com.calnovo.app.profile.followeditem.domain.interactor.FollowItemInteractor
import com.calnovo.app.profile.followeditem.domain.interactor.FollowedItemsListInteractor
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.sdk.R
import kotlinx.coroutines.launch
import com.calnovo.app.issue.entitlements.model.IssueView
import navigation.HomeNavigator
import app.resources.StringIds
import tracking.FollowItemTracking
import user.UserManagerRepository
import javax.inject.Inject

class FollowedItemsListViewModel @Inject constructor(
  savedState: SavedStateHandle,
  private val application: Application,
  followedItemsInteractor: FollowedItemsListInteractor,
  private val followItemInteractor: FollowItemInteractor,
  userManagerRepository: UserManagerRepository,
  private val issueNavigator: IssueNavigator,
  private val homeNavigator: HomeNavigator,
  private val calnovoCoroutineDispatchers: CoroutineDispatchers
) : ViewModel() {
  /**
   * Set to true only after a successful delete, and set back to false when a delete fails. Other
   * code can read it but cannot assign it.
   */
  var resultOk = false
    private set
  /**
   * This is a getter, so the screen name string is looked up from resources on every access rather
   * than once.
   */
  private val sourceScreen get() = application.getString(StringIds.an_screen_profile_favorites)

  private val userId = userManagerRepository.getUserId()
  /**
   * Read from the intent extra that getCallingIntent writes. A missing value means editing is off,
   * which stops a long press from starting selection mode.
   */
  val deleteIssuesEnabled = savedState.isEditable()
  /**
   * Loads pages of 20 followed issues for the current user. cachedIn keeps the loaded pages in
   * viewModelScope, so collecting the flow again reuses them instead of reloading.
   */
  val followedIssuesPager = followedItemsInteractor.getPager(userId, 20).flow.cachedIn(viewModelScope)
  /**
   * Holds issue ids, not item objects, so selection is matched by issueId even when a refresh
   * replaces the item instances.
   */
  internal val selectedIssues = mutableStateListOf<Int>()
  var selectionMode by mutableStateOf(false)
    private set
  val selectedCount get() = selectedIssues.size
  val snackbarHost = SnackbarHostState()

  fun isSelected(issue: IssueView) = selectedIssues.contains(issue.issueId)

  fun markResultOk() {
    resultOk = true
  }

  fun onEmptyButtonClick() {
    homeNavigator.navigateToTab(HomeNavigator.Tab.Empty(""))
  }

  fun onIssueClick(
    issue: IssueView,
    view: View
  ) {
    // In selection mode a tap only toggles that issue. Otherwise it opens the issue detail with
    // the tapped view and the favorites screen name.
    when {
      selectionMode -> toggleSelection(issue)
      else -> issueNavigator.navigateToIssueDetail(issue, view, sourceScreen)
    }
  }

  fun onIssueLongClick(issue: IssueView) {
    // A long press starts selection mode and selects the pressed issue. It does nothing when
    // editing is disabled or selection mode is already on.
    if (!deleteIssuesEnabled || selectionMode) return
    toggleSelectionMode()
    toggleSelection(issue)
  }

  fun removeFavorites(
    pagingItems: ItemSnapshotList<IssueView>,
    refreshPagingItems: () -> Unit
  ) {
    // Only items already loaded in the snapshot are resolved, so a selected id whose item is not
    // in the snapshot is not deleted.
    val items = pagingItems.items.filter { isSelected(it) }
    val followItemId = items.map { it.followedItem ?: "" }

    // The publication is only named in the snackbar when a single item is removed
    val publicationNameToDelete: String? =
      if (selectedIssues.size == 1) pagingItems.items.firstOrNull { isSelected(it) }?.publicationName
      else null

    runTask(
      block = {
        followItemInteractor.deleteFollowItem(
          followItemIds = followItemId,
          params = FollowItemTracking.DeleteFollowItemParams(
            screenName = sourceScreen
          )
        )
      },
      onSuccess = {
        toggleSelectionMode()
        refreshPagingItems()
        markResultOk()
        viewModelScope.launch {
          // Blank also covers a single selected item with no publication name, which falls back to
          // the multi-item message.
          val message = if (publicationNameToDelete.isNullOrBlank()) {
            application.getString(R.string.followpublication_favorites_removed_multi)
          } else {
            application.getString(R.string.followpublication_favorites_removed, publicationNameToDelete)
          }
          // showSnackbar is a suspending call, which is why it runs inside a coroutine launched in
          // viewModelScope.
          snackbarHost.showSnackbar(message)
        }
      },
      onError = {
        resultOk = false
        refreshPagingItems()
      },
      dispatchers = calnovoCoroutineDispatchers
    )
  }

  fun toggleSelectAll(pagingItems: ItemSnapshotList<IssueView>) {
    // For example, with 5 items shown and 2 selected, this adds the other 3. With all 5 selected,
    // the next call clears everything.
    if (pagingItems.size > selectedCount) {
      pagingItems.items.forEach { if (!isSelected(it)) selectedIssues.add(it.issueId) }
    } else {
      selectedIssues.clear()
    }
  }

  internal fun toggleSelection(issue: IssueView) {
    val issueId = issue.issueId
    when (selectedIssues.contains(issueId)) {
      true -> selectedIssues.remove(issueId)
      else -> selectedIssues.add(issueId)
    }
  }

  fun toggleSelectionMode() {
    selectionMode = !selectionMode
    // Leaving selection mode drops every selection, so the next long press starts from an empty
    // set.
    if (!selectionMode) {
      selectedIssues.clear()
    }
  }

  companion object {
    const val EXTRA_IS_EDITABLE = "IS_EDITABLE"

    fun getCallingIntent(
      context: Context,
      editable: Boolean = false
    ) = Intent(context, FollowedItemsListActivity::class.java).apply {
      putExtra(EXTRA_IS_EDITABLE, editable)
    }

    private fun SavedStateHandle.isEditable() = get<Boolean>(EXTRA_IS_EDITABLE) ?: false
    private fun SavedStateHandle.setEditable(editable: Boolean) {
      this[EXTRA_IS_EDITABLE] = editable
    }
  }
}
