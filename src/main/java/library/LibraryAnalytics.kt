/*
 * Library actions go to analytics through two private builders: tab events carry the library tab,
 * issue events the publication and issue ids, and both append any extra pairs after these. Sorting
 * and search skip both builders and call trackAction directly. Every value is a string or null, so
 * callers convert booleans and numbers first.
 */
package library

import analytics.Analytics
import com.calnovo.app.library.presentation.model.LibraryTabId
import com.calnovo.app.library.presentation.model.SortingOption
import javax.inject.Inject

/** Analytics of the library: its tabs, edit mode, sorting, search and the issue and bookmark actions. */
class LibraryAnalytics @Inject constructor(private val analytics: Analytics) {

    fun trackActionOnPageChanged(tabId: LibraryTabId) = tab("ActionLibraryPageChanged", tabId)
    fun trackActionSelectAll(tabId: LibraryTabId) = tab("ActionLibrarySelectAll", tabId)
    fun trackBulkArchive(tabId: LibraryTabId) = tab("ActionLibraryBulkArchive", tabId)
    fun trackBulkUnarchive(tabId: LibraryTabId) = tab("ActionLibraryBulkUnarchive", tabId)
    fun trackBulkDelete(tab: LibraryTabId) = tab("ActionLibraryBulkDelete", tab)
    fun trackBulkDownload(tabId: LibraryTabId) = tab("ActionLibraryBulkDownload", tabId)

    /**
     * Edit mode can start from a long click or otherwise; the flag is sent as "true" or "false"
     * under LongClick.
     */
    fun trackActionStartEditActionMode(tabId: LibraryTabId, isLongClick: Boolean) =
        tab("ActionLibraryStartEditMode", tabId, PARAM_LONG_CLICK to isLongClick.toString())

    /**
     * The sorting option goes out by its enum name.
     */
    fun trackSorting(sorting: SortingOption) = analytics.trackAction("ActionLibrarySorting", mapOf(PARAM_SORTING to sorting.name))
    fun trackSearchAction() = analytics.trackAction("ActionLibrarySearch")

    fun trackActionDownloadStarted(publicationId: Int, issueId: Int) = issue("ActionDownloadStarted", publicationId, issueId)
    fun trackActionDownloadStopped(publicationId: Int, issueId: Int) = issue("ActionDownloadStopped", publicationId, issueId)
    fun trackActionDownloadCompleted(publicationId: Int, issueId: Int) = issue("ActionDownloadCompleted", publicationId, issueId)
    fun trackClickIssueCardMenu(publicationId: Int, issueId: Int) = issue("ClickLibraryIssueCardMenu", publicationId, issueId)
    fun trackClickRenewSubscription(publicationId: Int, issueId: Int) = issue("ClickRenewSubscription", publicationId, issueId)

    fun trackOpenIssueClick(publicationId: Int, issueId: Int, isCheckout: Boolean) =
        issue("ClickOpenIssue", publicationId, issueId, PARAM_CHECKOUT to isCheckout.toString())

    /**
     * Both flags travel as "true" or "false" strings after the ids.
     */
    fun trackActionDeleteIssue(publicationId: Int, issueId: Int, deleteBookmarks: Boolean, isCheckout: Boolean) =
        issue("ActionDeleteIssue", publicationId, issueId, PARAM_DELETE_BOOKMARKS to deleteBookmarks.toString(), PARAM_CHECKOUT to isCheckout.toString())

    /**
     * Example: a pdf bookmark on page 4 gives BookmarkType "pdf", PageIndex "4" and StoryId null,
     * since a null storyId stays null in the map rather than becoming text; a story bookmark takes
     * "story".
     */
    fun trackOpenBookmark(publicationId: Int, issueId: Int, isCheckout: Boolean, isPdf: Boolean, pdfIndex: Int?, storyId: Int?) =
        issue(
            "ActionOpenBookmark", publicationId, issueId, PARAM_CHECKOUT to isCheckout.toString(),
            "BookmarkType" to if (isPdf) "pdf" else "story", "PageIndex" to pdfIndex?.toString(), "StoryId" to storyId?.toString()
        )

    fun trackActionIssueCardMenuRead(publicationId: Int, issueId: Int) = issue("ActionIssueCardMenuRead", publicationId, issueId)
    fun trackActionIssueCardMenuOpenTOC(publicationId: Int, issueId: Int) = issue("ActionIssueCardMenuOpenTOC", publicationId, issueId)
    /**
     * Reported under the ActionIssueCardMenuOpenProfile event.
     */
    fun trackActionIssueCardMenuOpenBribeTra(publicationId: Int, issueId: Int) = issue("ActionIssueCardMenuOpenProfile", publicationId, issueId)
    fun trackActionIssueCardMenuDownload(publicationId: Int, issueId: Int) = issue("ActionIssueCardMenuDownload", publicationId, issueId)
    fun trackActionIssueCardMenuRemoveDownload(publicationId: Int, issueId: Int) = issue("ActionIssueCardMenuRemoveDownload", publicationId, issueId)
    fun trackActionIssueCardMenuRemoveFromLibrary(publicationId: Int, issueId: Int) = issue("ActionIssueCardMenuRemoveFromLibrary", publicationId, issueId)

    /**
     * One call covers both directions: true sends the archive event, false the unarchive one, with
     * the same parameters.
     */
    fun trackActionIssueCardMenuArchive(publicationId: Int, issueId: Int, isArchive: Boolean) =
        issue(if (isArchive) "ActionIssueCardMenuArchive" else "ActionIssueCardMenuUnarchive", publicationId, issueId)

    /**
     * The tab is sent by its toString; extra pairs come after it, and mapOf keeps the last value
     * for a repeated key, so an extra LibraryTab pair would replace it.
     */
    private fun tab(action: String, tabId: LibraryTabId, vararg params: Pair<String, String?>) =
        analytics.trackAction(action, mapOf(PARAM_TAB to tabId.toString(), *params))

    /**
     * Publication and issue ids go first as decimal strings, e.g. 7 and 42 give PublicationUID "7"
     * and IssueUID "42"; extras follow in call order.
     */
    private fun issue(action: String, publicationId: Int, issueId: Int, vararg params: Pair<String, String?>) =
        analytics.trackAction(action, mapOf(PARAM_PUBLICATION to publicationId.toString(), PARAM_ISSUE to issueId.toString(), *params))

    private companion object {
        const val PARAM_TAB = "LibraryTab"
        const val PARAM_PUBLICATION = "PublicationUID"
        const val PARAM_ISSUE = "IssueUID"
        const val PARAM_CHECKOUT = "IsCheckout"
        const val PARAM_DELETE_BOOKMARKS = "DeleteBookmarks"
        const val PARAM_LONG_CLICK = "LongClick"
        const val PARAM_SORTING = "Sorting"
    }
}
