// Stand-in for the reveal library (com.svenjacobs.reveal), which no registry serves: the members the
// app's tutorial calls. Elements marked revealable in a RevealScope can be revealed by key; a
// revealed element is left clear in an overlay effect drawn over the RevealCanvas, with the
// overlay content beside it.
package com.svenjacobs.reveal

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot

/** Which revealables exist and which one is revealed. */
class RevealState {
    private val bounds = mutableStateMapOf<Any, Rect>()
    private var current by mutableStateOf<Any?>(null)

    fun keys(): Set<Any> = bounds.keys

    fun currentKey(): Any? = current

    suspend fun reveal(key: Any) {
        current = key
    }

    suspend fun hide(key: Any) {
        if (current == key) current = null
    }

    internal fun boundsOf(key: Any): Rect? = bounds[key]

    internal fun place(key: Any, rect: Rect?) {
        if (rect == null) bounds.remove(key) else bounds[key] = rect
    }
}

@Composable
fun rememberRevealState(): RevealState = remember { RevealState() }

/** Where the overlay of a [Reveal] is drawn. */
class RevealCanvasState {
    internal var overlay by mutableStateOf<(@Composable () -> Unit)?>(null)
    internal var origin by mutableStateOf(Offset.Zero)
}

@Composable
fun rememberRevealCanvasState(): RevealCanvasState = remember { RevealCanvasState() }

@Composable
fun RevealCanvas(revealCanvasState: RevealCanvasState, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Box(modifier.onGloballyPositioned { revealCanvasState.origin = it.positionInRoot() }) {
        content()
        revealCanvasState.overlay?.let { overlay -> Box(Modifier.matchParentSize()) { overlay() } }
    }
}

interface RevealScope {
    /** Marks this element as the revealable [key]. */
    fun Modifier.revealable(key: Any): Modifier
}

interface RevealOverlayScope {
    /** The revealed element's bounds within the canvas. */
    val revealableBounds: Rect
}

/** How the area around a revealed element is drawn. */
interface RevealOverlayEffect {
    @Composable
    fun Overlay(revealableBounds: Rect, modifier: Modifier)
}

@Composable
fun Reveal(
    revealCanvasState: RevealCanvasState,
    revealState: RevealState,
    onRevealableClick: (key: Any) -> Unit,
    onOverlayClick: (key: Any) -> Unit,
    overlayEffect: RevealOverlayEffect,
    overlayContent: @Composable RevealOverlayScope.(key: Any) -> Unit,
    content: @Composable RevealScope.() -> Unit,
) {
    val scope = remember(revealState) {
        object : RevealScope {
            override fun Modifier.revealable(key: Any): Modifier =
                onGloballyPositioned { revealState.place(key, it.boundsInRoot()) }
        }
    }
    scope.content()

    val key = revealState.currentKey()
    val rootBounds = key?.let { revealState.boundsOf(it) }
    SideEffect {
        revealCanvasState.overlay = if (key == null || rootBounds == null) null else {
            {
                val bounds = rootBounds.translate(-revealCanvasState.origin)
                Box(
                    Modifier.fillMaxSize().pointerInput(key, bounds) {
                        detectTapGestures { if (bounds.contains(it)) onRevealableClick(key) else onOverlayClick(key) }
                    }
                ) {
                    overlayEffect.Overlay(bounds, Modifier.fillMaxSize())
                    object : RevealOverlayScope {
                        override val revealableBounds = bounds
                    }.overlayContent(key)
                }
            }
        }
    }
    DisposableEffect(revealCanvasState) { onDispose { revealCanvasState.overlay = null } }
}
