/*
 * Issue list screen that links the injected presenter to the values in its launch intent.
 * getCallingIntent writes the extras. initializePresenter passes the sort order and user ID to the
 * presenter. Each onResume reports the screen with the list view type and list identifier.
 */
package com.calnovo.app.issue.main.presentation.view

import android.content.Context
import android.content.Intent
import app.resources.StringIds
import com.calnovo.app.issue.main.presentation.IssuesListPresenter
import com.calnovo.core.presentation.presenter.Presenter
import javax.inject.Inject

class IssuesListActivity : HiltIssuesListActivity() {

    @Inject
    public lateinit var presenter: IssuesListPresenter

    override fun getSourceScreen(): String = getString(StringIds.an_screen_profile_favorites)

    override fun getPresenter(): Presenter = presenter

    /**
     * Super runs first. Each setter is called only when its extra exists, so the presenter keeps
     * its own values otherwise. Because the key is checked first, the -1 default is returned only
     * if the stored value is not a long.
     */
    override fun initializePresenter() {
        super.initializePresenter()
        if (intent.hasExtra(EXTRA_SORT_BY)) {
            presenter.setSortBy(intent.getStringExtra(EXTRA_SORT_BY))
        }
        if (intent.hasExtra(EXTRA_USER_ID)) {
            presenter.setUserId(intent.getLongExtra(EXTRA_USER_ID, -1))
        }
    }

    override fun onResume() {
        super.onResume()
        // When the intent has no extras, both IDs are passed as null. getCallingIntent never
        // writes the follow flag, so it is false unless some other caller sets it.
        presenter.trackScreen(
            intent.extras?.let { getListViewTypeId(it) },
            intent.extras?.let { getIssueListId(it) },
            intent.getBooleanExtra("FOLLOW_PUBLICATIONS_FROM_PROFILE", false)
        )
    }

    companion object {
        private const val EXTRA_SORT_BY = "SORT_BY"
        private const val EXTRA_USER_ID = "EXTRA_USER_ID"

        @Suppress("LongParameterList")
        fun getCallingIntent(
            context: Context,
            listId: String,
            title: String,
            type: String,
            listViewTypeId: Int,
            sortBy: String?,
            userId: Long?,
            isDeeplink: Boolean
        ): Intent {
            val intent = Intent(context, IssuesListActivity::class.java)
                .apply {
                    putExtra("LIST_NAME", title)
                    putExtra("LIST_TYPE", type)
                    putExtra("LIST_VIEW_TYPE_ID", listViewTypeId)
                    putExtra("IS_DEEPLINK", isDeeplink)
                    // sortBy and userId are added only when non-null, which matches the hasExtra
                    // checks in initializePresenter.
                    sortBy?.apply { putExtra(EXTRA_SORT_BY, this) }
                    userId?.apply { putExtra(EXTRA_USER_ID, this) }
                    putExtra("ISSUE_LIST_IDENTIFIER", listId)
                }
            return intent
        }
    }
}
