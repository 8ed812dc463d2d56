/*
 * Shows the three theme choices as radio rows in a Compose view. The marked row follows the view
 * model's current option, and a tap hands that row's option to the view model.
 */
package com.calnovo.app.profile.preferences.display.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.resources.StringIds
import com.calnovo.app.profile.preferences.display.domain.DisplayThemeOptions
import com.calnovo.styles.CalnovoTheme
import com.calnovo.styles.themeComposeEntryPoint

/** The display preference: system, light or dark. */
class DisplayPreferencesFragment : DisplayPreferencesBaseFragment() {
    /**
     * The fragment only supplies the themed Compose content. The screen keeps no state of its own
     * and reads everything from the view model.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        themeComposeEntryPoint { DisplayPreferencesScreen() }
}

@Composable
private fun DisplayPreferencesScreen() {
    // viewModel() with no factory uses the fragment's default factory, which
    // DisplayPreferencesBaseFragment replaces with Hilt's. The same instance is kept across
    // recompositions.
    val viewModel: DisplayPreferencesViewModel = viewModel()
    Column {
        // Each row is marked when the view model's option equals its own, so at most one row is
        // marked. Only the system row has a description line.
        DisplayOptionRow(
            stringResource(StringIds.profile_preferences_display_system_title),
            stringResource(StringIds.profile_preferences_display_system_description),
            viewModel.displayOption == DisplayThemeOptions.SYSTEM,
        ) { viewModel.onDisplayOptionSelected(DisplayThemeOptions.SYSTEM) }
        DisplayOptionRow(
            stringResource(StringIds.profile_preferences_display_light_title),
            null,
            viewModel.displayOption == DisplayThemeOptions.LIGHT,
        ) { viewModel.onDisplayOptionSelected(DisplayThemeOptions.LIGHT) }
        DisplayOptionRow(
            stringResource(StringIds.profile_preferences_display_dark_title),
            null,
            viewModel.displayOption == DisplayThemeOptions.DARK,
        ) { viewModel.onDisplayOptionSelected(DisplayThemeOptions.DARK) }
    }
}

@Composable
private fun DisplayOptionRow(title: String, description: String?, selected: Boolean, onClick: () -> Unit) {
    // The row and its radio button share onClick, so tapping the text or the button selects the
    // option. The text column's weight keeps the button at the end.
    Row(
        modifier = Modifier.fillMaxWidth().selectable(selected = selected, onClick = onClick).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(title, style = CalnovoTheme.typography.body1, color = CalnovoTheme.colors.onSurface)
            description?.let { Text(it, style = CalnovoTheme.typography.body2, color = CalnovoTheme.colors.secondaryText) }
        }
        RadioButton(selected = selected, onClick = onClick)
    }
}
