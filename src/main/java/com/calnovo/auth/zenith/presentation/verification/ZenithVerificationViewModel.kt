/*
 * Runs an email-verification code screen. It reads the email, uuid and source screen from saved
 * state, keeps the typed code, loading flag, error and resend availability as Compose state, and
 * sends verify or resend requests through the interactor on the io dispatcher. Verify results
 * become a field error, a snackbar or a success event on a buffered channel read through
 * getEvents. Each resend turns the resend option off for 30 seconds, and init starts the first
 * such window.
 */
package com.calnovo.auth.zenith.presentation.verification

import android.app.Application
import android.content.Intent
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import authresources.AuthStringResources
import com.calnovo.app.base.presentation.viewmodel.SnackbarViewModel
import com.calnovo.auth.domain.AuthRepositoryRegistry
import com.calnovo.auth.presentation.components.ErrorState
import com.calnovo.auth.zenith.domain.ZenithAnalytics
import com.calnovo.auth.zenith.domain.ZenithVerifyEmailInteractor
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import common.CommonStringResources
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import user.UserManagerRepository
import zenithres.R

class ZenithVerificationViewModel @Inject constructor(
    override val application: Application,
    private val savedStateHandle: SavedStateHandle,
    private val verifyEmailInteractor: ZenithVerifyEmailInteractor,
    private val userManagerRepository: UserManagerRepository,
    private val analytics: ZenithAnalytics,
    private val authManager: AuthRepositoryRegistry,
    private val coroutineDispatchers: CoroutineDispatchers,
) : ViewModel(), SnackbarViewModel {

    override val snackbarState = SnackbarHostState()

    /**
     * Buffered, so a login-success signal sent while nothing is collecting is held and
     * delivered once to the next collector that subscribes.
     */
    private val events = Channel<Unit>(Channel.BUFFERED)

    /**
     * A missing key reads as an empty string rather than throwing. These three values are fixed
     * for the life of the ViewModel.
     */
    private val email: String = savedStateHandle.readEmail()
    private val uuid: String = savedStateHandle.readUuid()
    private val sourceScreen: String = savedStateHandle.readSourceScreen()

    /**
     * Holds only digits, because updateCode strips anything else; for example "12-3a4" is stored
     * as "1234".
     */
    var code by mutableStateOf("")
        private set

    /**
     * Unlike the other state here, the setter is public; submitCode sets it before the verify call
     * and clears it after the result arrives.
     */
    var isLoading by mutableStateOf(false)

    /**
     * Null means no error to show. Every edit clears it, and validateCode or an Expired or
     * Incorrect result sets it.
     */
    var error by mutableStateOf<ErrorState?>(null)
        private set

    var isResendEnabled by mutableStateOf(false)
        private set

    init {
        analytics.trackScreenView()
        scheduleResendCodeActivation()
    }

    /**
     * receiveAsFlow hands each event to only one collector, so two collectors would split the
     * events rather than both seeing each one.
     */
    fun getEvents(): Flow<Unit> = events.receiveAsFlow()

    fun getSourceScreen() = sourceScreen
    fun getEmail() = email
    fun getUuid() = uuid

    fun updateCode(value: String) {
        code = value.filter { it.isDigit() }
        error = null
    }

    fun showLoading() {
        isLoading = true
    }

    fun hideLoading() {
        isLoading = false
    }

    /**
     * Since code holds only digits, blank here means empty; length and correctness are left to the
     * interactor's result.
     */
    fun validateCode(): Boolean {
        return when {
            code.isBlank() -> {
                error = ErrorState(true, AuthStringResources.authentication_empty_field)
                false
            }
            else -> true
        }
    }

    fun scheduleResendCodeActivation() {
        isResendEnabled = false

        // Resending becomes available again after 30 seconds
        viewModelScope.launch {
            delay(30_000)
            isResendEnabled = true
        }
    }

    /**
     * The send runs in a coroutine, so if the buffer is full it suspends there rather than in the
     * caller.
     */
    fun loginSuccess() {
        viewModelScope.launch {
            events.send(Unit)
        }
    }

    fun submitCode() {
        if (!validateCode()) {
            return
        }

        // Loading is set before the coroutine starts, so the UI shows it at once while the request
        // is in flight.
        showLoading()
        viewModelScope.launch {
            // Only the interactor call runs on the io dispatcher; the state updates below happen
            // back in viewModelScope's context.
            val result = withContext(coroutineDispatchers.io) {
                verifyEmailInteractor.verifyCode(email, uuid, code)
            }

            hideLoading()
            when (result) {
                ZenithVerifyEmailInteractor.VerifyCodeResult.Verified -> {
                    // The uuid reported here comes from userManagerRepository, not the uuid read
                    // from saved state.
                    analytics.onVerified(sourceScreen, userManagerRepository.getUserUuid())
                    loginSuccess()
                }

                ZenithVerifyEmailInteractor.VerifyCodeResult.Expired -> {
                    analytics.onCodeExpired()
                    error = ErrorState(true, R.string.emailverification_error_expired_code)
                }

                ZenithVerifyEmailInteractor.VerifyCodeResult.Incorrect -> {
                    analytics.onCodeIncorrect()
                    error = ErrorState(true, R.string.emailverification_error_incorrect_code)
                }

                // An already verified address only shows a snackbar and sends no success event.
                ZenithVerifyEmailInteractor.VerifyCodeResult.AlreadyVerified ->
                    showSnackbar(R.string.emailverification_error_already_verified)

                is ZenithVerifyEmailInteractor.VerifyCodeResult.VerifyFailure ->
                    showSnackbar(CommonStringResources.unexpected_error)
            }
        }
    }

    fun resendCode() {
        // The resend option is turned off and its timer restarted before the request goes out,
        // whatever the result turns out to be.
        analytics.onResendCode()
        scheduleResendCodeActivation()
        viewModelScope.launch {
            val result = withContext(coroutineDispatchers.io) {
                verifyEmailInteractor.resendCode(uuid)
            }

            when (result) {
                ZenithVerifyEmailInteractor.ResendCodeResult.Sent ->
                    showGreenSnackbar(R.string.emailverification_resend_code_confirmation)

                ZenithVerifyEmailInteractor.ResendCodeResult.EarlyResend ->
                    showSnackbar(R.string.emailverification_error_early_resend_code)

                is ZenithVerifyEmailInteractor.ResendCodeResult.ResendFailure ->
                    showSnackbar(CommonStringResources.unexpected_error)
            }
        }
    }

    /**
     * The keys written by putVerificationExtras must match the ones the read helpers look up, or
     * the fields fall back to empty strings.
     */
    companion object ScreenArgs {
        private fun SavedStateHandle.readEmail(): String = get<String>("email") ?: ""

        private fun SavedStateHandle.readSourceScreen(): String = get<String>("source_screen") ?: ""

        private fun SavedStateHandle.readUuid(): String = get<String>("uuid") ?: ""

        fun putVerificationExtras(intent: Intent, email: String, uuid: String, sourceScreen: String) {
            intent.putExtra("email", email)
            intent.putExtra("uuid", uuid)
            intent.putExtra("source_screen", sourceScreen)
        }
    }
}
