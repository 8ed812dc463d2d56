/*
 * Callbacks for actions on one library issue item: reading it, listing its articles, downloading,
 * archiving, deleting, removing and opening magazine details. Archiving also passes the new
 * archived state.
 */
package com.calnovo.app.issue.main.presentation.view

import com.calnovo.app.library.presentation.model.LibraryIssueItem

interface IssueItemActionListener {
    fun onItemRead(issueItem: LibraryIssueItem)
    fun onItemArticleList(issueItem: LibraryIssueItem)
    fun onItemDownloaded(issueItem: LibraryIssueItem)
    fun onItemArchived(issueItem: LibraryIssueItem, isArchived: Boolean)
    fun onItemDeleted(issueItem: LibraryIssueItem)
    fun onItemRemoved(issueItem: LibraryIssueItem)
    fun onItemMagazineDetails(issueItem: LibraryIssueItem)
}
