/*
 * Shows the main consent prompt: a scrollable body with a logo, title, explanation and optional
 * privacy and cookie policy links sits above two buttons that stay outside the scroll. The policy
 * links come from the view model, and tapping one calls that view model's handler. Accepting first
 * notifies the view model and then reports the AcceptAllMain origin to the caller. The settings
 * button only hands control back to the caller, so any navigation is decided outside this
 * composable.
 */
package com.calnovo.app.consent.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.resources.DrawableIds
import app.resources.StringIds
import com.calnovo.app.base.presentation.components.HyperLinkText
import com.calnovo.app.base.presentation.components.HyperlinkTextLink
import com.calnovo.app.base.presentation.components.MediumButton
import com.calnovo.app.base.presentation.components.OutlinedMediumButton
import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.app.consent.domain.model.ConsentChoiceOrigin
import com.calnovo.app.consent.presentation.viewmodel.ConsentMainViewModel
import com.calnovo.styles.CalnovoTheme

/**
 * The view model defaults to the Hilt-provided instance, so callers only pass it to supply their
 * own. The window size affects horizontal padding only.
 */
@Composable
fun ConsentMainScreen(
    vm: ConsentMainViewModel = hiltViewModel(),
    windowSize: WindowSize,
    onSettingsClick: () -> Unit,
    onConsentDone: (ConsentChoiceOrigin) -> Unit
) {
    // Compact width gets 24dp on each side, and every other window size gets 112dp, so wider
    // layouts keep the text in a narrower band.
    val horizontalPadding = when (windowSize) {
        WindowSize.Compact -> 24.dp
        else -> 112.dp
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding, vertical = 40.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives this column only the height left after the two buttons. Scrolling is
        // applied inside that height, so long text scrolls while the buttons stay visible at the
        // bottom.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(DrawableIds.appconsent_logo),
                contentDescription = null
            )
            Text(
                text = stringResource(StringIds.appconsent_main_screen_title),
                modifier = Modifier.padding(top = 24.dp),
                style = CalnovoTheme.typography.headlineMedium
            )
            Text(
                text = stringResource(StringIds.appconsent_main_screen_text),
                modifier = Modifier.padding(top = 12.dp),
                textAlign = TextAlign.Center,
                style = CalnovoTheme.typography.bodyLarge
            )
            // The link appears only when the view model exposes a non-null policy. Because the
            // whole title is also the link text, tapping any part of it calls
            // onClickPrivacyPolicy.
            vm.privacyPolicy?.let { policy ->
                val policyTitle = stringResource(policy.titleRes)
                HyperLinkText(
                    text = policyTitle,
                    links = listOf(
                        HyperlinkTextLink(policyTitle) {
                            vm.onClickPrivacyPolicy()
                        }
                    ),
                    style = CalnovoTheme.typography.bodyLarge
                )
            }
            // This works the same way as the privacy link, but it uses the cookie policy and
            // onClickCookiePolicy.
            vm.cookiePolicy?.let { policy ->
                val policyTitle = stringResource(policy.titleRes)
                HyperLinkText(
                    text = policyTitle,
                    links = listOf(
                        HyperlinkTextLink(policyTitle) {
                            vm.onClickCookiePolicy()
                        }
                    ),
                    style = CalnovoTheme.typography.bodyLarge
                )
            }
        }
        // The view model's accept handler runs before onConsentDone, so it has already been called
        // by the time the caller reacts to the AcceptAllMain origin.
        MediumButton(
            text = stringResource(StringIds.appconsent_main_screen_accept_cta),
            onClick = {
                vm.onClickAccept()
                onConsentDone(ConsentChoiceOrigin.AcceptAllMain)
            }
        )
        // This button only forwards the click. The view model is not called, and onConsentDone is
        // not fired from here.
        OutlinedMediumButton(
            text = stringResource(StringIds.appconsent_main_screen_settings_cta),
            onClick = onSettingsClick
        )
    }
}
