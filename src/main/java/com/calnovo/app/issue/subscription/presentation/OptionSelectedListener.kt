package com.calnovo.app.issue.subscription.presentation

import billing.Subscription

/**
 * Called from a row click after that row has already set isSelected = true on the subscription.
 */
internal interface OptionSelectedListener {
    fun onOptionSelected(subscription: Subscription)
}
