// Stand-in for the accompanist placeholder library, which no registry serves: the members the
// article and issue cards call, drawing the placeholder colour over the content and a sweeping
// highlight across it.
package com.google.accompanist.placeholder

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** How a placeholder is lit while it shows; [progress] runs from 0 to 1 with [animationSpec]. */
interface PlaceholderHighlight {
    val animationSpec: InfiniteRepeatableSpec<Float>
    fun brush(progress: Float, size: Size): Brush

    companion object
}

/** A band of [highlightColor] sweeping from left to right. */
class Shimmer(private val highlightColor: Color) : PlaceholderHighlight {
    override val animationSpec = infiniteRepeatable<Float>(tween(1700, easing = LinearEasing), RepeatMode.Restart)

    override fun brush(progress: Float, size: Size): Brush {
        val x = size.width * (progress * 2f - 0.5f)
        return Brush.linearGradient(
            listOf(Color.Transparent, highlightColor, Color.Transparent),
            start = Offset(x - size.width / 2f, 0f),
            end = Offset(x + size.width / 2f, 0f),
        )
    }
}
