/*
 * Keeps the display theme choice for a Compose screen. It starts from the option the interactor
 * has stored, and each selection is saved through the interactor, put into the observable state
 * and sent to analytics.
 */
package com.calnovo.app.profile.preferences.display.presentation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.calnovo.app.profile.preferences.display.domain.DisplayThemeOptions
import display.DisplayPreferencesInteractor
import javax.inject.Inject
import preferences.PreferencesAnalytics

class DisplayPreferencesViewModel @Inject constructor(
    private val displayPreferencesInteractor: DisplayPreferencesInteractor,
    private val analytics: PreferencesAnalytics,
) : ViewModel() {

    /**
     * Read from the interactor only once, when the ViewModel is created; after that only
     * onDisplayOptionSelected changes it.
     */
    var displayOption by mutableStateOf(displayPreferencesInteractor.getDisplayOptions())
        private set

    init {
        analytics.trackDisplayPreferencesScreen()
    }

    fun onDisplayOptionSelected(option: DisplayThemeOptions) {
        displayPreferencesInteractor.setDisplayOptions(option)
        displayOption = option
        analytics.trackDisplayOptionChange(option)
    }
}
