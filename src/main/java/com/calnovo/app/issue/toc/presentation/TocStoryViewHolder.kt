/*
 * Shows one story of an issue's table of contents as a card in a RecyclerView row. setup() is the
 * single entry point: it stores each value and shows, fills or hides the matching views. Empty
 * strings and a null saved flag hide their parts of the card. The image step reads the excerpt
 * stored just before it, so the order of the calls inside setup() matters.
 */
package com.calnovo.app.issue.toc.presentation

import androidx.recyclerview.widget.RecyclerView
import app.resources.DrawableIds
import app.resources.StringIds
import com.calnovo.sdk.R
import app.databinding.TocStoryItemBinding
import extensions.gone
import utils.imageUrl
import extensions.invisible
import utils.load
import extensions.visible

// The binding names these views without the "story" prefix.
private val TocStoryItemBinding.storyReadingTime get() = readingTime
private val TocStoryItemBinding.readingTimeIv get() = readingTimeIcon
private val TocStoryItemBinding.storySection get() = section
private val TocStoryItemBinding.storyExcerpt get() = excerpt
private val TocStoryItemBinding.storySavedText get() = savedText
private val TocStoryItemBinding.storyImageWrapper get() = imageWrapper
private val TocStoryItemBinding.storyImage get() = image
private val TocStoryItemBinding.storyImagePlaceholder get() = imagePlaceholder

class TocStoryViewHolder(private val tocStoryRecyclerItemBinding: TocStoryItemBinding) :
    RecyclerView.ViewHolder(tocStoryRecyclerItemBinding.root) {

    /**
     * Last value passed to setSaved; null means the card shows no saved label at all.
     */
    private var isSaved: Boolean? = null
    private var excerpt = ""
    private var title = ""
    private var section = ""
    private var readingTime = ""
    private var imageUrl = ""

    /**
     * Exposes the row's binding so code outside the holder can reach its views directly.
     */
    val layout get() = tocStoryRecyclerItemBinding

    private fun setReadingTime(readingTime: String) {
        this.readingTime = readingTime
        // An empty string hides both the text and its icon, so a card never shows a bare clock
        // icon.
        if (readingTime.isNotEmpty()) toggleReadingTime(readingTime)
        else toggleEmptyReadingTime()
    }

    private fun toggleReadingTime(readingTime: String) {
        // The minutes unit is appended after a space, so "12" is shown as "12 " followed by the
        // localized product_minutes string.
        val time = "$readingTime ${itemView.context.resources.getString(StringIds.product_minutes)}"
        tocStoryRecyclerItemBinding.readingTime.text = time
        tocStoryRecyclerItemBinding.readingTime.visible()
        tocStoryRecyclerItemBinding.readingTimeIcon.visible()
    }

    private fun toggleEmptyReadingTime() {
        tocStoryRecyclerItemBinding.readingTime.gone()
        tocStoryRecyclerItemBinding.readingTimeIcon.gone()
    }

    private fun setTitle(title: String) {
        this.title = title
        tocStoryRecyclerItemBinding.title.text = title
    }

    private fun setSection(section: String) {
        this.section = section
        // An empty section is hidden with gone(), while an empty excerpt uses invisible() below;
        // the two empty cases are treated differently.
        if (section.isEmpty()) tocStoryRecyclerItemBinding.section.gone() else toggleSection(section)
    }

    private fun toggleSection(section: String) {
        tocStoryRecyclerItemBinding.section.text = section
        tocStoryRecyclerItemBinding.section.visible()
    }

    private fun setExcerpt(excerpt: String) {
        this.excerpt = excerpt
        if (excerpt.isEmpty()) tocStoryRecyclerItemBinding.excerpt.invisible()
        else toggleExcerpt(excerpt)
    }

    private fun toggleExcerpt(excerpt: String) {
        tocStoryRecyclerItemBinding.excerpt.text = excerpt
        tocStoryRecyclerItemBinding.excerpt.visible()
    }

    private fun setSaved(saved: Boolean?) {
        this.isSaved = saved

        // null hides the label; true and false both show it, and only the text and icon differ.
        when (saved) {
            null -> tocStoryRecyclerItemBinding.savedText.gone()
            true -> setSavedText()
            false -> setNotSavedText()
        }
    }

    private fun setSavedText() {
        tocStoryRecyclerItemBinding.savedText.visible()
        tocStoryRecyclerItemBinding.savedText.text = tocStoryRecyclerItemBinding.root.context.getString(StringIds.saved_articles_card_status_saved)
        drawSavedLabel(R.drawable.ic_filled_saved)
    }

    private fun setNotSavedText() {
        tocStoryRecyclerItemBinding.savedText.visible()
        tocStoryRecyclerItemBinding.savedText.text =
            tocStoryRecyclerItemBinding.root.context.getString(StringIds.saved_articles_card_status_not_saved)
        drawSavedLabel(R.drawable.ic_outlined_saved)
    }

    private fun drawSavedLabel(iconRes: Int) {
        // Puts the icon at the start (left) of the label; 0 for the top, right and bottom slots
        // means no drawable there.
        tocStoryRecyclerItemBinding.savedText.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
    }

    private fun setImageUrl(imageUrl: String) {
        // Reads this.excerpt, so setExcerpt must run first for the current story, or the
        // placeholder decision uses the previous story's excerpt. For example, a card with no
        // image and the excerpt "Intro" has its image area hidden, while a card with no image and
        // no excerpt shows the placeholder.
        this.imageUrl = imageUrl
        // The placeholder is shown only when the story has neither an image nor an excerpt
        if (imageUrl.isNotEmpty()) showImage(imageUrl)
        else if (this.imageUrl.isEmpty() && this.excerpt.isEmpty()) showPlaceHolder()
        else hideImage()

        // Requests a redraw of the whole card after the image area's visibility changed.
        tocStoryRecyclerItemBinding.root.invalidate()
    }

    private fun showImage(imageUrl: String) {
        tocStoryRecyclerItemBinding.imageWrapper.visible()
        // The raw string is passed through imageUrl() before loading, not used as given.
        tocStoryRecyclerItemBinding.image.load(imageUrl.imageUrl())
        tocStoryRecyclerItemBinding.image.visible()
        // The placeholder is hidden explicitly because this holder may have shown it for an
        // earlier story in the same row.
        tocStoryRecyclerItemBinding.imagePlaceholder.gone()
    }

    private fun showPlaceHolder() {
        tocStoryRecyclerItemBinding.imageWrapper.visible()
        tocStoryRecyclerItemBinding.imagePlaceholder.setImageResource(DrawableIds.ic_card_article_placeholder)
        tocStoryRecyclerItemBinding.imagePlaceholder.visible()
        tocStoryRecyclerItemBinding.image.gone()
    }

    private fun hideImage() {
        tocStoryRecyclerItemBinding.image.gone()
        tocStoryRecyclerItemBinding.imagePlaceholder.gone()
        // The wrapper is hidden as well, so the card shows no empty image frame.
        tocStoryRecyclerItemBinding.imageWrapper.gone()
    }

    fun setup(
        title: String,
        section: String,
        excerpt: String,
        readingTime: String,
        saved: Boolean?,
        imageUrl: String
    ) {
        // setExcerpt is called before setImageUrl because the image branch depends on the stored
        // excerpt. The title is also reused as the row's contentDescription for accessibility
        // services.
        setTitle(title = title)
        setSection(section = section)
        setExcerpt(excerpt = excerpt)
        setImageUrl(imageUrl = imageUrl)
        setSaved(saved = saved)
        setReadingTime(readingTime = readingTime)
        itemView.contentDescription = title
    }
}
