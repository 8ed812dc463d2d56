package app.geometry

import a1.h_2
import k2.n_2
import kotlin.math.ceil
import kotlin.math.floor

// Scales the rect and rounds it outwards so the result covers the whole scaled area
fun h_2.scale(factor: Float): h_2 =
    h_2(
        floor(i() * factor),
        floor(m() * factor),
        ceil(k() * factor),
        ceil(e() * factor)
    )

/**
 * Rounds i and m down and k and e up, so 1.2 becomes 1 or 2 respectively.
 */
fun h_2.toIntRect(): n_2 =
    n_2(
        floor(i()).toInt(),
        floor(m()).toInt(),
        ceil(k()).toInt(),
        ceil(e()).toInt()
    )
