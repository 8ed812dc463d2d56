/*
 * Draws the profile root screen as one vertically scrolling column: a top app bar followed by a
 * fixed sequence of rows. Each row is wired to a click handler on ProfileViewModel. Titles and
 * visibility come from the view model's Compose state, so rows appear, disappear or relabel on
 * recomposition when that state changes. Three rows are conditional: payment information,
 * favorites and the store selector. The account, preferences, support and about rows are always
 * shown.
 */
package com.calnovo.app.profile.main.presentation.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.calnovo.app.profile.main.presentation.components.ProfileItemRow
import com.calnovo.styles.CalnovoTheme
import app.resources.DrawableIds
import app.resources.StringIds
import com.calnovo.app.R

@Suppress("LongMethod")
@Composable
internal fun ProfileScreen(vm: ProfileViewModel = viewModel()) {
    // Remembering the scroll state keeps the scroll offset across recompositions. Creating it
    // inline would reset the position on every recomposition.
    val scrollState = rememberScrollState()

    // The scroll modifier sits on the outer column, so the top bar scrolls away with the rows
    // instead of staying pinned.
    Column(
        modifier = Modifier
            .verticalScroll(scrollState),
    ) {
        TopAppBar(
            title = { Text(text = stringResource(R.string.profile_title)) },
            backgroundColor = CalnovoTheme.colors.divider,
            elevation = 2.dp,
        )
        // accountTitle is a plain getter that reads isUserLogged during composition. The row is
        // relabelled when login state changes, and the getter runs again on each recomposition.
        ProfileItemRow(
            title = vm.accountTitle,
            badgeIcon = DrawableIds.ic_account,
            onClick = vm::onAccountClick,
        )
        // Shown only when the user is logged in, GIAP is inactive and migration is enabled in the
        // configuration. If any one of the three fails, the row is skipped entirely.
        if (vm.showGiapMigrationInfo) {
            ProfileItemRow(
                title = stringResource(StringIds.profile_paymentinformation),
                badgeIcon = DrawableIds.ic_restore_purchases,
                onClick = vm::onGiapMigrationClick,
            )
        }
        // Requires both a logged-in user and the favorites flag. A signed-out user never sees this
        // row, whatever the configuration says.
        if (vm.showFavorites) {
            ProfileItemRow(
                title = stringResource(StringIds.profile_favorites),
                badgeIcon = DrawableIds.ic_favorite,
                onClick = vm::onFavoritesClick,
            )
        }
        ProfileItemRow(
            title = stringResource(StringIds.profile_preferences),
            badgeIcon = DrawableIds.ic_settings,
            onClick = vm::onPreferencesClick,
        )
        ProfileItemRow(
            title = stringResource(StringIds.profile_support),
            badgeIcon = DrawableIds.ic_help,
            onClick = vm::onSupportClick,
        )
        ProfileItemRow(
            title = stringResource(StringIds.profile_about),
            badgeIcon = DrawableIds.ic_info,
            onClick = vm::onAboutClick,
        )
        // Hidden until the view model has loaded a current cydenex. The end icon is clipped to a
        // 20dp circle.
        if (vm.showCydenexSelector) {
            // The name and end icon are both derived from the same loaded account, so they change
            // together when the load completes. With nothing loaded, this whole branch is skipped.
            ProfileItemRow(
                title = stringResource(StringIds.profile_store),
                text = vm.cydenexName,
                endImageIcon = vm.cydenexIcon,
                onClick = vm::onCydenexSelectorClick,
                endImageModifier = Modifier
                    .clip(CircleShape)
                    .size(20.dp),
            )
        }
    }
}
