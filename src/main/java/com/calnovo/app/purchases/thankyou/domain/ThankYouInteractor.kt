package com.calnovo.app.purchases.thankyou.domain

import javax.inject.Inject
import services.CommerceRepository
import timber.log.Timber
import user.UserManagerRepository

/** What the thank-you page reports a purchase with: its currency's rate and the guest account. */
class ThankYouInteractor @Inject constructor(
    private val commerceRepository: CommerceRepository,
    private val userManager: UserManagerRepository,
) {
    /** Nothing in this app records the recommendation that led to a purchase, so there is nothing to clear. */
    fun cleanUpLastBribeTraToPurchaseData() = Unit

    /** Null when the rate can't be had: the purchase then goes unreported. */
    suspend fun getExchangeRate(baseCurrency: String): Double? =
        runCatching { commerceRepository.getExchangeRate(baseCurrency) }.onFailure { Timber.w(it) }.getOrNull()

    fun getGuestUserId(): Long = userManager.getGuestId()
}
