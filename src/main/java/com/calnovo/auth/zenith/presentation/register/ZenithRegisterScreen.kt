/*
 * Renders the sign-up form and routes each user action to a ZenithRegisterViewModel, which holds
 * the field values, the validation errors, the snackbar state and the loading and device-limit
 * flags. The screen reads those values on every recomposition and writes back through the model's
 * update, validate and register methods. Any event the model emits becomes the onRegisterSuccess
 * callback, while closing or switching to login clears keyboard focus first. The layout width
 * follows WindowSize, and one extra sign-in button is added for each provider that the model's
 * authManager lists.
 */
package com.calnovo.auth.zenith.presentation.register

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.Divider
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
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.calnovo.app.R
import com.calnovo.app.base.presentation.components.DeviceLimitMaxDevicesDialog
import com.calnovo.app.base.presentation.components.HyperLinkText
import com.calnovo.app.base.presentation.components.LoadingDialog
import com.calnovo.app.base.presentation.components.MediumButton
import com.calnovo.app.base.presentation.components.SnackbarHostWithWindowSize
import com.calnovo.app.base.presentation.components.ToolbarWithClose
import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.auth.presentation.components.AccountTextField
import com.calnovo.auth.presentation.components.PasswordTextField
import com.calnovo.auth.zenith.presentation.base.components.ZenithLoginLabel
import com.calnovo.styles.CalnovoTheme
import java.util.UUID
import kotlinx.coroutines.flow.collectLatest

/**
 * Takes the window size for layout and two callbacks: onClose fires from the toolbar's close
 * action, and onRegisterSuccess fires once for each event the model emits.
 */
