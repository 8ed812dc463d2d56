/*
 * Adds publication analytics to the shared issue-list presenter and hands all other work to
 * IssuesListPresenter. The screen view is reported with the list type and publication id. Each
 * issue tap is reported with its position and type before the base presenter handles it.
 */
package com.calnovo.app.issue.publication.presentation

import android.content.Context
import android.view.View
import app.analytics.storefront.StorefrontTracker
import com.calnovo.app.issue.entitlements.model.IssueView
import com.calnovo.app.issue.main.domain.interactor.BaseIssueListInteractor
import com.calnovo.app.issue.main.navigator.IssueNavigator
import com.calnovo.app.issue.main.presentation.IssueListContract
import com.calnovo.app.issue.main.presentation.IssuesListPresenter
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import connectivity.ConnectivityServiceConnection
import navigation.HomeNavigator

/** A publication's back or special issues (list type 0 or 1). */
@Suppress("LongParameterList")
class PublicationIssueListPresenter(
    interactor: BaseIssueListInteractor,
    view: IssueListContract,
    context: Context,
    issueNavigator: IssueNavigator,
    homeNavigator: HomeNavigator,
    connectivity: ConnectivityServiceConnection,
    coroutineDispatchers: CoroutineDispatchers,
    analytics: StorefrontTracker
) : IssuesListPresenter(
    interactor, view, context, issueNavigator, homeNavigator, connectivity, coroutineDispatchers, analytics
) {

    /**
     * listType and listId are inherited strings; a null type reaches the tracker as null, and a
     * non-numeric type throws NumberFormatException.
     */
    fun trackScreen() = analytics.trackScreenPublication(listType?.toInt(), listId)

    override fun onIssueClicked(view: View, issue: IssueView, position: Int) {
        // Unlike trackScreen, this requires a non-null listType. The tap is tracked first and then
        // handed to the base presenter.
        analytics.trackClickPublication(issue, position, listType!!.toInt())
        super.onIssueClicked(view, issue, position)
    }
}
