/*
 * Declares the screen contract for buying a subscription: showing the option list, loading,
 * purchase results, store errors, and the dialogs and links around the purchase. It extends both
 * BaseView and BaseView2. The members marked override (onNetworkError, onUnexpectedError,
 * hideLoading, showLoading) restate functions from those parents rather than adding new ones. Its
 * purchase and error callbacks match PurchaseErrorListener's four functions by name, though the
 * two interfaces are unrelated types.
 */
package com.calnovo.app.issue.subscription.presentation

import androidx.annotation.StringRes
import com.calnovo.payments.domain.model.Subscription
import com.calnovo.app.base.presentation.view.BaseView
import com.calnovo.app.base.presentation.view.BaseView2
import com.calnovo.app.issue.entitlements.validation.subscription.SubscriptionState
import com.calnovo.app.issue.entitlements.model.IssueDetail

internal interface SubscriptionView : BaseView, BaseView2 {
    fun hideSubscriptionInfo()
    fun setInfoText(@StringRes titleText: Int, @StringRes subtitleText: Int)
    fun onPurchaseCompleted()
    override fun onNetworkError()
    override fun onUnexpectedError()
    fun showMagazineSubscriptionError()
    fun dismissDialog()
    fun getSignInTitle(): String
    fun getSourceScreen(): String
    fun onClickPolicy()
    fun onClickTerms()
    fun showBillingUnavailableError()
    fun showItemUnavailableError()
    fun showItemAlreadyOwnedError()
    fun showGoogleInAppError()
    override fun hideLoading()
    override fun showLoading(loading: Boolean)
    fun showSubscriptionList(subscriptions:List<Subscription>, subscriptionState: SubscriptionState)
    fun openReadLatestIssueDialog(issue: IssueDetail)
    fun showForbiddenDownloadError(@StringRes titleText: Int, @StringRes subtitleText: Int)
    fun showTermsAndPrivacyOptions(isTermsEnable:Boolean, isPrivacyEnable:Boolean)
}
