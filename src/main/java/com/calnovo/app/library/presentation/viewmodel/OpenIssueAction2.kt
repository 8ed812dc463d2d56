/*
 * Bundles a view model with one issue as a no-argument callback that opens that issue on invoke.
 */
package com.calnovo.app.library.presentation.viewmodel

import com.calnovo.app.library.presentation.model.LibraryIssueItem

internal class OpenIssueAction2(
    private val model: LibraryMagazinesViewModel,
    private val issueItem: LibraryIssueItem,
) : () -> Unit {
    override fun invoke() {
        model.openIssue(issueItem)
    }
}
