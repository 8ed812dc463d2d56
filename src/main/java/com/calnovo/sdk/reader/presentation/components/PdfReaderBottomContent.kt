/*
 * Slides the reader's bottom controls in and out with showBars; the offset lambdas take the
 * content's full height, so it moves in from and out to just below its own bounds. The controls
 * stack as thumbnails, then the progress bar, then the bottom bar. All of them read the same view
 * model.
 */
package com.calnovo.sdk.reader.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.calnovo.sdk.reader.presentation.PdfReaderViewModel

@Composable
internal fun PdfReaderBottomContent(
    viewModel: PdfReaderViewModel,
    modifier: Modifier = Modifier
) = AnimatedVisibility(
    visible = viewModel.showBars,
    modifier = modifier,
    enter = slideInVertically(initialOffsetY = { it }),
    exit = slideOutVertically(targetOffsetY = { it })
) {
    Column {
        // In a Box, later children draw on top, so the bookmark animation overlays the thumbnails.
        Box {
            PdfReaderThumbnails(viewModel = viewModel)

            PdfReaderBookmarkAnimation(viewModel = viewModel)
        }

        PdfReaderProgressBar(viewModel = viewModel)

        PdfReaderBottomBar(viewModel = viewModel)
    }
}
