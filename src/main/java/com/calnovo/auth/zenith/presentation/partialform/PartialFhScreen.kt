/*
 * Composable screen where a user looks up an existing account by email or by account number. Each
 * lookup method sits in a section that expands or collapses. PartialFhViewModel holds all the
 * screen's state: the expand flags, field values, the enabled flag, loading status and snackbar
 * host state. The screen reads that state and sends each user action back as a call:
 * toggleSelection, the update functions, findUser and navigateToRegistration. A loading dialog is
 * composed after the Scaffold, so it appears over the whole screen while a request runs.
 */
package com.calnovo.auth.zenith.presentation.partialform

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.calnovo.app.base.presentation.components.LoadingDialog
import com.calnovo.app.base.presentation.components.SnackbarHostWithWindowSize
import com.calnovo.app.base.presentation.components.ToolbarWithClose
import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.auth.presentation.components.AccountTextField
import com.calnovo.auth.zenith.presentation.base.components.ZenithLoginButton
import com.calnovo.auth.zenith.presentation.base.components.ZenithRegisterLabel
import com.calnovo.styles.CalnovoTheme as AppTheme

import authres.R
import sharedres.R as SharedR

/**
 * Entry point for the screen. The caller supplies windowSize, which only the snackbar host uses,
 * and onClose, which runs after focus is cleared when the toolbar's close action is tapped.
 */
