/*
 * Shows a fixed list of table-of-contents stories in a RecyclerView and colours each row for the
 * current reader theme. Binding a row first runs applyTheme, which sets the text colours and
 * refreshes the shared highlight colours. The row text, the search-match highlighting and the
 * thumbnail are then filled in. Theme callbacks from ReaderThemeContract store the new theme and
 * rebind every row, so colours change without rebuilding the adapter. A row tap passes its story
 * to the optional listener.
 */
package com.calnovo.sdk.toc.presentation

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.calnovo.sdk.R
import com.calnovo.sdk.databinding.NavViewTocListItemBinding
import com.calnovo.sdk.reader.presentation.custom.ReaderThemeContract
import com.calnovo.sdk.texttools.presentation.ReaderTheme
import com.calnovo.sdk.toc.presentation.model.TocStoryView
import extensions.hide
import extensions.highlight
import extensions.highlightPlain
import utils.loadImage
import extensions.show
import utils.thumbnail

/**
 * The data list is only read, never copied or changed, so row positions follow the caller's list.
 */
internal class TocAdapter(
    private val data: List<TocStoryView>,
    defaultTheme: ReaderTheme,
    private val listener: OnClickItemListener? = null,
) : RecyclerView.Adapter<ViewHolder>(), ReaderThemeContract {

    private val lightThemeBackground: Int = R.color.reader_light_background
    private val sepiaThemeBackground: Int = R.color.reader_sepia_background
    private val greyThemeBackground: Int = R.color.reader_grey_background
    private val darkThemeBackground: Int = R.color.reader_dark_background
    private val lightThemeText: Int = R.color.reader_light_primary_text
    private val sepiaThemeText: Int = R.color.reader_sepia_primary_text
    private val greyThemeText: Int = R.color.reader_grey_primary_text
    private val darkThemeText: Int = R.color.reader_dark_primary_text
    /**
     * These start at -1 and are overwritten by applyTheme before each bind uses them. They are
     * adapter-wide, so the last themed row sets them for everyone.
     */
    private var highlightBgColor = -1
    private var highlightFgColor = -1
    /**
     * This starts from the constructor theme and changes only through setReaderTheme.
     */
    private var readerTheme: ReaderTheme = defaultTheme

    /**
     * The outer with supplies context for the colour lookups, and the inner with supplies the text
     * views. For a theme not listed here, the else branch returns and leaves the row's old colours
     * and the previous highlight colours in place.
     */
    private fun applyTheme(holder: TocViewHolder) {
        with (holder.tocStoryViewBinding.root) {
            with (holder.tocStoryViewBinding) {
                when (readerTheme) {
                    ReaderTheme.LIGHT -> {
                        tvTitle.setTextColor(ContextCompat.getColor(context, lightThemeText))
                        tvSubtitle.setTextColor(ContextCompat.getColor(context, lightThemeText))
                        tvSection.setTextColor(ContextCompat.getColor(context, lightThemeText))
                        tvPages.setTextColor(ContextCompat.getColor(context, lightThemeText))
                        // Highlight colours invert the theme: matched text gets the text colour as
                        // its background and the page background colour as its foreground.
                        highlightBgColor = ContextCompat.getColor(context, lightThemeText)
                        highlightFgColor = ContextCompat.getColor(context, lightThemeBackground)
                    }
                    ReaderTheme.SEPIA -> {
                        tvTitle.setTextColor(ContextCompat.getColor(context, sepiaThemeText))
                        tvSubtitle.setTextColor(ContextCompat.getColor(context, sepiaThemeText))
                        tvSection.setTextColor(ContextCompat.getColor(context, sepiaThemeText))
                        tvPages.setTextColor(ContextCompat.getColor(context, sepiaThemeText))
                        highlightBgColor = ContextCompat.getColor(context, sepiaThemeText)
                        highlightFgColor = ContextCompat.getColor(context, sepiaThemeBackground)
                    }
                    ReaderTheme.GREY -> {
                        tvTitle.setTextColor(ContextCompat.getColor(context, greyThemeText))
                        tvSubtitle.setTextColor(ContextCompat.getColor(context, greyThemeText))
                        tvSection.setTextColor(ContextCompat.getColor(context, greyThemeText))
                        tvPages.setTextColor(ContextCompat.getColor(context, greyThemeText))
                        highlightBgColor = ContextCompat.getColor(context, greyThemeText)
                        highlightFgColor = ContextCompat.getColor(context, greyThemeBackground)
                    }
                    ReaderTheme.DARK -> {
                        tvTitle.setTextColor(ContextCompat.getColor(context, darkThemeText))
                        tvSubtitle.setTextColor(ContextCompat.getColor(context, darkThemeText))
                        tvSection.setTextColor(ContextCompat.getColor(context, darkThemeText))
                        tvPages.setTextColor(ContextCompat.getColor(context, darkThemeText))
                        highlightBgColor = ContextCompat.getColor(context, darkThemeText)
                        highlightFgColor = ContextCompat.getColor(context, darkThemeBackground)
                    }
                    else -> return
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns TocViewHolder.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder as TocViewHolder).bindTocView(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = NavViewTocListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TocViewHolder(binding)
    }

    /**
     * All four theme callbacks go through setReaderTheme, so each one triggers a full rebind.
     */
    override fun onLightThemeSelected() {
        setReaderTheme(ReaderTheme.LIGHT)
    }

    override fun onSepiaThemeSelected() {
        setReaderTheme(ReaderTheme.SEPIA)
    }

    override fun onGreyThemeSelected() {
        setReaderTheme(ReaderTheme.GREY)
    }

    override fun onDarkThemeSelected() {
        setReaderTheme(ReaderTheme.DARK)
    }

    private fun TocViewHolder.bindTocView(tocStory: TocStoryView) {
        // The theme must be applied before the text below, because highlight and highlightPlain
        // read the highlight colours that applyTheme has just set.
        applyTheme(this)
        with (tocStoryViewBinding.root) {
            with (tocStoryViewBinding) {
                tvSection.text = tocStory.section
                tvPages.text = getPageRangeText(tocStory.pageRange, resources)
                // Search mode needs both query and plainText. If the query is set but plainText is
                // null, this falls to the else branch, so the title shows without highlighting and
                // the subtitle is hidden.
                if (tocStory.query != null && tocStory.plainText != null) {
                    tvSubtitle.show()
                    // The match ignores case, so the query "Rain" also highlights "rain" in the
                    // title.
                    if (tocStory.title.contains(tocStory.query, true)) {
                        tvTitle.text = highlight(
                                tocStory.title,
                                tocStory.query,
                                highlightBgColor,
                                highlightFgColor,
                                -1
                        )
                    } else {
                        tvTitle.text = tocStory.title
                    }
                    if (tocStory.plainText.contains(tocStory.query, true)) {
                        tvSubtitle.text = highlightPlain(
                                tocStory.plainText,
                                tocStory.query,
                                highlightBgColor,
                                highlightFgColor
                        )
                    } else {
                        // With no match in the body text, the subtitle shows only the first 16
                        // characters, or fewer if the text is shorter.
                        tvSubtitle.text = tocStory.plainText.take(16)
                    }
                } else {
                    tvTitle.text = tocStory.title
                    tvSubtitle.hide()
                }
                // The section label shows only outside search, which is decided by query alone and
                // not by plainText.
                if (tocStory.query == null) {
                    tvSection.show()
                } else {
                    tvSection.hide()
                }
                // The explicit label is needed here because the nearer receivers are the root view
                // and the binding, not the holder that owns setThumbnail.
                this@bindTocView.setThumbnail(tocStory.thumbnail)
                // The click listener goes on the row's root view. With a null listener, taps do
                // nothing.
                setOnClickListener {
                    listener?.onClick(tocStory)
                }
            }
        }
    }

    /**
     * Only the first and last comma-separated entries are used. For example, "12,13,14" gives the
     * two-page string with "12" and "14", while "7" gives the single-page string with "7".
     */
    private fun getPageRangeText(pageRange: String, resources: Resources): String {
        val pages = pageRange.trim().split(",")
        // split always returns at least one element, so this branch means exactly one entry, and
        // an empty range string becomes one empty page number.
        return if (pages.size in 0..1) {
            resources.getString(R.string.zsdk_overview_folio_page, pages[0])
        } else {
            resources.getString(R.string.zsdk_overview_folios_two_pages, pages[0], pages[pages.size - 1])
        }
    }

    /**
     * notifyDataSetChanged rebinds every visible row, and each rebind reruns applyTheme with the
     * new theme.
     */
    private fun setReaderTheme(readerTheme: ReaderTheme) {
        this.readerTheme = readerTheme
        notifyDataSetChanged()
    }

    private fun TocViewHolder.setThumbnail(thumbnailUrl: String) {
        with (tocStoryViewBinding.root) {
            // An empty URL hides the image view, so a recycled row cannot keep showing the
            // thumbnail of the story it last displayed.
            if (thumbnailUrl.isNotEmpty()) {
                tocStoryViewBinding.ivThumbnail.show()
                loadImage(
                    tocStoryViewBinding.ivThumbnail,
                    thumbnail(thumbnailUrl),
                    RoundedCorners(resources.getDimension(R.dimen.zsdk_thumbnail_radius).toInt()),
                    CenterCrop()
                )
            } else {
                tocStoryViewBinding.ivThumbnail.hide()
            }
        }
    }

    /**
     * Listeners receive the TocStoryView bound to the tapped row.
     */
    internal interface OnClickItemListener {
        fun onClick(item: TocStoryView)
    }

    inner class TocViewHolder(val tocStoryViewBinding: NavViewTocListItemBinding) : ViewHolder(tocStoryViewBinding.root)
}
