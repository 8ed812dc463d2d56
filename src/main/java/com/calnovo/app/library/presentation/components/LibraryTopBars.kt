/*
 * Composable top app bars for the library screens, where each public entry composable reads its
 * view model's state and picks one bar to draw. For the magazines screen, edit mode wins over
 * everything; outside it, a non-null query selects the search bar, a set publication selects a
 * titled bar with a back arrow, and otherwise the default bar with search, edit and sort actions
 * is shown. The private bars receive only values and callbacks, so every state change goes back
 * through view model methods such as toggleSearchMode, toggleEditMode and the bulk actions. The
 * search and edit bars also register a BackHandler, so system back leaves that mode instead of the
 * screen.
 */
package com.calnovo.app.library.presentation.components

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Checkbox
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calnovo.app.library.presentation.model.LibraryTabId
import com.calnovo.app.library.presentation.model.IssueDialogItem
import com.calnovo.app.library.presentation.viewmodel.LibraryArticlesViewModel
import com.calnovo.app.library.presentation.viewmodel.LibraryMagazinesViewModel
import com.calnovo.app.library.presentation.viewmodel.LibraryTab
import com.calnovo.styles.CalnovoTheme
import app.resources.DrawableIds
import app.resources.StringIds
import com.calnovo.app.R

@Composable
fun LibraryArticlesTopContent(viewModel: LibraryArticlesViewModel) {
    // The elvis branch runs only when currentQuery is null, because let returns the Unit produced
    // by the search bar, which is non-null. A non-null query, even an empty one, means search
    // mode.
    viewModel.currentQuery?.let { query ->
        LibrarySearchTopBar(
            value = query,
            onValue = { viewModel.updateQuery(it) },
            onBack = { viewModel.toggleSearchMode() }
        )
    } ?: run {
        // With the edit and sort callbacks null, the default bar skips those buttons entirely, so
        // the articles screen shows only the search action.
        LibraryDefaultTopBar(
            editEnabled = false,
            onClickSearch = { viewModel.toggleSearchMode() },
            onClickEdit = null,
            onClickSort = null
        )
    }
}

@Composable
fun LibraryMagazinesTopContent(viewModel: LibraryMagazinesViewModel) {
    // Edit mode is checked first, so an active query is ignored while editing and the edit bar is
    // drawn instead of the search bar.
    if (!viewModel.editMode) {
        val currentQuery = viewModel.currentQuery
        if (currentQuery != null) {
            LibrarySearchTopBar(
                value = currentQuery,
                onValue = { viewModel.updateQuery(it) },
                onBack = { viewModel.toggleSearchMode() }
            )
        } else if (viewModel.publicationId != null && viewModel.publicationName != null) {
            // This back arrow goes to the activity's back dispatcher, not the view model. If no
            // owner is provided, the safe calls make the click do nothing.
            val backDispatcher = LocalOnBackPressedDispatcherOwner.current
            // Uses the selected tab's title, or an empty string when no tab is selected.
            LibrarySingleTabTopBar(
                title = viewModel.selectedTab?.title.orEmpty(),
                onBack = { backDispatcher?.onBackPressedDispatcher?.onBackPressed() }
            )
        } else {
            // The edit button is clickable only when editAllowed is true. Entering edit mode from
            // here passes trackAnalytics = true, while leaving it from the edit bar uses the
            // default argument.
            LibraryDefaultTopBar(
                editEnabled = viewModel.editAllowed,
                onClickSearch = { viewModel.toggleSearchMode() },
                onClickEdit = { viewModel.toggleEditMode(trackAnalytics = true) },
                onClickSort = { viewModel.onSortClick() }
            )
        }
    } else {
        // Without a selected tab, the early return leaves edit mode with no top content at all,
        // neither the edit bar nor the select-all row.
        val selectedTab = viewModel.selectedTab ?: return
        Column {
            LibraryEditTopBar(
                selectedTab = selectedTab,
                selectedItems = viewModel.selectedItems,
                onBack = { viewModel.toggleEditMode() },
                onClickDownload = { viewModel.downloadSelectedItems() },
                onClickArchive = { viewModel.archiveSelectedItems() },
                onClickUnarchive = { viewModel.unarchiveSelectedItems() },
                onClickDelete = { viewModel.deleteSelectedItems() }
            )
            // The whole 48dp row is the click target for select all; the checkbox has a null
            // onCheckedChange, so it only displays state.
            Row(
                modifier = Modifier
                    .clickable(onClick = { viewModel.toggleSelectAll() })
                    .fillMaxWidth()
                    .height(48.dp)
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Checked only when the tab has items and the selected count equals the item
                // count, which compares sizes rather than contents. For example, 5 items with 5
                // selected is checked, while 0 items with 0 selected stays unchecked because of
                // the isNotEmpty test.
                Checkbox(checked = selectedTab.current.items.isNotEmpty() &&
                        selectedTab.current.items.size == viewModel.selectedItems.size,
                    onCheckedChange = null
                )
                Text(text = stringResource(id = StringIds.select_all),
                    style = CalnovoTheme.typography.body2)
            }
        }
    }
}

