/*
 * Holds the state of a forgot-password screen and sends the reset request. The email, a loading
 * flag and an optional field error live in Compose state. Each edit clears the error.
 * resetPassword validates first, then runs the interactor's reset through runTask on the injected
 * dispatchers. Success records analytics and shows a confirmation snackbar, and a failure shows a
 * snackbar whose retry calls resetPassword again.
 */
package com.calnovo.auth.zenith.presentation.forgotpassword

import android.app.Application
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import authresources.AuthStringResources
import com.calnovo.app.base.presentation.extension.runTask
import com.calnovo.app.base.presentation.viewmodel.SnackbarViewModel
import com.calnovo.auth.presentation.components.ErrorState
import com.calnovo.auth.zenith.domain.ForgotPasswordInteractor
import com.calnovo.auth.zenith.domain.ZenithAnalytics
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import common.CommonStringResources
import errorhandling.ErrorHandler
import javax.inject.Inject
import kotlinx.coroutines.launch

class ZenithForgotPasswordViewModel @Inject constructor(
    override val application: Application,
    private val forgotPasswordInteractor: ForgotPasswordInteractor,
    private val analytics: ZenithAnalytics,
    private val coroutineDispatchers: CoroutineDispatchers
) : ViewModel(), SnackbarViewModel {

    override val snackbarState: SnackbarHostState = SnackbarHostState()
    /**
     * These are backed by mutableStateOf so composables reading them through the getters recompose
     * when they change.
     */
    private val email: MutableState<String> = mutableStateOf("")
    private val loading: MutableState<Boolean> = mutableStateOf(false)
    private val error: MutableState<ErrorState?> = mutableStateOf(null)

    fun getEmail(): String = email.value

    private fun setEmail(value: String) {
        email.value = value
    }

    fun getError(): ErrorState? = error.value

    private fun setError(value: ErrorState?) {
        error.value = value
    }

    fun isLoading(): Boolean = loading.value

    fun setLoading(value: Boolean) {
        loading.value = value
    }

    //region validate Func
    // With checkEmpty set, an empty email is accepted without showing an error.
    fun validateEmail(checkEmpty: Boolean = false): Boolean {
        // With checkEmpty true and email "", the || short-circuits to true and the interactor is
        // never asked; with the default false, even "" goes to isValidEmail.
        val valid = (checkEmpty && getEmail().isEmpty()) ||
                forgotPasswordInteractor.isValidEmail(email = getEmail())
        setError(
            if (valid) {
                null
            } else {
                ErrorState(
                    hasError = true,
                    errorMessage = if (getEmail().isEmpty()) {
                        AuthStringResources.authentication_empty_field
                    } else {
                        AuthStringResources.authentication_incorrect_email_format
                    }
                )
            }
        )
        return valid
    }
    //endregion

    //region Event
    fun updateEmail(value: String) {
        setEmail(value)
        // Any shown error is cleared on every keystroke; validation runs again only when
        // resetPassword is called.
        setError(null)
    }

    fun resetPassword() {
        // This uses the default checkEmpty false, so a rejected email sets the field error and
        // returns before loading starts or any request is made.
        if (!validateEmail()) {
            return
        }
        // Both onSuccess and onError set loading back to false.
        setLoading(true)
        runTask(
            block = { forgotPasswordInteractor.resetPassword(email = getEmail()) },
            onSuccess = {
                analytics.trackPasswordResetSuccess()
                showPasswordChangedSnackbar()
                setLoading(false)
            },
            onError = { exception ->
                setLoading(false)
                if (exception is CalnovoException) {
                    // ErrorHandler sorts the exception into displayable, no-network or other
                    // cases. Each passes ::resetPassword as the retry, which validates the current
                    // email again.
                    ErrorHandler.handle(
                        exception,
                        onDisplayableException = { code, message ->
                            showSnackbarErrorCode(code, message, ::resetPassword)
                        },
                        onElse = {
                            showSnackbarWithRetry(CommonStringResources.unexpected_error, ::resetPassword)
                        },
                        onNoNetworkException = {
                            showSnackbarWithRetry(CommonStringResources.network_error, ::resetPassword)
                        }
                    )
                } else {
                    // Failures that are not CalnovoException get the generic unexpected-error
                    // message.
                    showSnackbarWithRetry(CommonStringResources.unexpected_error, ::resetPassword)
                }
            },
            dispatchers = coroutineDispatchers
        )
    }
    //endregion

    //region SnackbarViewModel
    fun showPasswordChangedSnackbar() {
        // showSnackbar suspends until the snackbar is dismissed, so it runs in viewModelScope and
        // is cancelled with the ViewModel.
        viewModelScope.launch {
            snackbarState.showSnackbar(
                message = application.getString(AuthStringResources.password_reset_message)
            )
        }
    }
    //endregion
}
