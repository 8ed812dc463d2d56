/*
 * Renders a PdfReaderState as a horizontal pager that shows one document page per pager page, or a
 * two-page spread in dual-page mode. The composable gives the state its coroutine scope and
 * measured viewport size, and the state later uses them to animate page changes. Blank slots fall
 * back to a white box sized by the state's page aspect ratio.
 */
package app.reader.model

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.pdf.page.PdfDoublePage
import app.pdf.single.PdfPage

@Composable
fun PdfReader(
    readerState: PdfReaderState,
    modifier: Modifier = Modifier,
    pageSpacing: Dp = 10.dp,
    onScrollOffsetChanged: (Offset, String?) -> Unit = { _, _ -> },
) {
    val scope = rememberCoroutineScope()
    // This hands the composition's scope to the state so that setCurrentPage can animate. Clearing
    // it on dispose makes later setCurrentPage calls do nothing instead of launching on a
    // cancelled scope.
    DisposableEffect(readerState, scope) {
        readerState.scope = scope
        onDispose { readerState.scope = null }
    }

    // reverseLayout mirrors the pager for right-to-left reading, and one neighbouring page on each
    // side stays composed outside the viewport.
    HorizontalPager(
        state = readerState,
        modifier = modifier.fillMaxSize()
            .onSizeChanged { readerState.viewportSize = it }
            .pointerInput(Unit) {
                // A tap reports its position with a null second argument.
                detectTapGestures(onTap = { onScrollOffsetChanged(it, null) })
            },
        beyondViewportPageCount = 1,
        pageSpacing = pageSpacing,
        reverseLayout = readerState.rightToLeft,
    ) { page: Int ->
        // Pages are only laid out once the viewport has been measured.
        if (readerState.viewportSize != IntSize.Zero) {
            if (!readerState.dualPage) {
                // In single mode pageCount equals pages.size, so the pager index addresses pages
                // directly.
                when (val currentState = readerState.pages[page]) {
                    is PageItem.PdfFile -> {
                        PdfPage(currentState, readerState, page, onScrollOffsetChanged)
                    }
                    PageItem.EmptyItem -> {
                        EmptyPage(readerState)
                    }
                    else -> {}
                }
            } else {
                // The first pager page shows only the cover on its second half.
                val leftPage = readerState.pages.getOrNull(page * 2 - 1)
                // With five pages, pager page 0 gets indices -1 and 0, so it shows only the cover,
                // and page 2 gets 3 and 4; with four pages, page 2 gets 3 and a null for index 4.
                val rightPage = readerState.pages.getOrNull(page * 2)
                // A placeholder on either side blanks the whole spread rather than drawing half of
                // it.
                if (leftPage is PageItem.EmptyItem || rightPage is PageItem.EmptyItem) {
                    EmptyPage(readerState)
                } else {
                    PdfDoublePage(
                        first = leftPage as? PageItem.PdfFile,
                        second = rightPage as? PageItem.PdfFile,
                        readerState = readerState,
                        index = page,
                        onClick = onScrollOffsetChanged
                    )
                }
            }
        }
    }
}

@Composable
private fun EmptyPage(readerState: PdfReaderState) {
    // Nothing to draw until the page aspect ratio is known.
    if (readerState.pageAspectRatio == 0f) return
    Box(
        Modifier.fillMaxWidth()
            .aspectRatio(readerState.pageAspectRatio)
            .background(Color.White)
    )
}
