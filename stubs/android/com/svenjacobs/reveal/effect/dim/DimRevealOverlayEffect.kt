// Stand-in for the reveal library's dimming effect (see ../../Reveal.kt): [color] over everything
// but the revealed element.
package com.svenjacobs.reveal.effect.dim

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.clipRect
import com.svenjacobs.reveal.RevealOverlayEffect

class DimRevealOverlayEffect(private val color: Color = Color.Black.copy(alpha = 0.5f)) : RevealOverlayEffect {
    @Composable
    override fun Overlay(revealableBounds: Rect, modifier: Modifier) {
        Canvas(modifier) {
            clipRect(revealableBounds.left, revealableBounds.top, revealableBounds.right, revealableBounds.bottom, ClipOp.Difference) {
                drawRect(color)
            }
        }
    }
}
