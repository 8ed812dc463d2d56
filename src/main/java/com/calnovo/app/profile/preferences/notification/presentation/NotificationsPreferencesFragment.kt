/*
 * Shows the signed-in user's e-mail notification choices as switch rows in Compose. The fragment's
 * view comes from themeComposeEntryPoint. The screen reads the loading flag, the list and the
 * snackbar host from NotificationsPreferencesViewModel, and sends each toggle back to it. The rows
 * change only when the view model replaces its list.
 */
package com.calnovo.app.profile.preferences.notification.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.resources.StringIds
import com.calnovo.app.base.presentation.components.LoadingScreen
import com.calnovo.app.profile.preferences.main.presentation.components.SwitchPreferenceItemRow
import com.calnovo.styles.themeComposeEntryPoint

/** The e-mail notification choices of the signed-in user. */
class NotificationsPreferencesFragment : NotificationsPreferencesBaseFragment() {
    /**
     * The whole view is the Compose screen, themed by themeComposeEntryPoint. No layout is
     * inflated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        themeComposeEntryPoint { NotificationsPreferencesScreen() }
}

@Composable
private fun NotificationsPreferencesScreen() {
    // viewModel() returns the instance kept by the current ViewModelStoreOwner, so the list and
    // state survive recomposition.
    val viewModel: NotificationsPreferencesViewModel = viewModel()
    // The snackbar host state belongs to the view model, so the errors it shows in load and
    // onPreferenceChange appear in this Scaffold.
    Scaffold(scaffoldState = rememberScaffoldState(snackbarHostState = viewModel.snackbarState)) { padding ->
        if (viewModel.isLoading) {
            LoadingScreen()
        } else {
            Column(modifier = Modifier.padding(padding)) {
                // A null list draws an empty column. Otherwise there is one row per preference, in
                // the list's order, which follows the order in which the view model adds offered
                // types.
                viewModel.preferences?.forEach { preference ->
                    val (title, description) = when (preference.type) {
                        // Each type is mapped to its title and description string ids, which
                        // stringResource resolves below.
                        NotificationPreferenceType.NEW_ISSUE ->
                            StringIds.profile_preferences_notifications_new_issue_title to StringIds.profile_preferences_notifications_new_issue_description
                        NotificationPreferenceType.MARKETING ->
                            StringIds.profile_preferences_notifications_marketing_title to StringIds.profile_preferences_notifications_marketing_description
                    }
                    // The switch shows preference.enabled and passes the new value with the row's
                    // type, so the view model can update that one entry.
                    SwitchPreferenceItemRow(
                        label = stringResource(title),
                        description = stringResource(description),
                        value = preference.enabled,
                        onChange = { viewModel.onPreferenceChange(preference.type, it) },
                    )
                }
            }
        }
    }
}
