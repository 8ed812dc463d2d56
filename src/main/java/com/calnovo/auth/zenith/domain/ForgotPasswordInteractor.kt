package com.calnovo.auth.zenith.domain

import com.calnovo.auth.zenith.data.api.ZenithAuthService
import javax.inject.Inject

/** Asks the backend to send a password-reset e-mail. */
class ForgotPasswordInteractor @Inject constructor(
    private val authService: ZenithAuthService,
) {
    fun isValidEmail(email: String): Boolean = isEmail(email)

    suspend fun resetPassword(email: String) = authService.forgotPassword(email)
}
