/*
 * Hosts all the authentication screens in one activity and chooses which one to show from an
 * integer screen index in the launch intent. The companion builders write that index as an enum
 * ordinal, along with screen-specific extras. The private reader at the bottom turns the index
 * back into a Screen. While the content is composed, a new intent that carries the index swaps the
 * shown screen with a crossfade. Back presses return to the launch screen before leaving, and the
 * login, register, change-password and verification screens set RESULT_OK and finish on success.
 */
package com.calnovo.auth.zenith.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.core.util.Consumer
import com.calnovo.app.base.presentation.util.rememberWindowSizeClass
import com.calnovo.auth.zenith.presentation.changepassword.ZenithChangePasswordScreen
import com.calnovo.auth.zenith.presentation.forgotpassword.ZenithForgotPasswordScreen
import com.calnovo.auth.zenith.presentation.loginform.ZenithLoginScreen
import com.calnovo.auth.zenith.presentation.loginform.ZenithLoginViewModel
import com.calnovo.auth.zenith.presentation.partialform.PartialFhScreen
import com.calnovo.auth.zenith.presentation.register.ZenithRegisterScreen
import com.calnovo.auth.zenith.presentation.register.ZenithRegisterViewModel
import com.calnovo.auth.zenith.presentation.verification.ZenithVerificationScreen
import com.calnovo.auth.zenith.presentation.verification.ZenithVerificationViewModel
import com.calnovo.styles.setThemedContent

class ZenithAuthActivity : ZenithAuthActivityBase() {

    /**
     * This value is resolved once, on first use during the first composition. Later intents
     * reassign the activity's intent but never change it, so it stays the launch screen that back
     * navigation returns to.
     */
    private val initialScreen by lazy {
        getScreenFromExtras(intent.extras)
    }

    /**
     * Intents store the ordinal, not the name. Reordering or inserting entries changes which
     * screen an index already written into an intent opens.
     */
    enum class Screen {
        LoginForm,
        Register,
        Verification,
        ChangePassword,
        ForgotPassword,
        PartialLogin,
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setThemedContent {
            // Starts from the launch screen and changes only through new intents and the back
            // handler.
            var currentScreen by remember { mutableStateOf(initialScreen) }

            DisposableEffect(Unit) {
                val callback = Consumer<Intent> {
                    // Replacing the activity's intent keeps later reads of its extras in step with
                    // the newest request.
                    intent = it
                    // An intent without the screen key leaves the current screen alone. One with
                    // the key switches screens, using the same fallback rules as launch.
                    if (it.hasExtra(EXTRA_SCREEN)) {
                        currentScreen = getScreenFromExtras(it.extras)
                    }
                }
                addOnNewIntentListener(callback)
                // Unregistering on dispose stops the listener from writing into the state of a
                // composition that no longer exists.
                onDispose { removeOnNewIntentListener(callback) }
            }

            // Enabled only while away from the launch screen. Example: the activity launches on
            // LoginForm and a new intent moves it to Register. Back returns to LoginForm, and the
            // next back is no longer intercepted, so the dispatcher's other handling runs.
            BackHandler(enabled = initialScreen != currentScreen) {
                currentScreen = initialScreen
            }

            val windowSize = rememberWindowSizeClass()
            // Every onClose below goes through the back dispatcher. Closing a screen reached by a
            // new intent therefore lands on the launch screen first instead of finishing.
            Crossfade(
                targetState = currentScreen,
                label = "ZenithAuthActivity",
            ) { screen ->
                when (screen) {
                    Screen.LoginForm -> {
                        ZenithLoginScreen(
                            windowSize = windowSize,
                            onClose = { onBackPressedDispatcher.onBackPressed() },
                            onLoginSuccess = {
                                setResult(RESULT_OK)
                                finish()
                            },
                        )
                    }

                    Screen.Register -> {
                        ZenithRegisterScreen(
                            windowSize = windowSize,
                            onClose = { onBackPressedDispatcher.onBackPressed() },
                            onRegisterSuccess = {
                                setResult(RESULT_OK)
                                finish()
                            },
                        )
                    }

                    Screen.ChangePassword -> {
                        ZenithChangePasswordScreen(
                            windowSize = windowSize,
                            onClose = { onBackPressedDispatcher.onBackPressed() },
                            onPasswordChanged = {
                                setResult(RESULT_OK)
                                finish()
                            },
                        )
                    }

                    Screen.ForgotPassword -> {
                        // No success callback is passed here or for PartialLogin, so this activity
                        // wires no result for these two screens.
                        ZenithForgotPasswordScreen(
                            windowSize = windowSize,
                            onClose = { onBackPressedDispatcher.onBackPressed() },
                        )
                    }

                    Screen.PartialLogin -> {
                        PartialFhScreen(
                            windowSize = windowSize,
                            onClose = { onBackPressedDispatcher.onBackPressed() },
                        )
                    }

                    Screen.Verification -> {
                        ZenithVerificationScreen(
                            windowSize = windowSize,
                            onClose = { onBackPressedDispatcher.onBackPressed() },
                            onRegisterSuccess = {
                                setResult(RESULT_OK)
                                finish()
                            },
                        )
                    }
                }
            }
        }
    }