/**
 * Bar for the signed-out state: the library title only, with no actions.
 */
@Composable
fun LibraryUnloggedTopBar() {
    TopAppBar(
        title = { LibraryText() },
        backgroundColor = CalnovoTheme.colors.surface,
        elevation = 2.dp
    )
}

/**
 * Search is always shown. Edit and sort appear only when their callbacks are non-null.
 */
@Composable
private fun LibraryDefaultTopBar(
    editEnabled: Boolean = false,
    onClickSearch: () -> Unit,
    onClickEdit: (() -> Unit)? = null,
    onClickSort: (() -> Unit)? = null
) {
    TopAppBar(
        title = { LibraryText() },
        actions = {
            IconButton(onClick = onClickSearch) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_action_search),
                    contentDescription = stringResource(id = StringIds.search)
                )
            }
            onClickEdit?.let {
                // When editEnabled is false, the button ignores clicks and the icon switches from
                // the primary color to the disabled color.
                IconButton(
                    enabled = editEnabled,
                    onClick = it
                ) {
                    Icon(
                        painter = painterResource(id = DrawableIds.ic_action_edit_enabled),
                        contentDescription = stringResource(id = StringIds.edit),
                        tint = if (editEnabled) {
                            CalnovoTheme.colors.primary
                        } else {
                            CalnovoTheme.colors.disabled
                        }
                    )
                }
            }
            onClickSort?.let {
                IconButton(onClick = onClickSort) {
                    Icon(
                        painterResource(id = R.drawable.ic_action_sort_desc),
                        contentDescription = stringResource(id = R.string.lib_sortby_date_desc)
                    )
                }
            }
        },
        backgroundColor = CalnovoTheme.colors.surface,
        elevation = 2.dp
    )
}

/**
 * Titled bar with a back arrow and no actions, used when a single publication is open.
 */
@Composable
private fun LibrarySingleTabTopBar(
    title: String,
    onBack: () -> Unit
) {
    TopAppBar(
        title = {
            Text(
                text = title,
                color = CalnovoTheme.colors.onSurface,
                style = CalnovoTheme.typography.h6
            )
        },
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_action_back_arrow),
                    contentDescription = stringResource(id = R.string.bt_back)
                )
            }
        },
        backgroundColor = CalnovoTheme.colors.surface,
        elevation = 2.dp
    )
}

@Composable
private fun LibrarySearchTopBar(
    value: String,
    onValue: (String) -> Unit,
    onBack: () -> Unit
) {
    // The remembered requester keeps one instance across recompositions. LaunchedEffect(Unit) runs
    // once when the bar enters composition, so the field gets focus as soon as search opens.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    LaunchedEffect(Unit) { focusRequester.requestFocus() }
    // Clears focus before calling onBack, so the text field does not keep focus after search
    // closes. Both the close icon and the system back button use this same lambda.
    val onBackWithFocusClear = {
        focusManager.clearFocus()
        onBack()
    }
    // While this bar is composed, system back leaves search mode instead of being handled further
    // up.
    BackHandler(onBack = onBackWithFocusClear)
    TopAppBar(
        title = {
            BasicTextField(
                value = value,
                onValueChange = onValue,
                modifier = Modifier.focusRequester(focusRequester),
                textStyle = CalnovoTheme.typography.subtitle1.copy(color = CalnovoTheme.colors.text),
                singleLine = true,
                cursorBrush = SolidColor(CalnovoTheme.colors.text),
                decorationBox = { innerTextField ->
                    // Hint shown while the query is empty
                    if (value.isEmpty()) {
                        Text(
                            text = stringResource(id = StringIds.search_library_hint),
                            color = CalnovoTheme.colors.disabled,
                            style = CalnovoTheme.typography.subtitle1
                        )
                    }
                    innerTextField()
                }
            )
        },
        navigationIcon = {
            IconButton(onClick = onBackWithFocusClear) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_action_close),
                    contentDescription = stringResource(id = R.string.close)
                )
            }
        },
        backgroundColor = CalnovoTheme.colors.surface,
        elevation = 2.dp
    )
}

/**
 * Bulk-action bar for edit mode. Each tab shows a different subset of download, archive and
 * unarchive buttons, and delete is always shown. Enablement is derived from the selected items.
 */
