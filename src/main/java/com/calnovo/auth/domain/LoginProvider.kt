package com.calnovo.auth.domain

import androidx.compose.runtime.Composable

/**
 * An auth repository that also signs users in with its own button, shown under the registration
 * form. The registry lists them in [AuthRepositoryRegistry.loginProviders].
 */
interface LoginProvider {
    fun loginButton(): LoginButton

    interface LoginButton {
        @Composable
        fun Content(viewModel: LoginProviderViewModel)
    }
}

/** What a provider's button drives on the screen that shows it. */
interface LoginProviderViewModel {
    var isDeviceLimitError: Boolean
    var isLoading: Boolean
    val maxDevices: Int
    fun loginSuccess()
}
