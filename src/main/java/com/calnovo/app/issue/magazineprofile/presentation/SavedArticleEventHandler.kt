/*
 * Refreshes the issue's table of contents after an article is saved on another screen.
 */
package com.calnovo.app.issue.magazineprofile.presentation

import com.calnovo.sdk.base.presentation.events.Event

suspend fun MagazineProfileActivity.handleSavedArticleEvent(event: Event.SavedArticleEvent) {
    // Saves made from this activity's own source screen are ignored.
    if (event.sourceScreen != getSourceScreen()) {
        with(getIssueViewFromIntent()) {
            this?.let { presenter.refreshToc(it.issueId, it.publicationId) }
        }
    }
}
