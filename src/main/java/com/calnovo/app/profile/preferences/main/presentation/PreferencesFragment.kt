/*
 * Shows a preferences menu as a Compose screen hosted in a fragment. The fragment's view is a
 * themed compose view whose content is PreferencesScreen. That screen gets a PreferencesViewModel
 * and draws a column of rows: three are always present, and three depend on view-model flags. Each
 * row's click goes straight to a matching view-model method, which handles analytics and
 * navigation.
 */
package com.calnovo.app.profile.preferences.main.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.calnovo.app.profile.main.presentation.components.ProfileItemRow
import com.calnovo.styles.themeComposeEntryPoint as composeView
import app.resources.StringIds

class PreferencesFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view comes entirely from the aliased compose entry point with the screen as content,
        // so no layout is inflated and inflater and container go unused.
        return composeView(content = {
            PreferencesScreen()
        })
    }
}

@Composable
private fun PreferencesScreen() {
    // viewModel() returns the instance kept by the current ViewModelStoreOwner, so recompositions
    // reuse one view model rather than building new ones.
    val viewModel: PreferencesViewModel = viewModel()

    Column {
        ProfileItemRow(
            stringResource(StringIds.profile_preferences_library),
            onClick = { viewModel.onLibraryClick() }
        )
        ProfileItemRow(
            stringResource(StringIds.profile_preferences_download),
            onClick = { viewModel.onDownloadOptionsClick() }
        )
        ProfileItemRow(
            stringResource(StringIds.profile_preferences_reader),
            onClick = { viewModel.onReaderClick() }
        )
        // The flags are plain vals fixed when the view model is built, not observable state, so
        // which optional rows appear is decided once per view model instance.
        if (viewModel.showDarkMode) {
            ProfileItemRow(
                stringResource(StringIds.profile_preferences_display),
                onClick = { viewModel.onDisplayClick() }
            )
        }
        if (viewModel.showNotifications) {
            ProfileItemRow(
                stringResource(StringIds.profile_preferences_notifications),
                onClick = { viewModel.onNotificationsClick() }
            )
        }
        if (viewModel.showAppConsent) {
            ProfileItemRow(
                stringResource(StringIds.profile_preferences_privacy_settings),
                onClick = { viewModel.onAppConsentClick() }
            )
        }
    }
}
