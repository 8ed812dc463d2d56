/*
 * Shows the table of contents of one issue as a staggered grid of story cards, with
 * swipe-to-refresh and an empty-state view for errors. The issue and publication ids come from the
 * intent extras that getCallingIntent writes. onCreate reads them, builds the views and asks the
 * injected presenter for the list. The presenter then calls back through the TocView methods to
 * show the shimmer, fill the list, or show errors. The list shown by the adapter is the activity's
 * own dataSet, which is changed in place and followed by notifyDataSetChanged.
 */
package com.calnovo.app.issue.toc.presentation.view

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.resources.ColorIds
import app.resources.IntegerIds
import app.resources.StringIds
import com.calnovo.app.article.presentation.view.components.ArticleListShimmer
import com.calnovo.app.issue.main.presentation.ForbiddenDownloadDialogFragment
import com.calnovo.app.issue.toc.domain.model.IssueTocInformation
import com.calnovo.app.issue.toc.domain.model.TocStory
import com.calnovo.app.issue.toc.presentation.TocPresenter2
import com.calnovo.app.issue.toc.presentation.TocView
import com.calnovo.core.presentation.view.CalnovoToolbar
import com.calnovo.styles.setThemedContent
import app.resources2.DimenIds
import app.resources2.IdRes
import app.databinding.TocListBinding
import app.ui.common.ItemSpacingDecoration
import extensions.gone
import extensions.hideLoading as hideProgress
import extensions.buildSnackbar as showMessage
import extensions.showLoading as showProgress
import extensions.visible
import javax.inject.Inject

class TocListActivity : BaseTocActivity(), TocView, IssueTocAdapter.TocIssueListener {


    /**
     * lateinit, so it must be injected before onCreate reaches loadIssues and trackScreen; reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    override lateinit var presenter: TocPresenter2

    private lateinit var tocListActivity: TocListBinding
    private lateinit var toolbar: CalnovoToolbar

    /**
     * Kept so onConfigurationChanged can change the column count later; it is null until
     * setupRecyclerView runs.
     */
    private var staggeredGridLayoutManager: StaggeredGridLayoutManager? = null
    /**
     * The adapter holds this same list instance, so it is only cleared and refilled, never
     * reassigned.
     */
    private val dataSet = mutableListOf<TocStory>()
    /**
     * Created on first access, which happens in setupRecyclerView; the activity is passed both as
     * context and as the click listener.
     */
    private val adapter: IssueTocAdapter by lazy { IssueTocAdapter(this, dataSet, this) }

    private var issueId = DEFAULT_VALUE
    private var publicationId = DEFAULT_VALUE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tocListActivity = TocListBinding.inflate(layoutInflater)
        setContentView(tocListActivity.root)

        // The ids must be read first, because loadIssues and trackScreen use them right after.
        getIntentParams()
        setupToolbar()
        setupRecyclerView()
        setupSwipeToRefresh()
        loadIssues()

