/*
 * Shows one tab of articles as a staggered grid of story cards, driven by an injected presenter
 * that is given the current tab and asked for content. The presenter's results come back through
 * render, which maps each ArticleListState to data, a shimmer or blocking progress, an error view
 * or a snackbar. Swipe refresh, retry actions, regained connectivity, an OK activity result and a
 * saved-article event all reload through loadFeaturedArticles, which empties the adapter and
 * restarts at page one. onActivityCreated creates the adapter and layout manager before it
 * attaches listeners or starts a load.
 */
package com.calnovo.app.article.presentation.view.fragment

import adapters.IssueStoriesAdapter
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.calnovo.app.article.presentation.model.ArticlesTab
import com.calnovo.app.article.presentation.model.LatestNewsTab
import com.calnovo.app.article.presentation.view.ArticlesPageView
import com.calnovo.app.article.presentation.view.ArticlesViewRenderer
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.sdk.base.presentation.events.Event
import com.calnovo.sdk.base.presentation.events.EventManager
import com.calnovo.styles.setThemedContent
import commonresources.R as CommonR
import connectivity.ConnectionListener
import app.databinding.ArticlesPageBinding
import com.calnovo.app.article.presentation.view.components.ArticleListShimmer
import app.ui.common.ItemSpacingDecoration
import extensions.hide
import extensions.hideLoading as hideProgress
import extensions.showLoading as showProgress
import javax.inject.Inject
import kotlinx.coroutines.launch
import resources.R
import app.story2.StoryView
import uiresources.R as UiR

/**
 * Acts as the renderer for the presenter, the click listener for story cards, the cancel listener
 * for the loading dialog and the connectivity listener that reloads when the network returns.
 */
