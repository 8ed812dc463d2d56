/*
 * Binds one article to a square story card in a list, turning nullable or empty fields into shown,
 * hidden or restyled views. setup calls private setters in a fixed order. Each setter stores its
 * value in a field and updates the views of the shared binding. Later steps override earlier ones:
 * a section hides the heading the issue name may have shown, and the final check hides the
 * publication line when neither name is given. The image step reads the excerpt field, so it must
 * run after the excerpt is set.
 */
package com.calnovo.app.issue.main.presentation.view

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SquareStoryItemBinding
import app.resources.ColorIds
import app.resources.DrawableIds
import app.resources.StringIds
import com.calnovo.sdk.R
import com.calnovo.styles.ThemeColors
import com.calnovo.styles.ThemeStyles
import utils.ImageLoader
import extensions.hide
import extensions.invisible
import extensions.isEmptyOrNull
import extensions.show
import utils.toUrl

/**
 * Holders are reused, so each setup call has to reset every view it touches instead of relying on
 * a freshly inflated layout.
 */
class ArticleCardViewHolder2(private val itemViewBinding: SquareStoryItemBinding) :
    RecyclerView.ViewHolder(itemViewBinding.root) {

    /**
     * Values from the latest setup call. setImageUrl reads excerpt back from here, and by then it
     * holds the title when the article had no excerpt.
     */
    private var publicationName: String = ""
    private var categoryName: String = ""
    private var issueName: String? = ""
    private var excerpt: String = ""
    private var title: String = ""
    private var section: String? = ""
    private var readingTime: String = ""
    private var imageUrl: String = ""
    private var isSaved: Boolean? = null

    init {
        // Forces the card to match its parent's width, whatever width the inflated root declared.
        itemViewBinding.root.updateLayoutParams<ViewGroup.LayoutParams> {
            width = ViewGroup.LayoutParams.MATCH_PARENT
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
        imageUrl: String
    ) {
        // Both setters write publicationName, so when both are non-empty the category, set
        // second, is what shows.
        publicationName?.let { setPublicationName(it) }
        categoryName?.let { setCategoryName(it) }
        // A null issue name skips the setter, so the issue name view and separator keep their
        // visibility from the previous bind.
        issueName?.let { setIssueName(it) }
        // Runs after setIssueName so that a present section can hide the issue name and separator
        // that call may have shown.
        setSection(section)

        // With no excerpt, the title is shown in the excerpt view in headline style and the title
        // view is hidden; a recycled card gets both back for an article with an excerpt.
        if (excerpt.isEmptyOrNull()) {
            itemViewBinding.title.hide()
            // Both branches set the excerpt style, so a reused excerpt view never keeps the other
            // branch's look.
            TextViewCompat.setTextAppearance(itemViewBinding.excerpt, ThemeStyles.TextAppearance_Calnovo_Headline3)
            setExcerpt(title)
        } else {
            itemViewBinding.title.show()
            TextViewCompat.setTextAppearance(itemViewBinding.excerpt, androidx.appcompat.R.style.TextAppearance_AppCompat_Small)
            setExcerpt(excerpt)
            setTitle(title)
        }
        // Must follow setExcerpt, because the placeholder choice reads the excerpt field.
        setImageUrl(imageUrl = imageUrl)
        setReadingTime(readingTime = readingTime)
        setSaved(isSaved = isSaved)
        // Built from the title even when the title view is hidden, so screen readers still get the
        // headline.
        itemView.contentDescription =
            itemView.context.resources.getString(
                StringIds.a11y_list_article_card,
                title
            )

        // Runs last, so it overrides setIssueName. For example, with both names null and an issue
        // name set, the issue name stays visible but the separator and publication line are
        // hidden.
        if (categoryName.isEmptyOrNull() && publicationName.isEmptyOrNull()) {
            itemViewBinding.publicationName.hide()
            itemViewBinding.headingSeparation.hide()
        }
    }

    val layout: SquareStoryItemBinding = itemViewBinding

    /**
     * When present, the section is shown in place of the heading. When empty, only the section
     * view is hidden, and the heading stays as the other steps left it.
     */
    private fun setSection(section: String?) {
        this.section = section
        if (section.isEmptyOrNull()) {
            itemViewBinding.section.hide()
        } else {
            itemViewBinding.section.apply {
                text = section
                show()
            }
            // the section replaces the heading
            itemViewBinding.headingSeparation.hide()
            itemViewBinding.publicationName.hide()
            itemViewBinding.issueName.hide()
        }
    }

    private fun setIssueName(issueName: String?) {
        this.issueName = issueName
        // Blank names, such as only spaces, also hide the issue line and separator.
        if (issueName.isEmptyOrNull() || issueName.isNullOrBlank()) {
            itemViewBinding.headingSeparation.hide()
            itemViewBinding.issueName.hide()
        } else {
            itemViewBinding.headingSeparation.show()
            itemViewBinding.issueName.apply {
                text = this@ArticleCardViewHolder2.issueName
                show()
            }
        }
    }

    /**
     * An empty name leaves the view as it was; setup hides it only when the category is empty too.
     */
    private fun setPublicationName(publicationName: String) {
        this.publicationName = publicationName
        if (!publicationName.isEmptyOrNull()) {
            itemViewBinding.publicationName.apply {
                text = this@ArticleCardViewHolder2.publicationName
                setTextColor(ContextCompat.getColor(context, ColorIds.primaryColor))
                show()
            }
        }
    }

    /**
     * Writes to the publication name view but uses the primary text color rather than the primary
     * color.
     */
    private fun setCategoryName(categoryName: String) {
        this.categoryName = categoryName
        if (!categoryName.isEmptyOrNull()) {
            itemViewBinding.publicationName.apply {
                text = this@ArticleCardViewHolder2.categoryName
                setTextColor(ContextCompat.getColor(context, ThemeColors.primaryTextColor))
                show()
            }
        }
    }

    private fun setExcerpt(excerpt: String) {
        this.excerpt = excerpt
        if (excerpt.isEmptyOrNull()) {
            itemViewBinding.excerpt.hide()
        } else {
            itemViewBinding.excerpt.apply {
                text = excerpt
                show()
            }
        }
    }

    private fun setTitle(title: String) {
        this.title = title
        itemViewBinding.title.apply {
            text = title
        }
    }

    /**
     * A URL loads the image. With no URL and an empty excerpt field (which, with the title copied
     * in, means no excerpt and an empty title), the placeholder is shown. Otherwise the whole
     * image area is hidden.
     */
    private fun setImageUrl(imageUrl: String) {
        this.imageUrl = imageUrl
        if (this.imageUrl.isNotEmpty()) {
            // We got an image URL
            itemViewBinding.imageWrapper.show()
            ImageLoader.load(itemViewBinding.image, imageUrl.toUrl())
            itemViewBinding.image.show()
            itemViewBinding.imagePlaceholder.hide()
        } else if (this.imageUrl.isEmpty() && this.excerpt.isEmpty()) {
            // Image URL and Excerpt are empty, so we need to set a placeholder and make it visible
            itemViewBinding.imageWrapper.show()
            itemViewBinding.imagePlaceholder.setImageResource(DrawableIds.ic_card_article_placeholder)
            itemViewBinding.imagePlaceholder.show()
            itemViewBinding.image.hide()
        } else {
            // both image url and placeholder are hidden
            itemViewBinding.image.hide()
            itemViewBinding.imagePlaceholder.hide()
            itemViewBinding.imageWrapper.hide()
        }
    }

    private fun setReadingTime(readingTime: String) {
        this.readingTime = readingTime
        if (readingTime.isNotEmpty()) {
            itemViewBinding.readingTime.apply {
                text = readingTime
                show()
            }
            itemViewBinding.readingTimeIcon.show()
        } else {
            itemViewBinding.readingTime.invisible()
            itemViewBinding.readingTimeIcon.invisible()
        }
    }

    private fun setSaved(isSaved: Boolean?) {
        this.isSaved = isSaved

        // Covers all three Boolean? values: null hides the label, while true or false sets the
        // status text with a filled or outlined icon on the left, and the zeros leave the other
        // sides empty.
        when {
            isSaved == null -> {
                itemViewBinding.savedText.hide()
            }

            isSaved == true -> {
                itemViewBinding.savedText.show()
                itemViewBinding.savedText.text =
                    itemViewBinding.root.context.getString(StringIds.saved_articles_card_status_saved)
                itemViewBinding.savedText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_filled_saved,
                    0,
                    0,
                    0
                )
            }

            isSaved == false -> {
                itemViewBinding.savedText.show()
                itemViewBinding.savedText.text =
                    itemViewBinding.root.context.getString(StringIds.saved_articles_card_status_not_saved)
                itemViewBinding.savedText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_outlined_saved,
                    0,
                    0,
                    0
                )
            }
        }
    }
}

/** The square article card's holder, as the table of contents and the search results name it. */
typealias SquareArticleCardViewHolder = ArticleCardViewHolder2
