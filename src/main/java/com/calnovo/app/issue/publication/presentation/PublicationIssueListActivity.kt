/*
 * Hosts the shared issue-list screen for one publication's back issues or special issues.
 * getCallingIntent stores the publication id and the type as string extras under the inherited
 * keys, and the type extra also picks the title. The screen view is reported on every resume.
 */
package com.calnovo.app.issue.publication.presentation

import android.content.Context
import android.content.Intent
import app.resources.StringIds
import com.calnovo.core.presentation.presenter.Presenter
import javax.inject.Inject

/** A publication's back issues (type 0) or special issues (type 1), opened from its page. */
class PublicationIssueListActivity : HiltPublicationIssueListActivity() {

    @Inject
    lateinit var presenter: PublicationIssueListPresenter

    override fun getPresenter(): Presenter = presenter

    override fun getSourceScreen(): String = getString(StringIds.an_screen_issue_profile)

    /**
     * Only "1" gives the special-issues title; any other type, or a missing extra, gives the
     * recent-issues title.
     */
    override fun getListTitle(): String = getString(
        if (intent.getStringExtra(EXTRA_LIST_TYPE) == TYPE_SPECIAL_ISSUES) StringIds.special_issues_text
        else StringIds.recent_issues_text
    )

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the screen reports it again.
        presenter.trackScreen()
    }

    companion object {
        private const val TYPE_SPECIAL_ISSUES = "1"

        fun getCallingIntent(context: Context, issueType: Int, publicationId: Int): Intent =
            Intent(context, PublicationIssueListActivity::class.java)
                .putExtra(EXTRA_ISSUE_LIST_IDENTIFIER, publicationId.toString())
                .putExtra(EXTRA_LIST_TYPE, issueType.toString())
    }
}
