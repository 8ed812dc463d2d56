/*
 * Stores and reads the reader's user defaults: auto-delete mode, reading mode, thumbnail
 * navigation and cellular downloads. The reading mode is saved as an Int but can also be read back
 * as the SDK's ReadMode type.
 */
package app.reader.api

import com.calnovo.sdk.texttools.presentation.AutoDeleteMode
import com.calnovo.sdk.texttools.presentation.ReadMode

interface ReaderSettings {

    fun saveDefaultAutoDeleteMode(autoDeleteMode: AutoDeleteMode)

    fun saveDefaultReadingMode(readingMode: Int)

    fun saveEnableThumbnailNavigation(enable: Boolean)

    fun canDownloadUsingCellular(): Boolean

    fun shouldEnableThumbnailNavigation(): Boolean

    fun cleanUpPreferences(): Boolean

    fun saveDownloadUsingCellular(downloadUsingCellular: Boolean)

    fun getAutoDeleteMode(): AutoDeleteMode

    fun getDefaultReadingMode(): Int

    fun getDefaultReadingModeForReaderSDK(): ReadMode
}
