/*
 * The consent settings screen: a fixed top bar, a scrolling list of the view model's sections, and
 * two buttons pinned under the list. A row tap opens a section through onClickSection, while the
 * row's switch calls the view model's toggleSection directly. Each button first tells the view
 * model what the user chose, then reports the origin of the choice to onConsentDone. The helpers
 * below are shared with ConsentSectionScreen. ConsentSectionState picks tag or switch,
 * horizontalPadding sizes side padding by WindowSize, and titleRes and textRes map each category
 * to its strings.
 */
package com.calnovo.app.consent.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.resources.StringIds
import com.calnovo.app.base.presentation.components.MediumButton
import com.calnovo.app.base.presentation.components.OutlinedMediumButton
import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.app.consent.domain.model.ConsentCategory
import com.calnovo.app.consent.domain.model.ConsentChoiceOrigin
import com.calnovo.app.consent.presentation.viewmodel.ConsentSettingsViewModel
import com.calnovo.styles.CalnovoTheme
import consentmodel.ConsentSection

/**
 * The consent categories, each with its switch or its always-active tag; a row opens its section.
 */
@Composable
fun ConsentSettingsScreen(
    viewModel: ConsentSettingsViewModel,
    windowSize: WindowSize,
    onClickBack: () -> Unit,
    onClickSection: (ConsentSection) -> Unit,
    onConsentDone: (ConsentChoiceOrigin) -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // The title and back icon come from the ComposableSingletonsConsentSettingsScreen lambdas;
        // only the back click belongs to the caller.
        TopAppBar(
            title = ComposableSingletonsConsentSettingsScreen.lambda1,
            navigationIcon = {
                IconButton(onClick = onClickBack, content = ComposableSingletonsConsentSettingsScreen.lambda2)
            },
            backgroundColor = CalnovoTheme.colors.primary,
            contentColor = CalnovoTheme.colors.onPrimary,
        )
        // weight 1 gives the list all the height between the bar and the buttons. Only the list
        // scrolls, and the buttons stay visible.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = windowSize.horizontalPadding(), vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(stringResource(StringIds.appconsent_settings_screen_text), style = CalnovoTheme.typography.bodyLarge)
            Text(stringResource(StringIds.appconsent_settings_screen_sections_title), style = CalnovoTheme.typography.headlineMedium)
            // Each section becomes a row. A tap anywhere on the row opens the section, while the
            // switch inside handles its own toggle through the view model.
            viewModel.sections.forEach { section ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onClickSection(section) },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        stringResource(section.category.titleRes()),
                        modifier = Modifier.weight(1f),
                        style = CalnovoTheme.typography.bodyLarge,
                    )
                    // Toggles go to the view model, not to a callback; the switch shows
                    // section.state as the view model next exposes it.
                    ConsentSectionState(section) { viewModel.toggleSection(section) }
                }
            }
        }
        // Sits outside the scrolling column, so the two buttons stay under the list at every
        // scroll position.
        Column(
            modifier = Modifier.padding(horizontal = windowSize.horizontalPadding(), vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The view model records the choice before onConsentDone runs, with AcceptAllSettings
            // as the origin.
            MediumButton(
                text = stringResource(StringIds.appconsent_settings_screen_accept_all_cta),
                onClick = {
                    viewModel.onClickAcceptAll()
                    onConsentDone(ConsentChoiceOrigin.AcceptAllSettings)
                }
            )
            // Same order for saving: the view model first, then onConsentDone with
            // SavePreferences.
            OutlinedMediumButton(
                text = stringResource(StringIds.appconsent_settings_screen_save_preferences_cta),
                onClick = {
                    viewModel.onClickSavePreferences()
                    onConsentDone(ConsentChoiceOrigin.SavePreferences)
                }
            )
        }
    }
}

/**
 * A necessary section shows the always-active tag; any other a switch.
 */
@Composable
internal fun ConsentSectionState(section: ConsentSection, onClickToggle: () -> Unit) {
    // A necessary section can't be switched off here: it shows a tag and offers no toggle.
    if (section.isNecessary) {
        Text(stringResource(StringIds.appconsent_always_active_tag), style = CalnovoTheme.typography.bodyLarge)
    } else {
        // onCheckedChange ignores the new value and only calls onClickToggle, so the owner decides
        // the next state.
        Switch(checked = section.state, onCheckedChange = { onClickToggle() })
    }
}

/**
 * Example: a Compact window, under 600dp wide by WindowSize.fromWidth, gets 24dp at each side;
 * Medium and Expanded windows get 112dp.
 */
internal fun WindowSize.horizontalPadding(): Dp = if (this == WindowSize.Compact) 24.dp else 112.dp

/**
 * This when has no else branch, so it must name each ConsentCategory; a new category needs a title
 * string here.
 */
internal fun ConsentCategory.titleRes(): Int = when (this) {
    ConsentCategory.Functional -> StringIds.appconsent_category_functional
    ConsentCategory.Analytics -> StringIds.appconsent_category_analytics
    ConsentCategory.Personalization -> StringIds.appconsent_category_personalization
    ConsentCategory.Marketing -> StringIds.appconsent_category_marketing
}

/**
 * The description shown at the top of a section's screen; a new category needs a case here as
 * well.
 */
internal fun ConsentCategory.textRes(): Int = when (this) {
    ConsentCategory.Functional -> StringIds.appconsent_functional_screen_text
    ConsentCategory.Analytics -> StringIds.appconsent_analytics_screen_text
    ConsentCategory.Personalization -> StringIds.appconsent_personalization_screen_text
    ConsentCategory.Marketing -> StringIds.appconsent_marketing_screen_text
}
