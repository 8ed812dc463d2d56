/*
 * Renders the library preferences screen: a sync entry, an optional auto-download switch and an
 * auto-delete dropdown. Every row reads its value from LibraryPreferencesViewModel and sends
 * clicks or selections back to it. The ViewModel saves changes and updates its Compose state,
 * which redraws the rows.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.resources.StringIds
import com.calnovo.styles.themeComposeEntryPoint
import com.calnovo.app.profile.preferences.main.presentation.components.DropdownPreferenceItemRow
import com.calnovo.app.profile.preferences.main.presentation.components.PreferenceItemRow
import com.calnovo.app.profile.preferences.main.presentation.components.SwitchPreferenceItemRow

@Composable
private fun LibraryPreferencesScreen() {
  val viewModel: LibraryPreferencesViewModel = viewModel()
  // verticalScroll lets the rows scroll when they are taller than the screen, and
  // rememberScrollState keeps the scroll position across recompositions.
  Column(
    modifier = Modifier.verticalScroll(rememberScrollState()),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // The click only notifies the ViewModel, which opens the sync screen or the welcome screen
    // depending on whether the user is logged in.
    PreferenceItemRow(
      stringResource(id = StringIds.profile_preferences_library_sync_title),
      stringResource(id = StringIds.profile_preferences_library_sync_description),
      onClick = { viewModel.onLibrarySyncClick() }
    )
    // showAutoDownload is fixed when the ViewModel is created, so this row does not appear or
    // disappear while the screen is open.
    if (viewModel.showAutoDownload) {
      SwitchPreferenceItemRow(
        label = stringResource(id = StringIds.profile_preferences_library_autodownload_title),
        description = stringResource(
          id = StringIds.profile_preferences_library_autodownload_description
        ),
        value = viewModel.automaticallyDownloadIssues,
        onChange = { viewModel.onAutomaticDownloadIssuesChange(it) }
      )
    }
    // options maps each AutoDeleteMode to its label, and value is the selected mode. Picking a
    // mode saves it through the ViewModel.
    DropdownPreferenceItemRow(
      label = stringResource(id = StringIds.profile_preferences_library_delete_downloads_title),
      description = stringResource(
        id = StringIds.profile_preferences_library_delete_downloads_description
      ),
      options = viewModel.autoDeleteDownloadsOptions,
      value = viewModel.autoDeleteDownloadsValue,
      onOptionSelected = { viewModel.onAutoDeleteDownloadOptionSelected(it) }
    )
  }
}

class LibraryPreferencesFragment : LibraryPreferencesBaseFragment() {
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = themeComposeEntryPoint {
    LibraryPreferencesScreen()
  }
}
