package app.repository

import app.model.AccountModel

interface AccountStore {
    suspend fun saveAccount(accountModel: AccountModel)

    /**
     * Returns null when no account has that email.
     */
    suspend fun findAccountByEmail(email: String): AccountModel?

    suspend fun getAccountCount(): Int

    suspend fun getAllAccounts(): List<AccountModel>

    suspend fun isLoggedIn(): Boolean

    suspend fun getCurrentAccount(): AccountModel?
}
