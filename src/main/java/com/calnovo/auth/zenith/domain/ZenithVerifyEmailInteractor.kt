/*
 * Checks the code sent to a new account's e-mail, and asks for a new one, turning the service's
 * outcomes into this class's own result types. verifyCode sends the code with this device's id and
 * name. When the service accepts it, verifyCode stores the returned login, and it maps every other
 * outcome to a result the caller can show. resendCode maps the resend outcomes the same way.
 */
package com.calnovo.auth.zenith.domain

import com.calnovo.auth.zenith.data.api.ZenithAuthService
import device.DeviceRepository
import javax.inject.Inject
import requests.VerifyEmailRequest

/** Verifies a new account's e-mail with the code sent to it, which signs the account in. */
class ZenithVerifyEmailInteractor @Inject constructor(
    private val authService: ZenithAuthService,
    private val deviceRepository: DeviceRepository,
    private val saveLoginInteractor: ZenithSaveLoginInteractor,
) {

    /**
     * The uuid names the pending account in the service call, while the e-mail and code travel in
     * the request body along with the device details.
     */
    suspend fun verifyCode(email: String, uuid: String, code: String): VerifyCodeResult {
        val request = VerifyEmailRequest(email, code, deviceRepository.deviceId, deviceRepository.deviceName)
        return when (val result = authService.verifyEmail(uuid, request)) {
            is ZenithAuthService.VerifyResult.Success -> {
                // The login is saved before Verified is returned, so a caller that moves on at
                // Verified finds the account already signed in.
                saveLoginInteractor.saveLogin(result.loginResponse)
                VerifyCodeResult.Verified
            }
            ZenithAuthService.VerifyResult.ExpiredCode -> VerifyCodeResult.Expired
            ZenithAuthService.VerifyResult.InvalidCode -> VerifyCodeResult.Incorrect
            ZenithAuthService.VerifyResult.AlreadyVerified -> VerifyCodeResult.AlreadyVerified
            is ZenithAuthService.VerifyResult.UnexpectedError -> VerifyCodeResult.VerifyFailure(result.error)
        }
    }

    suspend fun resendCode(uuid: String): ResendCodeResult = when (val result = authService.resendVerificationCode(uuid)) {
        ZenithAuthService.ResendResult.CodeResent -> ResendCodeResult.Sent
        ZenithAuthService.ResendResult.TooEarly -> ResendCodeResult.EarlyResend
        is ZenithAuthService.ResendResult.UnexpectedError -> ResendCodeResult.ResendFailure(result.error)
    }

    sealed class VerifyCodeResult {
        object Verified : VerifyCodeResult()
        object Expired : VerifyCodeResult()
        object Incorrect : VerifyCodeResult()
        object AlreadyVerified : VerifyCodeResult()
        data class VerifyFailure(val error: Throwable) : VerifyCodeResult()
    }

    sealed class ResendCodeResult {
        object Sent : ResendCodeResult()
        object EarlyResend : ResendCodeResult()
        data class ResendFailure(val error: Throwable) : ResendCodeResult()
    }
}
