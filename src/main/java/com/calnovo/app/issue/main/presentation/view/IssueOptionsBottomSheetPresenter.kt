/*
 * Reloads one issue for the options bottom sheet. loadIssueItem asks the interactor for the item
 * through runTask on the injected dispatchers, then either refreshes the view with the result or
 * closes the sheet.
 */
package com.calnovo.app.issue.main.presentation.view

import com.calnovo.app.library.domain.LibraryIssuesInteractor
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.presenter.BasePresenter
import javax.inject.Inject

class IssueOptionsBottomSheetPresenter @Inject constructor(
    private val view: IssueListView,
    private val issuesInteractor: LibraryIssuesInteractor,
    private val coroutineDispatchers: CoroutineDispatchers
) : BasePresenter(), IssueItemLoadListener {

    /**
     * A null item and an error are treated the same way: both dismiss the sheet.
     */
    override fun loadIssueItem(publicationId: Int, issueId: Int) {
        runTask(
            { issuesInteractor.getIssueItem(publicationId, issueId) },
            onSuccess = { item ->
                if (item != null) {
                    view.updateIssueItem(item)
                } else {
                    view.dismissBottomSheet()
                }
            },
            onError = { view.dismissBottomSheet() },
            coroutineDispatchers = coroutineDispatchers
        )
    }
}
