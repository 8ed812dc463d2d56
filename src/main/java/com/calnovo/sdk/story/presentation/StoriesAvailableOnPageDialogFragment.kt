/*
 * Shows a dialog that lists the stories it is given, each as a tappable line that hands the
 * story's id to the listener and closes the dialog. The list, layout resource and title travel in
 * the arguments bundle built by newInstance, so they survive recreation. The listener and theme
 * are plain fields set through the two setters, so after recreation they are back to none and
 * LIGHT.
 */
package com.calnovo.sdk.story.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.calnovo.sdk.R
import com.calnovo.sdk.reader.presentation.custom.OnClickStoryItemListener
import com.calnovo.sdk.texttools.presentation.ReaderTheme
import com.calnovo.sdk.texttools.presentation.readerBackground

/**
 * Lists the stories of a PDF page (or the nearest ones) to open one in text mode. The summary
 * layout holds the title and the list.
 */
class StoriesAvailableOnPageDialogFragment : DialogFragment() {

    /**
     * With no listener, a tap only dismisses the dialog.
     */
    private var listener: OnClickStoryItemListener? = null
    private var theme = ReaderTheme.LIGHT

    fun initializeOnClickStoryItemListener(listener: OnClickStoryItemListener) {
        this.listener = listener
    }

    fun setCurrentTheme(theme: ReaderTheme) {
        this.theme = theme
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val arguments = requireArguments()
        // The layout comes from the caller and must contain stories_title and stories_list, or
        // requireViewById throws.
        val root = inflater.inflate(arguments.getInt(ARG_LAYOUT), container, false)
        // The background follows the theme held when the view is created; a later setCurrentTheme
        // does not repaint it.
        root.setBackgroundColor(ContextCompat.getColor(root.context, theme.readerBackground()))
        root.requireViewById<TextView>(R.id.stories_title).text = arguments.getString(ARG_TITLE)
        // Rows are added in list order; an empty list leaves only the title.
        val list = root.requireViewById<LinearLayout>(R.id.stories_list)
        (arguments.getSerializable(ARG_STORIES) as List<StoriesAvailableOnPageViewItem>).forEach { story ->
            list.addView(TextView(root.context).apply {
                text = story.title
                // textSize is in sp, while the padding below is in pixels, 16 above and 16 below.
                textSize = 16f
                setPadding(0, 16, 0, 16)
                setOnClickListener {
                    // The row's own TextView is passed along with the id, then the dialog closes.
                    listener?.onClickStoryItem(story.storyId, this)
                    dismiss()
                }
            })
        }
        return root
    }

    companion object {
        const val TAG = "StoriesAvailableOnPageDialogFragment"
        private const val ARG_STORIES = "STORIES"
        private const val ARG_LAYOUT = "LAYOUT"
        private const val ARG_TITLE = "TITLE"

        fun newInstance(stories: List<StoriesAvailableOnPageViewItem>, summaryLayoutResId: Int, title: String) =
            StoriesAvailableOnPageDialogFragment().apply {
                arguments = Bundle().apply {
                    // The list is copied into an ArrayList because putSerializable needs a
                    // Serializable value. onCreateView reads it back with an unchecked cast.
                    putSerializable(ARG_STORIES, ArrayList(stories))
                    putInt(ARG_LAYOUT, summaryLayoutResId)
                    putString(ARG_TITLE, title)
                }
            }
    }
}
