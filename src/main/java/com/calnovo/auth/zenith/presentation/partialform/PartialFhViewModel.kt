/*
 * Backs a Compose screen where a user looks up an account either by email or by account number and
 * is then sent to login or registration. The entered values and the chosen mode are held in
 * Compose mutable state, which the view reads through the getters and changes through the update
 * and toggle methods. findUser picks the lookup that matches the selected mode and runs it through
 * runTask with the interactor. On success it branches on registrationStatus into navigateToLogin
 * or navigateToRegistration, which call ZenithNavigator. Failures become snackbars, some with a
 * retry that calls findUser again, and the loading flag is set before each request and cleared in
 * both callbacks.
 */
package com.calnovo.auth.zenith.presentation.partialform

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.calnovo.app.base.presentation.extension.runTask
import com.calnovo.app.base.presentation.viewmodel.SnackbarViewModel
import com.calnovo.auth.domain.AuthAnalytics
import com.calnovo.auth.zenith.data.ZenithNavigator
import com.calnovo.auth.zenith.domain.PartialFhLoginInteractor
import com.calnovo.auth.zenith.domain.ZenithAnalytics
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import user.UserManagerRepository
import authresources.AuthStringResources
import errorhandling.ErrorHandler
import androidx.compose.material.SnackbarHostState
import common.CommonStringResources
import javax.inject.Inject

/**
 * application and snackbarState override members declared by SnackbarViewModel, and application
 * also resolves the localized text shown for the two not-registered error codes.
 */
