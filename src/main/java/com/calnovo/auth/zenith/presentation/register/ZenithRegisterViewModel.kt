/*
 * Backs a sign-up form with Compose state. It holds the field values, their validation errors and
 * the loading and device-limit flags, all as observable state. The account id, email and source
 * screen come from the SavedStateHandle, under the keys that putExtras writes. register()
 * validates the form and calls the interactor off the main thread. It then ends in one of four
 * ways: a login-success event, a verification screen, a snackbar, or a snackbar with a retry. The
 * legal texts and their links are built once, at construction.
 */
package com.calnovo.auth.zenith.presentation.register

import android.app.Application
import android.content.Intent
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnovo.app.base.navigator.WebViewNavigator
import com.calnovo.app.base.presentation.components.HyperlinkTextLink as LegalLink
import com.calnovo.app.base.presentation.viewmodel.SnackbarViewModel
import com.calnovo.auth.domain.AuthRepositoryRegistry
import com.calnovo.auth.domain.LoginProviderViewModel
import com.calnovo.auth.domain.SourceScreenProvider
import com.calnovo.auth.presentation.components.ErrorState
import com.calnovo.auth.zenith.data.ZenithNavigator
import com.calnovo.auth.zenith.domain.ZenithAnalytics
import com.calnovo.auth.zenith.domain.ZenithRegisterInteractor
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import config.PublicationConfig
import errorhandling.ErrorHandler
import androidx.compose.material.SnackbarHostState
import resources.ResourcesRepository
import user.UserManagerRepository
import authui.AuthResIds
import authcommon.AuthStrings
import common.CommonStringResources
import res.ApplicationResIds
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ZenithRegisterViewModel @Inject constructor(
    override val application: Application,
    private val savedStateHandle: SavedStateHandle,
    private val registerInteractor: ZenithRegisterInteractor,
    private val analytics: ZenithAnalytics,
    private val navigator: ZenithNavigator,
    val authManager: AuthRepositoryRegistry,
    private val configurationRepository: PublicationConfig,
    private val resourcesRepository: ResourcesRepository,
    private val webViewNavigator: WebViewNavigator,
    private val userManagerRepository: UserManagerRepository,
    private val coroutineDispatchers: CoroutineDispatchers
) : ViewModel(), SnackbarViewModel, SourceScreenProvider, LoginProviderViewModel {
    /**
     * Read once at construction; an empty string when the key is missing. It is passed to every
     * analytics and navigation call.
     */
    override val sourceScreen: String = savedStateHandle.readSourceScreen()
    override val snackbarState: SnackbarHostState = SnackbarHostState()

    /**
     * No replay and no buffer: emit waits until active collectors receive the Unit, and a success
     * emitted while nothing collects is dropped.
     */
    private val _events = MutableSharedFlow<Unit>()
    val events: Flow<Unit>
        get() = _events

    /**
     * Seeded from the launching intent's extras; an empty string when they are absent.
     */
    private val _accountId = mutableStateOf(savedStateHandle.readAccountId())
    private val _email = mutableStateOf(savedStateHandle.readEmail())
    private val _password = mutableStateOf("")
    private val _confirmPassword = mutableStateOf("")
    private val optIn = mutableStateOf(false)
    private val loading = mutableStateOf(false)
    private val deviceLimitError = mutableStateOf(false)
    /**
     * Starts at 0, and nothing in this class writes it.
     */
    private val _maxDevices = mutableIntStateOf(0)
    private val _emailError = mutableStateOf<ErrorState?>(null)

    // Starts as a non-error hint describing the expected password format
    private val _passwordError = mutableStateOf<ErrorState?>(
        ErrorState(
            hasError = false,
            errorMessage = AuthResIds.authentication_incorrect_password_format
        )
    )
    /**
     * Null means no message is shown under the confirm field.
     */
    private val _confirmPasswordError = mutableStateOf<ErrorState?>(null)
    /**
     * Built while the properties initialise. It reads publisherName, so it uses the configuration
     * as it was at construction and never refreshes.
     */
    private val legalText = buildLegalText()
    val termsText: String = legalText.first
    val optInText: String = legalText.second
    /**
     * Each link pairs a localized label with the function that opens its page.
     */
    private val legalTextLinks: List<LegalLink> = listOf(
        LegalLink(
            application.getString(AuthResIds.sign_up_terms_of_service),
            ::navigateToSignUpTermsOfService
        ),
        LegalLink(
            application.getString(AuthResIds.sign_up_privacy_policy),
            ::navigateToSignUpPrivacyPolicy
        ),
        LegalLink(
            application.getString(AuthResIds.sign_up_cookies),
            ::navigateToSignUpCookies
        )
    )

    /**
     * A ViewModel outlives configuration changes, so this records one screen view per ViewModel
     * rather than one per recreated screen.
     */
    init {
        analytics.trackScreenViewed()
    }

    private fun setAccountId(value: String) {
        _accountId.value = value
    }

    private fun setEmail(value: String) {
        _email.value = value
    }

    private fun setOptIn(value: Boolean) {
        optIn.value = value
    }

    private fun setEmailError(value: ErrorState?) {
        _emailError.value = value
    }

    private fun setPasswordError(value: ErrorState?) {
        _passwordError.value = value
    }

    private fun setConfirmPasswordError(value: ErrorState?) {
        _confirmPasswordError.value = value
    }

    val publisherName: String
        get() = configurationRepository.getDisplayName()

    /**
     * Backed by Compose state, so the UI recomposes when the interface's callers set it.
     */
    override var isDeviceLimitError: Boolean
        get() = deviceLimitError.value
        set(value) {
            deviceLimitError.value = value
        }

    override var isLoading: Boolean
        get() = loading.value
        set(value) {
            loading.value = value
        }

    val getOptIn: Boolean
        get() = optIn.value

    val email: String
        get() = _email.value

    val accountId: String
        get() = _accountId.value

    val getLegalTextLinks: List<LegalLink>
        get() = legalTextLinks

    val emailError: ErrorState?
        get() = _emailError.value

    val passwordError: ErrorState?
        get() = _passwordError.value

    val confirmPasswordError: ErrorState?
        get() = _confirmPasswordError.value

    val password: String
        get() = _password.value

    val confirmPassword: String
        get() = _confirmPassword.value

    override val maxDevices: Int
        get() = _maxDevices.intValue

    /**
     * Fetched on the first password validation and cached from then on.
     */
    private val passwordValidationRule by lazy {
        resourcesRepository.getString(AuthStrings.password_rule)
    }

    /**
     * Opens the privacy policy in a web view, titled with the legal-notices string, then records
     * the click with the source screen.
     */
    fun navigateToSignUpPrivacyPolicy() {
        webViewNavigator.navigateToPrivacyPolicy(
            title = CommonStringResources.legal_notices_item,
            url = ApplicationResIds.custom_privacy_policy_url
        )
        analytics.trackPrivacyPolicyClicked(sourceScreen)
    }

    fun navigateToSignUpTermsOfService() {
        webViewNavigator.navigateToTermsOfService(
            title = CommonStringResources.legal_notices_item,
            url = ApplicationResIds.terms_and_conditions_url
        )
        analytics.trackTermsOfServiceClicked(sourceScreen)
    }

    /**
     * Unlike the other two legal links, this records no analytics event.
     */
    fun navigateToSignUpCookies() {
        webViewNavigator.navigateToCookiesPolicy()

    }

    fun navigateToLogin() {
        analytics.trackLoginClicked(sourceScreen)
        navigator.openLogin(sourceScreen)
    }

    /**
     * The click is tracked before validation, so invalid attempts are counted too. Each call,
     * including every retry from a snackbar, creates a fresh transaction id.
     */
    fun register() {
        analytics.trackRegisterClicked(sourceScreen)
        if (!isFormValid()) return
        showLoading()
        viewModelScope.launch {
            val transactionId = UUID.randomUUID().toString()
            // The interactor call runs on the IO dispatcher; the result is handled back on the
            // viewModelScope dispatcher.
            val registerResult = withContext(coroutineDispatchers.io) {
                registerInteractor.register(
                    transactionId = transactionId,
                    email = email,
                    password = password,
                    emailOptIn = getOptIn,
                    accountId = accountId
                )
            }
            // Cleared before branching, so every outcome ends the loading state.
            hideLoading()
            when (registerResult) {
                is ZenithRegisterInteractor.RegisterResult.Success -> {
                    // The user id is read after registration, once the interactor has completed.
                    analytics.trackRegisterSuccess(
                        sourceScreen,
                        userId = userManagerRepository.getUserId()
                    )
                    loginSuccess()
                }

                ZenithRegisterInteractor.RegisterResult.Pending -> {
                    analytics.trackRegisterPending(
                        sourceScreen,
                        userId = userManagerRepository.getUserId()
                    )
                    // The same transaction id sent to the interactor goes to verification, so the
                    // pending registration can be matched.
                    navigator.openVerification(
                        email,
                        transactionId,
                        sourceScreen
                    )
                }

                // Shown without a retry, because resending the same data would give the same
                // answer.
                ZenithRegisterInteractor.RegisterResult.UserAlreadyExists ->
                    showSnackbar(AuthStrings.signup_user_already_exists)

                is ZenithRegisterInteractor.RegisterResult.Failure ->
                    if (registerResult.throwable is CalnovoException) {
                        // Displayable errors show their own code and message; network and other
                        // errors offer a retry that calls register() again.
                        ErrorHandler.handle(
                            exception = registerResult.throwable,
                            onDisplayableException = { code, message ->
                                showSnackbar(code, message)
                            },
                            onElse = {
                                showSnackbarWithRetry(CommonStringResources.unexpected_error, {
                                    register()
                                })
                            },
                            onNoNetworkException = {
                                showSnackbarWithRetry(CommonStringResources.network_error, {
                                    register()
                                })
                            }
                        )
                    } else {
                        // Throwables that are not CalnovoException get the generic message with a
                        // retry.
                        showSnackbarWithRetry(CommonStringResources.unexpected_error, {
                            register()
                        })
                    }
            }

        }
    }

    fun updateAccountId(accountId: String) {
        setAccountId(accountId)
    }

    /**
     * Editing clears the error, so a stale message disappears until the next validation.
     */
    fun updateEmail(emailInput: String) {
        setEmail(emailInput)
        setEmailError(null)
    }

    /**
     * Resets to the non-error format hint rather than null, matching the initial state.
     */
    fun updatePassword(passwordInput: String) {
        setPassword(passwordInput)
        setPasswordError(
            ErrorState(
                hasError = false,
                errorMessage = AuthResIds.authentication_incorrect_password_format
            )
        )
    }

    fun updateConfirmPassword(passwordInput: String) {
        setConfirmPassword(passwordInput)
        setConfirmPasswordError(null)
    }

    fun updateOptIn(value: Boolean) {
        setOptIn(value)
    }

    /**
     * Short-circuits: if the email fails, the password checks do not run, so only the first
     * failing field gets an error.
     */
    private fun isFormValid(): Boolean =
        validateEmail() && validatePassword() && validateConfirmPassword()

    fun hideDeviceLimitDialog() {
        isDeviceLimitError = false
    }

    fun hideLoading() {
        isLoading = false
    }

    /**
     * Emits in a new coroutine, so callers do not suspend while collectors receive the event.
     */
    override fun loginSuccess() {
        viewModelScope.launch {
            _events.emit(Unit)
        }
    }

    private fun setPassword(value: String) {
        _password.value = value
    }

    private fun setConfirmPassword(value: String) {
        _confirmPassword.value = value
    }

    fun showLoading() {
        isLoading = true
    }

    /**
     * With optional = true a blank field passes without setting an error, but a non-blank field is
     * still compared. Success leaves any earlier error in place; only updateConfirmPassword clears
     * it.
     */
    fun validateConfirmPassword(optional: Boolean = false): Boolean {
        if (confirmPassword.isBlank()) {
            if (optional) return true
            setConfirmPasswordError(
                ErrorState(
                    true,
                    errorMessage = AuthResIds.authentication_empty_field
                )
            )
            return false
        }
        // The comparison is left to the interactor; mismatch sets the mismatch message.
        if (!registerInteractor.passwordsMatch(password, confirmPassword)) {
            setConfirmPasswordError(
                ErrorState(
                    hasError = true,
                    errorMessage = AuthResIds.authentication_password_mismatch
                )
            )
            return false
        }
        return true
    }

    /**
     * Blank input fails with the empty-field message unless optional; otherwise the format is
     * checked by the interactor.
     */
    fun validateEmail(optional: Boolean = false): Boolean {
        if (email.isBlank()) {
            if (optional) return true
            setEmailError(
                ErrorState(
                    true,
                    errorMessage = AuthResIds.authentication_empty_field
                )
            )
            return false
        }
        if (!registerInteractor.isEmailValid(email)) {
            setEmailError(
                ErrorState(
                    hasError = true, errorMessage = AuthResIds.authentication_incorrect_email_format
                )
            )
            return false
        }
        return true
    }

    /**
     * Reuses the format message as an error, the same resource that serves as the neutral hint.
     */
    fun validatePassword(optional: Boolean = false): Boolean {
        if (password.isBlank()) {
            if (optional) return true
            setPasswordError(
                ErrorState(
                    true,
                    errorMessage = AuthResIds.authentication_empty_field
                )
            )
            return false

        }
        // The rule string comes from resources and is handed to the interactor along with the
        // password.
        if (!registerInteractor.isPasswordValid(password, passwordValidationRule)) {
            setPasswordError(
                ErrorState(
                    hasError = true,
                    errorMessage = AuthResIds.authentication_incorrect_password_format
                )
            )
            return false
        }
        return true
    }

    // Builds the terms and opt-in texts, naming the publisher when one is configured
    private fun buildLegalText(): Pair<String, String> {
        val app = application

        // An example: publisher name set, brand name set and API key empty selects
        // sign_up_privacy_policy_publisher. A publisher with neither brand nor key falls to the
        // terms-only variant.
        if (publisherName.isNotEmpty()) {
            val hasBrand = configurationRepository.getBrandName().isNotEmpty()
            val hasApiKey = configurationRepository.getApiKey().isNotEmpty()

            val resId = when {
                hasBrand && hasApiKey -> AuthResIds.sign_up_terms_and_conditions_privacy_policy_publisher
                hasBrand -> AuthResIds.sign_up_privacy_policy_publisher
                else -> AuthResIds.sign_up_terms_and_conditions_publisher
            }

            return Pair(
                app.getString(resId, publisherName),
                app.getString(
                    AuthResIds.sign_up_opt_in_publisher,
                    publisherName
                )
            )
        }

        // Without a publisher name, both texts name the application instead.
        val applicationName = app.getString(ApplicationResIds.application_name)

        return Pair(
            app.getString(
                AuthResIds.sign_up_terms_and_conditions_and_cookies,
                applicationName
            ),
            app.getString(
                AuthResIds.sign_up_opt_in,
                applicationName
            )
        )
    }

    companion object {
        /**
         * The keys match the readers below. A null email or account id is left out rather than
         * stored, so the reader yields an empty string.
         */
        fun putExtras(intent: Intent, sourceScreen: String, email: String?, accountId: String?) {
            intent.putExtra("source_screen", sourceScreen)
            email?.let { intent.putExtra("email", it) }
            accountId?.let { intent.putExtra("account_id", it) }
        }

        /**
         * orEmpty turns a missing or null value into "", so the backing state is never null.
         */
        private fun SavedStateHandle.readSourceScreen(): String = get<String>("source_screen").orEmpty()
        private fun SavedStateHandle.readEmail(): String = get<String>("email").orEmpty()
        private fun SavedStateHandle.readAccountId(): String = get<String>("account_id").orEmpty()
    }
}
