/*
 * Shows story search results as two card styles. getItemViewType picks a horizontal or square card
 * for each story, and onCreateViewHolder inflates the matching binding. onBindViewHolder then
 * dispatches on the holder's class to one of two bind methods, which fill the card and wire its
 * tap and save listeners. Both bind methods build the same reading-time and issue texts; only the
 * horizontal card also gets line limits.
 */
package com.calnovo.app.search.main.presentation.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SquareStoryItemBinding
import app.databinding.StoryRecyclerItemHorizontalBinding
import extensions.isEmptyOrNull
import app.resources.StringIds
import app.story2.StoryView
import com.calnovo.app.issue.main.presentation.view.ArticleCardViewHolder
import com.calnovo.app.issue.main.presentation.view.SquareArticleCardViewHolder

class SearchMixedAdapter(
    context: Context,
    dataSet: List<StoryView>,
    onClickItemListener: BaseSearchAdapter.OnClickItemListener<StoryView>
) : BaseSearchAdapter<StoryView>(context, dataSet, onClickItemListener) {

    private fun bindHorizontalIssueViewHolder(
        viewHolder: ArticleCardViewHolder,
        storyView: StoryView,
        position: Int
    ) {
        // The reading-time text is the story's reading time, a space, then the localized minutes
        // string; for example, a reading time of 5 gives "5 " followed by that string.
        val string = context.resources.getString(StringIds.product_minutes)
        val readingTime = storyView.readingTime.toString() + " " + string
        // The issue and publication names fall back to empty strings when there is no related
        // issue or a name is null, so setup always receives non-null text.
        var issueName = ""
        var publicationName = ""
        val issue = storyView.relatedIssue
        if (issue != null) {
            issueName = issue.issueName ?: ""
            publicationName = issue.publicationName ?: ""
        }

        viewHolder.setup(
            issueName = issueName,
            title = storyView.title,
            section = null,
            publicationName = publicationName,
            categoryName = "",
            excerpt = storyView.excerpt ?: "",
            readingTime = readingTime,
            isSaved = storyView.isSaved,
            imageUrl = storyView.image,
            maxLines = 3,
            maxLineCount = 10
        )

        viewHolder.itemView.setOnClickListener { view ->
            onClickItemListener.onClick(
                view,
                storyView,
                position
            )
        }

        // A null saved flag is passed as false; the listener receives the story's current saved
        // state.
        viewHolder.layout.storySavedText.setOnClickListener {
            onClickItemListener.onClickSaveArticle(storyView.uniqueStoryId, storyView.isSaved ?: false)
        }
    }

    private fun bindSquareIssueViewHolder(
        viewHolder: SquareArticleCardViewHolder,
        storyView: StoryView,
        position: Int
    ) {
        // The text is built the same way as for the horizontal card, but this card takes no line
        // limits.
        val string = context.resources.getString(StringIds.product_minutes)
        val readingTime = storyView.readingTime.toString() + " " + string
        var issueName = ""
        var publicationName = ""
        val issue = storyView.relatedIssue
        if (issue != null) {
            issueName = issue.issueName ?: ""
            publicationName = issue.publicationName ?: ""
        }

        viewHolder.setup(
            issueName = issueName,
            title = storyView.title,
            section = null,
            publicationName = publicationName,
            categoryName = "",
            excerpt = storyView.excerpt ?: "",
            readingTime = readingTime,
            isSaved = storyView.isSaved,
            imageUrl = storyView.image
        )

        viewHolder.itemView.setOnClickListener { view ->
            onClickItemListener.onClick(
                view,
                storyView,
                position
            )
        }

        viewHolder.layout.savedText.setOnClickListener {
            onClickItemListener.onClickSaveArticle(storyView.uniqueStoryId, storyView.isSaved ?: false)
        }
    }

    // Chooses between the horizontal and the square card from the story's image, excerpt and image size
    override fun getItemViewType(position: Int): Int {
        // Positions past the end of the list get the base adapter's type instead of indexing out
        // of range.
        if (position >= dataSet.size) {
            return super.getItemViewType(position)
        }

        val storyView = dataSet[position]
        // The first checks look only at content: no image and no excerpt gives a horizontal card,
        // and no image but an excerpt gives a square one.
        return if (storyView.image.isEmptyOrNull() && storyView.excerpt.isEmptyOrNull()) {
            Companion.TYPE_HORIZONTAL
        } else if (storyView.image.isEmptyOrNull()) {
            Companion.TYPE_SQUARE
        } else if (storyView.aspectRatio != null) {
            if (storyView.aspectRatio!! < 1) Companion.TYPE_HORIZONTAL else Companion.TYPE_SQUARE
        } else if (storyView.width != null && storyView.height != null) {
            // With only width and height, a narrow or short image gets a square card: width 150
            // gives square, width 200 with height 300 gives square, and width 200 with height 400
            // gives horizontal.
            if (storyView.width!! <= 160) {
                Companion.TYPE_SQUARE
            } else if (storyView.height!! <= 330) {
                Companion.TYPE_SQUARE
            } else {
                Companion.TYPE_HORIZONTAL
            }
        } else {
            // An image with neither an aspect ratio nor both dimensions defaults to a horizontal
            // card.
            TYPE_HORIZONTAL
        }
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder, position: Int
    ) {
        val storyView = dataSet[position]
        // Binding goes by the holder's class, so it follows whatever onCreateViewHolder built for
        // the view type; a holder of neither class is left unbound.
        if (viewHolder is SquareArticleCardViewHolder) {
            bindSquareIssueViewHolder(viewHolder, storyView, position)
        } else if (viewHolder is ArticleCardViewHolder) {
            bindHorizontalIssueViewHolder(viewHolder, storyView, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Only TYPE_HORIZONTAL gets the horizontal card; every other view type, including the base
        // fallback's, gets the square card.
        return if (viewType == Companion.TYPE_HORIZONTAL) {
            val binding = StoryRecyclerItemHorizontalBinding.inflate(layoutInflater, parent, false)
            ArticleCardViewHolder(binding)
        } else {
            val binding = SquareStoryItemBinding.inflate(layoutInflater, parent, false)
            SquareArticleCardViewHolder(binding)
        }
    }

    /**
     * These view type ids are shared by getItemViewType and onCreateViewHolder.
     */
    companion object {
        const val TYPE_HORIZONTAL = 1
        const val TYPE_SQUARE = 2
    }
}
