/*
 * Each pager slot holds either a blank placeholder or a PDF file with optional passwords and
 * thumbnail.
 */
package app.reader.model

import java.io.File

sealed class PageItem {
    object EmptyItem : PageItem()
    data class PdfFile(val file: File, val passwords: List<String>?, val thumbnail: File?) : PageItem()
}
