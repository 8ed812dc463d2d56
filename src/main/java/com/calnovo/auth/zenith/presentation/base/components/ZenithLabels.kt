/*
 * Holds the shared sign-in button and the two text links that move between the login and
 * registration forms. Both links draw through one private Label, so they look and respond to
 * clicks alike.
 */
package com.calnovo.auth.zenith.presentation.base.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calnovo.auth.R

/** The sign-in button of the login and partial-login forms. */
@Composable
fun ZenithLoginButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The caller's modifier comes first and full width is added after it, so the button spans its
    // container whatever modifier the caller passes.
    Button(onClick = onClick, modifier = modifier.fillMaxWidth()) {
        Text(text = stringResource(id = R.string.sign_in_button))
    }
}

/** "Already have an account?": leads from registration to the login form. */
@Composable
fun ZenithLoginLabel(onClick: () -> Unit, modifier: Modifier = Modifier) =
    Label(stringResource(id = R.string.sign_up_login_label), onClick, modifier)

/** "No account yet?": leads from the login forms to registration. */
@Composable
fun ZenithRegisterLabel(onClick: () -> Unit, modifier: Modifier = Modifier) =
    Label(stringResource(id = R.string.sign_in_register_label), onClick, modifier)

@Composable
private fun Label(text: String, onClick: () -> Unit, modifier: Modifier) {
    // clickable comes before padding, so the 8 dp above and below the text belong to the touch
    // area and the link is easier to hit.
    Text(
        text = text,
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(vertical = 8.dp),
        color = MaterialTheme.colors.primary,
        textAlign = TextAlign.Center,
    )
}
