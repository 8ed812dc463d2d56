/*
 * Hosts a tabbed pager of article pages whose tab list is owned by the presenter. initializePager
 * builds a fresh adapter, page-change callback and tab mediator, then asks the presenter to load
 * tabs. The presenter answers through render, which fills or clears the adapter, shows or hides
 * the tabs and applies any pending tab selection. The pending tab id in tabName can come from
 * arguments, the default tab, saved state or a deep link, and is cleared once applied.
 * currentTabPosition mirrors the selected page, so the presenter hears only real page changes and
 * the position survives state saving.
 */
package com.calnovo.app.article.presentation.view.fragment

import adapters.ArticlesPagerAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.calnovo.app.article.presentation.model.ArticlesTab
import com.calnovo.app.article.presentation.view.ArticlesPresenter
import com.calnovo.app.article.presentation.view.ArticlesView
import com.calnovo.core.presentation.presenter.Presenter
import connectivity.ConnectionListener
import app.databinding.FragmentArticlesBinding
import extensions.hide
import extensions.show
import javax.inject.Inject
import resources.R

class ArticlesFragment : ArticlesFragmentBase<FragmentArticlesBinding>(), ArticlesView, ArticlesPageListener, ConnectionListener {

    @Inject
    lateinit var articlesPresenter: ArticlesPresenter

    private var tabName: String? = null
    /**
     * Starts at 0, so the pager's initial selection of page 0 sends nothing to the presenter; it
     * is saved under EXTRA_TAB_POSITION.
     */
    private var currentTabPosition: Int = 0
    private lateinit var adapter: ArticlesPagerAdapter
    private var tabMediator: TabLayoutMediator? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Read once from the arguments; missing arguments or a missing key give false.
     */
    private val isLatestNews: Boolean by lazy {
        arguments?.getBoolean(EXTRA_LATEST_NEWS, false) ?: false
    }

