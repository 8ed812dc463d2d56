/*
 * Holds the mobile-data download flag. The flag starts from ReaderSettings, and each change is
 * written back to it, with analytics for the screen view and for every toggle.
 */
package com.calnovo.app.profile.preferences.download.presentation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import preferences.PreferencesAnalytics as Analytics
import app.reader.api.ReaderSettings
import javax.inject.Inject

class DownloadPreferencesViewModel @Inject constructor(
  private val readerConfiguration: ReaderSettings,
  private val analytics: Analytics,
) : ViewModel() {
  var downloadUsingCellular by mutableStateOf(readerConfiguration.canDownloadUsingCellular())
    private set

  /**
   * Runs once per ViewModel instance, so recomposition or rotation does not log the screen again.
   */
  init {
    analytics.trackDownloadPreferencesScreen()
  }

  /**
   * Saves the value before updating the state, so the switch only shows a value that has already
   * been saved.
   */
  fun onDownloadUsingCellularChange(value: Boolean) {
    readerConfiguration.saveDownloadUsingCellular(value)
    downloadUsingCellular = value
    analytics.trackDownloadUsingCellularChange(value)
  }
}
