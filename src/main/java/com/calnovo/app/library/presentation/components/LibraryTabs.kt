/*
 * Draws the library's navigation: a tab row that reports the tapped index, a dropdown that
 * switches among the four magazines lists, and the full-screen message shown while the library
 * syncs. Neither picker keeps a selection of its own. The caller passes the current one in and
 * moves it when onTabSelected fires with an index.
 */
package com.calnovo.app.library.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.DrawableIds
import app.resources.StringIds
import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.app.library.presentation.model.LibraryTabId
import com.calnovo.app.library.presentation.viewmodel.LibraryTab
import com.calnovo.styles.CalnovoTheme

@Composable
fun LibraryTabs(
    tabs: List<LibraryTab>,
    selectedTabIndex: Int,
    windowSize: WindowSize,
    onTabSelected: (Int) -> Unit,
) {
    // selectedTabIndex must point into tabs, because the row places its indicator under that tab.
    // Each tab reports its position, not its id.
    TabRow(selectedTabIndex = selectedTabIndex, backgroundColor = CalnovoTheme.colors.surface) {
        tabs.forEachIndexed { index, tab ->
            Tab(
                selected = index == selectedTabIndex,
                onClick = { onTabSelected(index) },
                text = { Text(tab.title, style = CalnovoTheme.typography.button) },
            )
        }
    }
}

/** The magazines page's lists, in the order of the magazines tabs. */
private val dropdownTabs = listOf(
    LibraryTabId.V1.Magazines to (StringIds.mylibraryv2_magazines_magazines to DrawableIds.ic_library_outlined),
    LibraryTabId.V1.Downloaded to (StringIds.mylibraryv2_magazines_downloaded to DrawableIds.ic_dropdown_download),
    LibraryTabId.V1.Archived to (StringIds.mylibraryv2_magazines_archived to DrawableIds.ic_action_archive),
    LibraryTabId.V1.Bookmarks to (StringIds.mylibraryv2_magazines_bookmarks to DrawableIds.ic_dropdown_bookmarks),
)

@Composable
fun LibraryMagazinesDropdown(
    libraryTabId: LibraryTabId?,
    enabled: Boolean,
    onTabSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Whether the menu is open lives only in this composition, so the menu starts closed each time
    // the dropdown enters the screen.
    var expanded by remember { mutableStateOf(false) }
    // A null id, or one not in the list such as a V2 id, shows the magazines entry.
    val selected = dropdownTabs.firstOrNull { it.first == libraryTabId } ?: dropdownTabs.first()
    Box(modifier = modifier.padding(horizontal = 8.dp)) {
        // When disabled, the button can't open the menu but still shows the current list.
        TextButton(onClick = { expanded = true }, enabled = enabled) {
            Icon(painterResource(selected.second.second), contentDescription = null)
            Text(stringResource(selected.second.first), modifier = Modifier.padding(start = 8.dp))
        }
        // Tapping outside the menu closes it without a selection.
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // The reported index is the option's position in dropdownTabs, so Magazines is 0 and
            // Bookmarks is 3. The menu closes before the caller hears of the choice.
            dropdownTabs.forEachIndexed { index, (_, option) ->
                DropdownMenuItem(onClick = {
                    expanded = false
                    onTabSelected(index)
                }) {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                        Icon(painterResource(option.second), contentDescription = null)
                        Text(stringResource(option.first))
                    }
                }
            }
        }
    }
}

@Composable
fun LibrarySyncingScreen() {
    // Fills the screen and centres an indeterminate spinner with its caption below.
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        CircularProgressIndicator(color = CalnovoTheme.colors.primary)
        Text(
            stringResource(StringIds.syncing_library),
            style = CalnovoTheme.typography.body1,
            modifier = Modifier.padding(top = 16.dp),
        )
    }
}
