package app.geometry

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntRect
import kotlin.math.ceil
import kotlin.math.floor

// Scales the rect and rounds it outwards so the result covers the whole scaled area
fun Rect.scale(factor: Float): Rect =
    Rect(
        floor(left * factor),
        floor(top * factor),
        ceil(right * factor),
        ceil(bottom * factor)
    )

/**
 * Rounds left and top down and right and bottom up, so 1.2 becomes 1 or 2 respectively.
 */
fun Rect.toIntRect(): IntRect =
    IntRect(
        floor(left).toInt(),
        floor(top).toInt(),
        ceil(right).toInt(),
        ceil(bottom).toInt()
    )
