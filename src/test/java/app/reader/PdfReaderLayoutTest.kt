/*
 * Tests PdfReaderState's page-to-spread arithmetic and DoublePageState's rendering of two PDF
 * pages into one bitmap. page writes a one-page A4 PDF filled with one colour, optionally with a
 * link covering the whole page. rendered lays two such files out as a spread in a 200 by 141
 * viewport and waits for the result. halves samples the middle of each half of that bitmap.
 */
package app.reader

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import app.pdf.page.DoublePageState
import app.reader.model.PageItem
import app.reader.model.PdfPage
import app.reader.model.PdfReaderState
import java.awt.Color
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.interactive.action.PDActionURI
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PdfReaderLayoutTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun spreadsPairPagesAfterTheCoverWhileSinglePagesMapOneToOne() {
        // Five items give page indices 0 to 4.
        val pages = mutableStateListOf<PageItem>().apply { repeat(5) { add(PageItem.EmptyItem) } }

        val single = PdfReaderState(3, pages, dualPage = false, rightToLeft = false)
        // In single-page mode each page is its own screen, so the count stays 5 and page 3 stays
        // at index 3 and anchors itself.
        assertEquals(listOf(5, 3, 3), listOf(single.pageCount, single.currentPage, single.anchorPage))

        // Cover alone, then 1-2 and 3-4: page 3 is on the third spread, which starts at page 3.
        val spreads = PdfReaderState(3, pages, dualPage = true, rightToLeft = false)
        // Five pages make 1 + 4 / 2 = 3 spreads.
        assertEquals(listOf(3, 2, 3), listOf(spreads.pageCount, spreads.currentPage, spreads.anchorPage))
    }

    @Test
    fun aSpreadShowsItsPagesInReadingOrderWithTheirLinks() {
        val red = page(Color.RED, link = null)
        val blue = page(Color.BLUE, link = "https://example.org/story")

        val leftToRight = rendered(rightToLeft = false, red, blue)
        // Opaque red, then opaque blue, in ARGB: left to right, the first file fills the left half
        // and the second fills the right half.
        assertEquals(listOf(0xFFFF0000.toInt(), 0xFF0000FF.toInt()), halves(leftToRight))
        // (150, 50) lies in the right half, on the blue page whose link covers it; (50, 50) lies
        // on the red page, which has no link.
        assertEquals("https://example.org/story", leftToRight.linkAt(Offset(150f, 50f)))
        assertEquals(null, leftToRight.linkAt(Offset(50f, 50f)))

        // With right-to-left reading the same two files swap halves.
        assertEquals(listOf(0xFF0000FF.toInt(), 0xFFFF0000.toInt()), halves(rendered(rightToLeft = true, red, blue)))
    }

    private fun rendered(rightToLeft: Boolean, first: File, second: File): DoublePageState {
        val readerState = PdfReaderState(1, mutableStateListOf(), dualPage = true, rightToLeft = rightToLeft)
        val state = DoublePageState(
            CoroutineScope(Dispatchers.Unconfined), readerState, { _, _ -> }, PdfPage(first, null), PdfPage(second, null)
        )
        // Half a page wide each: 100 x 141 for A4 pages in a 200 x 141 viewport.
        state.render(IntSize(200, 141))
        // Rendering completes asynchronously, so this polls every 20 ms for up to 10 seconds; if
        // content is still null by then, halves fails on its !!.
        val deadline = System.currentTimeMillis() + 10_000
        while (state.content == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        return state
    }

    private fun halves(state: DoublePageState): List<Int> {
        val bitmap = state.content!!.bitmap
        // A quarter and three quarters of the width are the centres of the left and right pages,
        // for example x = 50 and x = 150 for a width of 200.
        return listOf(bitmap.getPixel(bitmap.width / 4, bitmap.height / 2), bitmap.getPixel(bitmap.width * 3 / 4, bitmap.height / 2))
    }

    private fun page(color: Color, link: String?): File = folder.newFile().also { file ->
        PDDocument().use { document ->
            val page = PDPage(PDRectangle.A4)
            document.addPage(page)
            PDPageContentStream(document, page).use {
                it.setNonStrokingColor(color)
                // The filled rectangle covers the whole page, so any point sampled on it has the
                // fill colour.
                it.addRect(0f, 0f, PDRectangle.A4.width, PDRectangle.A4.height)
                it.fill()
            }
            if (link != null) {
                page.annotations.add(PDAnnotationLink().apply {
                    // The link rectangle also spans the whole page, so linkAt finds the link at
                    // any point of that page.
                    rectangle = PDRectangle(0f, 0f, PDRectangle.A4.width, PDRectangle.A4.height)
                    action = PDActionURI().apply { uri = link }
                })
            }
            // The file comes from TemporaryFolder, whose rule deletes it after the test.
            document.save(file)
        }
    }
}
