/*
 * Adds a filter action to the campaign issue list's toolbar and routes it to a
 * FilterDialogFragment, whose changes go to the presenter. The presenter's filters also decide the
 * empty view: with filters applied, its button clears them through onFilterChanged(emptyList()).
 * Screen tracking runs on every resume.
 */
package com.calnovo.app.issue.campaign.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import app.resources.DrawableIds
import app.resources.StringIds
import com.calnovo.app.issue.filter.domain.model.FilterType
import com.calnovo.app.issue.filter.presentation.FilterDialogFragment
import com.calnovo.app.issue.main.presentation.view.ErrorViewContents
import com.calnovo.core.presentation.presenter.Presenter
import com.calnovo.core.presentation.view.CalnovoToolbar
import javax.inject.Inject

/**
 * The publications of a campaign (a storefront banner's); the toolbar's filter action opens the
 * filter dialog, by category.
 */
class CampaignIssueListActivity : HiltCampaignIssueListActivity() {

    /**
     * Set by the Hilt base's inject(), from a context-available listener, during super.onCreate.
     */
    @Inject
    lateinit var presenter: CampaignIssueListPresenter

    override fun getPresenter(): Presenter = presenter

    override fun getSourceScreen(): String = getString(StringIds.title_activity_campaign_issue_list)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (binding.toolbarIssueListId as CalnovoToolbar).menu.add(StringIds.filters).apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            // Returning true marks the click as handled.
            setOnMenuItemClickListener {
                showFilterDialog()
                true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so coming back to this screen tracks it again.
        presenter.trackScreen()
    }

    /** With filters applied, an empty list offers to clear them. */
    override fun getEmptyViewContents() =
        if (presenter.filterOptions.isEmpty()) super.getEmptyViewContents()
        else ErrorViewContents(
            title = StringIds.filter_list_empty_results,
            buttonLabel = StringIds.filter_list_empty_results_cta,
            image = DrawableIds.empty_state_no_filter_result,
            tryAgainBlock = { presenter.onFilterChanged(emptyList()) }
        )

    /** The dialog's presenter is injected when it attaches, so the listener is set after showNow. */
    private fun showFilterDialog() =
        FilterDialogFragment.newInstance(listOf(FilterType.Category), presenter.filterOptions.ifEmpty { null }).run {
            // An empty filter list goes to newInstance as null, not as an empty list, and the only
            // filter type passed is Category.
            showNow(supportFragmentManager, FilterDialogFragment.TAG)
            setOnFilterChangedListener(this@CampaignIssueListActivity.presenter)
        }

    companion object {
        /**
         * campaignCode goes under EXTRA_ISSUE_LIST_IDENTIFIER and title under EXTRA_LIST_NAME.
         */
        fun getCallingIntent(context: Context, campaignCode: String, title: String): Intent =
            Intent(context, CampaignIssueListActivity::class.java)
                .putExtra(EXTRA_ISSUE_LIST_IDENTIFIER, campaignCode)
                .putExtra(EXTRA_LIST_NAME, title)
    }
}
