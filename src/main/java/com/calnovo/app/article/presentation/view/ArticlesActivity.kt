/*
 * Shows the article page for one tab that arrives as a Parcelable extra in the launching intent.
 * getCallingIntent writes that extra and articleTab reads it back under the same key. The toolbar
 * title is the tab name, or the explore string when the extra is missing, and the page fragment
 * receives the same possibly null tab.
 */
package com.calnovo.app.article.presentation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.databinding.ActivityArticlesBinding
import app.resources.StringIds
import app.resources.ViewIds
import app.resources2.IdRes
import app.ui.common.MainCoordinatorLayoutListener
import com.calnovo.app.article.presentation.model.ArticlesTab
import com.calnovo.app.article.presentation.view.fragment.ArticlesPageFragment
import com.calnovo.app.base.presentation.extension.replace
import com.calnovo.core.presentation.view.CalnovoToolbar

/**
 * Shows the articles page of an explore tab.
 */
class ArticlesActivity : ArticlesActivityBase(), MainCoordinatorLayoutListener {

    private lateinit var featuredListActivity: ActivityArticlesBinding

    /**
     * The getter reads the intent extras again on every access and gives null when the extra is
     * absent.
     */
    private val articleTab
        get() = intent.extras?.getArticleTab()

    private fun setupToolbar(title: String) {
        // The !! throws if the inflated layout has no view with this id.
        featuredListActivity.root.findViewById<CalnovoToolbar>(IdRes.toolbar)!!
            .withActivity(this)
            .withBackButton(true)
            .withTitleVisible(true)
            .withTitle(title)
    }

    override fun getCoordinatorLayout(): CoordinatorLayout = featuredListActivity.coordinatorLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        featuredListActivity = ActivityArticlesBinding.inflate(layoutInflater)
        setContentView(featuredListActivity.root)
        val toolbarTitle = articleTab?.tabName ?: getString(StringIds.tab_title_explore)
        setupToolbar(toolbarTitle)
        // After recreation the fragment manager restores the previous fragment, so a fresh one is
        // added only on first creation, keeping the restored fragment's state.
        if (savedInstanceState == null) {
            supportFragmentManager.replace(
                ViewIds.fragment_container,
                ArticlesPageFragment.newInstance(articleTab)
            )
        }
    }

    companion object {
        private const val EXTRA_EXPLORE_TAB = "EXPLORE_TAB"

        fun getCallingIntent(context: Context, exploreTab: ArticlesTab) =
            Intent(context, ArticlesActivity::class.java).apply {
                // The cast chooses the Parcelable overload of putExtra and throws
                // ClassCastException if the tab is not Parcelable.
                putExtra(EXTRA_EXPLORE_TAB, exploreTab as Parcelable)
            }

        private fun Bundle.getArticleTab(): ArticlesTab? {
            return getParcelable(EXTRA_EXPLORE_TAB)
        }
    }
}
