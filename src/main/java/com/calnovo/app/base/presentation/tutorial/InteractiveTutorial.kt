/*
 * Draws screen content under a reveal canvas that dims everything except a highlighted target, and
 * provides a balloon card with a title, a description and a close icon that can be used as overlay
 * content. InteractiveTutorial routes interactions to the caller's callbacks: a tap on the
 * revealed target calls onTargetClick, a tap on the dimmed overlay calls onClose(true), and a
 * window-size change calls onClose(false). LocalTutorialScope gives nested composables access to a
 * RevealScope when one is provided.
 */
package com.calnovo.app.base.presentation.tutorial

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.svenjacobs.reveal.Reveal
import com.svenjacobs.reveal.RevealCanvas
import com.svenjacobs.reveal.RevealCanvasState
import com.svenjacobs.reveal.RevealOverlayScope
import com.svenjacobs.reveal.RevealScope
import com.svenjacobs.reveal.RevealState
import com.svenjacobs.reveal.effect.dim.DimRevealOverlayEffect
import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.app.base.presentation.util.noRippleClickable
import com.calnovo.sdk.R
import com.calnovo.styles.CalnovoTheme

/**
 * Defaults to null, so readers outside a provider get no scope and must handle null.
 */
val LocalTutorialScope: ProvidableCompositionLocal<RevealScope?> =
    compositionLocalOf { null }

@Composable
fun InteractiveTutorial(
    revealState: RevealState,
    revealCanvasState: RevealCanvasState,
    windowSize: WindowSize,
    onClose: (autoClose: Boolean) -> Unit,
    onTargetClick: () -> Unit,
    overlayContent: @Composable RevealOverlayScope.(key: Any) -> Unit,
    content: @Composable RevealScope.() -> Unit,
) {
    // Reports a non-user close each time the window size is collected
    LaunchedEffect(windowSize) {
        // windowSize is a plain parameter, not snapshot state, so this flow emits once per launch;
        // because LaunchedEffect restarts whenever windowSize changes, onClose(false) runs on
        // first composition and again on every size change.
        snapshotFlow { windowSize }
            .collect { onClose(false) }
    }

    RevealCanvas(
        revealCanvasState,
        modifier = Modifier.fillMaxSize(),
    ) {
        // The autoClose flag passed to onClose tells the caller how the tutorial ended: true for
        // an overlay tap, false for a window-size close.
        Reveal(
            revealCanvasState = revealCanvasState,
            onRevealableClick = { onTargetClick() },
            onOverlayClick = { onClose(true) },
            revealState = revealState,
            overlayEffect = DimRevealOverlayEffect(color = Color.Black.copy(alpha = .5f)),
            overlayContent = overlayContent,
            content = content,
        )
    }
}

@Composable
fun InteractiveTutorialBalloon(
    textTitle: String,
    textDescription: String,
    modifier: Modifier = Modifier,
    onClose: () -> Unit
) {
    // widthIn caps the card at 400dp on wide windows. The empty noRippleClickable absorbs taps on
    // the card itself, without a ripple, so they are not handled by anything beneath it.
    Surface(
        modifier = modifier
            .padding(12.dp)
            .widthIn(min = 0.dp, max = 400.dp)
            .noRippleClickable {},
        shape = CalnovoTheme.shapes.medium,
        color = CalnovoTheme.colorScheme.surface,
        elevation = 16.dp
    ) {
        Box {
            Column(modifier = Modifier.padding(horizontal = 22.dp, vertical = 12.dp)) {
                Text(text = textTitle, style = CalnovoTheme.typography.title)
                Text(
                    text = textDescription,
                    modifier = Modifier.padding(top = 4.dp),
                    style = CalnovoTheme.typography.body,
                    color = CalnovoTheme.colorScheme.secondaryText
                )
            }

            // clickable comes after padding(10.dp) in the chain, so only the 22dp icon area
            // responds to taps, not the surrounding padding.
            Icon(
                modifier = Modifier
                    .padding(10.dp)
                    .size(22.dp)
                    .align(Alignment.TopEnd)
                    .clickable { onClose() },
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = null,
            )
        }
    }
}
