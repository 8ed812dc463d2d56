/*
 * Plays a short bookmark thumbnail animation each time the view model emits a bookmark animation
 * event. Events are collected into a local state holder. While that holder is non-null, the image
 * scales in with a bounce, stays for a moment, then slides right while fading. Once the exit
 * transition is idle, the holder is reset to null, which removes the image from composition.
 */
package com.calnovo.sdk.reader.presentation.components

import android.view.animation.BounceInterpolator
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.calnovo.sdk.R
import com.calnovo.sdk.reader.presentation.PdfReaderViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun PdfReaderBookmarkAnimation(viewModel: PdfReaderViewModel) {
    // Holds the latest event, and null means nothing is shown. A new event that arrives
    // mid-animation swaps the image but does not restart the timing, because the transition state
    // and its effect below are not keyed on the event.
    val bookmarkEvent = remember { mutableStateOf<PdfReaderViewModel.Event.ShowBookmarkAnimationEvent?>(null) }
    // Keyed on the view model, so collection restarts only if a different view model is passed.
    LaunchedEffect(viewModel) {
        viewModel.events
            .filterIsInstance<PdfReaderViewModel.Event.ShowBookmarkAnimationEvent>()
            .onEach { bookmarkEvent.value = it }
            .collect()
    }

    // Returning on null drops the row and its remembered transition state, so the next event
    // starts again from an invisible state.
    val currentBookmark = bookmarkEvent.value ?: return
    PdfReaderBookmarkAnimationRow {
        val state = remember { MutableTransitionState(false) }
        // The one-second delay counts from the start of the 500 ms enter animation, so the image
        // rests for about 500 ms before exiting.
        LaunchedEffect(state) {
            state.targetState = true
            delay(1000)
            state.targetState = false
            // Clear the event once the exit animation has settled
            snapshotFlow { state.isIdle }
                .filter { it }
                .take(1)
                .onEach { bookmarkEvent.value = null }
                .collect()
        }
        // Used as the tween easing: each linear fraction from 0 to 1 is passed through the bounce
        // curve.
        val interpolator = BounceInterpolator()
        // The exit target is 1.3 times the image's width, for example 130 px for a 100 px image,
        // so it ends fully past its own width.
        AnimatedVisibility(
            visibleState = state,
            enter = scaleIn(
                initialScale = 0.75f,
                animationSpec = tween(durationMillis = 500, easing = interpolator::getInterpolation),
            ),
            exit = slideOutHorizontally { fullWidth -> (fullWidth * 1.3F).toInt() } + fadeOut(targetAlpha = 0.1f),
        ) {
            val bookmarkAnimationPortraitWith = dimensionResource(id = R.dimen.zsdk_bookmark_animation_portrait_width)
            val bookmarkAnimationPortraitHeight = dimensionResource(id = R.dimen.zsdk_bookmark_animation_portrait_height)
            // Prefers the event's file when it exists on disk and otherwise falls back to the
            // bookmark's thumbnail. The choice is recomputed only when the event changes.
            val model = remember(currentBookmark) {
                currentBookmark.file.takeIf { it.exists() } ?: currentBookmark.bookmark.pdfThumbnail
            }

            GlideImage(
                model = model,
                contentDescription = null,
                modifier = Modifier.size(
                    width = bookmarkAnimationPortraitWith,
                    height = bookmarkAnimationPortraitHeight
                ),
            )
        }
    }
}

@Composable
private fun PdfReaderBookmarkAnimationRow(content: @Composable () -> Unit) {
    Row(
        modifier = Modifier.padding(bottom = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With weights of 1, 1 and 2, the image's box starts a quarter of the way across the row
        // and spans the second quarter.
        Spacer(modifier = Modifier.weight(1f))
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
            content()
        }
        Spacer(modifier = Modifier.weight(2f))
    }
}
