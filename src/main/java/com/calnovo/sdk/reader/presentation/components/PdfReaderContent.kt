/*
 * Builds the full-screen reader on a background-colored box. It shows the PDF once the view model
 * supplies a reader state and a centered spinner until then. The top bar and bottom content are
 * drawn over either one, and both share the same view model.
 */
package com.calnovo.sdk.reader.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import com.calnovo.sdk.reader.presentation.PdfReaderViewModel
import com.calnovo.styles.CalnovoTheme
import app.reader.model.PdfReader

@Composable
fun PdfReaderContent(viewModel: PdfReaderViewModel, onBack: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(CalnovoTheme.colors.readGray1)
    ) {
        // Read again on each recomposition; null means no state is ready yet and selects the
        // spinner branch.
        val readerState = viewModel.getReaderState()
        if (readerState != null) {
            // Pages are always laid out left to right
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {

                // The callback's first argument is ignored and only its second is forwarded to
                // viewModel.onClick.
                PdfReader(
                    readerState = readerState,
                    onScrollOffsetChanged = { _, link -> viewModel.onClick(link) }
                )
            }
        } else {
            CircularProgressIndicator(modifier = Modifier.align(alignment = Alignment.Center))
        }

        // Declared after the page content, so the Box paints it on top of the pages.
        PdfReaderTopBar(
            viewModel = viewModel,
            onBack = onBack,
            modifier = Modifier.align(alignment = Alignment.TopStart)
        )

        PdfReaderBottomContent(
            viewModel = viewModel,
            modifier = Modifier.align(alignment = Alignment.BottomCenter)
        )
    }
}
