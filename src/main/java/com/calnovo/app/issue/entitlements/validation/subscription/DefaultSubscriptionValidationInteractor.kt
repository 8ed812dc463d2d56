package com.calnovo.app.issue.entitlements.validation.subscription

/** A publication without a known subscription kind: nothing to be subscribed to. */
class DefaultSubscriptionValidationInteractor {
    fun validate() = SubscriptionState.ClassicSubscriptionState(isSubscribed = false)
}
