package com.calnovo.app.profile.account.base.domain

import app.more.analytics.MoreAnalytics
import com.calnovo.sdk.reader.domain.ContentOwnerMigrationRepository
import config.PublicationConfig
import services.AuthenticationService
import user.UserManagerRepository
import javax.inject.Inject

/**
 * What a guest bought (a purchase made signed out) goes to the account the user signed in with:
 * the backend moves the entitlements, the device's issues and bookmarks change owner, and the
 * guest is forgotten.
 */
class GuestUserMigrationInteractor @Inject constructor(
    private val userManagerRepository: UserManagerRepository,
    private val configurationRepository: PublicationConfig,
    private val authenticationService: AuthenticationService,
    private val profileAnalytics: MoreAnalytics,
    private val contentOwnerMigrationRepository: ContentOwnerMigrationRepository
) {
    suspend fun shouldMergeGuestUserEntitlements(sourceScreen: String) {
        val guestId = userManagerRepository.getGuestId()
        if (!configurationRepository.isMigrationEnabled() || !userManagerRepository.isUserLogged() || guestId <= 0L) {
            return
        }
        val userId = userManagerRepository.getUserId()
        authenticationService.mergeGuestUser(guestId, userId)
        contentOwnerMigrationRepository.migrateContentOwner(userId)
        userManagerRepository.clearGuestId()
        profileAnalytics.trackMergeEntitlementsOfGuestUser(sourceScreen)
    }
}
