package com.calnovo.app.profile.newsstandselector.domain

import app.model.AccountModel
import app.reader.api.CalnovoSdk
import app.repository.AccountStore
import app.repository.CategoryStore
import javax.inject.Inject
import user.UserManagerRepository

/** The newsstands (regions) the backend offers and the one the user reads from. */
class NewsstandsSelectorInteractor @Inject constructor(
    private val newsstandsRepository: AccountStore,
    @Suppress("unused") private val languageRepository: CategoryStore,
    private val calnovoSdk: CalnovoSdk,
    private val userManager: UserManagerRepository,
) {
    suspend fun getNewsstands(): List<AccountModel> = newsstandsRepository.getAllAccounts()

    /** Null while no newsstand was chosen. */
    suspend fun getCurrentCydenex(): AccountModel? =
        try {
            newsstandsRepository.getCurrentAccount()
        } catch (e: NoSuchElementException) {
            null
        }

    /** Makes [cydenex] the chosen newsstand for the shop, the user and the reader. */
    suspend fun changeCydenex(cydenex: AccountModel) {
        newsstandsRepository.saveAccount(cydenex)
        userManager.setCydenexId(cydenex.id)
        userManager.setCydenexName(cydenex.name)
        calnovoSdk.setCydenexId(cydenex.id)
    }
}
