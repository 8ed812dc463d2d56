/*
 * Declares the latest-issues screen's view: loading with optional cancellation, hiding, and a
 * refused-download error for one issue.
 */
package com.calnovo.app.issue.latestissues.presentation

import com.calnovo.app.base.presentation.view.BaseView

interface LatestIssuesView : BaseView {
    fun showForbiddenDownloadError(publicationId: Int, issueId: Int)
    fun hide()
    fun showLoading(cancellable: Boolean = false)
    fun hideLoading()
}
