package com.calnovo.app.issue.subscription.presentation

/** Told when a link of the subscription warning is tapped. */
interface SubscriptionWarningDialogListener {
    fun linkClicked(purpose: String?)
}
