// Stand-in for accompanist-placeholder-material (not served by any registry): the Material
// flavour of the placeholder modifier and its shimmer highlight.
package com.google.accompanist.placeholder.material

import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.animateFloat
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.Shimmer

fun PlaceholderHighlight.Companion.shimmer(): PlaceholderHighlight = Shimmer(Color.White.copy(alpha = 0.6f))

/** While [visible], hides the content under [color] lit by [highlight]. */
fun Modifier.placeholder(visible: Boolean, color: Color, highlight: PlaceholderHighlight? = null): Modifier = composed {
    if (!visible) return@composed this
    val progress = if (highlight != null) {
        val value by rememberInfiniteTransition(label = "placeholder")
            .animateFloat(0f, 1f, highlight.animationSpec, label = "highlight")
        value
    } else {
        0f
    }
    val fill = color.takeIf { it != Color.Unspecified } ?: MaterialTheme.colors.onSurface.copy(alpha = 0.1f)
    drawWithContent {
        drawRect(fill)
        if (highlight != null) drawRect(highlight.brush(progress, size))
    }
}
