/*
 * Shows the empty state of the followed list: an illustration, a title, a message and one button,
 * stacked and centred in the space given. The button only calls back, and the caller chooses what
 * it opens.
 */
package com.calnovo.app.profile.followeditem.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.resources.DrawableIds
import app.resources.StringIds
import com.calnovo.app.base.presentation.components.MediumButton
import com.calnovo.styles.CalnovoTheme

/** No followed publications yet: says so and offers the shop. */
@Composable
fun FavoritesEmptyContent(onButtonClick: () -> Unit) {
    // The 24dp padding keeps wrapped text off the edges on narrow windows.
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The picture has no content description, so screen readers skip it and read the title and
        // message.
        Image(painterResource(DrawableIds.empty_state_favorites), contentDescription = null)
        // Spacing comes from top padding on each element: 16dp above the title, 8dp above the
        // message and 24dp above the button.
        Text(
            stringResource(StringIds.favorites_list_empty_title),
            style = CalnovoTheme.typography.h4,
            color = CalnovoTheme.colors.onSurface,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 16.dp),
        )
        Text(
            stringResource(StringIds.favorites_list_empty_message),
            style = CalnovoTheme.typography.body2,
            color = CalnovoTheme.colors.secondaryText,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 8.dp),
        )
        MediumButton(stringResource(StringIds.favorites_list_empty_cta), onButtonClick, Modifier.padding(top = 24.dp))
    }
}
