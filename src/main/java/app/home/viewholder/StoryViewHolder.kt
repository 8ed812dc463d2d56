/*
 * Binds one square story card. setup passes each value to a private setter that stores it in a
 * field and shows, hides or fills the matching views. The setter order matters: the image step
 * reads the excerpt already stored, and the issue step can undo the separator hiding done by the
 * publication step. Nothing is reset between binds, so any view a call skips keeps its state from
 * the previous bind.
 */
package app.home.viewholder

import androidx.recyclerview.widget.RecyclerView

import app.databinding.SquareStoryItemBinding
import app.resources.DrawableIds
import app.resources.StringIds

import com.calnovo.sdk.R

import utils.ImageLoader
import utils.ImageUrls
import app.util.ViewUtils

/**
 * View holder for a square story item, showing its title, publication and issue names, excerpt,
 * image, reading time and saved status.
 */
class StoryViewHolder(private val storyRecyclerItemSquareBinding: SquareStoryItemBinding) : RecyclerView.ViewHolder(
    storyRecyclerItemSquareBinding.root
) {
    /**
     * These fields hold the last bound values, with defaults from the init block at the end. Only
     * excerpt and imageUrl are read back, both by setImageUrl.
     */
    private var isSaved: Boolean?
    private var readingTime = 0
    private var excerpt: String
    private var publicationName: String
    private var issueName: String
    private var title: String
    private var imageUrl: String

    val layout get() = storyRecyclerItemSquareBinding

    private fun setExcerpt(excerpt: String) {
        this.excerpt = excerpt
        // An empty excerpt is made invisible rather than gone, so its space stays in the layout.
        if (excerpt.isEmpty()) {
            ViewUtils.makeInvisible(storyRecyclerItemSquareBinding.excerpt)
        } else {
            storyRecyclerItemSquareBinding.excerpt.text = excerpt
            ViewUtils.makeVisible(storyRecyclerItemSquareBinding.excerpt)
        }
    }

    private fun setImageUrl(imageUrl: String) {
        // The value is stored first, so the check in the else branch sees this empty value. That
        // branch therefore depends only on the excerpt stored earlier by setExcerpt.
        this.imageUrl = imageUrl
        storyRecyclerItemSquareBinding.apply {
            if (imageUrl.isNotEmpty()) {
                ViewUtils.makeVisible(imageWrapper)
                ImageLoader.loadImage(image, ImageUrls.formatImageUrl(imageUrl))
                ViewUtils.makeVisible(image)
                ViewUtils.makeGone(imagePlaceholder)
            } else {
                // Without an image, the placeholder is only shown when there is no excerpt either
                if (this@StoryViewHolder.imageUrl.isEmpty() && this@StoryViewHolder.excerpt.isEmpty()) {
                    ViewUtils.makeVisible(imageWrapper)
                    imagePlaceholder.setImageResource(DrawableIds.ic_card_article_placeholder)
                    ViewUtils.makeVisible(imagePlaceholder)
                    ViewUtils.makeGone(image)
                } else {
                    // An excerpt is present, so the whole image area, wrapper included, is
                    // collapsed.
                    ViewUtils.makeGone(image)
                    ViewUtils.makeGone(imagePlaceholder)
                    ViewUtils.makeGone(imageWrapper)
                }
            }
        }.root.invalidate()
    }

    private fun setIssueName(issueName: String) {
        this.issueName = issueName
        if (ImageUrls.isEmpty(issueName)) {
            ViewUtils.makeGone(storyRecyclerItemSquareBinding.headingSeparation)
            ViewUtils.makeGone(storyRecyclerItemSquareBinding.issueName)
        } else {
            // Showing the separator here overrides setPublicationName hiding it. With an empty
            // publication and issue "X", setup leaves the separator visible.
            ViewUtils.makeVisible(storyRecyclerItemSquareBinding.headingSeparation)
            storyRecyclerItemSquareBinding.issueName.text = this.issueName
            ViewUtils.makeVisible(storyRecyclerItemSquareBinding.issueName)
        }
    }

    private fun setPublicationName(publicationName: String) {
        this.publicationName = publicationName
        if (ImageUrls.isEmpty(publicationName)) {
            ViewUtils.makeGone(storyRecyclerItemSquareBinding.publicationName)
            ViewUtils.makeGone(storyRecyclerItemSquareBinding.headingSeparation)
        } else {
            storyRecyclerItemSquareBinding.publicationName.text = this.publicationName
            ViewUtils.makeVisible(storyRecyclerItemSquareBinding.publicationName)
        }
    }

    private fun setReadingTime(readingTime: Int) {
        this.readingTime = readingTime

        // Values of 1 or less, including 0 and negatives, hide the time. A value of 5 becomes "5 "
        // followed by the minutes string.
        if (this.readingTime > 1) {
            storyRecyclerItemSquareBinding.readingTime.text = "${this.readingTime} ${
                itemView.context.resources.getString(StringIds.product_minutes)
            }"
            ViewUtils.makeVisible(storyRecyclerItemSquareBinding.readingTime)
            ViewUtils.makeVisible(storyRecyclerItemSquareBinding.readingTimeIcon)
        } else {
            // The text stays invisible and keeps its space, while the icon is gone.
            ViewUtils.makeInvisible(storyRecyclerItemSquareBinding.readingTime)
            ViewUtils.makeGone(storyRecyclerItemSquareBinding.readingTimeIcon)
        }
    }

    private fun setSaved(saved: Boolean?) {
        isSaved = saved
        storyRecyclerItemSquareBinding.apply {
            // Null hides the label. True and false both show it, with different text and a
            // different drawable in the left slot, while 0 clears the other three slots.
            if (saved == null) {
                ViewUtils.makeGone(savedText)
            } else if (saved) {
                ViewUtils.makeVisible(savedText)
                savedText.text = root.context.getString(StringIds.saved_articles_card_status_saved)
                savedText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_filled_saved, 0, 0, 0
                )
            } else {
                ViewUtils.makeVisible(savedText)
                savedText.text =
                    root.context.getString(StringIds.saved_articles_card_status_not_saved)
                savedText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_outlined_saved, 0, 0, 0
                )
            }
        }
    }

    private fun setTitle(title: String) {
        this.title = title
        storyRecyclerItemSquareBinding.title.text = title
    }

    fun setup(
        title: String,
        issueName: String?,
        publicationName: String?,
        excerpt: String,
        readingTime: Int,
        saved: Boolean?,
        imageUrl: String
    ) {
        // A null publication or issue name skips its setter, so those views and fields keep
        // whatever an earlier setup left.
        publicationName?.also { setPublicationName(it) }
        if (issueName != null) {
            setIssueName(issueName)
        }

        // The excerpt must be set before the image, because setImageUrl reads the stored excerpt
        // to choose between the placeholder and collapsing the area.
        setTitle(title)
        setExcerpt(excerpt)
        setImageUrl(imageUrl)
        setReadingTime(readingTime)
        setSaved(saved)
        itemView.contentDescription = title
    }

    /**
     * This block gives every field its empty default during construction, before the first setup
     * call.
     */
    init {
        isSaved = null
        excerpt = ""
        publicationName = ""
        issueName = ""
        title = ""
        imageUrl = ""
    }
}
