/*
 * Renders a password change form and hands the user's input and submit actions to
 * ZenithChangePasswordViewModel, which supplies each field's value, error state, loading flag and
 * snackbar state. The composable keeps no form state of its own: every text field reads from the
 * model and writes back through its change callbacks. Submitting calls changePassword on the
 * model, and any event the model emits afterwards is passed on to the caller through
 * onPasswordChanged. The window size decides how wide the form may grow and how far it sits from
 * the top.
 */
package com.calnovo.auth.zenith.presentation.changepassword

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.calnovo.app.base.presentation.components.LoadingDialog
import com.calnovo.app.base.presentation.components.MediumButton
import com.calnovo.app.base.presentation.components.SnackbarHostWithWindowSize
import com.calnovo.app.base.presentation.components.ToolbarWithBack
import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.auth.presentation.components.AccountTextField
import kotlinx.coroutines.flow.collectLatest
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import common.CommonStringResources
import profile.ProfileStringResources

@Composable
fun ZenithChangePasswordScreen(
    windowSize: WindowSize,
    onClose: () -> Unit,
    onPasswordChanged: () -> Unit
) {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so the form values
    // survive recomposition rather than being recreated with each pass.
    val model: ZenithChangePasswordViewModel = viewModel()
    val focusManager = LocalFocusManager.current

    // Keying on Unit starts the collection once when the screen enters composition, and it is
    // cancelled when the screen leaves. Recomposition does not restart it, so each event is
    // handled once.
    LaunchedEffect(Unit) {
        // The emitted value is ignored: any event at all counts as success and triggers
        // onPasswordChanged.
        model.getEvents().collectLatest {
            onPasswordChanged()
        }
    }

    // The scaffold's snackbar host state comes from the model, so messages the model posts appear
    // here without the screen passing them along.
    Scaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = model.snackbarState),
        topBar = {
            ToolbarWithBack(
                title = ProfileStringResources.profile_account_changepassword,
                onBackPressed = onClose
            )
        },
        snackbarHost = { SnackbarHostWithWindowSize(it, windowSize) }
    ) { contentPadding ->
            val modifierParentContent = Modifier
                .padding(contentPadding)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
            // On Compact the form fills the width, so the fields span the screen minus the 80dp of
            // horizontal padding applied below. On Medium and Expanded the form is capped at
            // 356dp. Only Medium adds 40dp of extra top offset.
            val modifier = when (windowSize) {
                WindowSize.Compact -> {
                    Modifier.fillMaxWidth()
                }
                WindowSize.Medium -> {
                    Modifier
                        .sizeIn(maxWidth = 356.dp)
                        .padding(top = 40.dp)
                }
                WindowSize.Expanded -> {
                    Modifier.sizeIn(maxWidth = 356.dp)
                }
            }

            Box(
                modifier = modifierParentContent,
                contentAlignment = Alignment.TopCenter,
            ) {
                // The padding comes before the window-size modifier, so the 356dp cap applies
                // inside the padding. On Medium, for example, the content starts 32 + 40 = 72dp
                // below the top.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 40.dp, vertical = 32.dp)
                        .then(modifier),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Only the new and confirm fields validate on focus loss. The current password
                    // field gets no onFocusLost check here.
                    AccountTextField(
                        value = model.currentPassword,
                        onValueChange = model::onCurrentPasswordChanged,
                        modifier = Modifier.fillMaxWidth(),
                        label = { },
                        errorState = model.currentPasswordError,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Password,
                            imeAction = ImeAction.Next,
                        ),
                        keyboardActions = KeyboardActions(
                            onNext = { focusManager.moveFocus(FocusDirection.Down) },
                        )
                    )
                    AccountTextField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 48.dp),
                        value = model.newPassword,
                        onValueChange = model::onNewPasswordChanged,
                        label = { },
                        errorState = model.newPasswordError,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Password,
                            imeAction = ImeAction.Next,
                        ),
                        keyboardActions = KeyboardActions(
                            onNext = { focusManager.moveFocus(FocusDirection.Down) },
                        ),
                        onFocusLost = { model.validateNewPassword() }
                    )
                    // This is the last field, so its IME action is Done instead of Next. Done
                    // submits exactly as the confirm button does, by clearing focus and then
                    // calling changePassword.
                    AccountTextField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 48.dp),
                        value = model.confirmPassword,
                        onValueChange = model::onConfirmPasswordChanged,
                        label = { },
                        errorState = model.confirmPasswordError,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Password,
                            imeAction = ImeAction.Done,
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                focusManager.clearFocus()
                                model.changePassword()
                            },
                        ),
                        onFocusLost = { model.validateConfirmPassword(true) }
                    )
                    // Its click handler performs the same two steps, in the same order, as the
                    // confirm field's Done action.
                    MediumButton(
                        modifier = Modifier.padding(top = 52.dp),
                        text = stringResource(id = CommonStringResources.confirm),
                        onClick = {
                            focusManager.clearFocus()
                            model.changePassword()
                        },
                    )
                }
            }
            // The dialog is drawn after the scrolling Box, so it sits on top of the form while the
            // model reports loading.
            if (model.isLoading) {
                LoadingDialog()
            }
        }
}
