/*
 * Pager state that maps document pages onto pager pages, halving counts and indices in dual-page
 * mode, and carries layout values and a scope supplied by PdfReader.
 */
package app.reader.model

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.unit.IntSize
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PdfReaderState (
    initialPage:    Int,
    val pages:      SnapshotStateList<PageItem>,
    val dualPage:   Boolean,
    val rightToLeft: Boolean
) : PagerState(
    // In dual-page mode one pager page holds two document pages.
    if (dualPage) (initialPage + 1) / 2 else initialPage
) {
    /**
     * Swaps the pair for right-to-left reading so callers get items in display order.
     */
    fun <T> orderedPair(a: T, b: T): Pair<T, T> =
        if (!rightToLeft) a to b else b to a

    var viewportSize    by mutableStateOf(IntSize.Zero)
    /**
     * Zero means unknown, and EmptyPage draws nothing until it is set.
     */
    var pageAspectRatio by mutableFloatStateOf(0f)

    // Index in [pages] of the first document page shown on the current pager page.
    val anchorPage by derivedStateOf { if (dualPage) max(currentPage * 2 - 1, 0) else currentPage }

    /**
     * The extra page holds the cover alone, so five pages give three pager pages (cover, 1-2,
     * 3-4).
     */
    override val pageCount get() = if (dualPage) (pages.size / 2) + 1 else pages.size

    /**
     * Takes a pager index, not a document index, and does nothing while no scope is attached.
     */
    fun setCurrentPage(page: Int) { scope?.launch { animateScrollToPage(page) } }

    var scope: CoroutineScope? = null
}
