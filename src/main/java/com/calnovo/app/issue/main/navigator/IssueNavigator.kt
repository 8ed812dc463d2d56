/*
 * Each method builds its target screen's Intent with that screen's getCallingIntent and the
 * injected context, then hands it to the dispatcher, which opens it. The forbidden-download dialog
 * is the exception: its block runs on the activity the dispatcher supplies and shows the fragment
 * in that activity's fragment manager. That activity must therefore be a FragmentActivity, or the
 * cast throws.
 */
package com.calnovo.app.issue.main.navigator

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.calnovo.app.base.navigator.BaseNavigator
import com.calnovo.app.issue.campaign.presentation.CampaignIssueListActivity
import com.calnovo.app.issue.entitlements.model.IssueDetail
import com.calnovo.app.issue.entitlements.model.IssueView
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileActivity
import com.calnovo.app.issue.main.presentation.ForbiddenDownloadDialogFragment
import com.calnovo.app.issue.main.presentation.view.IssueCoverActivity
import com.calnovo.app.issue.main.presentation.view.IssuesListActivity
import com.calnovo.app.issue.moreinfo.presentation.IssueMoreInfoActivity
import com.calnovo.app.issue.publication.presentation.PublicationIssueListActivity
import com.calnovo.app.issue.recommendation.presentation.RecommendedIssuesListActivity
import com.calnovo.core.navigation.NavigationDispatcher
import javax.inject.Inject

/**
 * Opens an issue's page and its more-info screen, the issue lists (a storefront row, a
 * publication's issues, recommendations, a campaign), an issue's cover, and the dialog that tells
 * a download was refused.
 */
class IssueNavigator @Inject constructor(
    private val context: Context,
    private val dispatcher: NavigationDispatcher
) : BaseNavigator(dispatcher) {

    /**
     * Passes the whole IssueView, whereas navigateToPublication passes only an id and a deep-link
     * flag, so the issue page loads the rest itself.
     */
    @Suppress("UNUSED_PARAMETER")
    fun navigateToIssueDetail(issue: IssueView, view: View? = null, sourceScreen: String? = null) =
        dispatcher.navigate(MagazineProfileActivity.getCallingIntent(context, issue, sourceScreen))

    /** The issue page of a publication opened from a link: it loads the publication's issue itself. */
    fun navigateToPublication(publicationId: Int, sourceScreen: String) =
        dispatcher.navigate(MagazineProfileActivity.getCallingIntent(context, publicationId, sourceScreen, isDeepLink = true))

    /**
     * All arguments travel in the list screen's intent; sortBy and userId stay null unless the
     * caller sets them, and isDeeplink stays false unless the list was opened from a link.
     */
    @Suppress("LongParameterList")
    fun navigateToIssueList(
        listId: String,
        title: String,
        type: String,
        listViewTypeId: Int,
        sortBy: String? = null,
        userId: Long? = null,
        isDeeplink: Boolean = false
    ) = dispatcher.navigate(
        IssuesListActivity.getCallingIntent(context, listId, title, type, listViewTypeId, sortBy, userId, isDeeplink)
    )

    /** [issueType] is the row the user came from (recent or special issues). */
    fun navigateToPublicationIssueList(issueType: Int, publicationId: Int) =
        dispatcher.navigate(PublicationIssueListActivity.getCallingIntent(context, issueType, publicationId))

    /**
     * Both values go unchanged into the recommended list's intent.
     */
    fun navigateToRecommendedIssueList(title: String, publicationId: Int) =
        dispatcher.navigate(RecommendedIssuesListActivity.getCallingIntent(context, title, publicationId))

    /**
     * The campaign code and title go unchanged into the campaign list's intent.
     */
    fun navigateToCampaignIssueList(campaignCode: String, title: String) =
        dispatcher.navigate(CampaignIssueListActivity.getCallingIntent(context, campaignCode, title))

    /**
     * The whole IssueDetail goes into the intent, not an id.
     */
    fun navigateToIssueMoreInfo(issueDetail: IssueDetail) =
        dispatcher.navigate(IssueMoreInfoActivity.getCallingIntent(context, issueDetail))

    /** Shown over the screen on top. */
    fun navigateToForbiddenDownloadDialog(publicationId: Int, issueId: Int) = dispatcher.navigate { activity ->
        ForbiddenDownloadDialogFragment.newInstance(publicationId, issueId)
            .show((activity as FragmentActivity).supportFragmentManager, ForbiddenDownloadDialogFragment.TAG)
    }

    /**
     * Opens the cover full screen from the publication name and cover image string;
     * IssuesListPresenter passes empty strings when the issue has none.
     */
    @Suppress("UNUSED_PARAMETER")
    fun navigateToIssueCover(view: View?, publicationName: String, coverImage: String) =
        dispatcher.navigate(IssueCoverActivity.getCallingIntent(context, publicationName, coverImage))
}
