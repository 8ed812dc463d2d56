/*
 * onCreate builds the screen, hands the intent's list id, type, title and source screen to the
 * presenter, and then starts the first load. The presenter answers through the IssueListContract
 * methods, which switch between the grid and the shared empty/error view. Scrolling to the bottom
 * asks for the next page, and pull-to-refresh starts over from the first. Subclasses must override
 * getPresenter with an IssuesListPresenter, since listPresenter casts its result on every use.
 */
package com.calnovo.app.issue.main.presentation.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.IssueListBinding
import app.resources.DrawableIds
import app.resources.IntegerIds
import app.resources.StringIds
import common.CommonStringResources
import com.calnovo.app.base.presentation.activity.BaseActivity
import com.calnovo.app.issue.entitlements.model.IssueView
import com.calnovo.app.issue.main.presentation.IssueListContract
import com.calnovo.app.issue.main.presentation.IssuesListPresenter
import com.calnovo.core.presentation.presenter.Presenter
import com.calnovo.core.presentation.view.CalnovoToolbar

/**
 * The issue list screens: a titled grid of issue covers, loaded page by page as it scrolls to its
 * end, with an empty and an error view. The intent names the list (see IssuesListActivity).
 */
abstract class BaseIssueListActivity : BaseActivity(), IssueListContract, EmptyViewProvider,
    IssueListAdapter.IssueClickListener {

    protected lateinit var binding: IssueListBinding
    protected lateinit var adapter: IssueListAdapter

    /** The presenter of the screen, an [IssuesListPresenter]. */
    protected open fun getPresenter(): Presenter? = null

    private val listPresenter get() = getPresenter() as IssuesListPresenter

    abstract fun getSourceScreen(): String

    protected open fun getListTitle(): String? = intent.getStringExtra(EXTRA_LIST_NAME)

    /**
     * With no extras or no list id, the presenter gets an empty list id.
     */
    protected open fun initializePresenter() {
        listPresenter.initialize(
            intent.extras?.let { getIssueListId(it) } ?: "",
            intent.getStringExtra(EXTRA_LIST_TYPE),
            getListTitle(),
            getSourceScreen()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = IssueListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        (binding.toolbarIssueListId as CalnovoToolbar).withActivity(this).withBackButton(true).withTitle(getListTitle())
        // Must run before the adapter is built, as the adapter takes the list id the presenter now
        // holds.
        initializePresenter()
        adapter = IssueListAdapter(this, this, listPresenter.listId)
        with(binding.recyclerView) {
            // The column count comes from resources, so it can differ by device configuration.
            layoutManager = GridLayoutManager(context, resources.getInteger(IntegerIds.issues_columns))
            adapter = this@BaseIssueListActivity.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Only a downward scroll that has reached the bottom asks for more; the
                    // presenter ignores it while a page is loading or after the last page.
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) listPresenter.loadNextPage()
                }
            })
        }
        // A refresh clears the loaded issues and starts again from page 1.
        binding.swipeRefreshLayout.setOnRefreshListener { listPresenter.loadIssues() }
        listPresenter.loadIssues()
    }

    override fun onDestroy() {
        // The presenter is destroyed before the activity's own teardown; a subclass without a
        // presenter is skipped.
        getPresenter()?.onDestroy()
        super.onDestroy()
    }

    override fun showLoading() {
        binding.swipeRefreshLayout.isRefreshing = true
    }

    override fun hideLoading() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Receives every issue loaded so far, not just the new page, and replaces the adapter's data.
     */
    override fun showIssues(issues: List<IssueView>) {
        binding.issueListEmptyView.root.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        adapter.setDataSet(issues)
    }

    override fun showEmptyView() = showErrorContents(getEmptyViewContents())

    /**
     * Offline shows the network title, message and image; any other failure shows the generic
     * title with no message. Retry reloads from the first page in both cases.
     */
    override fun showErrorView(noConnection: Boolean) = showErrorContents(
        ErrorViewContents(
            title = if (noConnection) StringIds.generic_network_error_title else StringIds.generic_error_title,
            message = if (noConnection) StringIds.generic_network_error_message else null,
            buttonLabel = CommonStringResources.retry,
            image = if (noConnection) DrawableIds.empty_state_no_connection else DrawableIds.empty_state_generic_error,
            tryAgainBlock = { listPresenter.loadIssues() }
        )
    )

    /**
     * For an empty list the button leads to the shop rather than retrying.
     */
    override fun getEmptyViewContents() = ErrorViewContents(
        title = StringIds.no_results_found_title,
        message = StringIds.no_results_found_message,
        buttonLabel = StringIds.favorites_list_empty_cta,
        image = DrawableIds.empty_state_search_no_results,
        tryAgainBlock = { listPresenter.onGoToShop() }
    )

    /**
     * Hides the grid and fills the shared empty view; a null message or button label hides that
     * widget, while the image is always set.
     */
    private fun showErrorContents(contents: ErrorViewContents) = with(binding.issueListEmptyView) {
        binding.recyclerView.visibility = View.GONE
        root.visibility = View.VISIBLE
        titleText.setText(contents.title)
        messageText.visibility = if (contents.message == null) View.GONE else View.VISIBLE
        contents.message?.let { messageText.setText(it) }
        ctaButton.visibility = if (contents.buttonLabel == null) View.GONE else View.VISIBLE
        contents.buttonLabel?.let { ctaButton.setText(it) }
        // The click block is set even when the button is hidden.
        ctaButton.setOnClickListener(contents.tryAgainBlock)
        imageView.setImageResource(contents.image)
    }

    /**
     * The click position is passed on for the presenter's click tracking.
     */
    override fun onClickIssueItem(imageView: View, model: IssueView, listId: String, position: Int, recommendationType: String?) =
        listPresenter.onIssueClicked(imageView, model, position)

    override fun onLongClickIssueItem(imageView: View, model: IssueView, listId: String, position: Int, recommendationType: String?) =
        listPresenter.onIssueLongClicked(imageView, model)

    /**
     * Returns 0 when the extra is absent.
     */
    protected fun getListViewTypeId(bundle: Bundle): Int = bundle.getInt(EXTRA_LIST_VIEW_TYPE_ID)

    /**
     * Null when the extra is absent.
     */
    protected fun getIssueListId(bundle: Bundle): String? = bundle.getString(EXTRA_ISSUE_LIST_IDENTIFIER)

    companion object {
        // Intent extra keys read by these screens.
        const val EXTRA_LIST_NAME = "LIST_NAME"
        const val EXTRA_LIST_TYPE = "LIST_TYPE"
        const val EXTRA_LIST_VIEW_TYPE_ID = "LIST_VIEW_TYPE_ID"
        const val EXTRA_ISSUE_LIST_IDENTIFIER = "ISSUE_LIST_IDENTIFIER"
    }
}
