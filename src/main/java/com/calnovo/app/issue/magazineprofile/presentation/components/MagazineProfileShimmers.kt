/*
 * Draws Compose placeholders for the issue page's three loading regions: the cover with its name
 * lines, the two action buttons, and a row of table-of-contents cards. Each block is a ShimmerBox,
 * a Box whose placeholder stays visible with the theme's placeholder color and a shimmer
 * highlight.
 */
package com.calnovo.app.issue.magazineprofile.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.styles.CalnovoTheme
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer

/** The cover and the name lines of the issue page while the issue loads. */
@Composable
fun MagazineProfileInfoShimmer(windowSize: WindowSize) {
    Row(Modifier.padding(16.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        // Compact windows get a 120 by 160 dp cover, all others 180 by 240 dp.
        ShimmerBox(Modifier.size(if (windowSize.isCompact) 120.dp else 180.dp, if (windowSize.isCompact) 160.dp else 240.dp))
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            ShimmerLine(160.dp)
            ShimmerLine(120.dp)
            ShimmerLine(80.dp)
        }
    }
}

/** The subscribe and single-issue buttons while the user's status loads. */
@Composable
fun MagazineProfileButtonsShimmer(windowSize: WindowSize) {
    // Both buttons share one modifier: 48 dp high, full width on compact windows and 240 dp wide
    // otherwise.
    val buttons = Modifier.height(48.dp).let { if (windowSize.isCompact) it.fillMaxWidth() else it.width(240.dp) }
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        ShimmerBox(buttons)
        ShimmerBox(buttons)
    }
}

/** The "in this issue" stories while the table of contents loads. */
@Composable
fun TocContentShimmer() {
    Row(Modifier.padding(16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        // Always three 140 by 180 dp cards, whatever the window size.
        repeat(3) { ShimmerBox(Modifier.size(140.dp, 180.dp)) }
    }
}

@Composable
private fun ShimmerLine(width: Dp) = ShimmerBox(Modifier.size(width, 16.dp))

/**
 * visible is fixed to true, so the placeholder goes away only when the composable leaves the
 * composition.
 */
@Composable
private fun ShimmerBox(modifier: Modifier) = Box(
    modifier.placeholder(visible = true, color = CalnovoTheme.colors.placeholder, highlight = PlaceholderHighlight.shimmer()),
)
