/*
 * Backs a login form whose email, password, field errors, loading flag and device-limit dialog
 * live in Compose state that the UI reads through getters and changes through the onXChanged
 * handlers. login() validates both fields, then runs the interactor's login off the main thread
 * and turns each LoginResult into analytics, a snackbar, a navigation call, the in-screen device
 * dialog or a one-shot success event. The starting email and source screen come from the
 * SavedStateHandle under the same keys that putLoginExtras writes into an Intent.
 */
package com.calnovo.auth.zenith.presentation.loginform

import android.app.Application
import android.content.Intent
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import authresources.AuthStringResources
import com.calnovo.app.base.presentation.viewmodel.SnackbarViewModel
import com.calnovo.auth.presentation.components.ErrorState
import com.calnovo.auth.zenith.data.ZenithNavigator
import com.calnovo.auth.zenith.domain.ZenithAnalytics
import com.calnovo.auth.zenith.domain.ZenithLoginInteractor
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import common.CommonStringResources
import errorhandling.ErrorHandler
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loginresources.LoginStringResources
import user.UserManagerRepository

class ZenithLoginViewModel @Inject constructor(
    override val application: Application,
    savedStateHandle: SavedStateHandle,
    private val analytics: ZenithAnalytics,
    private val navigator: ZenithNavigator,
    private val userManagerRepository: UserManagerRepository,
    private val loginInteractor: ZenithLoginInteractor,
    private val coroutineDispatchers: CoroutineDispatchers,
) : ViewModel(), SnackbarViewModel {
    /**
     * Read once at construction and empty when the argument is absent; it is passed to most
     * analytics calls and to the device-limit and forgot-password navigation.
     */
    private val sourceScreen: String = readSourceScreenArg(savedStateHandle)

    /**
     * Prefilled from the "email" argument so a caller can hand over a known address, while the
     * password always starts empty.
     */
    private val email: MutableState<String> = mutableStateOf(readEmailArg(savedStateHandle))

    private val password: MutableState<String> = mutableStateOf("")

    private val emailError: MutableState<ErrorState?> = mutableStateOf(null)

    private val passwordError: MutableState<ErrorState?> = mutableStateOf(null)

    private val loading: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Drives the device-limit dialog; set by a MaxDevices result and cleared by
     * hideDeviceLimitDialog.
     */
    private val deviceLimitError: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Holds the count from the last MaxDevices result and stays 0 until one arrives; hiding the
     * dialog does not reset it.
     */
    private val maxDevicesState: MutableIntState = mutableIntStateOf(0)

    private val enabled: Boolean = true
    /**
     * With no replay and no buffer, an emission made while nothing collects is dropped, and emit
     * suspends until each current collector has taken the value.
     */
    private val loginSuccessFlow: MutableSharedFlow<Unit> = MutableSharedFlow()

    fun setDeviceLimitError(visible: Boolean) {
        this.deviceLimitError.value = visible
    }

    override val snackbarState: SnackbarHostState = SnackbarHostState()

    fun getEmail(): String = email.value
    fun setEmail(value: String) { email.value = value }
    private fun setEmailError(value: ErrorState?) { emailError.value = value }
    fun setLoading(value: Boolean) { loading.value = value }
    fun setPassword(value: String) { password.value = value }
    private fun setPasswordError(value: ErrorState?) { passwordError.value = value }

    /**
     * Clearing the error on every edit removes a stale message until the next validation runs.
     */
    fun onEmailChanged(value: String) {
        setEmail(value)
        setEmailError(null)
    }

    fun onPasswordChanged(value: String) {
        setPassword(value)
        setPasswordError(null)
    }

    // With showErrorEmpty set, an empty email passes without an error.
    fun validateEmail(showErrorEmpty: Boolean = false): Boolean {
        // With showErrorEmpty true and email "", isValid is true and no error shows; with
        // showErrorEmpty false and "", the interactor decides, and a failure shows the empty-field
        // text rather than the format text.
        val isValid = (showErrorEmpty && getEmail().isEmpty()) ||
            loginInteractor.isEmailValid(getEmail())
        setEmailError(
            if (isValid)
                null
            else ErrorState(
                true,
                if (!showErrorEmpty && getEmail().isEmpty())
                    AuthStringResources.authentication_empty_field
                else AuthStringResources.authentication_incorrect_email_format,
            ),
        )
        return isValid
    }

    // With showErrorEmpty set, an empty password passes without an error.
    fun validatePassword(showErrorEmpty: Boolean = false): Boolean {
        // The rule text from resources is handed to the interactor, so what counts as a valid
        // password depends on that string as well as the interactor.
        val passwordRule = application.getString(LoginStringResources.password_rule)
        val isValid = (showErrorEmpty && getPassword().isEmpty()) ||
            loginInteractor.isPasswordValid(getPassword(), passwordRule)
        setPasswordError(
            if (isValid)
                null
            else ErrorState(
                true,
                if (getPassword().isEmpty())
                    AuthStringResources.authentication_empty_field
                else AuthStringResources.authentication_incorrect_password_format,
            ),
        )
        return isValid
    }

    private fun isFormValid(): Boolean {
        // Both validations run as separate statements instead of a short-circuiting &&, so an
        // invalid email does not stop the password error from showing too.
        val emailValid = validateEmail()
        val passwordValid = validatePassword()
        return emailValid && passwordValid
    }

    fun login() {
        // Tracked before validation, so a click is counted even when the form is rejected.
        analytics.trackLoginClicked(sourceScreen)
        if (isFormValid()) {
            userManagerRepository.setLoginPending(false)
            setLoading(true)
            viewModelScope.launch {
                // The request runs on the IO dispatcher, and the result is handled back in
                // viewModelScope, where the state writes and snackbars below happen.
                when (val result = withContext(coroutineDispatchers.io) {
                    loginInteractor.login(getEmail(), getPassword())
                }) {
                    is ZenithLoginInteractor.LoginResult.Success -> {
                        analytics.trackLoginSuccess(sourceScreen, userManagerRepository.getUserId())
                        // Emitting in its own coroutine keeps a slow or suspended collector from
                        // delaying setLoading(false) below.
                        viewModelScope.launch { loginSuccessFlow.emit(Unit) }
                    }
                    ZenithLoginInteractor.LoginResult.InvalidCredentials -> {
                        this@ZenithLoginViewModel.showSnackbar(
                            application.getString(AuthStringResources.signin_error_invalidcredentials),
                        )
                    }
                    ZenithLoginInteractor.LoginResult.UserBlockedAdmin -> {
                        this@ZenithLoginViewModel.showSnackbar(
                            application.getString(LoginStringResources.signin_error_userblockedadmin),
                        )
                    }
                    ZenithLoginInteractor.LoginResult.UserBlocked -> {
                        this@ZenithLoginViewModel.showSnackbar(
                            application.getString(LoginStringResources.signin_error_userblocked),
                        )
                    }
                    is ZenithLoginInteractor.LoginResult.DeviceLimit -> {
                        analytics.trackDeviceLimitReached()
                        analytics.trackDeviceLimitShown(sourceScreen, userManagerRepository.getUserId())
                        // DeviceLimit leaves this screen with the email and the result's value,
                        // while MaxDevices below stays here and opens the dialog with a count.
                        navigator.navigateToDeviceLimit(getEmail(), result.value, sourceScreen)
                    }
                    is ZenithLoginInteractor.LoginResult.MaxDevices -> {
                        analytics.trackLoginFailed()
                        setDeviceLimitError(true)
                        setMaxDevices(result.count)
                    }
                    is ZenithLoginInteractor.LoginResult.Error -> {
                        when (val error = result.error) {
                            is CalnovoException -> {
                                // ErrorHandler gets three callbacks: one shows a snackbar with a
                                // code and message, the other two show unexpected-error or
                                // network-error snackbars with retry; a retry calls login again,
                                // which re-validates and tracks another click.
                                ErrorHandler.handle(
                                    error,
                                    { code: String, message: String ->
                                        this@ZenithLoginViewModel.showSnackbar(code, message)
                                    },
                                    {
                                        this@ZenithLoginViewModel.showSnackbarWithRetry(
                                            CommonStringResources.unexpected_error,
                                            this@ZenithLoginViewModel::login,
                                        )
                                    },
                                    {
                                        this@ZenithLoginViewModel.showSnackbarWithRetry(
                                            CommonStringResources.network_error,
                                            this@ZenithLoginViewModel::login,
                                        )
                                    },
                                )
                            }
                            else -> {
                                this@ZenithLoginViewModel.showSnackbarWithRetry(
                                    CommonStringResources.unexpected_error,
                                    this@ZenithLoginViewModel::login,
                                )
                            }
                        }
                    }
                }
                // Runs after every branch, including the navigation and success cases, so the
                // spinner is cleared once a result has been handled.
                setLoading(false)
            }
        }
    }

    fun getEmailError(): ErrorState? = emailError.value
    fun getLoginSuccessEvents(): Flow<Unit> = loginSuccessFlow
    fun getMaxDevices(): Int = maxDevicesState.intValue
    fun getPassword(): String = password.value
    fun getSourceScreen(): String = sourceScreen
    fun getPasswordError(): ErrorState? = passwordError.value
    /**
     * Only the flag is cleared; the stored device count is kept.
     */
    fun hideDeviceLimitDialog() { setDeviceLimitError(false) }
    fun isDeviceLimitError(): Boolean = deviceLimitError.value
    fun isEnabled(): Boolean = enabled
    fun isLoading(): Boolean = loading.value
    fun onCreateAccount() {
        navigator.navigateToCreateAccount()
    }
    fun onForgotPassword() {
        analytics.trackForgotPasswordClicked(sourceScreen)
        navigator.navigateToForgotPassword(sourceScreen, getEmail())
    }
    fun setMaxDevices(count: Int) { maxDevicesState.intValue = count }

    init {
        // Runs after the property initializers, so the screen view is tracked once per ViewModel
        // instance rather than on each recomposition.
        analytics.trackLoginScreenViewed()
    }

    companion object {
        private fun readEmailArg(savedStateHandle: SavedStateHandle): String {
            return savedStateHandle.get<String>("email") ?: ""
        }

        private fun readSourceScreenArg(savedStateHandle: SavedStateHandle): String {
            return savedStateHandle.get<String>("source_screen") ?: ""
        }

        /**
         * Writes the same keys that readEmailArg and readSourceScreenArg read; a null email is not
         * written, so the login screen falls back to an empty field.
         */
        fun putLoginExtras(
            intent: Intent,
            sourceScreen: String,
            email: String?,
        ) {
            intent.putExtra("source_screen", sourceScreen)
            if (email != null) {
                intent.putExtra("email", email)
            }
        }
    }
}
