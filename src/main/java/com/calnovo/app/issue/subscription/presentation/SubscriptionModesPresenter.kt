/*
 * Lists the calls the subscription dialog makes on its presenter: start once the view exists,
 * onSubscriptionSelected for each tapped offer, the two link taps, and onDestroy when the view
 * goes away.
 */
package com.calnovo.app.issue.subscription.presentation

import com.calnovo.app.issue.entitlements.model.IssueDetail
import com.calnovo.app.issue.entitlements.validation.subscription.SubscriptionState
import com.calnovo.payments.domain.model.Subscription

/** What the subscription options dialog asks of its presenter. */
internal interface SubscriptionModesPresenter {
    fun start(issueDetail: IssueDetail, subscriptionState: SubscriptionState)
    fun onSubscriptionSelected(subscription: Subscription)
    fun onClickTerms()
    fun onClickPolicy()
    fun onDestroy()
}