        presenter.trackScreen(issueId, publicationId)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only reached when the activity handles the configuration change itself; the column count
        // is then re-read from resources for the new configuration.
        staggeredGridLayoutManager?.spanCount =
            resources.getInteger(IntegerIds.articles_column_count)
    }

    private fun getIntentParams() {
        // Missing extras, or a missing key, leave the id at -1.
        issueId = intent.extras?.getIssueId() ?: DEFAULT_VALUE
        publicationId = intent.extras?.getPublicationId() ?: DEFAULT_VALUE
    }

    private fun hideTocList() {
        tocListActivity.recyclerView.gone()
        dataSet.clear()
        // Clearing the shared list and notifying the adapter leaves the grid empty behind the
        // error view.
        adapter.notifyDataSetChanged()
    }

    /**
     * Used on first load, on swipe-to-refresh and on the error view's retry action. An issue id of
     * -1 never reaches the presenter: onUnexpectedError leads to onError, which shows the network
     * error view with a retry.
     */
    private fun loadIssues() {
        hideErrorView()

        if (issueId != DEFAULT_VALUE) presenter.getIssueTocInformationList(issueId)
        else onUnexpectedError()
    }

    private fun onError() {
        hideTocList()
        showNetworkErrorView(tocListActivity.tocEmptyView.emptyStateView) { loadIssues() }
    }

    private fun setupRecyclerView() {
        with(tocListActivity.recyclerView) {
            val gridColumns = resources.getInteger(IntegerIds.articles_column_count)
            staggeredGridLayoutManager = StaggeredGridLayoutManager(
                gridColumns,
                StaggeredGridLayoutManager.VERTICAL
            )
            layoutManager = staggeredGridLayoutManager
            addItemDecoration(ItemSpacingDecoration(this@TocListActivity, DimenIds.grid_item_margin))

            // Qualified with the activity because inside with(recyclerView) a bare adapter refers
            // to the RecyclerView's own property.
            adapter = this@TocListActivity.adapter
        }
    }

    private fun setupSwipeToRefresh() {
        tocListActivity.swipeRefreshLayout.setColorSchemeResources(ColorIds.primaryColor)
        tocListActivity.swipeRefreshLayout.setOnRefreshListener { this.loadIssues() }
    }

    private fun setupToolbar() {
        toolbar = findViewById(IdRes.toolbar)
        toolbar.withActivity(this)
            .withBackButton(true)
            .withTitleVisible(true)
            .withTitle(getString(StringIds.in_this_issue_title))
    }

    override fun hideLoading() {
        tocListActivity.recyclerView.visible()
        // Replacing the shimmer's content with an empty composable removes the placeholder
        // animation.
        tocListActivity.shimmerView.setContent { }
    }

    override fun hideProgressLoading() {
        this.hideProgress()
    }

    override fun onNetworkError() {
        this.onError()
    }

    override fun onSaveArticleClicked(uniqueArticleId: String, isSaved: Boolean) {
        presenter.onClickSaveArticle(uniqueArticleId, isSaved)
    }

    override fun onTocIssueClicked(view: View, issueToc: TocStory, adapterPosition: Int) {
        val anListRecentIssues = getString(StringIds.an_list_recent_issues)
        // A missing source screen is sent to the presenter as an empty string.
        val sourceScreen = intent.extras?.getSourceScreen()
        presenter.openStory(
            publicationId,
            issueId,
            issueToc.id,
            issueToc.uniqueStoryId,
            anListRecentIssues,
            adapterPosition,
            sourceScreen.orEmpty()
        )
    }

    override fun onUnexpectedError() {
        this.onError()
    }

    override fun showForbiddenDownloadError(storyId: Int, issueId: Int) {
        ForbiddenDownloadDialogFragment.newInstance(storyId, issueId).apply {
            show(
                supportFragmentManager,
                ForbiddenDownloadDialogFragment.TAG
            )
        }
    }

    override fun showLoading(isLoading: Boolean) {
        // The swipe indicator is stopped so that only the shimmer marks loading while the list is
        // hidden.
        tocListActivity.shimmerView.setThemedContent { ArticleListShimmer() }
        tocListActivity.recyclerView.gone()
        tocListActivity.swipeRefreshLayout.isRefreshing = false
    }

    override fun showProgressLoading() {
        this.showProgress()
    }

    override fun showSaveArticleError() {
        // The snackbar builder may return null, in which case nothing is shown.
        showMessage(getString(StringIds.generic_error_title))?.show()
    }

    override fun showSavedArticleMessage(message: Int) {
        showMessage(getString(message))?.show()
    }

    override fun showTocList(issueTocInformationList: IssueTocInformation) {
        dataSet.clear()
        // The whole contents are replaced rather than merged, so a refresh never duplicates
        // stories.
        dataSet.addAll(issueTocInformationList.items as List<TocStory>)
        adapter.notifyDataSetChanged()
    }

    override fun showUnexpectedError() {
        // Only fills the empty-state view; unlike onError, it neither clears the list nor offers a
        // retry.
        showUnexpectedErrorView(tocListActivity.tocEmptyView.emptyStateView)
    }

    companion object {
        /**
         * The same keys are used by getCallingIntent to write the extras and by the Bundle readers
         * below.
         */
        private const val EXTRA_ISSUE_ID = "ISSUE_ID"
        private const val EXTRA_PUBLICATION_ID = "PUBLICATION_ID"
        private const val EXTRA_SOURCE_SCREEN = "SOURCE_SCREEN"

        /**
         * Marks an id that was not supplied; loadIssues treats it as an error.
         */
        private const val DEFAULT_VALUE = -1

        const val REQUEST_CODE_TOC_LIST = 1021

        fun getCallingIntent(
            context: Context,
            issueId: Int,
            publicationId: Int,
            sourceScreen: String
        ) = Intent(context, TocListActivity::class.java).apply {
            putExtra(EXTRA_ISSUE_ID, issueId)
            putExtra(EXTRA_PUBLICATION_ID, publicationId)
            putExtra(EXTRA_SOURCE_SCREEN, sourceScreen)
        }

        /**
         * Returns -1 when the key is absent.
         */
        private fun Bundle.getIssueId() = getInt(EXTRA_ISSUE_ID, DEFAULT_VALUE)

        private fun Bundle.getPublicationId() = getInt(EXTRA_PUBLICATION_ID, DEFAULT_VALUE)

        /**
         * Never returns null: a missing key yields an empty string.
         */
        private fun Bundle.getSourceScreen(): String = getString(EXTRA_SOURCE_SCREEN, "")
    }
}
