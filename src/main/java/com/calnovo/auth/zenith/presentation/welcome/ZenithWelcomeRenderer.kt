/*
 * Builds the welcome screen's column of sign-in choices from a string-array resource, with one
 * full-width button per known entry. Each button is wired to the matching ZenithWelcomeViewModel
 * handler, along with the screen the user came from.
 */
package com.calnovo.auth.zenith.presentation.welcome

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.calnovo.auth.R
import com.calnovo.auth.domain.ClauseRenderer
import com.calnovo.auth.domain.SourceScreenProvider
import com.calnovo.auth.zenith.presentation.base.components.ZenithLoginButton
import javax.inject.Inject
import res.ArrayRes

/**
 * Draws a button for each sign-in option the app offers (the `auth_options` setting): "signin"
 * opens the login form, "signup" registration and "fh_signin" the search for a subscriber's account.
 */
class ZenithWelcomeRenderer @Inject constructor() : ClauseRenderer {

    @Composable
    override fun render(sourceScreenProvider: SourceScreenProvider) {
        // viewModel() returns the model kept by the nearest ViewModel store owner, so
        // recomposition reuses the same instance rather than making a new one.
        val viewModel: ZenithWelcomeViewModel = viewModel()
        val sourceScreen = sourceScreenProvider.sourceScreen
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Buttons follow the array's order. An entry other than the three handled draws
            // nothing, and a repeated entry draws its button again.
            stringArrayResource(ArrayRes.auth_options).forEach { option ->
                when (option) {
                    "signin" -> ZenithLoginButton(onClick = { viewModel.onSignInClick(sourceScreen) })
                    "signup" -> WelcomeButton(R.string.sign_up_button) { viewModel.onSignUpClick(sourceScreen) }
                    "fh_signin" -> WelcomeButton(R.string.partial_sign_up_title) { viewModel.onFindAccountClick(sourceScreen) }
                }
            }
        }
    }

    /**
     * text is a string resource id, resolved here; the outlined style sets these choices apart
     * from the filled sign-in button.
     */
    @Composable
    private fun WelcomeButton(text: Int, onClick: () -> Unit) {
        OutlinedButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(id = text))
        }
    }
}
