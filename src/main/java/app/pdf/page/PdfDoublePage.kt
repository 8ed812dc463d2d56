/*
 * Shows two PDF pages side by side, as thumbnails until both PdfPage objects have been opened on
 * the IO dispatcher. The opened pages go into a DoublePageState, together with readerState and
 * onClick, and DoublePageView draws that state. Disposal cancels any loading and releases the
 * pages.
 */
package app.pdf.page

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.ContentScale
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.reader.model.PageItem.PdfFile
import app.reader.model.PdfPage
import app.reader.model.PdfReaderState
import app.pdf.page.common.DoublePageView

@Composable
fun PdfDoublePage(
    first: PdfFile?,
    second: PdfFile?,
    readerState: PdfReaderState,
    index: Int,
    onClick: (Offset, String) -> Unit,
) {
    // Null until the pages open and again after disposal, and while it is null the thumbnail row
    // is shown.
    var pageContent by remember { mutableStateOf<DoublePageState?>(null) }

    // With no page on either side, nothing is composed and no file is opened.
    if (first == null && second == null) return
    // When index changes, the old effect is disposed and its pages are released before the new
    // ones load.
    DisposableEffect(index) {
        val coroutineScope = MainScope()
        coroutineScope.launch {
            val firstPage = first?.let {
                withContext(Dispatchers.IO) {
                    PdfPage(it.file, it.passwords)
                }
            }
            // If opening the second page throws, even on cancellation, the first page is closed
            // before the error is rethrown, so it is not left open.
            val secondPage = try {
                second?.let {
                    withContext(Dispatchers.IO) {
                        PdfPage(it.file, it.passwords)
                    }
                }
            } catch (e: Throwable) {
                firstPage?.close()
                throw e
            }
            pageContent = DoublePageState(
                coroutineScope = coroutineScope,
                readerState = readerState,
                onClick = onClick,
                firstPage = firstPage,
                secondPage = secondPage,
            )
        }
        // Cancelling first stops a load still in progress, and releasing then frees any pages that
        // finished loading.
        onDispose {
            coroutineScope.cancel()
            pageContent?.release()
            pageContent = null
        }
    }

    val content = pageContent
    // If first is null, firstPage stays null, so this branch keeps showing thumbnails even when
    // second has loaded.
    if (content?.firstPage != null) {
        DoublePageView(content, index)
    } else {
        // Thumbnails are shown until the rendered pages are ready
        Row {
            val (firstFile, secondFile) = readerState.orderedPair(
                a = first?.thumbnail,
                b = second?.thumbnail
            )
            // The two halves share the width equally, and aligning each image to the inner edge
            // makes the images meet in the centre.
            ThumbnailImage(firstFile, Alignment.CenterEnd)
            ThumbnailImage(secondFile, Alignment.CenterStart)
        }
    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun RowScope.ThumbnailImage(
    file: File?,
    alignment: Alignment,
) {
    // The weighted Box keeps its half of the row even when file is null, so the other thumbnail
    // stays on its own side.
    Box(
        modifier = Modifier.weight(1f)
    ) {
        if (file != null) {
            GlideImage(
                model = file,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                alignment = alignment,
                contentScale = ContentScale.FillHeight
            )
        }
    }
}
