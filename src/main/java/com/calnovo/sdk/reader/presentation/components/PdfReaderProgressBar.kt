/*
 * Draws a 2 dp strip holding two stacked progress bars: a half-transparent download bar and,
 * painted over it, a reading bar. Both targets come from the view model and are animated, and
 * nothing is drawn until a reader state exists.
 */
package com.calnovo.sdk.reader.presentation.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.calnovo.sdk.reader.presentation.PdfReaderViewModel
import com.calnovo.styles.CalnovoTheme as CalnovoSurfaceTheme
import com.calnovo.styles.CalnovoTheme

@Composable
fun PdfReaderProgressBar(viewModel: PdfReaderViewModel) {
    // Returning early leaves this composable empty while no reader state is available.
    val readerState = viewModel.getReaderState() ?: return

    // Fraction of pages reached, e.g. currentPage 5 of 20 pages gives 0.25; with zero pages the
    // float division gives NaN or Infinity instead of throwing.
    val readProgress by animateFloatAsState(
        targetValue = readerState.currentPage.toFloat() / readerState.pages.size.toFloat(),
        visibilityThreshold = 0.001f
    )

    val downloadProgress by animateFloatAsState(
        targetValue = viewModel.getDownloadProgress(),
        visibilityThreshold = 0.001f
    )

    Box(
        modifier = Modifier
            .height(2.dp)
            .background(CalnovoSurfaceTheme.colors.surface1)
    ) {
        // Download progress is only shown while a download is running
        if(downloadProgress > 0f && downloadProgress < 1f ) {
            // Drawn first, so the reading bar paints over it; transparent tracks let the strip
            // background show through.
            LinearProgressIndicator(
                progress = downloadProgress,
                modifier = Modifier.fillMaxSize(),
                color = CalnovoTheme.colors.contentPrimary.copy(alpha = 0.5f),
                trackColor = Color.Transparent
            )
        }

        // Always drawn, even at 0, where only its transparent track remains.
        LinearProgressIndicator(
            progress = readProgress,
            modifier = Modifier.fillMaxSize(),
            color = CalnovoTheme.colors.contentPrimary,
            trackColor = Color.Transparent
        )
    }
}
