/*
 * Presenter behind the latest-issue dialog. Going home navigates to the home tab. Reading an issue
 * shows loading, then runs openReader through BasePresenter.runTask on the injected dispatchers.
 * On success it hides the loading and the dialog. On failure it hides the loading and sends the
 * error to the view: a forbidden error shows the forbidden-download dialog with the issue's ids, a
 * network error calls onNetworkError, and any other error calls onUnexpectedError.
 */
package com.calnovo.app.issue.latestissues.presentation

import navigation.HomeNavigator
import com.calnovo.app.reader.domain.interactor.CalnovoSdkInteractor
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.isForbiddenError
import com.calnovo.core.presentation.coroutine.isNetworkError
import com.calnovo.core.presentation.presenter.BasePresenter
import javax.inject.Inject
import com.calnovo.app.issue.entitlements.model.IssueDetail

class ReadLatestIssueDialogPresenter
    @Inject constructor(
        private val view: LatestIssuesView,
        private val homeNavigator: HomeNavigator,
        private val calnovoSdkInteractor: CalnovoSdkInteractor,
        private val coroutineDispatchers: CoroutineDispatchers
    ) : BasePresenter(),
        LatestIssuePresenter {
        override fun navigateToBackHome() {
            homeNavigator.navigateToTab(HomeNavigator.Route.HomeRoute())
        }

        override fun navigateToReadLatestIssue(issueDetail: IssueDetail) {
            view.showLoading()
            runTask(
                { calnovoSdkInteractor.openReader(issueDetail.publicationId, issueDetail.issueId) },
                null,
                {
                    view.hideLoading()
                    view.hide()
                },
                { throwable ->
                    view.hideLoading()
                    // The forbidden check runs first, so a throwable that would also match
                    // isNetworkError still shows the forbidden-download dialog.
                    when {
                        throwable.isForbiddenError() -> view.showForbiddenDownloadError(
                            issueDetail.publicationId,
                            issueDetail.issueId
                        )
                        else -> handleReaderException(throwable)
                    }
                },
                coroutineDispatchers
            )
        }

        private fun handleReaderException(e: Throwable) {
            // Any error that is not a network error is reported as unexpected.
            if (e.isNetworkError()) view.onNetworkError() else view.onUnexpectedError()
        }
    }
