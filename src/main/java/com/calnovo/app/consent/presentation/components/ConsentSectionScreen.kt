/*
 * The detail screen for one consent section: a coloured top bar with the category's title and a
 * back button, then a scrolling column. The column holds the category's description, the section's
 * consent switch and a row for each technology. It reuses ConsentSectionState, horizontalPadding,
 * titleRes and textRes from ConsentSettingsScreen.kt. The screen holds no consent state of its
 * own: the switch shows section.state, and each tap goes to the caller's callbacks.
 */
package com.calnovo.app.consent.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.StringIds
import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.app.consent.domain.model.ConsentTechnology
import com.calnovo.styles.CalnovoTheme
import consentmodel.ConsentSection

/**
 * One consent category: what it covers, its switch and the technologies it governs.
 */
@Composable
fun ConsentSectionScreen(
    section: ConsentSection,
    windowSize: WindowSize,
    onClickToggle: (ConsentSection) -> Unit,
    onClickTechnology: (ConsentTechnology) -> Unit,
    onClickBack: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // The title comes from the section's category through titleRes; the back button runs
        // onClickBack.
        TopAppBar(
            title = {
                Text(
                    text = stringResource(section.category.titleRes()),
                    color = CalnovoTheme.colors.onPrimary,
                    style = CalnovoTheme.typography.headlineMedium
                )
            },
            navigationIcon = {
                IconButton(onClick = onClickBack, content = ComposableSingletonsConsentSectionScreen.lambda1)
            },
            backgroundColor = CalnovoTheme.colors.primary,
            contentColor = CalnovoTheme.colors.onPrimary,
        )
        // Only this column scrolls; the top bar stays fixed. Side padding follows the window: 24dp
        // on Compact, 112dp otherwise.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(horizontal = windowSize.horizontalPadding(), vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The description comes from the category through textRes.
            Text(stringResource(section.category.textRes()), style = CalnovoTheme.typography.bodyLarge)
            // The label takes the remaining width through weight 1, pushing the switch or tag to
            // the end.
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    stringResource(StringIds.appconsent_consent_switch),
                    modifier = Modifier.weight(1f),
                    style = CalnovoTheme.typography.bodyLarge,
                )
                // ConsentSectionState shows a tag instead of a switch for a necessary section, so
                // onClickToggle fires only for the other sections. The whole section is passed
                // back.
                ConsentSectionState(section) { onClickToggle(section) }
            }
            // One row per technology, in the section's order; an empty list shows none.
            section.technologies.forEach { technology ->
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(technology.name, modifier = Modifier.weight(1f), style = CalnovoTheme.typography.bodyLarge)
                    // Only this button passes the technology to onClickTechnology; the name text
                    // isn't clickable.
                    IconButton(
                        onClick = { onClickTechnology(technology) },
                        content = ComposableSingletonsConsentSectionScreen.lambda2
                    )
                }
            }
        }
    }
}
