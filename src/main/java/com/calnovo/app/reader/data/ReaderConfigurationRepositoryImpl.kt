/*
 * Keeps the reader defaults in SharedPreferences, and each save also pushes the same value to
 * CalnovoSdk so the running reader follows it. Getters return the stored value or a fallback:
 * false for cellular downloads, NEVER for auto-delete, true for thumbnails, and a reading mode
 * derived from the publication's first language.
 */
package com.calnovo.app.reader.data

import android.content.SharedPreferences
import app.reader.api.ReaderSettings
import app.reader.api.CalnovoSdk
import com.calnovo.sdk.texttools.presentation.AutoDeleteMode
import com.calnovo.sdk.texttools.presentation.ReadMode
import com.calnovo.sdk.texttools.presentation.getReadMode
import config.PublicationConfig
import extensions.removeKey
import extensions.saveBoolean
import extensions.saveInt
import extensions.saveString

/**
 * Store default values for reader configuration
 */
internal class ReaderConfigurationRepositoryImpl(
    private val configurationRepository: PublicationConfig,
    private val sharedPreferences: SharedPreferences,
    private val calnovoSdkRepository: CalnovoSdk
) : ReaderSettings {

    override fun canDownloadUsingCellular(): Boolean {
        return sharedPreferences.getBoolean(KEY_DOWNLOAD_USING_CELLULAR, false)
    }

    override fun getAutoDeleteMode(): AutoDeleteMode {
        val autoDeleteModeName: String? = sharedPreferences.getString(
            KEY_AUTO_DELETE_MODE, AutoDeleteMode.NEVER.name
        )

        // first throws if the stored name matches no AutoDeleteMode constant.
        return AutoDeleteMode.values().first {
            it.name == autoDeleteModeName
        }
    }

    override fun saveDefaultAutoDeleteMode(autoDeleteMode: AutoDeleteMode) {
        sharedPreferences.saveString(KEY_AUTO_DELETE_MODE, autoDeleteMode.name)
        calnovoSdkRepository.setDefaultAutoDeleteMode(autoDeleteMode)
    }

    override fun getDefaultReadingModeForReaderSDK(): ReadMode {
        return getDefaultReadingMode().getReadMode()
    }

    /**
     * The config value is only a fallback, and any saved int wins. If the languages list starts
     * with "pdf", the fallback is PDF's value; otherwise it is TEXT's. getLanguages() must be
     * non-empty, because [0] throws on an empty list.
     */
    override fun getDefaultReadingMode(): Int {
        val defaultReadMode = when (configurationRepository.getLanguages()[0]) {
            "pdf" -> ReadMode.PDF.value
            else -> ReadMode.TEXT.value
        }
        return sharedPreferences.getInt(KEY_DEFAULT_READING_MODE, defaultReadMode)
    }

    override fun saveDefaultReadingMode(readingMode: Int) {
        sharedPreferences.saveInt(KEY_DEFAULT_READING_MODE, readingMode)
        calnovoSdkRepository.setDefaultReaderMode(readingMode)
    }

    /**
     * Removing the key first makes reinitializeDefaultReadingMode read the config-derived default,
     * which is then saved back and sent to the SDK. The result is always true.
     */
    override fun cleanUpPreferences(): Boolean {
        sharedPreferences.removeKey(KEY_DEFAULT_READING_MODE)
        reinitializeDefaultReadingMode()
        return true
    }

    override fun saveDownloadUsingCellular(downloadUsingCellular: Boolean) {
        sharedPreferences.saveBoolean(KEY_DOWNLOAD_USING_CELLULAR, downloadUsingCellular)
        calnovoSdkRepository.setAllowMobileDataDownloads(downloadUsingCellular)
    }

    override fun shouldEnableThumbnailNavigation(): Boolean {
        return sharedPreferences.getBoolean(KEY_ENABLE_THUMBNAIL_NAVIGATION, true)
    }

    override fun saveEnableThumbnailNavigation(shouldEnable: Boolean) {
        sharedPreferences.saveBoolean(KEY_ENABLE_THUMBNAIL_NAVIGATION, shouldEnable)
        calnovoSdkRepository.showThumbnailNavigation(shouldEnable)
    }

    private fun reinitializeDefaultReadingMode() {
        saveDefaultReadingMode(getDefaultReadingMode())
    }

    companion object {
        /**
         * These strings are the stored preference names, so changing one makes earlier saved
         * values unreachable.
         */
        private const val KEY_DOWNLOAD_USING_CELLULAR = "KEY_DOWNLOAD_USING_CELLULAR"
        private const val KEY_AUTO_DELETE_MODE = "KEY_AUTO_DELETE_MODE"
        private const val KEY_DEFAULT_READING_MODE = "KEY_DEFAULT_READING_MODE"
        private const val KEY_ENABLE_THUMBNAIL_NAVIGATION = "KEY_ENABLE_THUBMNAIL_NAVIGATION"
    }
}
