/*
 * Hosts the shared issue-list screen for the issues recommended beside one publication.
 * getCallingIntent passes the publication id as a string and the title under the list-name key,
 * for the inherited screen to read.
 */
package com.calnovo.app.issue.recommendation.presentation

import android.content.Context
import android.content.Intent
import app.resources.StringIds
import com.calnovo.core.presentation.presenter.Presenter
import javax.inject.Inject

/** The issues recommended beside a publication, opened from its page's recommendations row. */
class RecommendedIssuesListActivity : HiltRecommendedIssuesListActivity() {

    @Inject
    lateinit var presenter: RecommendationsIssueListPresenter

    override fun getPresenter(): Presenter = presenter

    override fun getSourceScreen(): String = getString(StringIds.an_screen_issue_profile)

    companion object {
        // The id is stored as text, so 1234 becomes "1234"; the recommendations interactor turns
        // listId back into a number with toInt.
        fun getCallingIntent(context: Context, title: String, publicationId: Int): Intent =
            Intent(context, RecommendedIssuesListActivity::class.java)
                .putExtra(EXTRA_ISSUE_LIST_IDENTIFIER, publicationId.toString())
                .putExtra(EXTRA_LIST_NAME, title)
    }
}