@Composable
fun PartialFhScreen(
    windowSize: WindowSize,
    onClose: () -> Unit
) {
    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner. Field text and
    // selection therefore live outside this composable and outlast its recompositions.
    val viewModel: PartialFhViewModel = viewModel()
    // The focus manager does two jobs: it hides the keyboard before leaving the screen, and it
    // moves focus to the next field on the IME Next action.
    val keyboardManager = LocalFocusManager.current

    // The scaffold state wraps the view model's snackbarState, so messages the view model posts
    // there appear in this Scaffold's snackbar host. The Box applies contentPadding before
    // fillMaxSize and verticalScroll, so content starts below the toolbar and scrolls when it is
    // taller than the screen.
    Scaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = viewModel.snackbarState),
        topBar = {
            ToolbarWithClose(
                title = SharedR.string.sign_in_button,
                onClose = {
                    keyboardManager.clearFocus()
                    onClose()
                }
            )
        },
        snackbarHost = { SnackbarHostWithWindowSize(it, windowSize) }
    ) { contentPadding ->
        Box(
            contentAlignment = Alignment.TopCenter,
            modifier = Modifier
                .padding(contentPadding)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            // spacedBy adds 8dp between children, on top of each child's own top padding. For
            // example, the email row gets 8dp spacing plus 32dp padding, so it sits 40dp below the
            // subtitle.
            Column(
                verticalArrangement = Arrangement.spacedBy(space = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.padding(horizontal = 32.dp)
            ) {
                Text(
                    text = stringResource(id = R.string.partial_sign_up_title),
                    style = AppTheme.typography.h3,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(top = 32.dp)
                )

                Text(
                    text = stringResource(id = R.string.partial_signup_subtitle),
                    style = AppTheme.typography.b1,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(top = 8.dp)
                )

                // The whole row, label and arrow together, is clickable. Both section rows call
                // the same toggleSelection, so the view model alone decides which flags change on
                // each tap.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(space = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .padding(top = 32.dp)
                        .clickable { viewModel.toggleSelection() }
                ) {
                    // weight(1f) makes the label take all leftover width, which pushes the arrow
                    // to the row's end.
                    Text(
                        text = stringResource(id = R.string.partial_sign_up_email_title),
                        fontSize = 20.sp,
                        modifier = Modifier.weight(1f)
                    )

                    // A down arrow marks an open section and a right arrow a closed one.
                    // contentDescription is null because the label beside it already names the
                    // section.
                    Icon(
                        painter = painterResource(
                            id = if (viewModel.isEmailSelected) {
                                R.drawable.ic_arrow_down
                            } else {
                                R.drawable.ic_arrow_right
                            }
                        ),
                        contentDescription = null
                    )
                }

                // AnimatedVisibility animates the section in and out and removes its content after
                // the exit animation. The field's text is still shown again on reopening, because
                // it is read from the view model each time.
                AnimatedVisibility(visible = viewModel.isEmailSelected) {
                    Column(verticalArrangement = Arrangement.spacedBy(space = 8.dp)) {
                        Text(
                            text = stringResource(id = R.string.partial_sign_up_email_text),
                            color = AppTheme.colors.grayscale60,
                            fontSize = 14.sp,
                            modifier = Modifier.fillMaxWidth()
                        )

                        // This is a controlled field. Each edit goes to updateEmail, and the
                        // displayed text always comes from getEmail, so text only changes on
                        // screen if the view model stores the update. Autocorrect is off because
                        // corrections would alter an email address.
                        AccountTextField(
                            value = viewModel.getEmail(),
                            onValueChange = viewModel::updateEmail,
                            modifier = Modifier.fillMaxWidth(),
                            placeholder = { Text(text = stringResource(id = R.string.login_email_placeholder)) },
                            keyboardOptions = KeyboardOptions(
                                autoCorrect = false,
                                keyboardType = KeyboardType.Email,
                                imeAction = ImeAction.Next
                            ),
                            keyboardActions = KeyboardActions(onNext = {
                                keyboardManager.moveFocus(FocusDirection.Down)
                            })
                        )
                    }
                }

                Row(
                    horizontalArrangement = Arrangement.spacedBy(space = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .clickable { viewModel.toggleSelection() }
                ) {
                    Text(
                        text = stringResource(id = R.string.partial_sign_up_account_title),
                        fontSize = 20.sp,
                        modifier = Modifier.weight(1f)
                    )

                    Icon(
                        painter = painterResource(
                            id = if (viewModel.isAccountSelected) {
                                R.drawable.ic_arrow_down
                            } else {
                                R.drawable.ic_arrow_right
                            }
                        ),
                        contentDescription = null
                    )
                }

                // Mirrors the email section but is driven by isAccountSelected.
                AnimatedVisibility(visible = viewModel.isAccountSelected) {
                    Column(verticalArrangement = Arrangement.spacedBy(space = 8.dp)) {
                        Text(
                            text = stringResource(id = R.string.partial_sign_up_account_text),
                            color = AppTheme.colors.grayscale60,
                            fontSize = 14.sp,
                            modifier = Modifier.fillMaxWidth()
                        )

                        // KeyboardType.Number only picks the soft keyboard layout; it does not
                        // stop pasted non-digit text from reaching updateAccountNumber.
                        AccountTextField(
                            value = viewModel.getAccountNumber(),
                            onValueChange = viewModel::updateAccountNumber,
                            modifier = Modifier.fillMaxWidth(),
                            placeholder = { Text(text = stringResource(id = R.string.partial_account_placeholder)) },
                            keyboardOptions = KeyboardOptions(
                                autoCorrect = false,
                                keyboardType = KeyboardType.Number,
                                imeAction = ImeAction.Next
                            ),
                            keyboardActions = KeyboardActions(onNext = {
                                keyboardManager.moveFocus(FocusDirection.Down)
                            })
                        )
                    }
                }

                // findUser takes no arguments, so the lookup works from whatever email and account
                // number the view model holds at that moment.
                ZenithLoginButton(
                    onClick = { viewModel.findUser() },
                    modifier = Modifier.padding(top = 32.dp, bottom = 12.dp)
                )

                // The registration link is composed only while isEnabled is true. Before
                // navigating, it clears focus so the keyboard does not stay open over the next
                // screen, and it passes null to navigateToRegistration.
                if (viewModel.isEnabled) {
                    ZenithRegisterLabel(
                        onClick = {
                            keyboardManager.clearFocus()
                            viewModel.navigateToRegistration(null)
                        }
                    )
                }
            }
        }
    }

    // This sits outside the Scaffold, so the dialog is drawn above every part of the screen for as
    // long as isLoading returns true.
    if (viewModel.isLoading()) {
        LoadingDialog()
    }
}
