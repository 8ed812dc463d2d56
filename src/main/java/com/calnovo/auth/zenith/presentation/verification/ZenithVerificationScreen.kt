/*
 * Shows the email verification step of registration, where the user types a numeric code, submits
 * it or asks for a new one. Everything it shows (code, error, loading, resend availability,
 * snackbar messages) is read from a ZenithVerificationViewModel, and user input goes straight back
 * to that model. The screen waits for events from the model and calls onRegisterSuccess for each
 * one. Layout width changes with the WindowSize passed in.
 */
package com.calnovo.auth.zenith.presentation.verification

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.calnovo.app.base.presentation.components.HyperLinkText
import com.calnovo.app.base.presentation.components.HyperlinkTextLink as Hyperlink
import com.calnovo.app.base.presentation.components.LoadingDialog
import com.calnovo.app.base.presentation.components.MediumButton
import com.calnovo.app.base.presentation.components.OutlinedMediumButton
import com.calnovo.app.base.presentation.components.SnackbarHostWithWindowSize
import com.calnovo.app.base.presentation.components.ToolbarWithClose
import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.auth.R
import com.calnovo.auth.presentation.components.AccountTextField
import com.calnovo.styles.CalnovoTheme
import java.util.UUID
import kotlinx.coroutines.flow.collectLatest

/**
 * The lint warning is silenced because the Scaffold content lambda never uses the padding value it
 * is given.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
internal fun ZenithVerificationScreen(
    windowSize: WindowSize,
    onClose: () -> Unit,
    onRegisterSuccess: () -> Unit
) {
    // Unique key so each screen instance gets its own view model
    val viewModelId = rememberSaveable { UUID.randomUUID().toString() }
    // The key comes from rememberSaveable, so after a configuration change the same UUID is
    // restored and the same view model instance is returned instead of a fresh one.
    val viewModel: ZenithVerificationViewModel = viewModel(key = viewModelId)
    val focusManager = LocalFocusManager.current

    // With Unit as the key this collection starts once when the screen enters composition and is
    // cancelled when it leaves.
    LaunchedEffect(key1 = Unit, block = {
        viewModel.getEvents().collectLatest {
            // The event value is ignored, so any event the model emits counts as success and moves
            // the user on.
            onRegisterSuccess()
        }
    })

    // Snackbar messages come from the model's own SnackbarHostState, so the model can show them
    // without a reference to this screen.
    Scaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = viewModel.snackbarState),
        topBar = {
            ToolbarWithClose(
                title = R.string.emailverification_appbar_title,
                onClose = {
                    focusManager.clearFocus()
                    onClose()
                }
            )
        },
        snackbarHost = {
            SnackbarHostWithWindowSize(it, windowSize)
        },
        content = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                contentAlignment = Alignment.Center
            ) {
                // Padding is applied before the width rules, so the 40dp side padding sits outside
                // the 356dp cap; on a wide screen the column takes at most 356 + 2 × 40 = 436dp.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 40.dp, vertical = 32.dp)
                        .then(
                            when (windowSize) {
                                // On narrow screens the content fills the width left after
                                // padding, e.g. a 360dp screen leaves 280dp.
                                WindowSize.Compact -> {
                                    Modifier.fillMaxWidth()
                                }
                                // Medium adds 40dp more top padding on top of the 32dp already
                                // applied, giving 72dp above the title.
                                WindowSize.Medium -> {
                                    Modifier
                                        .widthIn(max = 356.dp)
                                        .padding(top = 40.dp)
                                }
                                WindowSize.Expanded -> {
                                    Modifier.widthIn(max = 356.dp)
                                }
                            }
                        ),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(id = R.string.emailverification_title),
                        textAlign = TextAlign.Center,
                        style = CalnovoTheme.typography.h3Bold
                    )
                    // The email is formatted into the message and also passed as the only link
                    // entry, so the link refers to text that actually appears in the string.
                    HyperLinkText(
                        text = stringResource(id = R.string.emailverification_text, viewModel.getEmail()),
                        links = listOf(Hyperlink(viewModel.getEmail())),
                        style = CalnovoTheme.typography.bodyBaseBook.copy(
                            textAlign = TextAlign.Center
                        ),
                        linkColors = CalnovoTheme.colors.accent,
                        modifier = Modifier
                            .padding(top = 40.dp, bottom = 50.dp)
                    )
                    // The field holds no state of its own; every keystroke goes through
                    // updateCode, and the text shown is whatever the model's code is at that
                    // moment.
                    AccountTextField(
                        value = viewModel.code,
                        onValueChange = { viewModel.updateCode(it) },
                        modifier = Modifier.fillMaxWidth(),
                        label = {
                            Text(
                                modifier = Modifier.fillMaxWidth(),
                                text = stringResource(id = R.string.emailverification_hint),
                                textAlign = TextAlign.Center
                            )
                        },
                        errorState = viewModel.error,
                        keyboardOptions = KeyboardOptions(
                            autoCorrect = false,
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                focusManager.clearFocus()
                                viewModel.submitCode()
                            }
                        ),
                        onFocusChanged = { viewModel.validateCode() }
                    )
                    // Unlike the keyboard Done action, this button submits without clearing focus
                    // first.
                    MediumButton(
                        text = stringResource(id = R.string.emailverification_submit_cta),
                        onClick = viewModel::submitCode,
                        modifier = Modifier
                            .padding(top = 65.dp)
                    )
                    // The model controls when a new code may be requested through isResendEnabled.
                    OutlinedMediumButton(
                        text = stringResource(id = R.string.emailverification_resend_code_cta),
                        onClick = viewModel::resendCode,
                        modifier = Modifier
                            .padding(top = 20.dp),
                        enabled = viewModel.isResendEnabled
                    )
                    Text(
                        modifier = Modifier
                            .padding(top = 42.dp),
                        text = stringResource(id = R.string.emailverification_help_text),
                        color = CalnovoTheme.colors.accent,
                        style = CalnovoTheme.typography.buttonSmall,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    )
    // The loading dialog is placed after the Scaffold, so it is drawn on top of the whole screen
    // whenever the model reports that it is loading.
    if (viewModel.isLoading) {
        LoadingDialog()
    }
}
