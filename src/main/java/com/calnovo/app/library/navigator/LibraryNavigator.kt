/*
 * Library navigation sent through the NavigationDispatcher: opening a publication's items for a
 * result, and reporting OK back to the caller.
 */
package com.calnovo.app.library.navigator

import android.content.Context
import com.calnovo.app.base.navigator.BaseNavigator
import com.calnovo.app.library.presentation.model.LibraryTabId
import com.calnovo.app.library.presentation.view.activity.PublicationLibraryItemsActivity
import com.calnovo.core.navigation.NavigationDispatcher
import javax.inject.Inject

class LibraryNavigator @Inject constructor(
    private val context: Context,
    private val dispatcher: NavigationDispatcher,
) : BaseNavigator(dispatcher) {

    fun navigateToPublicationLibraryItems(publicationId: Int, publicationName: String, tabId: LibraryTabId) {
        val intent = PublicationLibraryItemsActivity.getCallingIntent(context, publicationId, publicationName, tabId)
        // Started for a result, so the calling screen gets its answer under
        // REQUEST_CODE_ISSUES_BY_TITLE.
        dispatcher.navigate { it.startActivityForResult(intent, PublicationLibraryItemsActivity.REQUEST_CODE_ISSUES_BY_TITLE) }
    }

    /** Tells the screen that opened this one that the library changed. */
    fun setResultOk() = dispatcher.navigate(SetResultOkAction)
}
