/*
 * Lays the sign-up choices out in one centred column: the host's offer content, then the sign-up
 * button, then the sign-in label, 24dp apart. The screen holds no state, and each tap goes
 * straight to its callback.
 */
package com.calnovo.app.profile.account.welcome

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calnovo.app.R
import com.calnovo.app.base.presentation.components.MediumButton
import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.auth.zenith.presentation.base.components.ZenithLoginLabel

/**
 * What a signed-out user sees where an account is needed: the host's offer, then "create account"
 * and "already have an account"; the host decides where each leads.
 */
@Composable
fun WelcomeAccountScreen(
    windowSize: WindowSize,
    onCreateAccountClicked: () -> Unit,
    onAlreadyHaveAccountClicked: () -> Unit,
    offerNotLoggedContent: @Composable () -> Unit,
) {
    // The Box fills the window and centres the column both ways, so the group sits in the middle
    // of tall screens rather than at the top.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The padding comes before the width rule, so it lies outside it. On a compact window
        // 360dp wide the content gets 280dp. On wider windows the content is at most 356dp wide.
        Column(
            modifier = Modifier
                .padding(horizontal = 40.dp, vertical = 32.dp)
                .then(if (windowSize.isCompact) Modifier.fillMaxWidth() else Modifier.widthIn(max = 356.dp)),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            offerNotLoggedContent()
            MediumButton(text = stringResource(R.string.sign_up_button), onClick = onCreateAccountClicked)
            ZenithLoginLabel(onClick = onAlreadyHaveAccountClicked)
        }
    }
}
