/*
 * Draws one full-width row that runs onClick. Every part but the title appears only when its
 * argument is set.
 */
package com.calnovo.app.profile.main.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.calnovo.styles.CalnovoTheme

/**
 * One row of the profile lists: an optional leading icon, a title with an optional subtitle, and
 * at the end an optional text and image. [iconId] is another name for [badgeIcon].
 */
@Composable
fun ProfileItemRow(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    text: String? = null,
    badgeIcon: Int? = null,
    iconId: Int? = badgeIcon,
    endImageIcon: Int = 0,
    endImageModifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // clickable comes before padding, so the padded area is part of the touch target and the
    // ripple.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only iconId is read. If it is left out, it takes badgeIcon's value. If it is passed as
        // null, no icon shows even when badgeIcon is set.
        iconId?.let {
            Icon(
                painter = painterResource(it),
                contentDescription = null,
                tint = CalnovoTheme.colors.onSurface,
                modifier = Modifier.padding(end = 16.dp).size(24.dp),
            )
        }
        // The weighted column takes all width left over, which pushes the end text and image to
        // the right edge.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, style = CalnovoTheme.typography.body1, color = CalnovoTheme.colors.onSurface)
            subtitle?.let {
                Text(text = it, style = CalnovoTheme.typography.body2, color = CalnovoTheme.colors.secondaryText)
            }
        }
        text?.let {
            Text(text = it, style = CalnovoTheme.typography.body2, color = CalnovoTheme.colors.secondaryText)
        }
        // 0 means no image, since no resource has id 0. endImageModifier comes after the 8dp start
        // padding, so it cannot remove that gap.
        if (endImageIcon != 0) {
            Image(
                painter = painterResource(endImageIcon),
                contentDescription = null,
                modifier = Modifier.padding(start = 8.dp).then(endImageModifier),
            )
        }
    }
}
