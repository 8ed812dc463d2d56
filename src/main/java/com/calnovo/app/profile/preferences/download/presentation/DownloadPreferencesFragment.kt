/*
 * Hosts a Compose screen with one switch that decides whether downloads may use mobile data. The
 * screen reads and changes that value only through DownloadPreferencesViewModel, which saves each
 * change.
 */
package com.calnovo.app.profile.preferences.download.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.calnovo.app.profile.preferences.main.presentation.components.SwitchPreferenceItemRow
import com.calnovo.styles.themeComposeEntryPoint as themedComposeView
import dagger.hilt.android.AndroidEntryPoint
import app.resources.StringIds

@AndroidEntryPoint
class DownloadPreferencesFragment : BaseComposeFragment() {
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = themedComposeView {
    DownloadPreferencesScreen()
  }
}


@Composable
private fun DownloadPreferencesScreen() {
  // viewModel() scopes the instance to the enclosing fragment, so its state survives recomposition
  // and configuration changes.
  val viewModel: DownloadPreferencesViewModel = viewModel()
  Column(
    modifier = Modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // This row reads downloadUsingCellular as Compose state. A toggle updates that state through
    // the ViewModel, which redraws the switch with the new value.
    SwitchPreferenceItemRow(
      label = stringResource(id = StringIds.profile_preferences_download_mobile_data_title),
      description = stringResource(
        id = StringIds.profile_preferences_download_mobile_data_description
      ),
      value = viewModel.downloadUsingCellular,
      onChange = { viewModel.onDownloadUsingCellularChange(it) }
    )
  }
}