    companion object {

        fun newLoginIntent(
            context: Context,
            sourceScreen: String,
            email: String?,
        ): Intent {
            return Intent(context, ZenithAuthActivity::class.java).apply {
                // Only the ordinal is written here. The source screen and optional email go to the
                // login view model helper, which adds them to the same intent.
                putExtra(EXTRA_SCREEN, Screen.LoginForm.ordinal)
                ZenithLoginViewModel.putLoginExtras(this, sourceScreen, email)
            }
        }

        fun newPartialLoginIntent(
            context: Context,
            sourceScreen: String,
        ): Intent {
            return Intent(context, ZenithAuthActivity::class.java).apply {
                putExtra(EXTRA_SCREEN, Screen.PartialLogin.ordinal)
                // Written directly under a literal key rather than through a view model helper.
                putExtra("source_screen", sourceScreen)
            }
        }

        fun newRegisterIntent(
            context: Context,
            sourceScreen: String,
            email: String?,
            accountId: String?,
        ): Intent {
            return Intent(context, ZenithAuthActivity::class.java).apply {
                putExtra(EXTRA_SCREEN, Screen.Register.ordinal)
                ZenithRegisterViewModel.putExtras(this, sourceScreen, email, accountId)
            }
        }

        /**
         * Carries only the screen index.
         */
        fun newChangePasswordIntent(
            context: Context,
        ): Intent {
            return Intent(context, ZenithAuthActivity::class.java).apply {
                putExtra(EXTRA_SCREEN, Screen.ChangePassword.ordinal)
            }
        }

        fun newForgotPasswordIntent(
            context: Context,
        ): Intent {
            return Intent(context, ZenithAuthActivity::class.java).apply {
                putExtra(EXTRA_SCREEN, Screen.ForgotPassword.ordinal)
            }
        }

        fun newVerificationIntent(
            context: Context,
            email: String,
            uuid: String,
            sourceScreen: String,
        ): Intent {
            return Intent(context, ZenithAuthActivity::class.java).apply {
                putExtra(EXTRA_SCREEN, Screen.Verification.ordinal)
                ZenithVerificationViewModel.putVerificationExtras(
                    this,
                    email,
                    uuid,
                    sourceScreen,
                )
            }
        }

    }

}

// Falls back to the login form when no valid screen index is given.
private fun getScreenFromExtras(extras: Bundle?): ZenithAuthActivity.Screen {
    // Bundle.getInt returns 0 when the key is absent, which is LoginForm's ordinal. An
    // out-of-range value such as 9 makes getOrNull return null. A null bundle skips straight to
    // the elvis default.
    return extras
        ?.getInt(EXTRA_SCREEN)
        ?.let { ZenithAuthActivity.Screen.values().getOrNull(it) }
        ?: ZenithAuthActivity.Screen.LoginForm
}

/**
 * The builders, this reader and the new-intent listener all depend on this one key.
 */
private const val EXTRA_SCREEN = "screen"
