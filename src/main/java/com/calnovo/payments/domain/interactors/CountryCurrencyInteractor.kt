package com.calnovo.payments.domain.interactors

import app.repository.AccountStore
import javax.inject.Inject
import user.UserManagerRepository

/** The currency the shop prices in for a country: the currency of that country's newsstand. */
@Suppress("UnusedPrivateProperty")
class CountryCurrencyInteractor @Inject constructor(
    private val newsstandsRepository: AccountStore,
    private val userManagerRepository: UserManagerRepository
) {
    suspend fun getCurrencyCode(countryCode: String): String =
        newsstandsRepository.getAllAccounts().first { it.countryCode.equals(countryCode, ignoreCase = true) }.currencyCode
}
