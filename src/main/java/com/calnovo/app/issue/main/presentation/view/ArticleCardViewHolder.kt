/*
 * Binds one article card. The public setup method is the only entry point, and it calls private
 * setters that each store a value in a field and then show, hide or fill the matching view of the
 * binding. Several setters write to the same views, so their order in setup matters: the section
 * hides the publication and issue names set before it, the category name overwrites the
 * publication name in the same text view, and the cover choice reads the stored excerpt. The
 * excerpt's line limit is set only after layout, from maxLineCount minus the number of lines the
 * title actually renders.
 */
package com.calnovo.app.issue.main.presentation.view

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.StoryRecyclerItemHorizontalBinding
import app.resources.ColorIds
import app.resources.DrawableIds
import app.resources.StringIds
import com.calnovo.sdk.R
import com.calnovo.styles.ThemeColors
import extensions.hide
import extensions.invisible
import extensions.isEmptyOrNull as isNullOrEmptyText
import utils.load
import utils.resolve
import extensions.show

class ArticleCardViewHolder(
    private val itemViewBinding: StoryRecyclerItemHorizontalBinding
) : RecyclerView.ViewHolder(itemViewBinding.root) {

    /**
     * Exposes the same binding publicly so code outside the holder can reach the card's views.
     */
    val layout: StoryRecyclerItemHorizontalBinding = itemViewBinding

    /**
     * Null means no saved label is shown at all; see setSaved.
     */
    private var isSaved: Boolean? = null

    /**
     * Total line budget shared by the title and the excerpt. Setup fixes it at 3 when there is a
     * cover image and otherwise takes its argument; the block posted in setTitle reads it after
     * layout.
     */
    private var maxLineCount = 3
    private var excerpt = ""
    private var publicationName = ""
    private var categoryName = ""
    private var issueName = ""
    private var title = ""
    private var section = ""
    private var readingTime = ""

    private var imageUrl = ""

    /**
     * Writes into storyPublicationName, the view setPublicationName also uses, but with the
     * theme's primary text colour. Setup calls this second, so a category name replaces a
     * publication name. An empty value leaves the view untouched, and setup hides it at the end
     * when both names are empty.
     */
    private fun setCategoryName(categoryName: String) {
        this.categoryName = categoryName
        if (!categoryName.isNullOrEmptyText()) {
            itemViewBinding.storyPublicationName.apply {
                text = this@ArticleCardViewHolder.categoryName
                setTextColor(ContextCompat.getColor(context, ThemeColors.primaryTextColor))
                show()
            }
        }
    }

    private fun setExcerpt(excerpt: String) {
        this.excerpt = excerpt
        if (excerpt.isNullOrEmptyText()) {
            itemViewBinding.storyExcerpt.hide()
        } else {
            itemViewBinding.storyExcerpt.text = excerpt
            itemViewBinding.storyExcerpt.show()
        }
    }

    /**
     * Three cases. A URL loads the cover and hides the placeholder. No URL and no excerpt shows
     * the placeholder drawable so the card still has an image. No URL but an excerpt hides the
     * whole cover area. This depends on setExcerpt having stored the excerpt first.
     */
    private fun setImageUrl(imageUrl: String) {
        this.imageUrl = imageUrl
        with(itemViewBinding) {
            if (imageUrl.isNotEmpty()) {
                storyCoverWrapper.show()
                storyCover.load(resolve(imageUrl))
                storyCover.show()
                storyCoverPlaceholder.hide()
            } else if (this@ArticleCardViewHolder.imageUrl.isEmpty() && excerpt.isEmpty()) {
                storyCoverWrapper.show()
                storyCoverPlaceholder.setImageResource(DrawableIds.ic_card_article_placeholder)
                storyCoverPlaceholder.show()
                storyCover.hide()
            } else {
                storyCover.hide()
                storyCoverPlaceholder.hide()
                storyCoverWrapper.hide()
            }
        }
    }

    private fun setIssueName(issueName: String) {
        this.issueName = issueName
        // The second check also rejects whitespace-only names, so those hide both the separator
        // and the issue name.
        if (!issueName.isNullOrEmptyText() && !issueName.isNullOrBlank()) {
            itemViewBinding.storyHeadingSeparation.show()
            with(itemViewBinding) {
                storyIssueName.text = this@ArticleCardViewHolder.issueName
                storyIssueName.show()
            }
        } else {
            itemViewBinding.storyHeadingSeparation.hide()
            itemViewBinding.storyIssueName.hide()
        }
    }

    private fun setPublicationName(publicationName: String) {
        this.publicationName = publicationName
        if (!publicationName.isNullOrEmptyText()) {
            with(itemViewBinding) {
                storyPublicationName.text = this@ArticleCardViewHolder.publicationName
                storyPublicationName.setTextColor(
                    ContextCompat.getColor(storyPublicationName.context, ColorIds.primaryColor)
                )
                storyPublicationName.show()
            }
        }
    }

    /**
     * Unlike the other setters, an empty reading time calls invisible() rather than hide() on both
     * the text and its icon.
     */
    private fun setReadingTime(readingTime: String) {
        this.readingTime = readingTime
        itemViewBinding.apply {
            if (readingTime.isNotEmpty()) {
                storyReadingTime.text = this@ArticleCardViewHolder.readingTime
                storyReadingTime.show()
                readingTimeIv.show()
            } else {
                storyReadingTime.invisible()
                readingTimeIv.invisible()
            }
        }
    }

    private fun setSaved(isSaved: Boolean?) {
        itemViewBinding.apply {
            this@ArticleCardViewHolder.isSaved = isSaved
            if (isSaved == null) {
                storySavedText.hide()
            } else if (isSaved == true) {
                storySavedText.show()
                storySavedText.apply {
                    text = root.context.getString(StringIds.saved_articles_card_status_saved)
                    // The icon goes in the left slot; the three zeros leave the top, right and
                    // bottom slots empty.
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_filled_saved, 0, 0, 0)
                }
            } else if (isSaved == false) {
                storySavedText.show()
                storySavedText.apply {
                    text = root.context.getString(StringIds.saved_articles_card_status_not_saved)
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_outlined_saved, 0, 0, 0)
                }
            }
        }
    }

    /**
     * For a non-empty section, takeIf yields null, so the elvis branch runs. It shows the section
     * and hides the separator, publication name and issue name in its place. An empty section
     * hides the section view.
     */
    private fun setSection(section: String) = section.also {
        this.section = it
    }.takeIf {
        it.isNullOrEmptyText()
    }?.run {
        itemViewBinding.storySection.hide()
    } ?: run {
        itemViewBinding.storySection.text = section
        itemViewBinding.storySection.show()
        itemViewBinding.storyHeadingSeparation.hide()
        itemViewBinding.storyPublicationName.hide()
        itemViewBinding.storyIssueName.hide()
    }

    private fun setTitle(title: String) {
        this.title = title

        itemViewBinding.storyTitle.text = title

        // The excerpt gets whatever lines the title leaves free
        itemViewBinding.storyTitle.post {
            // Posting defers this until the title is laid out, so lineCount is real. For example,
            // with maxLineCount 3, a two-line title leaves 1 line for the excerpt and a three-line
            // title leaves 0.
            val lines = maxLineCount - itemViewBinding.storyTitle.lineCount
            itemViewBinding.storyExcerpt.maxLines = lines
            itemView.invalidate()
        }
    }

    fun setup(
        issueName: String?,
        title: String,
        section: String? = null,
        publicationName: String?,
        categoryName: String?,
        excerpt: String,
        readingTime: String,
        isSaved: Boolean?,
        imageUrl: String,
        maxLines: Int,
        maxLineCount: Int
    ) {
        // With a cover image, the maxLines and maxLineCount arguments are ignored: the budget is
        // fixed at 3 and the title's maxLines is not changed here.
        if (imageUrl.isNotEmpty()) this.maxLineCount = 3 else {
            itemViewBinding.storyTitle.maxLines = maxLines
            this.maxLineCount = maxLineCount
        }
        // A null publication or category name skips its setter entirely. Any earlier text stays
        // until the check at the end of setup.
        publicationName?.let { setPublicationName(it) }
        categoryName?.let { setCategoryName(it) }
        setIssueName(issueName ?: "")
        // Must run after setIssueName and setPublicationName, because a non-empty section hides
        // their views.
        setSection(section ?: "")

        setTitle(title)
        // Must run before setImageUrl, which reads the stored excerpt to choose between the
        // placeholder and no cover.
        setExcerpt(excerpt)
        setImageUrl(imageUrl)
        setReadingTime(readingTime)
        setSaved(isSaved)

        // The accessibility label is the card format string with the title inserted.
        itemView.contentDescription = itemView.context.resources.getString(
            StringIds.a11y_list_article_card,
            title
        )

        // Both name setters can only show storyPublicationName, so a card with neither name hides
        // it, and the separator, here.
        if (categoryName.isNullOrEmptyText() && publicationName.isNullOrEmptyText()) {
            itemViewBinding.storyPublicationName.hide()
            itemViewBinding.storyHeadingSeparation.hide()
        }
    }
}
