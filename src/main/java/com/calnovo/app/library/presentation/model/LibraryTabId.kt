package com.calnovo.app.library.presentation.model

import java.io.Serializable

/**
 * The library's tabs: V1 the magazines' lists, V2 the magazines and saved-articles pages.
 */
/** Not sealed, so a `when` over a tab id may name only the tabs it acts on. */
abstract class LibraryTabId : Serializable {
    sealed class V1 : LibraryTabId() {
        data object Magazines : V1()
        data object Downloaded : V1()
        data object Archived : V1()
        data object Bookmarks : V1()
    }

    sealed class V2 : LibraryTabId() {
        data object Magazines : V2()
        data object Articles : V2()
    }
}