    private fun initializePager() {
        // Starts with no pages; pages arrive later through render's refreshPages.
        adapter = ArticlesPagerAdapter(this@ArticlesFragment, emptyList(), this@ArticlesFragment)
        binding.viewPager.adapter = adapter
        binding.viewPager.offscreenPageLimit = 5
        // The previous callback is removed before a new one is registered, so repeated rebuilds
        // (reconnects, activity results) do not stack callbacks that each notify the presenter.
        pageChangeCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Example: with currentTabPosition 1, swiping to page 3 stores 3 and calls
                // onTabSelected(3), while a repeated onPageSelected(3) is ignored.
                if (currentTabPosition != position) {
                    currentTabPosition = position
                    articlesPresenter.onTabSelected(position)
                }
            }
        }
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback!!)

        // The old mediator is detached before it is replaced by a new one for the same TabLayout
        // and ViewPager2.
        tabMediator?.let { if (it.isAttached) it.detach() }
        tabMediator = TabLayoutMediator(binding.exploreTabs, binding.viewPager, { tab, position ->
            if (articlesPresenter.articlesTabList.isNotEmpty()) {
                tab.text = articlesPresenter.articlesTabList[position].tabName
            }
        })

        toggleTabsIfRequired()
        articlesPresenter.loadTabs(isLatestNews)
    }

    /**
     * Does nothing until both the mediator and the presenter exist. Tab mode is set only at the
     * moment of attaching: fixed on tablets, scrollable and centred elsewhere.
     */
    private fun toggleTabsIfRequired() {
        val exploreTabs = binding.exploreTabs
        tabMediator?.let { mediator ->
            // The presenter is injected later than the first binding access
            if (::articlesPresenter.isInitialized) {
                if (articlesPresenter.shouldShowTabs) {
                    if (!mediator.isAttached) {
                        mediator.attach()
                        if (resources.getBoolean(R.bool.isTablet)) {
                            exploreTabs.tabMode = TabLayout.MODE_FIXED
                        } else {
                            exploreTabs.tabMode = TabLayout.MODE_SCROLLABLE
                            exploreTabs.tabGravity = TabLayout.GRAVITY_CENTER
                        }
                    }
                    exploreTabs.show()
                } else {
                    if (mediator.isAttached) {
                        mediator.detach()
                    }
                    exploreTabs.hide()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // OK and the codes 1000 and 1001 all rebuild the pager and reload tabs; any other result
        // leaves the pager unchanged.
        if(resultCode == Activity.RESULT_OK || resultCode == 1000 || resultCode == 1001) {
            initializePager()
        }
    }

    override fun onConnectionAvailable() {
        // The pager is rebuilt first, so the connection notice reaches the new adapter.
        initializePager()
        adapter.onConnectionAvailable()
    }

    override fun onConnectionLost() {
        adapter.onConnectionLost()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The EXPLORE_TAB argument applied below wins; otherwise latest news uses the fixed id
        // "free", and anything else uses the presenter's default tab id.
        if (tabName == null && !isLatestNews) {
            tabName = articlesPresenter.getDefaultTabId()
        } else if (isLatestNews) {
            tabName = "free"
        }

        arguments?.getString("EXPLORE_TAB")?.let {
            tabName = it
        }
    }

    /**
     * A page that reports failure has its tab removed through the presenter.
     */
    override fun onFailure(tab: ArticlesTab) {
        articlesPresenter.removeTab(tab)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("EXTRA_TAB_POSITION", currentTabPosition)
    }

    override fun onSuccess(tab: ArticlesTab) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.header.setTitleRes(if (isLatestNews) R.string.tab_title_latest_news else R.string.tab_title_explore)
        initializePager()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        savedInstanceState?.let {
            // Any restored EXTRA_TAB_NAME is only stored here; selectExploreTab applies it after
            // the next loaded render.
            currentTabPosition = it.getInt("EXTRA_TAB_POSITION")
            it.getString("EXTRA_TAB_NAME")?.let {
                tabName = it
            }

            binding.viewPager.setCurrentItem(currentTabPosition, true)
        }
    }

    override fun render(status: ArticleTabsState) {
        when (status) {
            is ArticleTabsState.ArticleTabsIdle -> {
                adapter.clearPages()
                toggleTabsIfRequired()
            }
            is ArticleTabsState.ArticleTabsLoaded -> {
                // Pages are refreshed before the pending tab is selected, so the pager already
                // holds the target item.
                adapter.refreshPages(status.tabs)
                toggleTabsIfRequired()
                selectExploreTab()
            }
        }
    }

    /*
     * Selects the tab matching the tabName variable's assigned value and clears it afterwards.
     *
     * The value of the tabName may be passed through selectTabFromDeeplink()
     */
    private fun selectExploreTab() {
        if (tabName != null) {
            val tab = articlesPresenter.getExploreTabFromId(tabName!!)
            // Example: a tab found at index 2 sets currentTabPosition to 2 before the pager moves,
            // so the resulting onPageSelected(2) is not passed on to the presenter.
            currentTabPosition = articlesPresenter.articlesTabList.indexOf(tab)
            // The null-safe access lets this run without a view; the position and the cleared name
            // are then still updated.
            unsafeBinding?.viewPager?.currentItem = currentTabPosition
            tabName = null
        }
    }

    override fun selectTabFromDeeplink(tab: String) {
        tabName = tab
        // Before injection, the name stays pending until the next loaded render.
        if (::articlesPresenter.isInitialized) {
            selectExploreTab()
        }
    }

    override val presenter: Presenter
        get() = articlesPresenter

    /**
     * True only while the fragment is added and the adapter holds at least one page.
     */
    override val isContentLoaded: Boolean
        get() = isAdded() && adapter.itemCount > 0

    override fun attachBinding(list: MutableList<FragmentArticlesBinding>, layoutInflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean) {
        list.add(FragmentArticlesBinding.inflate(layoutInflater, root, attachToRoot))
    }

    companion object {
        const val EXTRA_LATEST_NEWS = "LATEST_NEWS"

        /**
         * A non-null exploreTab becomes the tab selected after the first load.
         */
        fun newInstance(latestNews: Boolean, exploreTab: String? = null): ArticlesFragment {
            return ArticlesFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(EXTRA_LATEST_NEWS, latestNews)
                    putString("EXPLORE_TAB", exploreTab)
                }
            }
        }
    }
}
