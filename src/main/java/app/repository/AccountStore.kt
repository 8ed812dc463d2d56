package app.repository

import app.model.AccountModel

/**
 * Suspend-only access to stored accounts and the current login state. Both getCurrentAccount and
 * findAccountByCountry may return null.
 */
interface AccountStore {
    suspend fun saveAccount(accountModel: AccountModel)

    /**
     * Returns null when no account has that country.
     */
    suspend fun findAccountByCountry(countryCode: String): AccountModel?

    suspend fun getCurrentAccountId(): Int

    suspend fun getAllAccounts(): List<AccountModel>

    suspend fun isLoggedIn(): Boolean

    suspend fun getCurrentAccount(): AccountModel?
}