@Composable
private fun LibraryEditTopBar(
    selectedTab: LibraryTab,
    selectedItems: Set<IssueDialogItem>,
    onBack: () -> Unit,
    onClickDownload: () -> Unit,
    onClickArchive: () -> Unit,
    onClickUnarchive: () -> Unit,
    onClickDelete: () -> Unit,
) {
    // System back exits edit mode through the same callback as the close icon.
    BackHandler(onBack = onBack)
    // The delete button further down appears on every tab. On Bookmarks it is enabled whenever
    // anything is selected; on other tabs it needs at least one downloaded item in the selection.
    TopAppBar(
        title = {
            val title = when {
                // A non-empty selection always shows the count, e.g. 3 selected items give the
                // my_lib_n_selected string with 3. Only with nothing selected does the hint depend
                // on whether the tab is Bookmarks.
                selectedItems.isNotEmpty() -> {
                    stringResource(id = StringIds.my_lib_n_selected, selectedItems.size)
                }
                selectedTab.id == LibraryTabId.V1.Bookmarks -> {
                    stringResource(id = StringIds.bulk_select_hint_bookmarks)
                }
                else -> {
                    stringResource(id = StringIds.bulk_select_hint_issues)
                }
            }
            Text(
                text = title,
                color = CalnovoTheme.colors.onSurface,
                style = CalnovoTheme.typography.subtitle1
            )
        },
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_action_close),
                    contentDescription = stringResource(id = R.string.close)
                )
            }
        },
        actions = {
            when (selectedTab.id) {
                // Download appears only on Magazines and Archived; the when has no else, so other
                // tabs add no button. It is enabled for 1 to 20 selected items when at least one
                // is not downloaded. For example, 21 items disable it, and 2 already downloaded
                // items also disable it.
                LibraryTabId.V1.Magazines,
                LibraryTabId.V1.Archived -> {
                    LibraryActionButton(
                        enabled = selectedItems.isNotEmpty() &&
                            selectedItems.size <= 20 &&
                            selectedItems.any { !it.isDownloaded() },
                        onClick = onClickDownload,
                        iconRes = DrawableIds.ic_action_download,
                        contentDescriptionRes = StringIds.download_button
                    )
                }
            }
            when (selectedTab.id) {
                // Archive appears on Magazines and Downloaded. It is enabled when any selected
                // item is not yet archived.
                LibraryTabId.V1.Magazines,
                LibraryTabId.V1.Downloaded -> {
                    LibraryActionButton(
                        enabled = selectedItems.isNotEmpty() && selectedItems.any { !it.isArchived() },
                        onClick = onClickArchive,
                        iconRes = DrawableIds.ic_action_archive,
                        contentDescriptionRes = StringIds.my_library_issue_archive
                    )
                }
            }
            when (selectedTab.id) {
                // Unarchive appears on Downloaded and Archived. It is enabled when any selected
                // item is archived, so a tab can show archive and unarchive enabled at once for a
                // mixed selection.
                LibraryTabId.V1.Downloaded,
                LibraryTabId.V1.Archived -> {
                    LibraryActionButton(
                        enabled = selectedItems.isNotEmpty() && selectedItems.any { it.isArchived() },
                        onClick = onClickUnarchive,
                        iconRes = DrawableIds.ic_action_unarchive,
                        contentDescriptionRes = StringIds.my_library_issue_unarchive
                    )
                }
            }
            val isEnabled = selectedItems.isNotEmpty() &&
                (selectedTab.id == LibraryTabId.V1.Bookmarks || selectedItems.any { it.isDownloaded() })
            LibraryActionButton(
                enabled = isEnabled,
                onClick = onClickDelete,
                iconRes = DrawableIds.ic_action_delete,
                contentDescriptionRes = StringIds.delete
            )
        },
        backgroundColor = CalnovoTheme.colors.surface,
        elevation = 2.dp
    )
}

/**
 * Shared icon button for the bulk actions. A disabled button always uses the disabled color,
 * overriding any tint passed in; the tint defaults to the theme's iconTint.
 */
@Composable
private fun LibraryActionButton(
    enabled: Boolean,
    onClick: () -> Unit,
    @DrawableRes iconRes: Int,
    @StringRes contentDescriptionRes: Int,
    tint: Color = CalnovoTheme.colors.iconTint
) {
    IconButton(
        enabled = enabled,
        onClick = onClick
    ) {
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = stringResource(id = contentDescriptionRes),
            tint = when {
                enabled -> tint
                else -> CalnovoTheme.colors.disabled
            }
        )
    }
}

/**
 * Shared library title used by the default and signed-out bars.
 */
@Suppress("FunctionNaming")
@Composable
private fun LibraryText() {
    Text(
        text = stringResource(id = R.string.library),
        color = CalnovoTheme.colors.onSurface,
        style = CalnovoTheme.typography.h6
    )
}
