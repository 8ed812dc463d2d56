package com.calnovo.auth.zenith.domain

import app.repository.SessionStore
import com.calnovo.auth.zenith.data.api.ZenithAuthService
import javax.inject.Inject

/**
 * Changes the signed-in user's password; the backend refuses a wrong current password. The user is
 * the one of the token the request carries, so the session store is not read here.
 */
class ZenithChangePasswordInteractor @Inject constructor(
    private val authService: ZenithAuthService,
    @Suppress("unused") private val userRepository: SessionStore,
) {
    fun isPasswordValid(newPassword: String, passwordRule: String): Boolean = meetsRule(newPassword, passwordRule)

    fun doPasswordsMatch(newPassword: String, confirmPassword: String): Boolean = newPassword == confirmPassword

    suspend fun changePassword(currentPassword: String, newPassword: String) {
        authService.changePassword(currentPassword, newPassword, newPassword)
    }
}
