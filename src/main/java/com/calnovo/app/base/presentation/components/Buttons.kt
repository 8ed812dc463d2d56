/*
 * Two composable buttons in the app theme that share one size rule, so a filled button and an
 * outlined button placed together match.
 */
package com.calnovo.app.base.presentation.components

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calnovo.styles.CalnovoTheme

/** The app's main call to action: filled, full width up to a medium size. */
@Composable
fun MediumButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
    // The caller's modifier comes first and the width and minimum-height rules follow it, so the
    // button is at least 48dp tall. When disabled, its background turns to the theme's disabled
    // colour.
    Button(
        onClick = onClick,
        enabled = enabled,
        modifier = modifier.fillMaxWidth().widthIn(max = 356.dp).defaultMinSize(minHeight = 48.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = CalnovoTheme.colors.button,
            contentColor = CalnovoTheme.colors.onPrimary,
            disabledBackgroundColor = CalnovoTheme.colors.disabled,
        ),
    ) {
        // Both buttons use the same text style, so only their colours tell them apart.
        Text(text = text, style = CalnovoTheme.typography.button)
    }
}

/** The secondary action beside [MediumButton]: outlined, same size. */
@Composable
fun OutlinedMediumButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
    // Only the content colour is themed; the background and border keep the outlined-button
    // defaults.
    OutlinedButton(
        onClick = onClick,
        enabled = enabled,
        modifier = modifier.fillMaxWidth().widthIn(max = 356.dp).defaultMinSize(minHeight = 48.dp),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = CalnovoTheme.colors.button),
    ) {
        Text(text = text, style = CalnovoTheme.typography.button)
    }
}
