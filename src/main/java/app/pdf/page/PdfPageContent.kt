/*
 * Holds a rendered page bitmap with its PdfLinks, its original size and its screen bounds.
 */
package app.pdf.page

import android.graphics.Bitmap
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import app.reader.model.PdfLinks

data class PdfPageContent(
    val bitmap: Bitmap,
    val links: PdfLinks,
    val originalSize: Size,
    val screenBounds: Rect,
)
