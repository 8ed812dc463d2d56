package app.reader.model

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

/**
 * The links of a rendered page. Each area is in fractions of the page (0 to 1, origin top left),
 * so it holds at any zoom; [target] is a URI, or "#page=N" for a page of the same issue.
 */
data class PdfLinks(val links: List<Link> = emptyList()) {

    data class Link(val area: Rect, val target: String)

    fun linkAt(fraction: Offset): String? = links.firstOrNull { it.area.contains(fraction) }?.target

    /** These links placed in a part of a wider bitmap, e.g. one half of a spread. */
    fun placedIn(part: Rect) = PdfLinks(links.map {
        Link(
            Rect(
                part.left + it.area.left * part.width,
                part.top + it.area.top * part.height,
                part.left + it.area.right * part.width,
                part.top + it.area.bottom * part.height
            ),
            it.target
        )
    })

    operator fun plus(other: PdfLinks) = PdfLinks(links + other.links)
}
