/*
 * Shows an email and password sign-in form and passes every user action to a ZenithLoginViewModel
 * that belongs to this screen alone. Field values, error states and the loading and device-limit
 * flags are read from the view model while composing. Text edits, focus loss, the keyboard actions
 * and taps all call back into the view model. A one-time effect listens for the view model's login
 * success events and calls onLoginSuccess for each one. The view model holds the snackbar host
 * state, so snackbars it posts appear in this Scaffold, and the form's width and top offset follow
 * WindowSize.
 */
package com.calnovo.auth.zenith.presentation.loginform

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.calnovo.app.base.presentation.components.DeviceLimitMaxDevicesDialog
import com.calnovo.app.base.presentation.components.LoadingDialog
import com.calnovo.app.base.presentation.components.SnackbarHostWithWindowSize
import com.calnovo.app.base.presentation.components.ToolbarWithClose
import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.auth.R
import com.calnovo.auth.presentation.components.AccountPasswordTextField
import com.calnovo.auth.presentation.components.AccountTextField
import com.calnovo.auth.zenith.presentation.base.components.ZenithLoginButton
import com.calnovo.auth.zenith.presentation.base.components.ZenithRegisterLabel
import com.calnovo.styles.CalnovoTheme

import java.util.UUID

import kotlinx.coroutines.flow.collectLatest

/**
 * Authentication login form screen.
 *
 * @param windowSize to apply margins and layout limits.
 * @param onClose function to take action when users close the screen.
 * @param onLoginSuccess function to take action when users successful logged.
 */
@Composable
public fun ZenithLoginScreen(
    windowSize: WindowSize,
    onClose: () -> Unit,
    onLoginSuccess: () -> Unit,
) {
    // A fresh random key per remembered instance gives this screen its own ZenithLoginViewModel
    // instead of the one shared by class. rememberSaveable keeps the key across configuration
    // changes and drops it when the screen leaves for good, so coming back creates a new
    // ViewModel with empty fields.
    val screenId = rememberSaveable { UUID.randomUUID().toString() }
    val viewModel: ZenithLoginViewModel = viewModel(key = screenId)
    val focusManager = LocalFocusManager.current

    // Keyed on Unit, so the collection starts once when the screen enters composition and
    // recompositions do not restart it. Leaving composition cancels it.
    LaunchedEffect(Unit) {
        viewModel.getLoginSuccessEvents().collectLatest {
            onLoginSuccess()
        }
    }

    // The Scaffold state is built around the view model's snackbarState, so snackbars the view
    // model shows through that state appear here without further wiring.
    Scaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = viewModel.snackbarState),
        topBar = {
            ToolbarWithClose(title = R.string.sign_in_button) {
                // Focus is cleared before leaving, so the text fields lose focus and their
                // onFocusLost handlers run while the screen is still composed.
                focusManager.clearFocus()
                onClose()
            }
        },
        snackbarHost = {
            SnackbarHostWithWindowSize(
                it,
                windowSize
            )
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            contentAlignment = Alignment.TopCenter,
        ) {
            // The outer 40dp/32dp padding comes before the window-size rule, so the offsets add
            // up. Medium starts the form 32 + 100 = 132dp below the scaffold content, and Expanded
            // starts it at 32 + 50 = 82dp. Compact fills the width inside the 40dp side margins.
            Column(
                modifier = Modifier
                    .padding(horizontal = 40.dp, vertical = 32.dp)
                    .then(
                        // Width limit and top offset depend on the window size.
                        when (windowSize) {
                            WindowSize.Compact -> Modifier.fillMaxWidth()
                            WindowSize.Medium -> Modifier
                                .sizeIn(maxWidth = 356.dp)
                                .padding(top = 100.dp)

                            WindowSize.Expanded -> Modifier
                                .sizeIn(maxWidth = 356.dp)
                                .padding(top = 50.dp)
                        }
                    ),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The keyboard shows Next here, which moves focus to the password field. Leaving
                // the field runs validateEmail(true), so its error is shown after the user moves
                // on, not only on submit.
                AccountTextField(
                    value = viewModel.getEmail(),
                    onValueChange = viewModel::onEmailChanged,
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(text = stringResource(id = R.string.sign_in_email_label)) },
                    errorState = viewModel.getEmailError(),
                    keyboardOptions = KeyboardOptions(
                        autoCorrect = false,
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Next
                    ),
                    keyboardActions = KeyboardActions(onNext = {
                        focusManager.moveFocus(FocusDirection.Next)
                    }),
                    onFocusLost = { viewModel.validateEmail(true) }
                )

                // The keyboard's Done action does the same as the login button: it clears focus
                // first and then calls login. Losing focus runs validatePassword(true).
                AccountPasswordTextField(
                    value = viewModel.getPassword(),
                    onValueChange = viewModel::onPasswordChanged,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 48.dp),
                    label = { Text(text = stringResource(id = R.string.sign_in_password_label)) },
                    errorState = viewModel.getPasswordError(),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            focusManager.clearFocus()
                            viewModel.login()
                        }
                    ),
                    onFocusLost = { viewModel.validatePassword(true) },
                )

                // The clickable sits between two paddings. The 32dp top gap lies outside the tap
                // area, and the inner 8dp above and below the text lies inside it, which enlarges
                // the touch target without moving the text.
                Text(
                    text = stringResource(id = R.string.sign_in_forgot_password_label),
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(top = 32.dp)
                        .clickable {
                            focusManager.clearFocus()
                            viewModel.onForgotPassword()
                        }
                        .padding(vertical = 8.dp),
                    color = CalnovoTheme.colors.secondaryText,
                    style = CalnovoTheme.typography.label,
                )

                // Focus is cleared before login, so the fields' focus-loss validation runs before
                // the login request.
                ZenithLoginButton(
                    onClick = {
                        focusManager.clearFocus()
                        viewModel.login()
                    },
                    modifier = Modifier.padding(top = 24.dp, bottom = 20.dp)
                )

                // The registration entry is composed only while isEnabled() returns true.
                // Otherwise it leaves no space in the layout.
                if (viewModel.isEnabled()) {
                    ZenithRegisterLabel(
                        onClick = {
                            focusManager.clearFocus()
                            viewModel.onCreateAccount()
                        }
                    )
                }
            }
        }
    }

    // Both dialogs are composed after the Scaffold, so they sit above the form. The device-limit
    // dialog gets the view model's device count, and hideDeviceLimitDialog is its dismiss
    // callback.
    if (viewModel.isDeviceLimitError()) {
        DeviceLimitMaxDevicesDialog(viewModel.getMaxDevices(), viewModel::hideDeviceLimitDialog)
    }
    // The loading dialog does not depend on the device-limit flag, so both can be composed at
    // once. The loading dialog then draws last.
    if (viewModel.isLoading()) {
        LoadingDialog()
    }
}
