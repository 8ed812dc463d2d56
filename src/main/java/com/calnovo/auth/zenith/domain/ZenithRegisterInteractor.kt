package com.calnovo.auth.zenith.domain

import app.repository.AccountStore
import com.calnovo.auth.zenith.data.api.ZenithAuthService
import javax.inject.Inject

/** Creates an account and signs it in, or leaves it pending until its e-mail is verified. */
class ZenithRegisterInteractor @Inject constructor(
    private val authService: ZenithAuthService,
    private val newsstandsRepository: AccountStore,
    private val loginInteractor: ZenithLoginInteractor,
) {

    fun isEmailValid(email: String): Boolean = loginInteractor.isEmailValid(email)

    fun isPasswordValid(password: String, passwordRule: String): Boolean =
        loginInteractor.isPasswordValid(password, passwordRule)

    fun passwordsMatch(password: String, confirmPassword: String): Boolean = password == confirmPassword

    /**
     * [transactionId] becomes the new user's uuid, which verification and code resends address.
     * The form asks no name, and the request has no field for [accountId], which the form only
     * shows.
     */
    suspend fun register(
        transactionId: String,
        email: String,
        password: String,
        emailOptIn: Boolean,
        accountId: String,
    ): RegisterResult {
        val countryId = newsstandsRepository.getCurrentAccount()?.getCydenexId() ?: 0
        return when (val result = authService.register(countryId, "", "", email, password, emailOptIn, transactionId)) {
            // A created account is signed in at once with the same credentials.
            is ZenithAuthService.RegisterResult.Registered -> when (val login = loginInteractor.login(email, password)) {
                ZenithLoginInteractor.LoginResult.Success -> RegisterResult.Success
                is ZenithLoginInteractor.LoginResult.Error -> RegisterResult.Failure(login.error)
                else -> RegisterResult.Failure(IllegalStateException("Sign-in after registration failed: $login"))
            }
            ZenithAuthService.RegisterResult.Accepted -> RegisterResult.Pending
            ZenithAuthService.RegisterResult.AlreadyRegistered -> RegisterResult.UserAlreadyExists
            is ZenithAuthService.RegisterResult.UnexpectedError -> RegisterResult.Failure(result.error)
        }
    }

    sealed class RegisterResult {
        object Success : RegisterResult()
        /** The account waits for its e-mail to be verified with the code sent to it. */
        object Pending : RegisterResult()
        object UserAlreadyExists : RegisterResult()
        data class Failure(val throwable: Throwable) : RegisterResult()
    }
}
