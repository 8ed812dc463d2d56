/*
 * Drawer layout that hosts a RecyclerView of the issue's table of contents at its start edge.
 * setup adds the list once and colours it. It then loads the stories off the main thread in the
 * view tree's lifecycle scope and installs a new adapter that forwards taps to the given listener.
 * The four theme callbacks recolour the list and pass the theme on to the adapter once one exists.
 */
package com.calnovo.sdk.toc.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.R
import com.calnovo.sdk.base.domain.model.IssueInformation
import com.calnovo.sdk.reader.presentation.custom.ReaderThemeContract
import com.calnovo.sdk.texttools.presentation.ReaderTheme
import com.calnovo.sdk.toc.presentation.model.TocStoryView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The reader's table of contents: a drawer from the start edge over the reader's content, listing
 * the issue's stories. A tap on a story reports it; the list follows the reader's theme.
 */
class TocLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : DrawerLayout(context, attrs), ReaderThemeContract {

    /**
     * Its layout params make it the drawer at Gravity.START, with a fixed width from the dimension
     * resource and full height.
     */
    private val storiesView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
        layoutParams = LayoutParams(
            resources.getDimensionPixelSize(R.dimen.zsdk_toc_width),
            ViewGroup.LayoutParams.MATCH_PARENT,
            Gravity.START
        )
    }

    /**
     * Null until the first load in setup finishes; a theme change before then recolours only the
     * background.
     */
    private var adapter: TocAdapter? = null

    interface OnClickTocItemListener {
        fun onClicked(tocStoryView: TocStoryView)
    }

    fun setup(issueInformation: IssueInformation, theme: ReaderTheme, listener: OnClickTocItemListener) {
        // Keeps a repeated setup call from adding the list a second time.
        if (storiesView.parent == null) addView(storiesView)
        setBackgroundFor(theme)
        // With no lifecycle owner in the view tree, such as before attach, nothing loads and the
        // list stays empty.
        findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            val stories = withContext(Dispatchers.IO) {
                // The stories are read on Dispatchers.IO; the mapping and the adapter work run
                // back on the scope's own dispatcher.
                CalnovoPro.sdk().content.getTocStories(issueInformation.issueId)
            }.map {
                // A null section, range or thumbnail becomes an empty string. The page index stays
                // null when missing and otherwise becomes its decimal string; for example, 12
                // becomes "12".
                TocStoryView(it.id, it.title, it.section.orEmpty(), it.pageRange.orEmpty(), it.thumbnail.orEmpty(), it.pageIndex?.toString())
            }
            // Each setup call replaces the adapter with a fresh one built with the theme given
            // here.
            adapter = TocAdapter(stories, theme, object : TocAdapter.OnClickItemListener {
                override fun onClick(item: TocStoryView) = listener.onClicked(item)
            })
            storiesView.adapter = adapter
        }
    }

    override fun onLightThemeSelected() = onTheme(ReaderTheme.LIGHT) { it.onLightThemeSelected() }

    override fun onSepiaThemeSelected() = onTheme(ReaderTheme.SEPIA) { it.onSepiaThemeSelected() }

    override fun onGreyThemeSelected() = onTheme(ReaderTheme.GREY) { it.onGreyThemeSelected() }

    override fun onDarkThemeSelected() = onTheme(ReaderTheme.DARK) { it.onDarkThemeSelected() }

    /**
     * Recolours at once, and forwards to the adapter only if the list has loaded.
     */
    private fun onTheme(theme: ReaderTheme, forward: (TocAdapter) -> Unit) {
        setBackgroundFor(theme)
        adapter?.let(forward)
    }

    private fun setBackgroundFor(theme: ReaderTheme) {
        val color = when (theme) {
            ReaderTheme.LIGHT -> R.color.reader_light_background
            ReaderTheme.SEPIA -> R.color.reader_sepia_background
            ReaderTheme.GREY -> R.color.reader_grey_background
            ReaderTheme.DARK -> R.color.reader_dark_background
        }
        storiesView.setBackgroundColor(ContextCompat.getColor(context, color))
    }
}
