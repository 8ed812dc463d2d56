/*
 * Lists what the magazine profile presenter can ask of its screen: a few queries about launch
 * state and foreground status, and commands to show or hide issue data, issue lists, shimmer
 * placeholders, dialogs and errors. IssueMainModule supplies it by casting the hosting Activity,
 * so that activity must implement it.
 */
package com.calnovo.app.issue.magazineprofile.presentation

import com.calnovo.app.issue.entitlements.validation.subscription.SubscriptionState
import com.calnovo.app.issue.entitlements.model.IssueDetail
import items.IssueList
import profilestatus.MagazineProfileStatus

interface MagazineProfileView {
    /**
     * These queries return state the presenter can't hold itself, such as whether the view is
     * being recreated or what the launching intent asked for.
     */
    fun isRecreatingView(): Boolean
    fun getOpenReaderFromIntent(): Boolean
    fun getOriginScreen(): String
    fun getSourceScreen(): String
    fun isForeground(): Boolean
    fun getSignInTitle(): String

    fun showFollowedPublicationSuccess(publicationId: Int, publicationName: String)
    fun getIssueDetail()
    fun showRecommendedIssues(recommendations: IssueList)
    fun hideRecommendationsListShimmer()
    fun followPublicationStatus(followed: Boolean)
    fun showIssueData(issueDetail: IssueDetail)
    fun showFollowPublication(show: Boolean)
    fun showRecentIssuesList(issues: IssueList)
    fun hideIssuesListShimmer()
    fun showTocList(tocList: IssueList)
    fun hideTocListShimmer()
    /**
     * Turns on all placeholders at once; each section then clears its own through the matching
     * hide*Shimmer call when its data arrives.
     */
    fun showShimmers()
    fun confirmMagazineCheckout()
    fun showSpecialIssuesList(issues: IssueList)
    fun showPromoBox(remainingDays: String)
    fun hideButtonsShimmer()
    fun openReadLatestIssueDialog(issueDetail: IssueDetail)
    /**
     * onConfirm is handed back by the caller, so the action taken on confirmation stays with the
     * presenter rather than the view.
     */
    fun showMagazineSubscriptionWarningDialog(
        title: String,
        body: String,
        onConfirm: () -> Unit,
    )

    fun showMagazineSubscriptionOptions(
        issueDetail: IssueDetail,
        subscriptionState: SubscriptionState,
        source: String?,
    )

    fun hideSubscriptionButton()
    fun showSaveArticleError()
    fun showSavedArticleMessage(message: Int)
    fun showDownloadError(error: Exception)
    /**
     * VerifyOrderResponseCallback passes IdleStatus here once an order is verified.
     */
    fun render(status: MagazineProfileStatus)
    fun showFreePurchaseDialog(issueDetail: IssueDetail)
}
