/*
 * Presenter contract for the results screen that configures it with an optional menu action,
 * supplies the minimum query length and is told when results appear.
 */
package com.calnovo.app.search.main.presentation.view.fragment.results

import com.calnovo.core.presentation.coroutine.CoroutineTask
import com.calnovo.core.presentation.presenter.Presenter

interface SearchResultsScreenPresenter : Presenter {

    override fun onDestroy()

    fun cancelTask(task: CoroutineTask)

    fun onResultsShown()

    fun getMinimumSearchLength(): Int

    fun configureScreen(configureMenuAction: (() -> Unit)?)
}
