/*
 * Shows a shop category's publications and adds a toolbar action that opens the sort bottom sheet
 * at the presenter's current sort. The chosen sort goes back to the presenter through the sheet's
 * listener, which is set on every sheet, whether new or restored. The calling intent stores the
 * category id as a string extra, next to the title.
 */
package com.calnovo.app.search.category.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import app.resources.StringIds
import categorylist.CategoryIssueListPresenter
import com.calnovo.app.search.category.presentation.view.CategorySortBottomSheet
import com.calnovo.core.presentation.presenter.Presenter
import com.calnovo.core.presentation.view.CalnovoToolbar
import javax.inject.Inject

/** The publications of a shop category; the toolbar's sort action opens the sort sheet. */
class CategoryIssueListActivity : HiltCategoryIssueListActivity() {

    @Inject
    lateinit var presenter: CategoryIssueListPresenter

    override fun getPresenter(): Presenter = presenter

    override fun getSourceScreen(): String = getString(StringIds.categories_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (binding.toolbarIssueListId as CalnovoToolbar).menu.add(StringIds.issue_list_sort_title).apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            setOnMenuItemClickListener {
                showSortSheet()
                // Returning true marks the click as handled.
                true
            }
        }
        // A sheet the activity gets back after a rotation needs its listener again.
        (supportFragmentManager.findFragmentByTag(CategorySortBottomSheet.TAG) as? CategorySortBottomSheet)
            ?.setOnSortSelectedListener { presenter.onSortSelected(it) }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen tracks the screen again.
        presenter.trackScreen()
    }

    /**
     * Shown under TAG so that onCreate can find the sheet again after a configuration change.
     */
    private fun showSortSheet() = CategorySortBottomSheet.newInstance(presenter.currentSort()).apply {
        setOnSortSelectedListener { presenter.onSortSelected(it) }
    }.show(supportFragmentManager, CategorySortBottomSheet.TAG)

    companion object {
        fun getCallingIntent(context: Context, categoryId: Int, categoryTitle: String): Intent =
            Intent(context, CategoryIssueListActivity::class.java)
                .putExtra(EXTRA_ISSUE_LIST_IDENTIFIER, categoryId.toString())
                .putExtra(EXTRA_LIST_NAME, categoryTitle)
    }
}
