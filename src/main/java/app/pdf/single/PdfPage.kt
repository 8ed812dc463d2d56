/*
 * Shows one page in single-page layout. An effect opens the page file on the IO dispatcher,
 * renders it to fit the current viewport, and stores the bitmap, links and on-screen rectangle in
 * remembered state. Glide shows the item's thumbnail until that content exists. Taps are turned
 * into fractions of the page rectangle and looked up in its links. The reader state's page aspect
 * ratio is taken from the first page rendered while it is still zero.
 */
package app.pdf.single

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import app.pdf.page.PdfPageContent
import app.reader.model.PageItem
import app.reader.model.PdfReaderState
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.reader.model.PdfPage as PdfPageFile

/**
 * One page of the pager in single-page layout: the rendered page fitted into the viewport, its
 * thumbnail until then. A tap reports its position and the link under it (null for none).
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun PdfPage(
    item: PageItem.PdfFile,
    readerState: PdfReaderState,
    page: Int,
    onScrollOffsetChanged: (Offset, String?) -> Unit,
) {
    // Null until the first render for this page finishes; later renders overwrite it.
    var content by remember { mutableStateOf<PdfPageContent?>(null) }
    val viewport = readerState.viewportSize

    // Keyed on file, page and viewport: any change disposes this effect, which cancels the running
    // render, and starts a new one at the new size.
    DisposableEffect(item.file, page, viewport) {
        val scope = MainScope()
        scope.launch {
            // Opening and rendering block, so they run on the IO dispatcher; the assignment
            // happens back in the main scope.
            content = withContext(Dispatchers.IO) {
                // use closes the document after rendering, even when rendering throws.
                PdfPageFile(item.file, item.passwords).use { pdfPage ->
                    // Fits the page: full width, or full height when the page is relatively taller.
                    val width = minOf(viewport.width.toFloat(), viewport.height * pdfPage.aspectRatio)
                    // Example: a viewport of 1000x800 with ratio 0.75 gives width min(1000, 600) =
                    // 600, height 800, left 200 and top 0, which centres the page.
                    val height = width / pdfPage.aspectRatio
                    val left = (viewport.width - width) / 2
                    val top = (viewport.height - height) / 2
                    // The render width is truncated and held at least 1, so an empty viewport
                    // still gets a bitmap.
                    PdfPageContent(
                        bitmap = pdfPage.render(width.toInt().coerceAtLeast(1)),
                        links = pdfPage.links,
                        originalSize = pdfPage.size,
                        screenBounds = Rect(left, top, left + width, top + height),
                    ).also { if (readerState.pageAspectRatio == 0f) readerState.pageAspectRatio = pdfPage.aspectRatio }
                }
            }
        }
        onDispose { scope.cancel() }
    }

    // One snapshot serves both the tap handler and the image; pointerInput is keyed on it, so
    // after each render tap handling restarts with the new bounds.
    val current = content
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(current) {
                detectTapGestures { offset ->
                    val bounds = current?.screenBounds
                    // A tap before rendering or outside the page gives null. Inside, a tap at
                    // (500, 400) with bounds 200..800 by 0..800 becomes the fraction (0.5, 0.5).
                    val link = if (bounds != null && bounds.contains(offset)) {
                        current.links.linkAt(
                            Offset((offset.x - bounds.left) / bounds.width, (offset.y - bounds.top) / bounds.height)
                        )
                    } else {
                        null
                    }
                    onScrollOffsetChanged(offset, link)
                }
            }
    ) {
        if (current != null) {
            Image(
                bitmap = current.bitmap.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
            )
        } else if (item.thumbnail != null) {
            // With neither content nor a thumbnail, the box stays empty.
            GlideImage(
                model = item.thumbnail,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
            )
        }
    }
}
