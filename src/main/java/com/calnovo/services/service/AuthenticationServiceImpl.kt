/*
 * Implements AuthenticationService over the AuthenticationApi endpoints, adding the injected
 * project id to each call. Reads return the unwrapped payload. Writes (sync, locale, notification
 * preferences and merge) send the request and discard the response without unwrapping it.
 */
package com.calnovo.services.service

import com.calnovo.sdk.base.data.api.RetrofitAdapter
import com.calnovo.services.api.AuthenticationApi
import com.calnovo.services.model.request.NotificationPreferencesRequestDto
import fg.unwrap
import javax.inject.Inject
import javax.inject.Named
import services.AuthenticationService

class AuthenticationServiceImpl @Inject constructor(
    retrofitAdapter: RetrofitAdapter,
    @Named("applicationId") private val applicationId: Int,
    @Named("projectId") private val projectId: Int,
) : AuthenticationService {
    private val api = retrofitAdapter.retrofit().create(AuthenticationApi::class.java)

    /**
     * The four credentials travel as string entries of a single JSON object body.
     */
    override suspend fun triggerSync(email: String, userId: String, authToken: String, sessionToken: String) {
        api.triggerSync(
            projectId,
            mapOf("email" to email, "userId" to userId, "authToken" to authToken, "sessionToken" to sessionToken),
        )
    }

    /**
     * Uses the projectId argument, which shadows the injected property, so the caller picks the
     * project.
     */
    override suspend fun updateLocale(projectId: Int, userId: Long, locale: String) {
        api.updateLocale(projectId, userId, mapOf("locale" to locale))
    }

    override suspend fun userInfo(userId: Long) = api.userInfo(projectId, userId).unwrap()

    override suspend fun getNotificationPreferences(userId: Long) =
        api.getNotificationPreferences(projectId, userId).unwrap()

    override suspend fun setNotificationPreferences(userId: Long, preferences: NotificationPreferencesRequestDto) {
        api.setNotificationPreferences(projectId, userId, preferences)
    }

    override suspend fun mergeGuestUser(guestUserId: Long, userId: Long) {
        // userId fills the path, and guestUserId goes in the body.
        api.mergeGuestUser(projectId, userId, mapOf("guestUserId" to guestUserId))
    }

    override suspend fun validateAccountNumber(accountNumber: String) =
        api.validateAccountNumber(projectId, accountNumber).unwrap()
}
