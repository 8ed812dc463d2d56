/*
 * Shows the reader preferences screen inside a fragment by returning a themed Compose view as the
 * fragment's whole view hierarchy. The composable gets a ReaderPreferencesViewModel and draws a
 * thumbnail-navigation switch above a reading-mode dropdown. Each row reads its current value from
 * the view model's observable state and passes user input back to the view model's handler, which
 * saves it and updates that state so the row redraws.
 */
package com.calnovo.app.profile.preferences.reader.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel

import com.calnovo.app.profile.preferences.main.presentation.components.DropdownPreferenceItemRow
import com.calnovo.app.profile.preferences.main.presentation.components.SwitchPreferenceItemRow
import com.calnovo.styles.themeComposeEntryPoint as themedComposeView

import app.resources.StringIds

/**
 * Fragment hosting the reader preferences screen.
 */
class ReaderPreferencesFragment : ComposeFragment() {
    /**
     * The inflater, container and saved state are unused; the whole layout is built in Compose.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        themedComposeView {
            ReaderPreferencesScreen()
        }
}

/**
 * Reader preferences screen.
 */
@Composable
private fun ReaderPreferencesScreen() {
    // viewModel() returns the instance held by the enclosing ViewModelStoreOwner, so its state
    // outlives recomposition and configuration changes.
    val viewModel: ReaderPreferencesViewModel = viewModel()
    Column {
        SwitchPreferenceItemRow(
            label = stringResource(StringIds.profile_preferences_reader_thumbnail_title),
            description = stringResource(StringIds.profile_preferences_peader_thumbnail_description),
            value = viewModel.thumbnailNavigation,
            onChange = viewModel::onThumbnailNavigationChange,
        )
        // Options map read-mode integers to labels, and value is the key of the selected entry.
        DropdownPreferenceItemRow(
            label = stringResource(StringIds.profile_preferences_reader_reading_mode_title),
            description = stringResource(StringIds.profile_preferences_reader_reading_mode_description),
            options = viewModel.readModeOptions,
            value = viewModel.readMode,
            onOptionSelected = viewModel::onReadModeOptionSelected
        )
    }
}
