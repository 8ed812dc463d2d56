/*
 * Reports a tap on library sync as one ClickLibrarySync click event, with no parameters.
 */
package librarysync

import analytics.Analytics
import javax.inject.Inject

/** Events of the library sync screen. */
class LibrarySyncAnalytics @Inject constructor(private val analytics: Analytics) {

    fun trackClickLibrarySync() {
        analytics.trackClick(ClickLibrarySync)
    }

    private companion object {
        const val ClickLibrarySync = "ClickLibrarySync"
    }
}
