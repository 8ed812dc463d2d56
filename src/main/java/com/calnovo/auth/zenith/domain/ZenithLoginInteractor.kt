package com.calnovo.auth.zenith.domain

import com.calnovo.auth.zenith.data.api.ZenithAuthService
import com.calnovo.core.domain.exception.CalnovoErrorType
import config.PublicationConfig
import device.DeviceRepository
import javax.inject.Inject
import requests.LoginRequest

/** Signs in with e-mail and password and keeps the session of a successful login. */
class ZenithLoginInteractor @Inject constructor(
    private val authService: ZenithAuthService,
    private val deviceRepository: DeviceRepository,
    private val configurationRepository: PublicationConfig,
    private val saveLoginInteractor: ZenithSaveLoginInteractor,
    private val applicationId: Int,
) {

    fun isEmailValid(email: String): Boolean = isEmail(email)

    fun isPasswordValid(password: String, passwordRule: String): Boolean = meetsRule(password, passwordRule)

    suspend fun login(email: String, password: String): LoginResult {
        val request = LoginRequest(email, password, applicationId, deviceRepository.deviceId, deviceRepository.deviceName)
        return when (val result = authService.login(request)) {
            is ZenithAuthService.LoginResult.Success -> {
                saveLoginInteractor.saveLogin(result.loginResponse)
                LoginResult.Success
            }
            ZenithAuthService.LoginResult.InvalidCredentials -> LoginResult.InvalidCredentials
            ZenithAuthService.LoginResult.AccountLocked -> LoginResult.UserBlocked
            ZenithAuthService.LoginResult.AccountDisabled -> LoginResult.UserBlockedAdmin
            is ZenithAuthService.LoginResult.DeviceLimitExceeded -> LoginResult.MaxDevices(result.maxDevices)
            // The account exists but its e-mail was never verified.
            is ZenithAuthService.LoginResult.UserPendingVerification ->
                LoginResult.Error(CalnovoErrorType.ApiError(PENDING_VERIFICATION, "Pending e-mail verification"))
            is ZenithAuthService.LoginResult.UnexpectedError -> LoginResult.Error(result.error)
        }
    }

    sealed class LoginResult {
        object Success : LoginResult()
        object InvalidCredentials : LoginResult()
        /** Locked, e.g. after too many failed attempts. */
        object UserBlocked : LoginResult()
        /** Disabled by an administrator. */
        object UserBlockedAdmin : LoginResult()
        /**
         * The device limit with a page to remove a device. A signed-out user has no such page, so
         * login answers the device limit with [MaxDevices].
         */
        data class DeviceLimit(val value: Int) : LoginResult()
        /** The device limit shown in place as a dialog with the number of devices allowed. */
        data class MaxDevices(val count: Int) : LoginResult()
        data class Error(val error: Throwable) : LoginResult()
    }

    private companion object {
        const val PENDING_VERIFICATION = 1020100066
    }
}
