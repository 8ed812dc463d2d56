/*
 * Gives the shared issue-list presenter the recommendations interactor as its data source. The
 * list therefore shows the issues recommended beside the publication whose id the screen was
 * opened with. Its only addition is reporting each issue tap, with its position, as a
 * recommendations click before the base presenter handles it.
 */
package com.calnovo.app.issue.recommendation.presentation

import android.content.Context
import android.view.View
import app.analytics.storefront.StorefrontTracker
import com.calnovo.app.issue.entitlements.model.IssueView
import com.calnovo.app.issue.main.navigator.IssueNavigator
import com.calnovo.app.issue.main.presentation.IssueListContract
import com.calnovo.app.issue.main.presentation.IssuesListPresenter
import com.calnovo.app.issue.recommendation.domain.RecommendationsInteractor
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import connectivity.ConnectivityServiceConnection
import navigation.HomeNavigator

/** The issues recommended beside a publication (the "view all" of its page's recommendations). */
@Suppress("LongParameterList")
class RecommendationsIssueListPresenter(
    recommendationsInteractor: RecommendationsInteractor,
    view: IssueListContract,
    issueNavigator: IssueNavigator,
    context: Context,
    homeNavigator: HomeNavigator,
    coroutineDispatchers: CoroutineDispatchers,
    connectivity: ConnectivityServiceConnection,
    analytics: StorefrontTracker
) : IssuesListPresenter(
    recommendationsInteractor, view, context, issueNavigator, homeNavigator, connectivity, coroutineDispatchers, analytics
) {

    override fun onIssueClicked(view: View, issue: IssueView, position: Int) {
        // Reported first, then the base presenter handles the tap as it does for any list.
        analytics.trackClickRecommendations(issue, position)
        super.onIssueClicked(view, issue, position)
    }
}
