/*
 * Shows a list of stories in two card layouts, a horizontal card and a square card, chosen per
 * item from its image, excerpt and size. getItemViewType picks the type, onCreateDataViewHolder
 * inflates the matching holder, and onBindDataViewHolder sends the item to the binder for that
 * holder. Each binder derives the display strings and wires item and save clicks to the optional
 * listener.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.app.base.presentation.adapter.BaseRecyclerAdapter2 as BaseRecyclerAdapter
import com.calnovo.app.issue.main.presentation.view.ArticleCardViewHolder
import com.calnovo.app.issue.main.presentation.view.ArticleCardViewHolder2
import app.databinding.SquareStoryItemBinding
import app.databinding.StoryRecyclerItemHorizontalBinding
import app.resources.StringIds
import app.story2.StoryView
import utils.PublicationDateFormatter
import extensions.isPresent

class IssueStoriesAdapter(context: Context?,
                          data: List<StoryView>,
                          private val onClickIssueItemListener: OnIssueItemClickListener?) :
        BaseRecyclerAdapter<StoryView, RecyclerView.ViewHolder>(context, data) {

    interface OnIssueItemClickListener {
        fun onClickIssueItem(storyView: StoryView, itemPosition: Int)

        fun onClickSaveArticle(uniqueStoryId: String, currentIsSaved: Boolean)
    }

    /**
     * Type 1 is the horizontal card, type 2 the square card. Without an image, a known aspectRatio
     * decides: below 1.0 gives 1, otherwise 2. With no ratio, a missing width or height gives 1,
     * as do both sides being large: width 200 and height 400 give 1, while width 200 and height
     * 300 give 2.
     */
    override fun getItemViewType(position: Int): Int {
        val item = data.getOrNull(position) ?: return super.getItemViewType(position)

        return when {
            item.image.isPresent() && item.excerpt.isPresent() -> 1
            item.image.isPresent() -> 2
            item.aspectRatio?.let { it < 1.0 } ?: ((item.width == null || item.height == null)
                    || (item.width > 160 && item.height > 330)) -> 1
            else -> 2
        }
    }

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Any type other than 1 or 2, including whatever the base class returns for a missing
        // item, gets the horizontal card.
        return when (viewType) {
            1 -> {
                ArticleCardViewHolder(
                        StoryRecyclerItemHorizontalBinding.inflate(inflater, parent, false)
                )
            }
            2 -> {
                ArticleCardViewHolder2(
                        SquareStoryItemBinding.inflate(inflater, parent, false)
                )
            }
            else -> {
                ArticleCardViewHolder(
                        StoryRecyclerItemHorizontalBinding.inflate(inflater, parent, false)
                )
            }
        }
    }

    override fun onBindDataViewHolder(viewHolder: RecyclerView.ViewHolder, positionViewHolder: Int) {
        val item = getItem(positionViewHolder)
        // The square holder is tested first so it always reaches its own binder; item!! throws if
        // getItem returns null.
        if (viewHolder is ArticleCardViewHolder2) {
            bindSquareStoryViewHolder(viewHolder, item!!, positionViewHolder)
        } else if (viewHolder is ArticleCardViewHolder) {
            bindHorizontalStoryViewHolder(viewHolder, item!!, positionViewHolder)
        }
    }

    private fun bindHorizontalStoryViewHolder(viewHolder: ArticleCardViewHolder, storyView: StoryView, positionViewHolder: Int) {
        val publicationName = storyView.relatedIssue?.publicationName.orEmpty()
        // In the horizontal card the category is shown only when the story has an author.
        val category = if (storyView.author.isNotEmpty()) storyView.category else ""
        // Falls back to the author when there is no related issue, and to an empty string when the
        // author is empty too.
        val issueName = storyView.relatedIssue?.issueName ?: if (storyView.author.isNotEmpty()) storyView.author else ""
        // A positive reading time such as 5 gives "5 " plus the minutes string; otherwise the
        // formatted publication date is used, or an empty string if formatting returns null.
        // context!! throws if the adapter was built with a null context.
        val formattedDate = if (storyView.readingTime != null && storyView.readingTime > 0) {
            "${storyView.readingTime} ${context!!.resources.getString(StringIds.product_minutes)}"
        } else PublicationDateFormatter.format(storyView.publicationDate).orEmpty()

        viewHolder.setup(
                issueName,
                storyView.title,
                null,
                publicationName,
                category,
                storyView.excerpt.orEmpty(),
                formattedDate,
                storyView.isSaved,
                storyView.image,
                3,
                10
        )

        // The position is captured at bind time; with a null listener clicks do nothing.
        viewHolder.itemView.setOnClickListener { onClickIssueItemListener?.onClickIssueItem(storyView, positionViewHolder) }
        // Passes the current saved state, with null treated as false, so the listener decides how
        // to change it.
        viewHolder.layout.storySavedText.setOnClickListener { onClickIssueItemListener?.onClickSaveArticle(storyView.uniqueStoryId, storyView.isSaved ?: false) }
    }

    private fun bindSquareStoryViewHolder(viewHolder: ArticleCardViewHolder2, storyView: StoryView, positionViewHolder: Int) {
        val publicationName: String = storyView.relatedIssue?.publicationName.orEmpty()
        // Unlike the horizontal card, the category is shown whenever it is non-empty, whether or
        // not there is an author.
        val category = if (storyView.category.isNotEmpty()) storyView.category else ""
        val issueName = storyView.relatedIssue?.issueName
                ?: if (storyView.author.isNotEmpty()) storyView.author else ""
        val formattedDate = if (storyView.readingTime != null && storyView.readingTime > 0)
            "${storyView.readingTime} ${context!!.resources.getString(StringIds.product_minutes)}"
        else PublicationDateFormatter.format(storyView.publicationDate).orEmpty()

        viewHolder.setup(
                issueName,
                storyView.title,
                null,
                publicationName,
                category,
                storyView.excerpt.orEmpty(),
                formattedDate,
                storyView.isSaved,
                storyView.image
        )

        viewHolder.itemView.setOnClickListener { onClickIssueItemListener?.onClickIssueItem(storyView, positionViewHolder) }
        viewHolder.layout.savedText.setOnClickListener { onClickIssueItemListener?.onClickSaveArticle(storyView.uniqueStoryId, storyView.isSaved ?: false) }
    }
}