@Composable
fun ZenithRegisterScreen(
    windowSize: WindowSize,
    onClose: () -> Unit,
    onRegisterSuccess: () -> Unit
) {
    // A fresh key per screen instance so each one gets its own view model
    val model = viewModel<ZenithRegisterViewModel>(key = rememberSaveable { UUID.randomUUID().toString() })

    // One focus manager is shared by all fields. IME Next moves to the following field, and Done
    // or a button tap clears focus before an action runs.
    val focusManager = LocalFocusManager.current

    // Keyed on Unit, so the collector starts once when the screen enters composition and is
    // cancelled when it leaves. Recomposition does not restart it.
    LaunchedEffect(Unit) {
        // Every value on events is treated as a successful registration, whatever it carries. The
        // handler is a plain call, so collectLatest has nothing to cancel between emissions.
        model.events.collectLatest {
            onRegisterSuccess()
        }
    }

    // rememberScaffoldState remembers the state it builds, so the model's SnackbarHostState
    // captured on first composition is the one whose messages appear in this host.
    Scaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = model.snackbarState),
        topBar = {
            ToolbarWithClose(
                title = R.string.sign_up_title,
                onClose = {
                    focusManager.clearFocus()
                    onClose()
                }
            )
        },
        snackbarHost = { SnackbarHostWithWindowSize(snackbarHostState = it, windowSize = windowSize) }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            contentAlignment = Alignment.TopCenter
        ) {
            // The outer padding is applied before the width rule. On Medium the extra 40dp top
            // padding adds to the 32dp vertical padding, giving 72dp above the first field, and
            // the 356dp cap applies inside the 40dp side padding, for up to 436dp overall.
            Column(
                modifier = Modifier
                    .padding(horizontal = 40.dp, vertical = 32.dp)
                    .then(
                        with(windowSize) {
                            // This when is used as an expression without else, so it must cover
                            // every WindowSize. A new size will not compile until it gets a branch
                            // here.
                            when (this) {
                                // Compact fills the available width, which is the screen width
                                // minus 80dp of side padding.
                                WindowSize.Compact -> Modifier.fillMaxWidth()
                                WindowSize.Medium -> Modifier
                                    .widthIn(max = 356.dp)
                                    .padding(top = 40.dp)
                                // Expanded uses the same 356dp cap as Medium but adds no extra top
                                // space.
                                WindowSize.Expanded -> Modifier.widthIn(max = 356.dp)
                            }
                        }
                    ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The account id field is only shown, not editable, when one is present
                if (model.accountId.isNotEmpty()) {
                    // With enabled set to false, the shown value comes only from the model.
                    AccountTextField(
                        value = model.accountId,
                        onValueChange = model::updateAccountId,
                        modifier = Modifier.fillMaxWidth(),
                        enabled = false,
                        label = { Text(text = stringResource(id = R.string.account_id)) },
                        keyboardActions = KeyboardActions(
                            onNext = { focusManager.moveFocus(FocusDirection.Next) }
                        )
                    )
                }

                // Errors come from the model through errorState. Validation runs on focus loss
                // with optional = true, whereas register() is called here without that flag.
                AccountTextField(
                    value = model.email,
                    onValueChange = model::updateEmail,
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(text = stringResource(id = R.string.email)) },
                    errorState = model.emailError,
                    keyboardOptions = KeyboardOptions(
                        autoCorrect = false,
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Next
                    ),
                    keyboardActions = KeyboardActions(
                        onNext = { focusManager.moveFocus(FocusDirection.Next) }
                    ),
                    onFocusLost = { model.validateEmail(optional = true) }
                )

                // A 48dp top padding separates each section of the form.
                PasswordTextField(
                    value = model.password,
                    onValueChange = model::updatePassword,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 48.dp),
                    label = { Text(text = stringResource(id = R.string.password)) },
                    error = model.passwordError,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Next
                    ),
                    keyboardActions = KeyboardActions(
                        onNext = { focusManager.moveFocus(FocusDirection.Next) }
                    ),
                    onFocusLost = { model.validatePassword(optional = true) }
                )

                // Done on this last field clears focus and then calls register(), the same
                // sequence as the sign-up button.
                PasswordTextField(
                    value = model.confirmPassword,
                    onValueChange = model::updateConfirmPassword,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 48.dp),
                    label = { Text(text = stringResource(id = R.string.confirm_password)) },
                    error = model.confirmPasswordError,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            focusManager.clearFocus()
                            model.register()
                        }
                    ),
                    onFocusLost = { model.validateConfirmPassword(optional = true) }
                )

                // The whole row is the toggle target, so tapping the text also flips opt-in.
                // toggleable passes the negated getOptIn value to updateOptIn.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 48.dp)
                        .toggleable(
                            value = model.getOptIn,
                            role = Role.Checkbox,
                            onValueChange = model::updateOptIn
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // onCheckedChange is null, so the checkbox handles no clicks itself and the
                    // row's toggleable is the only handler. This avoids a double toggle and lets
                    // accessibility read the row as one checkbox.
                    Checkbox(
                        checked = model.getOptIn,
                        onCheckedChange = null,
                        modifier = Modifier.padding(8.dp)
                    )
                    Text(text = model.optInText, style = CalnovoTheme.typography.body)
                }

                // The arguments are positional, so their order must match HyperLinkText's
                // parameter list. The copied style centres the terms text.
                HyperLinkText(
                    model.termsText,
                    model.getLegalTextLinks,
                    CalnovoTheme.typography.bodySecondary.copy(textAlign = TextAlign.Center),
                    CalnovoTheme.colors.link,
                    Modifier.padding(top = 48.dp)
                )

                // Clearing focus first closes the keyboard before register() starts.
                MediumButton(
                    text = stringResource(id = R.string.sign_up_button),
                    onClick = {
                        focusManager.clearFocus()
                        model.register()
                    },
                    modifier = Modifier.padding(top = 24.dp)
                )

                // Each provider gets its own divider row labelled with the or string, followed by
                // its button. With no providers the section is absent, and with two providers it
                // appears twice.
                model.authManager.loginProviders().forEach {
                    Row(
                        modifier = Modifier
                            .padding(vertical = 24.dp)
                            .padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Both dividers have weight 1f, so they split the space left after the
                        // label equally.
                        Divider(modifier = Modifier.weight(1f), color = CalnovoTheme.colors.divider)
                        Text(
                            text = stringResource(id = R.string.or),
                            style = CalnovoTheme.typography.bodySecondary
                        )
                        Divider(modifier = Modifier.weight(1f), color = CalnovoTheme.colors.divider)
                    }
                    // Each provider's button draws itself and receives this view model as its
                    // argument.
                    it.loginButton().Content(model)
                }

                // A fixed 16dp gap separates the last button from the login label.
                Spacer(modifier = Modifier.height(16.dp))

                // Switching to login goes through the model rather than a callback of this screen.
                ZenithLoginLabel(
                    onClick = {
                        focusManager.clearFocus()
                        model.navigateToLogin()
                    }
                )
            }
        }
    }

    // The dialogs sit outside the Scaffold and depend only on model flags. The form state stays in
    // place while they show.
    if (model.isLoading) {
        LoadingDialog()
    }

    // The dialog stays until isDeviceLimitError reads false. The dismiss action only calls
    // hideDeviceLimitDialog.
    if (model.isDeviceLimitError) {
        DeviceLimitMaxDevicesDialog(
            maxDevices = model.maxDevices,
            onDismiss = {
                model.hideDeviceLimitDialog()
            }
        )
    }
}
