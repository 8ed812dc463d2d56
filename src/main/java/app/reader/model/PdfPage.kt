package app.reader.model

import android.graphics.Bitmap
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import java.io.Closeable
import java.io.File
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException
import org.apache.pdfbox.pdmodel.interactive.action.PDActionGoTo
import org.apache.pdfbox.pdmodel.interactive.action.PDActionURI
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageDestination
import org.apache.pdfbox.rendering.PDFRenderer

/**
 * One page file of an issue (each page is its own PDF), opened and rendered with Apache PDFBox.
 * PDFBox draws through java.awt, which the JVM that hosts the app here (Robolectric) has; the
 * pixels are copied into an Android Bitmap. An encrypted page opens with the first of
 * [passwords] that fits. Blocking: open and render off the main thread.
 */
class PdfPage(file: File, passwords: List<String>?) : Closeable {

    private val document: PDDocument = open(file, passwords.orEmpty())

    private val page = document.getPage(0)

    /** The page's size in PDF points. */
    val size: Size = page.cropBox.let { Size(it.width, it.height) }

    val aspectRatio: Float get() = size.width / size.height

    val links: PdfLinks = PdfLinks(
        page.annotations.filterIsInstance<PDAnnotationLink>().mapNotNull { link ->
            val target = when (val action = link.action) {
                is PDActionURI -> action.uri
                is PDActionGoTo -> (action.destination as? PDPageDestination)?.retrievePageNumber()
                    ?.takeIf { it >= 0 }?.let { "#page=$it" }
                else -> null
            } ?: return@mapNotNull null
            val r = link.rectangle
            // PDF space starts bottom left, the links' fractions top left.
            PdfLinks.Link(
                Rect(
                    (r.lowerLeftX - page.cropBox.lowerLeftX) / size.width,
                    1f - (r.upperRightY - page.cropBox.lowerLeftY) / size.height,
                    (r.upperRightX - page.cropBox.lowerLeftX) / size.width,
                    1f - (r.lowerLeftY - page.cropBox.lowerLeftY) / size.height
                ),
                target
            )
        }
    )

    /** The page drawn [width] pixels wide, its height following the page's ratio. */
    fun render(width: Int): Bitmap {
        val image = PDFRenderer(document).renderImage(0, width / size.width)
        val pixels = IntArray(image.width * image.height)
        image.getRGB(0, 0, image.width, image.height, pixels, 0, image.width)
        return Bitmap.createBitmap(pixels, image.width, image.height, Bitmap.Config.ARGB_8888)
    }

    override fun close() = document.close()

    private companion object {
        fun open(file: File, passwords: List<String>): PDDocument =
            try {
                Loader.loadPDF(file)
            } catch (e: InvalidPasswordException) {
                passwords.firstNotNullOfOrNull { password ->
                    runCatching { Loader.loadPDF(file, password) }.getOrNull()
                } ?: throw e
            }
    }
}