class PartialFhViewModel @Inject constructor(
    override val application: Application,
    savedStateHandle: SavedStateHandle,
    private val authAnalytics: AuthAnalytics,
    private val zenithAnalytics: ZenithAnalytics,
    private val navigator: ZenithNavigator,
    private val userManagerRepository: UserManagerRepository,
    private val partialFhLoginInteractor: PartialFhLoginInteractor,
    private val coroutineDispatchers: CoroutineDispatchers
) : ViewModel(), SnackbarViewModel {

    /*
    |-------------------------------------------------------------------------
    | Const.
    |-------------------------------------------------------------------------
    */
    private val sourceScreen = getSourceScreen(savedStateHandle)

    /*
    |-------------------------------------------------------------------------
    | Mutable.
    |-------------------------------------------------------------------------
    */
    private val email = mutableStateOf("")
    private val accountNumber = mutableStateOf("")
    /**
     * Email mode starts selected and account mode unselected, and only toggleSelection changes
     * these two flags through private setters, so exactly one of them stays true.
     */
    private val emailSelected = mutableStateOf(true)
    private val accountSelected = mutableStateOf(false)
    /**
     * Set to true just before a request starts and back to false in both its success and error
     * callbacks, while empty input never touches it.
     */
    private val isLoading = mutableStateOf(false)

    override val snackbarState: SnackbarHostState = SnackbarHostState()

    /*
    |-------------------------------------------------------------------------
    | Public Initializers.
    |-------------------------------------------------------------------------
    */
    init {
        // Runs once per ViewModel instance, so a configuration change that keeps this ViewModel
        // does not track the screen a second time.
        zenithAnalytics.trackScreenPartialFh()
    }

    /*
    |-------------------------------------------------------------------------
    | Public Getters (View -> ViewModel).
    |-------------------------------------------------------------------------
    */
    val isEnabled: Boolean
        get() = true

    fun getEmail(): String = email.value
    fun getAccountNumber(): String = accountNumber.value

    val isEmailSelected: Boolean get() = emailSelected.value
    val isAccountSelected: Boolean get() = accountSelected.value

    fun isLoading(): Boolean = isLoading.value

    /*
    |-------------------------------------------------------------------------
    | Public Setters (View -> ViewModel).
    |-------------------------------------------------------------------------
    */
    fun setEmail(value: String) {
        email.value = value
    }

    fun setAccountNumber(value: String) {
        accountNumber.value = value
    }

    private fun setEmailSelected(value: Boolean) {
        emailSelected.value = value
    }

    private fun setAccountSelected(value: Boolean) {
        accountSelected.value = value
    }

    fun setLoading(value: Boolean) {
        isLoading.value = value
    }

    /**
     * Both flags flip together: from email true and account false, one call gives false and true,
     * and a second call restores the start, so findUser always has one mode to act on.
     */
    fun toggleSelection() {
        setEmailSelected(!isEmailSelected)
        setAccountSelected(!isAccountSelected)
    }

    /*
    |-------------------------------------------------------------------------
    | Public Updaters (View -> ViewModel).
    |-------------------------------------------------------------------------
    */
    fun updateEmail(value: String) {
        // The update methods only forward to the setters, and the lookup reads the field again
        // when it is submitted.
        setEmail(value)
    }

    fun updateAccountNumber(value: String) {
        setAccountNumber(value)
    }

    /**
     * A retry from an error snackbar also comes back through here, so it rereads the current mode
     * and field value rather than reusing the input that failed.
     */
    fun findUser() {
        if (isEmailSelected) {
            findUserWithEmail()
        } else if (isAccountSelected) {
            findUserWithAccountId()
        }
    }

    /*
    |-------------------------------------------------------------------------
    | Private functions.
    |-------------------------------------------------------------------------
    */
    private fun findUserWithAccountId() {
        val accountNumber = getAccountNumber()

        // An empty field ends the lookup silently, with no loading state, no request and no
        // snackbar.
        if (accountNumber.isEmpty()) {
            return
        }

        setLoading(true)

        runTask(
            block = suspend {
                val partialAccountNumber = accountNumber
                partialFhLoginInteractor.findUserByAccountNumber(partialAccountNumber)
            },
            onSuccess = { partialUser ->
                when (partialUser.registrationStatus) {
                    // Status 0 leads to login and 1 to registration, while any other value
                    // navigates nowhere and only clears the loading flag below.
                    0 -> {
                        // Login also receives the account number that was read before the task
                        // started, so edits made to the field during the request do not change
                        // what is passed on.
                        navigateToLogin(partialUser.email, accountNumber = accountNumber)
                    }
                    1 -> {
                        navigateToRegistration(partialUser.email)
                    }
                }
                setLoading(false)
            },
            onError = { error ->
                handleFindUserError(error)
                setLoading(false)
            },
            dispatchers = coroutineDispatchers
        )
    }

    private fun findUserWithEmail() {
        val email = getEmail()

        // This is the same silent exit as the account path when the email field is empty.
        if (email.isEmpty()) {
            return
        }

        setLoading(true)

        runTask(
            block = suspend {
                // The cydenex id is fetched inside the task, so each attempt, including a retry,
                // reads it again.
                val cydenexId = userManagerRepository.getCydenexId()
                partialFhLoginInteractor.findUserByEmail(cydenexId, email)
            },
            onSuccess = { partialUser ->
                when (partialUser.registrationStatus) {
                    // This path passes only the email returned by the interactor and leaves
                    // accountNumber at its null default.
                    0 -> navigateToLogin(partialUser.email)
                    1 -> navigateToRegistration(partialUser.email)
                }
                setLoading(false)
            },
            onError = { error ->
                handleFindUserError(error)
                setLoading(false)
            },
            dispatchers = coroutineDispatchers
        )
    }

    /**
     * Sorts the error by type: a CalnovoException goes to ErrorHandler with one callback per
     * outcome, and any other throwable goes to the generic branch below.
     */
    private fun handleFindUserError(e: Throwable) {
        if (e is CalnovoException) {
            ErrorHandler.handle(
                exception = e,
                onDisplayableException = { code, message ->
                    when (code) {
                        "004.008.007",
                        "002.002.012" -> {
                            // These two codes share one localized message from the application
                            // context in place of the message that came with the error.
                            val errorMessage = application
                                .getString(AuthStringResources.partial_auth_data_not_registered)
                            showSnackbar(errorMessage)
                        }

                        else -> {
                            // Any other displayable code shows the code together with the message
                            // that ErrorHandler passed in.
                            showSnackbar(code, message)
                        }
                    }
                },
                onElse = {
                    showSnackbarWithRetry(
                        CommonStringResources.unexpected_error,
                        this::findUser
                    )
                },
                onNoNetworkException = {
                    showSnackbarWithRetry(
                        CommonStringResources.network_error,
                        this::findUser
                    )
                }
            )
        } else {
            // Any throwable that is not a CalnovoException is shown as an unexpected error and can
            // be retried.
            showSnackbarWithRetry(
                CommonStringResources.unexpected_error,
                this::findUser
            )
        }
    }

    /*
    |-------------------------------------------------------------------------
    | Navigation.
    |-------------------------------------------------------------------------
    */
    fun navigateToRegistration(email: String?) {
        // Registration is tracked as a sign-in click tagged with the source screen, and then it
        // opens with the found email, which may be null.
        authAnalytics.trackClickSignIn(sourceScreen)
        navigator.openRegistration(
            sourceScreen = sourceScreen,
            email = email
        )
    }

    fun navigateToLogin(email: String?, accountNumber: String? = null) {
        // Login is tracked before navigating, and accountNumber stays null unless the
        // account-number lookup supplied it.
        zenithAnalytics.trackActionPartialFhLogin()
        navigator.openLogin(
            sourceScreen = sourceScreen,
            email = email,
            accountNumber = accountNumber
        )
    }

    /*
    |-------------------------------------------------------------------------
    | Companion Object (helper functions for PartialFhViewModel).
    |-------------------------------------------------------------------------
    */
    companion object {
        /**
         * Read once at construction, and a missing "source_screen" entry yields an empty string,
         * which is then passed to every analytics and navigation call here that takes a source
         * screen.
         */
        private fun getSourceScreen(savedStateHandle: SavedStateHandle): String =
            savedStateHandle.get<String>("source_screen").orEmpty()
    }
}
