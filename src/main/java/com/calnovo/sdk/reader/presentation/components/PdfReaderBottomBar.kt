/*
 * Builds the PDF reader's Material bottom navigation row, where each item calls an action on the
 * view model. The table-of-contents and text-mode items appear only when the issue information
 * reports isAllowHtml as true. The bookmark item shows the current page's bookmark state through
 * its icon, tint and label color. The options item is always present.
 */
package com.calnovo.sdk.reader.presentation.components

import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.MenuBook
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.calnovo.sdk.R
import com.calnovo.sdk.reader.presentation.PdfReaderViewModel
import com.calnovo.styles.CalnovoTheme as CalnovoStyles
import com.calnovo.styles.CalnovoTheme

@Composable
internal fun PdfReaderBottomBar(
    viewModel: PdfReaderViewModel
) {
    // Read once for the icon and label; "selected" reads the view model again below.
    val isBookmarked = viewModel.currentPageBookmarked

    BottomNavigation(
        backgroundColor = CalnovoStyles.bottomBar.colors()
    ) {
        // Comparing with "== true" hides the item when issueInformation is null as well as when
        // isAllowHtml is false.
        if (viewModel.issueInformation?.isAllowHtml == true) {
            BottomNavigationItem(
                selected = false,
                onClick = viewModel::openToc,
                icon = { Icon(Icons.Rounded.MenuBook, contentDescription = null) },
                label = { Text(stringResource(R.string.zsdk_bottom_bar_toc)) },
            )
        }

        // This is the only item that can be shown as selected; its icon and label change with the
        // same bookmark flag that toggleBookmark changes.
        BottomNavigationItem(
            selected = viewModel.currentPageBookmarked,
            onClick = viewModel::toggleBookmark,
            icon = {
                if (isBookmarked) {
                    // When the page is bookmarked, the icon is filled and tinted with the theme's
                    // primary color. Its description names the action a tap now performs, removing
                    // the bookmark, rather than the current state.
                    Icon(
                        painter = painterResource(R.drawable.ic_bookmark_filled),
                        contentDescription = stringResource(R.string.zsdk_a11y_delete_bookmark),
                        tint = CalnovoTheme.colors.primary
                    )
                } else {
                    // With no tint given, the outlined icon uses the default content color, while
                    // the label below is set to white.
                    Icon(
                        painter = painterResource(R.drawable.ic_bookmark_outlined),
                        contentDescription = stringResource(R.string.zsdk_a11y_add_bookmark)
                    )
                }
            },
            label = {
                val textColor = if (isBookmarked)
                    CalnovoTheme.colors.primary
                else Color.White

                Text(
                    text = stringResource(R.string.zsdk_bottom_bar_bookmark),
                    style = CalnovoTheme.typography.button,
                    color = textColor
                )
            },
        )

        // Options never depends on issue information and is never marked selected.
        BottomNavigationItem(
            selected = false,
            onClick = viewModel::openTextToolsDialog,
            icon = { Icon(painterResource(R.drawable.ic_pdf_options), contentDescription = null) },
            label = { Text(stringResource(R.string.zsdk_bottom_bar_options)) },
        )

        // This uses the same check as the table-of-contents item, so both items appear together or
        // not at all.
        if (viewModel.issueInformation?.isAllowHtml == true) {
            BottomNavigationItem(
                selected = false,
                onClick = viewModel::navigateToTextMode,
                icon = { Icon(painterResource(R.drawable.ic_text_mode), contentDescription = null) },
                label = { Text(stringResource(R.string.zsdk_bottom_bar_text_mode)) },
            )
        }
    }
}
