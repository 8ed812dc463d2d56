/*
 * Declares what the magazine profile screen can ask of its presenter: read-only feature flags,
 * navigation exposed as function-typed properties the view calls directly, and actions for
 * sharing, following, saving articles, downloads and purchases. The entitlement checks report
 * through optional callbacks instead of return values, and several parameters default so callers
 * may pass only the issue. IssueMainModule binds this contract to MagazineProfilePresenter for
 * each activity.
 */
package com.calnovo.app.issue.magazineprofile.presentation

import android.view.View
import com.calnovo.app.issue.entitlements.validation.issue.IssueEntitlementStatus
import com.calnovo.app.issue.entitlements.validation.subscription.SubscriptionState
import com.calnovo.core.presentation.coroutine.CoroutineTask
import com.calnovo.core.presentation.presenter.Presenter
import com.calnovo.services.model.request.PurchaseMode
import com.calnovo.app.issue.entitlements.model.IssueDetail
import com.calnovo.app.issue.entitlements.model.IssueView

interface MagazineProfileContract : Presenter {
    val isReaderClausedApp: Boolean
    val isGooglePurchase: Boolean
    val hasFollowPublication: Boolean
    val hasShareOption: Boolean
    val hasSavedArticles: Boolean
    /**
     * The only mutable property here; null is allowed, so readers must handle an unset purchase
     * mode.
     */
    var purchaseMode: PurchaseMode?

    val openIssueCover: (View, String, String) -> Unit
    /**
     * Arguments are unnamed, so their meaning follows the implementing presenter's lambda in this
     * order: issue view, shared view, a string, an int, a string.
     */
    val openIssueDetail: (IssueView, View, String, Int, String) -> Unit
    val openIssueCategory: (
        issueId: Int,
        publicationCategory: String,
        sourceScreen: String,
        originId: String,
    ) -> Unit
    val openTocList: (Int, Int) -> Unit
    val openTocStory: (Int, String, Int, String, Int, Int, String?) -> Unit
    val openReader: (Boolean) -> Unit
    val openPublicationIssueList: (Int, Int) -> Unit
    val openIssueMoreInfo: (Int, Int) -> Unit
    val openRecommendationsList: (String, Int) -> Unit
    val trackShowRecommendActionEventYusp: () -> Unit
    val onClickSingleIssueButton: (Boolean) -> Unit
    val onClickSubscriptionButton: (String?) -> Unit

    fun cancelDownload()
    fun cancelTask(task: CoroutineTask)
    /**
     * Redeclared from Presenter so callers of this contract see it explicitly; it is also where
     * cancelDownload and cancelTask cleanup would be expected to run.
     */
    override fun onDestroy()
    /**
     * onResult and onError default to null, so a caller may trigger the check without reacting to
     * its outcome; forceAppBilling defaults to false.
     */
    fun getSubscriptionStatus(
        issueDetail: IssueDetail,
        issueId: String? = null,
        onResult: ((SubscriptionState) -> Unit)? = null,
        onError: (() -> Unit)? = null,
        forceAppBilling: Boolean = false,
    )

    /**
     * Same shape as getSubscriptionStatus, but the result is an IssueEntitlementStatus for a
     * single issue rather than a SubscriptionState.
     */
    fun getSingleIssueStatus(
        issueDetail: IssueDetail,
        issueId: String? = null,
        onResult: ((IssueEntitlementStatus) -> Unit)? = null,
        onError: (() -> Unit)? = null,
        forceAppBilling: Boolean = false,
    )

    fun onClickShareButton()
    fun onClickSaveArticle(articleId: String, shouldSave: Boolean)
    fun onClickFollowPublicationButton()
    fun onClickReaderClauseButton()
    /**
     * Both ids are ints; filterId comes first, matching the order of openTocList.
     */
    fun refreshToc(filterId: Int, tocId: Int)
    fun refreshMagazineStatus()
    /**
     * issueId and campaignCode are both optional: without an issue the publication's latest is loaded.
     */
    fun getIssueDetail(
        publicationId: Int,
        issueId: Int? = null,
        campaignCode: String? = null,
    )

    fun makeFreePurchase()
    fun fetchPurchaseOfIssue()
    /**
     * Receives the current list of saved article ids, unlike onClickSaveArticle, which toggles one
     * article.
     */
    fun onSavedArticlesUpdated(articlesId: List<String>)
}
