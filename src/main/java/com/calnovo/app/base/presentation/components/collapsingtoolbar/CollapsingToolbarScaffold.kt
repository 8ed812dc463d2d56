/*
 * A scaffold whose toolbar slides up out of view as the body scrolls and slides back according to
 * a ScrollStrategy. A NestedScrollConnection feeds the body's scroll deltas into
 * CollapsingToolbarScaffoldState.scrollBy. scrollBy moves toolbarOffset between zero and minus the
 * toolbar height and returns how much of each delta it used. The custom Layout records the
 * measured toolbar height in the state and places the body just under the visible part of the
 * toolbar. A measure pass must run before scrolling can move the toolbar, since toolbarHeight
 * starts at 0.
 */
package com.calnovo.app.base.presentation.components.collapsingtoolbar

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import kotlin.math.roundToInt

/** When the toolbar comes back while the body scrolls down. */
enum class ScrollStrategy {
    /** As soon as the body scrolls down. */
    EnterAlways,

    /** Only once the body is back at its top. */
    ExitUntilCollapsed,
}

/**
 * Shared by the scroll connection and the layout. The layout writes toolbarHeight and scrolling
 * writes toolbarOffset; because the offset is Compose state, each change triggers a new layout.
 */
class CollapsingToolbarScaffoldState {
    /** How far the toolbar is pushed up, from 0 to minus its height. */
    var toolbarOffset by mutableFloatStateOf(0f)
        internal set
    /**
     * A plain field, not state: it only bounds scrollBy and is rewritten on each measure.
     */
    internal var toolbarHeight = 0

    /**
     * Clamps the new offset and returns the part of dy it used, so the rest passes on to the body.
     * Example: with height 100, offset -30 and dy -90, the new offset is -100 and -70 is consumed.
     * While the height is still 0, nothing is consumed.
     */
    internal fun scrollBy(dy: Float): Float {
        val new = (toolbarOffset + dy).coerceIn(-toolbarHeight.toFloat(), 0f)
        val consumed = new - toolbarOffset
        toolbarOffset = new
        return consumed
    }
}

@Composable
fun rememberCollapsingToolbarScaffoldState() = remember { CollapsingToolbarScaffoldState() }

/**
 * [toolbarContent] over [bodyContent]; scrolling the body up pushes the toolbar away first, and
 * [scrollStrategy] says when it comes back. [snackbar] shows at the bottom.
 */
@Composable
fun CollapsingToolbarScaffold(
    modifier: Modifier = Modifier,
    state: CollapsingToolbarScaffoldState,
    scrollStrategy: ScrollStrategy,
    snackbar: @Composable () -> Unit = {},
    toolbarContent: @Composable () -> Unit,
    bodyContent: @Composable () -> Unit,
) {
    // Keyed on state and strategy, so a change of strategy builds a connection that reads the new
    // one.
    val connection = remember(state, scrollStrategy) {
        object : NestedScrollConnection {
            /**
             * A negative y (content moving up) always goes to the toolbar first, hiding it before
             * the body scrolls. A positive y goes to the toolbar first only with EnterAlways; with
             * ExitUntilCollapsed the body takes it.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
                if (available.y < 0 || scrollStrategy == ScrollStrategy.EnterAlways) {
                    Offset(0f, state.scrollBy(available.y))
                } else {
                    Offset.Zero
                }

            /**
             * Positive scroll the body could not use, as at its top, reveals the toolbar. This is
             * how ExitUntilCollapsed brings the toolbar back.
             */
            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
                if (available.y > 0) Offset(0f, state.scrollBy(available.y)) else Offset.Zero
        }
    }
    Box(modifier = modifier.nestedScroll(connection)) {
        Layout(content = {
            Box { toolbarContent() }
            Box { bodyContent() }
        }) { measurables, constraints ->
            val loose = constraints.copy(minHeight = 0)
            // minHeight is dropped so the toolbar and the body take their own heights rather than
            // the full height.
            val toolbar = measurables[0].measure(loose)
            state.toolbarHeight = toolbar.height
            // Clamped again in case the toolbar has shrunk since the offset was set. Example: with
            // height 120 and offset -50, bodyTop is 70 and the body is at most maxHeight - 70
            // tall.
            val offset = state.toolbarOffset.roundToInt().coerceIn(-toolbar.height, 0)
            val bodyTop = toolbar.height + offset
            val body = measurables[1].measure(
                loose.copy(maxHeight = (constraints.maxHeight - bodyTop).coerceAtLeast(0))
            )
            // Placing the toolbar after the body draws it on top where they overlap.
            layout(constraints.maxWidth, constraints.maxHeight) {
                body.place(0, bodyTop)
                toolbar.place(0, offset)
            }
        }
        // The snackbar is laid over both the toolbar and the body, at the bottom centre of the
        // box.
        Box(modifier = Modifier.align(Alignment.BottomCenter)) { snackbar() }
    }
}
