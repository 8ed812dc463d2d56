/*
 * Asks for issue item loading, given the current position and total item count.
 */
package com.calnovo.app.issue.main.presentation.view

interface IssueItemLoadListener {
    fun loadIssueItem(currentPosition: Int, totalItemCount: Int)
}
