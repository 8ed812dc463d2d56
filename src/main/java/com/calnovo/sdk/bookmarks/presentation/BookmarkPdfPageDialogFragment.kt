/*
 * Shows a list dialog with one entry per page passed to newInstance, labels each entry add or
 * remove according to whether that page is bookmarked, and hands the tapped page to the listener.
 * The page list and the layout direction travel in the fragment arguments. The listener and the
 * theme are plain fields that the setters fill and that are not stored in the arguments.
 */
package com.calnovo.sdk.bookmarks.presentation

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.calnovo.sdk.R
import com.calnovo.sdk.reader.presentation.PdfToBookmarkViewItem
import com.calnovo.sdk.texttools.presentation.ReaderTheme
import com.calnovo.sdk.texttools.presentation.readerBackground

/**
 * Asks which page of a spread to bookmark (or un-bookmark), in reading order.
 */
class BookmarkPdfPageDialogFragment : DialogFragment() {

    private var onClickListener: ((PdfToBookmarkViewItem) -> Unit)? = null
    private var theme = ReaderTheme.LIGHT

    fun setOnClickPdfToBookmarkItemListener(listener: (PdfToBookmarkViewItem) -> Unit) {
        onClickListener = listener
    }

    fun setCurrentTheme(theme: ReaderTheme) {
        this.theme = theme
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // When the reverse flag is set the list is reversed, so entries follow reading order; a
        // tapped index is looked up in this same reversed list.
        val pages = (requireArguments().getSerializable(ARG_PAGES) as List<PdfToBookmarkViewItem>)
            .let { if (requireArguments().getBoolean(ARG_REVERSE_LAYOUT)) it.reversed() else it }
        // Each label uses the page's folio number, or its one-based index when the folio is empty;
        // for example, index 0 with no folio shows 1.
        val labels = pages.map {
            getString(
                if (it.isBookmarked) R.string.zsdk_bookmark_remove_page else R.string.zsdk_bookmark_add_page,
                it.folioNumber.ifEmpty { (it.index + 1).toString() }
            )
        }
        // A tap does nothing while no listener is set, and the window background follows the theme
        // set before the dialog is built.
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.zsdk_bottom_bar_bookmark)
            .setItems(labels.toTypedArray()) { _, which -> onClickListener?.invoke(pages[which]) }
            .create()
            .apply { window?.setBackgroundDrawableResource(theme.readerBackground()) }
    }

    companion object {
        const val TAG = "BookmarkPdfPageDialogFragment"
        private const val ARG_PAGES = "PAGES"
        private const val ARG_REVERSE_LAYOUT = "REVERSE_LAYOUT"

        /**
         * The pages are copied into an ArrayList so the list can be stored as a Serializable.
         */
        fun newInstance(stories: List<PdfToBookmarkViewItem>, reverseLayout: Boolean) =
            BookmarkPdfPageDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_PAGES, ArrayList(stories))
                    putBoolean(ARG_REVERSE_LAYOUT, reverseLayout)
                }
            }
    }
}
