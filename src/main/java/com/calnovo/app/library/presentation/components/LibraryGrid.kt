/*
 * Renders one library tab as a lazy grid of cards, or as an illustrated message when the tab holds
 * nothing. LibraryGrid reads the tab's current items, keys each one by kind and id, and hands it
 * with its position to LibraryCard. LibraryCard picks a cover, title and subtitle by item type and
 * sends taps, long presses, selection, downloads and menu clicks to the view model. Issue cards
 * add IssueDownloadState under the cover, and a card at a position the view model accepts anchors
 * the issue-actions tutorial. The view model's edit mode adds checkboxes and hides the menu and
 * download buttons.
 */
package com.calnovo.app.library.presentation.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material.Checkbox
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.resources.DrawableIds
import app.resources.StringIds
import com.calnovo.app.R
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.calnovo.app.base.presentation.tutorial.LocalTutorialScope
import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.app.library.presentation.model.BookmarkViewItem
import com.calnovo.app.library.presentation.model.DownloadStatus2
import com.calnovo.app.library.presentation.model.IssueViewItem
import com.calnovo.app.library.presentation.model.LibraryItem
import com.calnovo.app.library.presentation.model.LibraryTabId
import com.calnovo.app.library.presentation.model.PublicationViewItem
import com.calnovo.app.library.presentation.viewmodel.LibraryMagazinesViewModel
import com.calnovo.app.library.presentation.viewmodel.LibraryTab
import com.calnovo.styles.CalnovoTheme
import utils.toImageUrl

/** A tab's cards: issues, publications or bookmarks, or the tab's empty message. */
@Composable
fun LibraryGrid(
    viewModel: LibraryMagazinesViewModel,
    tab: LibraryTab,
    windowSize: WindowSize,
    modifier: Modifier = Modifier,
) {
    // tab.current is read on each composition, and an empty list draws the tab's empty state
    // instead of a grid.
    val items = tab.current.items
    if (items.isEmpty()) {
        LibraryEmptyState(tab.id, modifier)
        return
    }
    // Two columns on a compact window and four otherwise. With 12dp padding and gaps, a 360dp-wide
    // compact window gives each card (360 − 24 − 12) / 2 = 162dp.
    LazyVerticalGrid(
        columns = GridCells.Fixed(if (windowSize.isCompact) 2 else 4),
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Keys keep each card's state tied to its item when the list changes order. Compose's lazy
        // grids reject two items with the same key, so ids must be unique within a kind.
        itemsIndexed(items, key = { _, item -> item.key() }) { index, item ->
            LibraryCard(viewModel, item, index)
        }
    }
}

/**
 * The prefix keeps different kinds with equal numbers apart: issueId 42 gives "issue-42" and
 * publicationId 42 gives "publication-42".
 */
private fun LibraryItem.key(): String = when (this) {
    is IssueViewItem -> "issue-$issueId"
    is BookmarkViewItem -> "bookmark-${bookmarkItem.id}"
    is PublicationViewItem -> "publication-$publicationId"
}

