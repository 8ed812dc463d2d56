package com.calnovo.app.profile.account.forcelogout

import com.calnovo.app.profile.account.main.domain.AccountInteractor
import com.calnovo.auth.domain.AuthAnalytics
import config.PublicationConfig
import user.UserManagerRepository
import javax.inject.Inject

/**
 * A publication can sign everybody out once (its manual force sign-out setting): at the next start,
 * whoever is signed in then is signed out; later sign-ins are not touched.
 */
class ForceLogOutInteractor @Inject constructor(
    private val accountInteractor: AccountInteractor,
    private val configurationRepository: PublicationConfig,
    private val userManagerRepository: UserManagerRepository,
    private val authAnalytics: AuthAnalytics
) {
    suspend fun checkManualForceLogOutUser() {
        // The setting is read through isPreviewEnabled (the configuration's pairing of names).
        if (!configurationRepository.isPreviewEnabled() || userManagerRepository.isManualForceSignOutDone()) {
            return
        }
        userManagerRepository.setManualForceSignOutDone()
        if (accountInteractor.isUserLogged()) {
            authAnalytics.trackActionManualForceSignOut()
            accountInteractor.logoutUser()
        }
    }
}
