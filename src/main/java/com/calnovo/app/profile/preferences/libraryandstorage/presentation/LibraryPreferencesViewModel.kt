/*
 * Backs the library preferences screen. It reads starting values from the user manager and the SDK
 * and exposes them as Compose state. On each change it saves to the same source before updating
 * the state. Library sync taps go through ProfileNavigator, depending on whether the user is
 * logged in.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.presentation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import resources.ResourcesRepository
import user.UserManagerRepository
import com.calnovo.app.profile.main.navigator.ProfileNavigator
import com.calnovo.sdk.texttools.presentation.AutoDeleteMode
import app.resources.StringIds
import app.reader.api.CalnovoSdk as SdkRepository
import config.PublicationConfig
import preferences.PreferencesAnalytics as Analytics
import javax.inject.Inject

class LibraryPreferencesViewModel @Inject constructor(
  private val resources: ResourcesRepository,
  private val configuration: PublicationConfig,
  private val userManager: UserManagerRepository,
  private val calnovoSdkRepository: SdkRepository,
  private val analytics: Analytics,
  private val profileNavigator: ProfileNavigator
) : ViewModel() {
  var automaticallyDownloadIssues by mutableStateOf(userManager.isAutomaticallyDownloadIssues())
    private set
  var autoDeleteDownloadsValue by mutableStateOf(calnovoSdkRepository.getDefaultAutoDeleteMode())
    private set
  /**
   * Labels are resolved once, when the ViewModel is built. mapOf keeps insertion order, so
   * iteration yields NEVER, WEEK, MONTH.
   */
  val autoDeleteDownloadsOptions = mapOf(
    AutoDeleteMode.NEVER to resources.getString(StringIds.preferences_auto_delete_never),
    AutoDeleteMode.WEEK to resources.getString(StringIds.preferences_auto_delete_one_week),
    AutoDeleteMode.MONTH to resources.getString(StringIds.preferences_auto_delete_one_month)
  )
  /**
   * Read once, so the auto-download switch is shown only if this returned true when the ViewModel
   * was created.
   */
  val showAutoDownload = configuration.isSocialEnabled()

  init {
    analytics.trackLibraryPreferencesScreen()
  }

  fun onAutoDeleteDownloadOptionSelected(value: AutoDeleteMode) {
    calnovoSdkRepository.setDefaultAutoDeleteMode(value)
    autoDeleteDownloadsValue = value
    analytics.trackAutoDeleteTermChange(value)
  }

  fun onAutomaticDownloadIssuesChange(value: Boolean) {
    userManager.setAutomaticallyDownloadIssues(value)
    automaticallyDownloadIssues = value
  }

  /**
   * Logged-out users are sent to the welcome screen with 1008 instead of to sync.
   */
  fun onLibrarySyncClick() {
    if (userManager.isUserLogged()) {
      profileNavigator.navigateToSyncLibrary()
    } else {
      profileNavigator.navigateToWelcome(1008)
    }
  }
}
