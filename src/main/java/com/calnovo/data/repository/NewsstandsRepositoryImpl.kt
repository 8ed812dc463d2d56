package com.calnovo.data.repository

import app.cydenex.db.CydenexEntity
import app.model.AccountModel
import app.repository.AccountStore
import com.calnovo.data.db.AppDatabase
import com.calnovo.services.model.response.CydenexInfoDto
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import services.NewsstandsService

/**
 * The newsstand (cydenex) the user reads from: the backend lists them, the app database keeps the
 * chosen one.
 */
@Singleton
class NewsstandsRepositoryImpl @Inject constructor(
    database: AppDatabase,
    private val newsstandsService: NewsstandsService
) : AccountStore {

    private val cydenexDao = database.cydenexDao()

    override suspend fun saveAccount(accountModel: AccountModel) {
        cydenexDao.deleteAll()
        cydenexDao.insert(accountModel.toEntity())
    }

    /**
     * The newsstand the backend picks for a country code (it falls back to its default one).
     */
    override suspend fun findAccountByCountry(countryCode: String): AccountModel = newsstandsService.getCydenexInfo(countryCode).toAccount()

    /**
     * The id of the chosen newsstand.
     */
    override suspend fun getCurrentAccountId(): Int = getCurrentAccount().id

    override suspend fun getAllAccounts(): List<AccountModel> = newsstandsService.getNewsstands().map { it.toAccount() }

    /**
     * True once a newsstand was chosen.
     */
    override suspend fun isLoggedIn(): Boolean = cydenexDao.observe().first() != null

    /**
     * Throws NoSuchElementException while no newsstand was chosen.
     */
    override suspend fun getCurrentAccount(): AccountModel =
        cydenexDao.observe().first()?.toAccount() ?: throw NoSuchElementException("No newsstand chosen")

    private fun CydenexInfoDto.toAccount() = AccountModel(id, name, countryCode, currencyCode, icon)

    private fun CydenexEntity.toAccount() = AccountModel(cydenexId, name, localeCode, currencyCode, internalName)

    private fun AccountModel.toEntity() = CydenexEntity(
        cydenexId = id, projectId = 0, type = 0, name = name, internalName = icon, catalogId = 0, description = null,
        currencyCode = currencyCode, localeCode = countryCode, languageCode = null
    )
}
