/*
 * Callback a row uses to report that the user tapped a subscription option.
 */
package com.calnovo.app.issue.subscription.presentation

import com.calnovo.payments.domain.model.Subscription

internal interface OptionSelectedListener {
    fun onOptionSelected(subscription: Subscription)
}
