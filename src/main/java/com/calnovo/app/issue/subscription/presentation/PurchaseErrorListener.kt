/*
 * Callbacks for a purchase outcome: completion, network error, unexpected error or
 * magazine-subscription error.
 */
package com.calnovo.app.issue.subscription.presentation

internal interface PurchaseErrorListener {
    fun onPurchaseCompleted()
    fun onNetworkError()
    fun onUnexpectedError()
    fun showMagazineSubscriptionError()
}
