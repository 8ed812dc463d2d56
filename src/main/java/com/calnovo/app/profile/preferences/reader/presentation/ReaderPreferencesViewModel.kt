/*
 * Holds the state for the reader preferences screen and keeps it in step with ReaderSettings. On
 * construction it reads the saved settings into Compose state, builds the reading-mode choices
 * from PublicationConfig, and records a screen view. Each handler saves the new value to
 * ReaderSettings before updating the matching state.
 */
package com.calnovo.app.profile.preferences.reader.presentation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel

import preferences.PreferencesAnalytics as Analytics
import config.PublicationConfig
import app.reader.api.ReaderSettings
import resources.ResourcesRepository
import app.resources.StringIds

import com.calnovo.sdk.texttools.presentation.ReadMode

import javax.inject.Inject

/**
 * ViewModel to reads data from ReaderPreferences and manages the logic for ReaderPreferences Screen.
 *
 */
class ReaderPreferencesViewModel @Inject constructor(
    private val resources: ResourcesRepository,
    private val configuration: PublicationConfig,
    private val readerConfiguration: ReaderSettings,
    private val analytics: Analytics,
) : ViewModel() {

    /**
     * Keys are ReadMode values and values are localized labels, in the order the config lists
     * them.
     */
    val readModeOptions: Map<Int, String>

    /**
     * Read once at construction, and changed afterwards only through onThumbnailNavigationChange.
     */
    var thumbnailNavigation: Boolean by mutableStateOf(readerConfiguration.shouldEnableThumbnailNavigation())
        private set
    var readMode: Int by mutableStateOf(readerConfiguration.getDefaultReadingMode())

    init {
        // For example, ["pdf", "html"] maps to ReadMode.PDF.value and then ReadMode.TEXT.value
        // with their labels. Any other string throws while the view model is being built.
        readModeOptions = configuration
            .getReadingModeOptions()
            .associate {
                when (it) {
                    PDF -> ReadMode.PDF.value to resources.getString(StringIds.pdf_reading_mode)
                    TEXT -> ReadMode.TEXT.value to resources.getString(StringIds.text_reading_mode)
                    else -> error("Invalid reading mode option")
                }
            }
        // Recorded once per view model instance, not on every recomposition.
        analytics.trackReaderPreferencesScreen()
    }

    fun onThumbnailNavigationChange(enable: Boolean) {
        readerConfiguration.saveEnableThumbnailNavigation(enable)
        thumbnailNavigation = enable
        analytics.trackThumbnailNavigationChange(enable)
    }

    fun onReadModeOptionSelected(mode: Int) {
        readerConfiguration.saveDefaultReadingMode(mode)
        readMode = mode
    }

    /**
     * These match the option strings that getReadingModeOptions returns.
     */
    companion object {
        const val TEXT = "html"
        const val PDF = "pdf"
    }
}
