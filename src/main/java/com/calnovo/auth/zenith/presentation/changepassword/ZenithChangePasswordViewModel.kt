/*
 * Holds the three password fields of a change-password form as Compose state, checks them, and
 * submits the change through the interactor. Each field setter clears only that field's error,
 * while the validate methods set the error states and return true when the field is invalid.
 * changePassword runs all three checks, stops if any fails, and otherwise runs the interactor call
 * through runTask with isLoading raised. Success tracks analytics and shows a snackbar, then emits
 * on the event flow; failure shows an error snackbar whose retry action calls changePassword
 * again.
 */
package com.calnovo.auth.zenith.presentation.changepassword

import android.app.Application
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import authresources.AuthStringResources
import com.calnovo.app.base.presentation.extension.runTask
import com.calnovo.app.base.presentation.viewmodel.SnackbarViewModel
import com.calnovo.auth.presentation.components.ErrorState
import com.calnovo.auth.zenith.domain.ZenithAnalytics
import com.calnovo.auth.zenith.domain.ZenithChangePasswordInteractor
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import common.CommonStringResources
import errorhandling.ErrorHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import passwordresources.PasswordStringResources
import javax.inject.Inject

/**
 * View model to apply password changes for Zenith auth flow.
 */
class ZenithChangePasswordViewModel @Inject constructor(
    override val application: Application,
    private val changePasswordInteractor: ZenithChangePasswordInteractor,
    private val analytics: ZenithAnalytics,
    private val coroutineDispatchers: CoroutineDispatchers
) : ViewModel(), SnackbarViewModel {

    // Format hint under the new password field; flagged as an error when the format check fails.
    private val passwordFormatError =
        ErrorState(hasError = false, errorMessage = AuthStringResources.authentication_incorrect_password_format)

    var currentPassword by mutableStateOf("")
        private set
    var newPassword by mutableStateOf("")
        private set
    var confirmPassword by mutableStateOf("")
        private set

    var currentPasswordError by mutableStateOf<ErrorState?>(null)
        private set
    /**
     * Starts as the format hint with hasError false, so the hint is visible before any input;
     * typing sets it to null, hiding the hint until validateNewPassword puts it back.
     */
    var newPasswordError by mutableStateOf<ErrorState?>(passwordFormatError)
        private set
    var confirmPasswordError by mutableStateOf<ErrorState?>(null)
        private set

    /**
     * Unlike the other fields its setter is public; changePassword raises it before the request
     * and lowers it in both the success and error callbacks.
     */
    var isLoading by mutableStateOf(false)

    override val snackbarState = SnackbarHostState()

    /**
     * No replay or buffer is configured, so an emit with no active collector is dropped.
     */
    private val events = MutableSharedFlow<Unit>()

    fun getEvents(): Flow<Unit> = events

    fun onCurrentPasswordChanged(value: String) {
        currentPassword = value
        currentPasswordError = null
    }

    fun onNewPasswordChanged(value: String) {
        newPassword = value
        newPasswordError = null
    }

    fun onConfirmPasswordChanged(value: String) {
        confirmPassword = value
        confirmPasswordError = null
    }

    /**
     * Returns true when the field has an error, which is the opposite of a plain validity check.
     */
    fun validateCurrentPassword(): Boolean {
        val isEmpty = currentPassword.isEmpty()
        currentPasswordError = if (isEmpty) ErrorState(hasError = true, errorMessage = AuthStringResources.authentication_empty_field) else null
        return isEmpty
    }

    fun validateNewPassword(): Boolean {
        // The rule string from resources is handed to the interactor, which decides what a valid
        // password is.
        val passwordLengthRule = application.getString(PasswordStringResources.password_rule)
        val isValid = changePasswordInteractor.isPasswordValid(newPassword = newPassword, passwordRule = passwordLengthRule)
        // A valid password keeps the neutral hint; an invalid one reuses the same message with
        // hasError set to true.
        newPasswordError = if (isValid) passwordFormatError else passwordFormatError.copy(hasError = true)
        return !isValid
    }

    /**
     * With avoidHardValidation a blank field returns false and leaves the error unchanged. isBlank
     * treats whitespace-only input such as "  " as empty, unlike the isEmpty check on the current
     * password.
     */
    fun validateConfirmPassword(avoidHardValidation: Boolean = false): Boolean {
        return if (confirmPassword.isBlank()) {
            if (avoidHardValidation) {
                false
            } else {
                confirmPasswordError = ErrorState(hasError = true, errorMessage = AuthStringResources.authentication_empty_field)
                true
            }
        } else {
            val passwordsMatch = changePasswordInteractor.doPasswordsMatch(newPassword, confirmPassword)
            confirmPasswordError = if (passwordsMatch) null else ErrorState(hasError = true, errorMessage = AuthStringResources.authentication_password_mismatch)
            !passwordsMatch
        }
    }

    fun changePassword() {
        // All three checks run before the combined test so every invalid field shows its error in
        // one pass; inlining them into the || would stop at the first failure.
        val hasCurrentPasswordError = validateCurrentPassword()
        val hasNewPasswordError = validateNewPassword()
        val hasConfirmPasswordError = validateConfirmPassword()
        if (hasCurrentPasswordError || hasNewPasswordError || hasConfirmPasswordError) return
        isLoading = true
        // Retry passes ::changePassword, so a retry validates the fields again before resending.
        runTask(
            block = {
                changePasswordInteractor.changePassword(currentPassword = currentPassword, newPassword = newPassword)
            },
            onSuccess = {
                analytics.trackPasswordChanged()
                showPasswordChangedSnackbar()
                isLoading = false
            },
            onError = {
                when (it) {
                    is CalnovoException -> ErrorHandler.handle(
                        it,
                        { errorCode, message -> showSnackbarErrorCode(errorCode, message, ::changePassword) },
                        { showSnackbarWithRetry(CommonStringResources.unexpected_error, ::changePassword) },
                        { showSnackbarWithRetry(CommonStringResources.network_error, ::changePassword) }
                    )
                    else -> showSnackbarWithRetry(CommonStringResources.unexpected_error, ::changePassword)
                }
                isLoading = false
            },
            dispatchers = coroutineDispatchers
        )
    }

    fun showPasswordChangedSnackbar() {
        // showSnackbar suspends until the snackbar is dismissed, so the event is emitted only
        // after the message has been seen.
        viewModelScope.launch {
            snackbarState.showSnackbar(application.getString(AuthStringResources.password_changed))
            events.emit(Unit)
        }
    }

}
