/*
 * Compose fields for the account forms. AccountTextField places a transparent single-line
 * TextField in a Column with an optional caption holding errorState's string resource. The field
 * is marked as in error only when hasError is true. The field remembers the last focus state so
 * that its focus callbacks fire only on real changes. AccountPasswordTextField forces the mask and
 * leaves enabled, placeholder and onFocusChanged at their defaults. PasswordTextField only renames
 * its error parameter to errorState.
 */
package com.calnovo.auth.presentation.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/**
 * A single-line form field with its [errorState] text below, masked for a password keyboard. [onFocusLost] runs when the field
 * loses focus, [onFocusChanged] on every focus change after the first composition.
 */
@Composable
fun AccountTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    errorState: ErrorState? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation =
        if (keyboardOptions.keyboardType == KeyboardType.Password) PasswordVisualTransformation() else VisualTransformation.None,
    onFocusLost: () -> Unit = {},
    onFocusChanged: () -> Unit = {},
) {
    // Null means no focus event has been seen yet; remember keeps the value across recompositions.
    val focused = remember { mutableStateOf<Boolean?>(null) }
    Column(modifier = modifier) {
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { state ->
                    val before = focused.value
                    // The new state is stored before the check, so the first event only records a
                    // baseline.
                    focused.value = state.isFocused
                    // Example: the first event reports unfocused, and since before is null nothing
                    // fires. The user taps, false becomes true, and only onFocusChanged runs.
                    // Leaving, true becomes false, and both run. A repeated event with the same
                    // state fires nothing.
                    if (before == null || before == state.isFocused) return@onFocusChanged
                    // onFocusChanged always runs before onFocusLost.
                    onFocusChanged()
                    if (!state.isFocused) onFocusLost()
                },
            enabled = enabled,
            label = label,
            placeholder = placeholder,
            isError = errorState?.hasError == true,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            visualTransformation = visualTransformation,
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(backgroundColor = Color.Transparent),
        )
        // A null errorState adds no caption at all.
        errorState?.let {
            Text(
                text = stringResource(id = it.errorMessage),
                modifier = Modifier.padding(top = 4.dp),
                color = if (it.hasError) {
                    // With hasError the caption uses the error colour, matching the field's
                    // isError.
                    MaterialTheme.colors.error
                } else {
                    // Without an error the text reads as a hint in dimmed onSurface.
                    MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.medium)
                },
                style = MaterialTheme.typography.caption,
            )
        }
    }
}

/** [AccountTextField] with the text masked. */
@Composable
fun AccountPasswordTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: @Composable (() -> Unit)? = null,
    errorState: ErrorState? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onFocusLost: () -> Unit = {},
) = AccountTextField(
    value = value,
    onValueChange = onValueChange,
    modifier = modifier,
    label = label,
    errorState = errorState,
    keyboardOptions = keyboardOptions,
    keyboardActions = keyboardActions,
    visualTransformation = PasswordVisualTransformation(),
    onFocusLost = onFocusLost,
)

/** The masked field of the registration form; [error] may be a non-error format hint. */
@Composable
fun PasswordTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: @Composable (() -> Unit)? = null,
    error: ErrorState? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onFocusLost: () -> Unit = {},
) = AccountPasswordTextField(
    value = value,
    onValueChange = onValueChange,
    modifier = modifier,
    label = label,
    errorState = error,
    keyboardOptions = keyboardOptions,
    keyboardActions = keyboardActions,
    onFocusLost = onFocusLost,
)