/**
 * combinedClickable needs the foundation opt-in and GlideImage needs the Glide one.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalGlideComposeApi::class)
@Composable
private fun LibraryCard(viewModel: LibraryMagazinesViewModel, item: LibraryItem, index: Int) {
    // An issue shows its cover with its publication and issue names. A bookmark shows its
    // thumbnail, its title and its issue name. A publication shows its cover, its name and a
    // plural issue count.
    val (cover, title, subtitle) = when (item) {
        is IssueViewItem -> Triple(item.issueItem.coverImage, item.issueItem.publicationName, item.issueItem.name)
        is BookmarkViewItem -> Triple(item.bookmarkItem.thumbnail, item.bookmarkItem.title, item.bookmarkItem.issueName)
        is PublicationViewItem -> Triple(item.coverImage, item.publicationName, pluralIssues(item.issueCount))
    }
    // The tag carries the position, so tests reach the third card as library_card_2. A tap and a
    // long press go to separate view-model handlers.
    Column(
        modifier = Modifier
            .testTag("library_card_$index")
            .combinedClickable(onClick = { viewModel.onClick(item) }, onLongClick = { viewModel.onLongClick(item) })
    ) {
        Box {
            // Crop fills the box set by COVER_RATIO and cuts the edges off covers of other shapes.
            // The title doubles as the accessibility description.
            GlideImage(
                model = cover.toImageUrl(),
                contentDescription = title,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxWidth().aspectRatio(COVER_RATIO),
            )
            // Publications get no checkbox because they can't be selected;
            // IssueDialogItem.toLibrarySelectedItem returns null for them. The checkbox sits over
            // the cover's top-end corner.
            if (viewModel.editMode && item !is PublicationViewItem) {
                Checkbox(
                    checked = viewModel.isSelected(item),
                    onCheckedChange = { viewModel.toggleItem(item) },
                    modifier = Modifier.align(Alignment.TopEnd),
                )
            }
        }
        // Only issues have a download state, and it sits between the cover and the texts.
        if (item is IssueViewItem) IssueDownloadState(viewModel, item)
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The weight gives the texts whatever width the menu button leaves, and the ellipsis
            // keeps each text to one line.
            Column(modifier = Modifier.weight(1f).padding(top = 4.dp)) {
                Text(title, style = CalnovoTheme.typography.body2, maxLines = 1, overflow = TextOverflow.Ellipsis)
                Text(
                    subtitle, style = CalnovoTheme.typography.caption, color = CalnovoTheme.colors.secondaryText,
                    maxLines = 1, overflow = TextOverflow.Ellipsis,
                )
            }
            if (item is IssueViewItem && !viewModel.editMode) {
                val tutorialScope = LocalTutorialScope.current
                // The button becomes the tutorial target only inside a tutorial scope and at a
                // position the view model accepts. The IssueCardActions key is what
                // LibraryTutorials matches to draw its balloon below this button. Otherwise the
                // plain Modifier leaves the button unmarked.
                val anchor = if (tutorialScope != null && viewModel.canSetTutorialIssueActions(index)) {
                    with(tutorialScope) { Modifier.revealable(LibraryTutorialKeys.IssueCardActions) }
                } else Modifier
                IconButton(onClick = { viewModel.onMoreOptionsClick(item) }, modifier = anchor) {
                    Icon(
                        painterResource(DrawableIds.overflow_menu),
                        contentDescription = stringResource(StringIds.a11y_library_more_actions_button),
                    )
                }
            }
        }
    }
}

/** Download, progress with cancel, or nothing once the issue is on the device. */
@Composable
private fun IssueDownloadState(viewModel: LibraryMagazinesViewModel, item: IssueViewItem) {
    val issue = item.issueItem
    // The branches cover all eight statuses.
    when (issue.downloadStatus) {
        // While the issue is preparing or downloading, a bar shows downloadProgress as a fraction
        // (0.4f fills two fifths) beside a cancel button.
        DownloadStatus2.Preparing, DownloadStatus2.Downloading -> Row(verticalAlignment = Alignment.CenterVertically) {
            LinearProgressIndicator(progress = issue.downloadProgress, modifier = Modifier.weight(1f))
            IconButton(onClick = { viewModel.onCancelDownloadClick(item) }) {
                Icon(painterResource(R.drawable.ic_action_close), contentDescription = stringResource(StringIds.download_using_data_popup_cancel))
            }
        }
        // Each status that leaves the issue off the device offers a download, except in edit mode,
        // where nothing is drawn.
        DownloadStatus2.Remote, DownloadStatus2.Stopped, DownloadStatus2.MobileDataNotAllowed, DownloadStatus2.NotDownloaded ->
            if (!viewModel.editMode) {
                IconButton(onClick = { viewModel.downloadIssue(issue) }) {
                    Icon(painterResource(DrawableIds.ic_action_download), contentDescription = stringResource(StringIds.download_button))
                }
            }
        // Completed and Downloaded both count as on the device, as in
        // LibraryIssueItem.isDownloaded, and show a static icon.
        DownloadStatus2.Completed, DownloadStatus2.Downloaded ->
            Icon(painterResource(DrawableIds.ic_downloaded), contentDescription = stringResource(StringIds.my_lib_downloaded))
    }
}

/**
 * The count is passed twice: once to pick the plural form and once as the format argument. So 1
 * and 5 choose different forms and each shows its own number.
 */
@Composable
private fun pluralIssues(count: Int) =
    androidx.compose.ui.res.pluralStringResource(app.resources.StringResources.my_lib_issues_count, count, count)

@Composable
private fun LibraryEmptyState(tabId: LibraryTabId, modifier: Modifier) {
    // Only the three named V1 tabs have their own art and text. V1 Magazines and any V2 id fall to
    // the magazines message.
    val (image, text) = when (tabId) {
        LibraryTabId.V1.Downloaded -> DrawableIds.empty_state_library_downloads to StringIds.mylibraryv2_magazines_downloaded
        LibraryTabId.V1.Archived -> DrawableIds.empty_state_library_archived to StringIds.mylibraryv2_magazines_archived
        LibraryTabId.V1.Bookmarks -> DrawableIds.empty_state_library_bookmarks to StringIds.mylibraryv2_magazines_bookmarks
        else -> DrawableIds.empty_state_library_magazines to StringIds.mylibraryv2_magazines_magazines
    }
    Column(
        modifier = modifier.fillMaxSize().padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // The image is decorative, so it has no description.
        Image(painterResource(image), contentDescription = null)
        Text(stringResource(text), style = CalnovoTheme.typography.body1, modifier = Modifier.padding(top = 12.dp))
    }
}

/**
 * Width over height of a cover, so a 162dp-wide card gets a 216dp-tall cover.
 */
private const val COVER_RATIO = 0.75f