class ArticlesPageFragment : ArticlesPageFragmentBase<ArticlesPageBinding>(),
    ArticlesViewRenderer,
    IssueStoriesAdapter.OnIssueItemClickListener,
    DialogInterface.OnCancelListener,
    ConnectionListener {

    @Inject
    lateinit var articlesPagePresenter: ArticlesPageView

    @Inject
    lateinit var eventManager: EventManager

    /**
     * Computed once, on first access, from the "EXTRA_LIST_INFO" argument set by newInstance. It
     * falls back to presenter.exploreDefaultTab, so reading it before articlesPagePresenter is
     * injected throws the lateinit access error.
     */
    private val currentTab: ArticlesTab by lazy {
        arguments?.getParcelable<ArticlesTab>("EXTRA_LIST_INFO")
            ?: presenter.exploreDefaultTab
    }

    override val presenter: ArticlesPageView
        get() = articlesPagePresenter

    private lateinit var adapter: IssueStoriesAdapter
    private lateinit var gridLayoutManager: StaggeredGridLayoutManager
    /**
     * Internal, so code outside this class in the module can read it; it is set only by
     * showLoading and hideLoading, and reset in onActivityCreated.
     */
    internal var isLoading: Boolean = false
    private var storyViewList: MutableList<StoryView> = ArrayList()
    var listener: ArticlesPageListener? = null
    /**
     * Last clicked adapter position, kept so a story-error retry can repeat the click with the
     * same position.
     */
    private var positionClicked: Int = 0

    /**
     * The setter discards its value, so the error container is always what this property returns.
     */
    override var emptyView: View?
        get() = binding.errorLayout.errorContainer
        set(value) {}

    /**
     * Only true while attached and once the adapter holds items; reading it before
     * initRecyclerView runs throws because adapter is lateinit.
     */
    override val isContentLoaded: Boolean
        get() = isAdded && adapter.getItemCount() > 0

    /**
     * Adds exactly one inflated binding to the list it receives; tabName and pageId are read only
     * to build the unused message, but reading them resolves the lazy currentTab.
     */
    override fun attachBinding(
        list: MutableList<ArticlesPageBinding>,
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) {
        val tabName = currentTab.tabName
        val pageId = currentTab.pageId
        // the message is assembled but not emitted
        StringBuilder().append("articles. size: ").append(tabName).append(", ").append(pageId)
        list.add(ArticlesPageBinding.inflate(layoutInflater, container, attachToParent))
    }

    /**
     * Order matters: getViews creates adapter and gridLayoutManager, setViewsListeners hands
     * gridLayoutManager to the scroll listener, and loadFeaturedArticles clears the adapter, so
     * reordering these hits uninitialised lateinit fields.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getViews()
        setViewsListeners()
        isLoading = false
        loadFeaturedArticles()
    }

    override fun render(status: ArticleListState) {
        when (status) {
            is ArticleListState.ArticleListData -> showData(status.articles)
            is ArticleListState.ArticleListRefreshState -> refreshData(status.articles)
            is ArticleListState.ArticleListIdle -> showEmptyData()
            is ArticleListState.ArticleListLoadingState -> {
                // Blocking states use the activity's progress indicator; non-blocking ones use the
                // shimmer and swipe spinner.
                if (status.isBlocking) showBlockingProgress()
                else if (!status.isBlocking) showLoading()
            }
            is ArticleListState.ArticleListLoadedState -> {
                if (status.isBlocking) hideBlockingProgress()
                else if (!status.isBlocking) hideLoading()
            }
            is ArticleListState.ArticleListErrorState -> {
                when (status.errorType) {
                    // Placeholder maps to a network error and Empty to an unexpected one; with
                    // content already on screen only a snackbar appears, so the list stays
                    // visible.
                    ArticlesPageState.Placeholder -> {
                        if (!status.isContentLoaded)
                            showNetworkErrorView()
                        else
                            showErrorInSnackbar(CalnovoErrorType.NetworkError())
                    }
                    ArticlesPageState.Empty -> {
                        if (!status.isContentLoaded)
                            showUnexpectedErrorView()
                        else
                            showErrorInSnackbar()
                    }
                }
            }
            is ArticleListState.StoryErrorState -> {
                // Story errors keep the list and offer a snackbar retry for that story.
                when (status.errorType) {
                    ArticlesPageState.Placeholder -> onGetStoryNetworkError(status.storyView)
                    ArticlesPageState.Empty -> onGetStoryUnexpectedError(status.storyView)
                }
            }
        }
    }

    override fun showSnackbar(message: Int) {
        showSnackbar(getString(message))
    }

    /**
     * Forwards the cancel only while attached, so a dialog cancelled after detach does not reach
     * the presenter.
     */
    override fun onCancel(dialogInterface: DialogInterface) {
        if (isAdded) {
            articlesPagePresenter.onLoadingCancelled()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 1012 triggers a full reload; other results are
        // ignored.
        if (resultCode == Activity.RESULT_OK
            && requestCode == 1012
        ) {
            loadFeaturedArticles()
        }
    }

    override fun onClickIssueItem(storyView: StoryView, positionClicked: Int) {
        this.positionClicked = positionClicked
        articlesPagePresenter.clickOnStoryItem(storyView, positionClicked)
    }

    override fun onClickSaveArticle(uniqueStoryId: String, isChecked: Boolean) {
        articlesPagePresenter.onClickSaveArticle(uniqueStoryId, isChecked)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The guard covers configuration changes arriving before initRecyclerView has created the
        // layout manager; the column count is re-read from resources for the new configuration.
        if (::gridLayoutManager.isInitialized) {
            gridLayoutManager.setSpanCount(
                resources.getInteger(R.integer.articles_column_count)
            )
        }
    }

    override fun onConnectionAvailable() {
        loadFeaturedArticles()
    }

    override fun onConnectionLost() {
        // nothing to do
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hands the tab to the presenter before any load, since getExploreContent runs later in
        // onActivityCreated.
        articlesPagePresenter.articlesTab = currentTab
        onSubscribeSavedArticlesEvent()
    }

    override fun onPause() {
        // Clears the activity-wide progress so it does not stay up after this page pauses.
        hideBlockingProgress()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    override fun trackScreen(vararg params: String) {
        articlesPagePresenter.trackScreen()
    }

    private fun getViews() {
        withBinding {
            swipeRefreshArticles.setColorSchemeResources(R.color.primaryColor)
        }
        initRecyclerView()
    }

    private fun hideBlockingProgress() {
        (activity as? AppCompatActivity)?.hideProgress()
    }

    private fun hideEmptyView() {
        withBinding {
            emptyView.setVisibility(View.GONE)
        }
    }

    /**
     * Resets every loading indicator: the flag, the swipe spinner, the shimmer (by setting empty
     * content) and the adapter's loading state. It does not show the recycler view again; showData
     * does that.
     */
    private fun hideLoading() {
        if (isAdded) {
            withBinding {
                isLoading = false
                if (swipeRefreshArticles.isRefreshing()) {
                    swipeRefreshArticles.setRefreshing(false)
                }
                binding.shimmerView.setContent {}
                adapter.setLoading(false)
            }
        }
    }

    private fun hideRecyclerView() {
        withBinding {
            recyclerView.visibility = View.GONE
        }
    }

    private fun initRecyclerView() {
        adapter = IssueStoriesAdapter(context, storyViewList, this)
        gridLayoutManager = StaggeredGridLayoutManager(
            resources.getInteger(R.integer.articles_column_count),
            StaggeredGridLayoutManager.VERTICAL
        )

        withBinding {
            with(recyclerView) {
                layoutManager = gridLayoutManager
                addItemDecoration(
                    ItemSpacingDecoration(
                        requireContext(),
                        UiR.dimen.grid_item_margin
                    )
                )
                // Without an item animator, appended pages show up without change animations.
                itemAnimator = null
                adapter = this@ArticlesPageFragment.adapter
            }
        }
    }

    /**
     * Single reload entry point: it empties the adapter, rewinds the presenter to page 1 and asks
     * for content again.
     */
    internal fun loadFeaturedArticles() {
        adapter.clearDataSet()
        articlesPagePresenter.nextPageNum = 1
        articlesPagePresenter.getExploreContent()
    }

    /**
     * Runs only while a context exists; the retry action repeats the story click with the stored
     * positionClicked.
     */
    private fun onGetStoryError(storyEntity: StoryView, message: String, buttonText: String) {
        context?.let {
            hideBlockingProgress()
            showSnackbar(message, buttonText, { view ->
                articlesPagePresenter.clickOnStoryItem(storyEntity, positionClicked)
            })
        }
    }

    private fun onGetStoryNetworkError(storyView: StoryView) {
        if (isAdded) {
            onGetStoryError(
                storyView,
                getString(CommonR.string.network_error),
                getString(CommonR.string.retry)
            )
        }
    }

    private fun onGetStoryUnexpectedError(storyView: StoryView) {
        if (isAdded) {
            onGetStoryError(
                storyView,
                getString(CommonR.string.unexpected_error),
                getString(CommonR.string.retry)
            )
        }
    }

    private fun onSubscribeSavedArticlesEvent() {
        // No subscription is made unless the presenter reports saved articles.
        if (!presenter.hasSavedArticles) return
        lifecycleScope.launch {
            // Each saved-article event reloads the list unless it came from the presenter's
            // meteredPaywallSourceScreen.
            eventManager.subscribe(Event.SavedArticleEvent::class.java) { savedArticleEvent ->
                if (savedArticleEvent.sourceScreen != presenter.meteredPaywallSourceScreen) {
                    loadFeaturedArticles()
                }
            }
        }
    }

    private fun refreshData(articles: List<StoryView>) {
        // Replaces storyViewList with a new copy and gives it to the adapter, so later showData
        // calls append to this new list.
        storyViewList = articles.toMutableList()
        adapter.setDataSet(storyViewList)
    }

    private fun setViewsListeners() {
        withBinding {
            swipeRefreshArticles.setOnRefreshListener {
                loadFeaturedArticles()
            }

            recyclerView.addOnScrollListener(
                ArticlesPageScrollListener(this@ArticlesPageFragment, gridLayoutManager)
            )
        }
    }

    private fun showBlockingProgress() {
        (activity as? AppCompatActivity)?.showProgress(false)
    }

    /**
     * Appends a page to the list. For example, with 10 items shown and 5 arriving, the list grows
     * to 15 and the adapter is told about 5 items inserted at position 10.
     */
    private fun showData(data: List<StoryView>) {
        if (isAdded) {
            hideErrorView()
            hideEmptyView()
            showRecyclerView()
            val size = data.size
            storyViewList.addAll(data)
            // An empty page takes the full-refresh path and replays the layout animation instead
            // of a range insert.
            if (size == 0) {
                adapter.notifyDataSetChanged()
                withBinding {
                    recyclerView.scheduleLayoutAnimation()
                }
            } else {
                adapter.notifyItemRangeInserted(storyViewList.size - size, size)
            }
            // Reports success to the listener for this tab even when the page was empty.
            listener?.onSuccess(currentTab)
        }
    }

    /**
     * Used for the idle state: shows the empty view, hides the list and loading indicators and
     * reports failure for this tab.
     */
    private fun showEmptyData() {
        if (isAdded) {
            hideErrorView()
            showEmptyView()
            hideRecyclerView()
            hideLoading()
            listener?.onFailure(currentTab)
        }
    }

    private fun showEmptyView() {
        withBinding {
            emptyView.visibility = View.VISIBLE
        }
    }

    /**
     * With no exception, the unexpected-error text is used; both branches offer a retry that
     * reloads from page one.
     */
    private fun showErrorInSnackbar(exception: CalnovoException? = null) {
        if (exception is CalnovoErrorType.NetworkError) {
            showSnackbar(
                getString(CommonR.string.network_error),
                getString(CommonR.string.retry),
                { view -> loadFeaturedArticles() }
            )
        } else {
            showSnackbar(
                getString(CommonR.string.unexpected_error),
                getString(CommonR.string.retry),
                { view -> loadFeaturedArticles() }
            )
        }
        hideEmptyView()
        hideLoading()
    }

    /**
     * Hides the list while the shimmer shows; only showData makes it visible again.
     */
    private fun showLoading() {
        if (isAdded) {
            isLoading = true
            binding.shimmerView.setThemedContent {
                ArticleListShimmer()
            }
            withBinding {
                recyclerView.hide()
            }
            adapter.setLoading(true)
            hideErrorView()
            hideEmptyView()
        }
    }

    private fun showNetworkErrorView() {
        if (isAdded) {
            withBinding {
                // Calls the overload that takes a retry action, which here reloads from page one.
                showNetworkErrorView { loadFeaturedArticles() }
                hideRecyclerView()
                hideEmptyView()
                hideLoading()
            }
        }
    }

    private fun showRecyclerView() {
        withBinding {
            recyclerView.visibility = View.VISIBLE
        }
    }

    private fun showUnexpectedErrorView() {
        if (isAdded) {
            withBinding {
                // Same as the network case but with the unexpected-error view, and it also reports
                // failure for this tab.
                showUnexpectedErrorView { loadFeaturedArticles() }
                hideRecyclerView()
                hideEmptyView()
                hideLoading()
                listener?.onFailure(currentTab)
            }
        }
    }

    companion object {

        /**
         * A null tab stores false and null, so currentTab falls back to the presenter's default.
         * "EXTRA_IS_LATEST_NEWS" records whether the tab is a LatestNewsTab.
         */
        fun newInstance(articlesTab: ArticlesTab?): ArticlesPageFragment {
            return ArticlesPageFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("EXTRA_IS_LATEST_NEWS", articlesTab is LatestNewsTab)
                    putParcelable("EXTRA_LIST_INFO", articlesTab)
                }
            }
        }
    }
}
