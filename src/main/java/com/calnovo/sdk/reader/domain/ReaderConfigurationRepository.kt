package com.calnovo.sdk.reader.domain

import com.calnovo.sdk.CalnovoPro
import javax.inject.Inject

/**
 * The reader's switches as the app configured them, read from the running preferences on each
 * access.
 */
class ReaderConfigurationRepository @Inject constructor() {
    private val preferences get() = CalnovoPro.sdk().preferences

    val isBookmarksEnabled: Boolean get() = preferences.isBookmarkEnabled

    val isPdfReadingModeEnabled: Boolean get() = preferences.isPdfModeEnabled

    val isTextReadingModeEnabled: Boolean get() = preferences.isTextModeEnabled

    val isMobileDataDownloadAllowed: Boolean get() = preferences.downloadUsingMobileData
}
