package app.pdf.page

import android.graphics.Bitmap
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntSize
import app.reader.model.PdfLinks
import app.reader.model.PdfPage
import app.reader.model.PdfReaderState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A spread of two opened pages (either may be missing, e.g. the cover alone). [render] draws both
 * side by side into one bitmap, in reading order, fitted into the viewport; [release] closes the
 * pages.
 */
class DoublePageState(
    private val coroutineScope: CoroutineScope,
    private val readerState: PdfReaderState,
    val onClick: (Offset, String) -> Unit,
    val firstPage: PdfPage?,
    val secondPage: PdfPage?,
) {
    var content by mutableStateOf<PdfDoublePageContent?>(null)
        private set

    /** Where the spread's bitmap stands in the viewport. */
    var screenBounds by mutableStateOf(Rect.Zero)
        private set

    private var renderJob: Job? = null

    fun render(viewport: IntSize) {
        val ratio = (firstPage ?: secondPage)?.aspectRatio ?: return
        if (readerState.pageAspectRatio == 0f) readerState.pageAspectRatio = ratio
        // Each half is as wide as a page fitted into half the viewport.
        val halfWidth = minOf(viewport.width / 2f, viewport.height * ratio).toInt().coerceAtLeast(1)
        val height = (halfWidth / ratio).toInt().coerceAtLeast(1)
        val left = (viewport.width - 2 * halfWidth) / 2f
        val top = (viewport.height - height) / 2f
        renderJob?.cancel()
        renderJob = coroutineScope.launch {
            val (leftPage, rightPage) = readerState.orderedPair(firstPage, secondPage)
            content = withContext(Dispatchers.IO) {
                val pixels = IntArray(2 * halfWidth * height)
                var links = PdfLinks()
                listOf(leftPage, rightPage).forEachIndexed { side, page ->
                    page ?: return@forEachIndexed
                    ensureActive()
                    val half = page.render(halfWidth)
                    val rows = minOf(height, half.height)
                    val row = IntArray(halfWidth)
                    for (y in 0 until rows) {
                        half.getPixels(row, 0, halfWidth, 0, y, minOf(halfWidth, half.width), 1)
                        row.copyInto(pixels, y * 2 * halfWidth + side * halfWidth)
                    }
                    links += page.links.placedIn(Rect(side * 0.5f, 0f, side * 0.5f + 0.5f, 1f))
                }
                PdfDoublePageContent(Bitmap.createBitmap(pixels, 2 * halfWidth, height, Bitmap.Config.ARGB_8888), links)
            }
            screenBounds = Rect(left, top, left + 2 * halfWidth, top + height)
        }
    }

    /** The link at a position in the viewport, if any. */
    fun linkAt(offset: Offset): String? {
        val bounds = screenBounds
        if (!bounds.contains(offset)) return null
        return content?.links?.linkAt(
            Offset((offset.x - bounds.left) / bounds.width, (offset.y - bounds.top) / bounds.height)
        )
    }

    fun release() {
        firstPage?.close()
        secondPage?.close()
    }
}
