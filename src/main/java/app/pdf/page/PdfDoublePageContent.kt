/*
 * Holds a rendered bitmap together with its PdfLinks as one value.
 */
package app.pdf.page

import android.graphics.Bitmap
import app.reader.model.PdfLinks

data class PdfDoublePageContent(
    val bitmap: Bitmap,
    val links: PdfLinks,
)
