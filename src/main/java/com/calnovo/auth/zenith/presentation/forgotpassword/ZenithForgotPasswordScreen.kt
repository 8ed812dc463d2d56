/*
 * Draws a forgot-password form that reads its email, error and loading state from
 * ZenithForgotPasswordViewModel and sends edits, focus changes and submits back to it. The
 * keyboard Done action and the button both clear focus and then call resetPassword. The form's
 * width depends on WindowSize, and a loading dialog is shown while the model reports loading.
 */
package com.calnovo.auth.zenith.presentation.forgotpassword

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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.calnovo.app.base.presentation.components.LoadingDialog
import com.calnovo.app.base.presentation.components.MediumButton
import com.calnovo.app.base.presentation.components.SnackbarHostWithWindowSize
import com.calnovo.app.base.presentation.components.ToolbarWithBack
import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.auth.R
import com.calnovo.auth.presentation.components.AccountTextField
import com.calnovo.styles.CalnovoTheme
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

@Composable
fun ZenithForgotPasswordScreen(
    windowSize: WindowSize,
    onClose: () -> Unit
) {
    // viewModel() ties the model to the current ViewModelStoreOwner, so its state survives
    // recomposition; the composable keeps no state of its own.
    val model = viewModel<ZenithForgotPasswordViewModel>()
    val focusManager = LocalFocusManager.current

    Scaffold(
        topBar = {
            ToolbarWithBack(
                title = R.string.forgot_password_title,
                onBackPressed = onClose
            )
        },
        snackbarHost = { SnackbarHostWithWindowSize(model.snackbarState, windowSize) }
    ) { paddingValues ->
        val containerModifier = when (windowSize) {
            // Compact fills the width. Medium caps the width at 356dp and adds 40dp top padding.
            // Expanded caps the width without the extra top padding.
            WindowSize.Compact -> Modifier.fillMaxWidth()
            WindowSize.Medium -> {
                Modifier.sizeIn(maxWidth = 356.dp)
                    .padding(top = 40.dp)
            }
            WindowSize.Expanded -> Modifier.sizeIn(maxWidth = 356.dp)
        }
        // The Box fills the area inside the scaffold padding and scrolls vertically, so a short
        // screen can still reach the button. TopCenter centres the capped column horizontally.
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            contentAlignment = Alignment.TopCenter
        ) {
            // Padding comes before containerModifier, so the 356dp cap applies inside the padding.
            // On Medium or Expanded this gives content up to 356dp wide and a column up to 436dp
            // wide.
            Column(
                modifier = Modifier
                    .padding(horizontal = 40.dp, vertical = 32.dp)
                    .then(containerModifier),
                verticalArrangement = Arrangement.spacedBy(56.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = R.string.forgot_password_description),
                    style = CalnovoTheme.typography.bodyLarge
                )
                // The field is controlled: it shows model.getEmail() and routes every edit through
                // updateEmail. onFocusChanged ignores its argument, so validateEmail(true) runs on
                // every focus change, whether focus is gained or lost.
                AccountTextField(
                    value = model.getEmail(),
                    onValueChange = model::updateEmail,
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = {
                        Text(text = stringResource(R.string.authentication_email_hint))
                    },
                    errorState = model.getError(),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            focusManager.clearFocus()
                            model.resetPassword()
                        }
                    ),
                    onFocusChanged = { model.validateEmail(true) }
                )
                // The button repeats the Done action's order of clearing focus before calling
                // resetPassword. Its 14dp top padding adds to the column's 56dp spacing.
                MediumButton(
                    text = stringResource(id = R.string.submit_button),
                    onClick = {
                        focusManager.clearFocus()
                        model.resetPassword()
                    },
                    modifier = Modifier.padding(top = 14.dp)
                )
            }
        }
    }
    // The dialog sits outside the Scaffold and is composed only while isLoading() returns true. It
    // disappears on the first recomposition after that value turns false.
    if (model.isLoading()) {
        LoadingDialog()
    }
}
