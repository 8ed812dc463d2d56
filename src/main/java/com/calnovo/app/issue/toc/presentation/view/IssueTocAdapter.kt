/*
 * Binds a list of issue stories to one of two article card layouts, horizontal or square, chosen
 * per row. RecyclerView calls getItemViewType for a position, and onCreateViewHolder turns the
 * returned type into a holder. onBindViewHolder then dispatches on the holder's class to the
 * matching bind method. Both bind methods format the story the same way and forward clicks to the
 * optional listener, which can be swapped at any time because it is read when the click happens.
 */
package com.calnovo.app.issue.toc.presentation.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.app.base.presentation.adapter.BaseRecyclerAdapter
import com.calnovo.app.issue.main.presentation.view.ArticleCardViewHolder
import com.calnovo.app.issue.main.presentation.view.SquareArticleCardViewHolder
import app.databinding.SquareStoryItemBinding
import app.databinding.StoryRecyclerItemHorizontalBinding
import com.calnovo.app.issue.toc.domain.model.TocStory as IssueTocStory
import app.resources.StringIds
import extensions.isEmptyOrNull

/**
 * Adapter class for displaying the Articles on an Issue.
 */
class IssueTocAdapter(
  override val context: Context,
  private val dataSet: List<IssueTocStory>,
  var listener: TocIssueListener? = null
) : BaseRecyclerAdapter<RecyclerView.ViewHolder>() {
  /**
   * Fills a horizontal card; apart from the holder type, its view names and the two trailing
   * positional arguments to setup, it mirrors bindSquareIssueViewHolder.
   */
  private fun bindHorizontalIssueViewHolder(
    holder: ArticleCardViewHolder,
    item: IssueTocStory,
    position: Int
  ) {
    // An empty or whitespace-only portrait URL falls back to the landscape one, which may itself
    // be blank.
    val imageUrl = if (item.imagePortrait.isBlank()) item.imageLandscape else item.imagePortrait
    val section = if (item.section.isNotEmpty()) item.section else context.getString(StringIds.in_this_issue_title)
    // A null reading time, or one starting with "0", yields no label; "7" becomes "7 " plus the
    // minutes string.
    val readingTime = if (item.readingTime?.startsWith("0") != false) null else item.readingTime + " " + context.resources.getString(StringIds.product_minutes)

    holder.setup(
      null,
      item.title,
      section,
      null,
      categoryName = null,
      excerpt = item.excerpt,
      readingTime = readingTime ?: "",
      isSaved = item.isSaved,
      imageUrl = imageUrl,
      3,
      10
    )
    // The position is captured at bind time, so the listener receives the index from the last
    // bind, not necessarily the row's current index.
    holder.layout.root.setOnClickListener { listener?.onTocIssueClicked(it, item, position) }
    // A null isSaved is reported as false.
    holder.layout.storySavedText.setOnClickListener { listener?.onSaveArticleClicked(item.uniqueStoryId, item.isSaved ?: false) }
    holder.layout.root.contentDescription =
      context.resources.getString(StringIds.a11y_list_article_card, item.title)
  }

  private fun bindSquareIssueViewHolder(
    holder: SquareArticleCardViewHolder,
    item: IssueTocStory,
    position: Int
  ) {
    val imageUrl = if (item.imagePortrait.isBlank()) item.imageLandscape else item.imagePortrait
    val section = if (item.section.isNotEmpty()) item.section else context.getString(StringIds.in_this_issue_title)
    val readingTime = if (item.readingTime?.startsWith("0") != false) null else item.readingTime + " " + context.resources.getString(StringIds.product_minutes)

    holder.setup(
      issueName = null,
      title = item.title,
      section = section,
      publicationName = null,
      categoryName = null,
      excerpt = item.excerpt,
      readingTime = readingTime ?: "",
      isSaved = item.isSaved,
      imageUrl = imageUrl
    )
    holder.layout.root.setOnClickListener { listener?.onTocIssueClicked(it, item, position) }
    holder.layout.savedText.setOnClickListener { listener?.onSaveArticleClicked(item.uniqueStoryId, item.isSaved ?: false) }
    holder.layout.root.contentDescription =
      context.resources.getString(StringIds.a11y_list_article_card, item.title)
  }

  override fun getItemCount(): Int = dataSet.size

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val item = dataSet[position]
    // Holders of any other class are left unbound, since the when has no else branch.
    when (holder) {
      is SquareArticleCardViewHolder -> bindSquareIssueViewHolder(holder, item, position)
      is ArticleCardViewHolder -> bindHorizontalIssueViewHolder(holder, item, position)
    }
  }

  // 1 selects the horizontal card, any other type the square card
  override fun getItemViewType(position: Int) =
    if (position < dataSet.size) {
      // The image choice here must match the bind methods, or a card could be sized for an image
      // it does not show.
      val item = dataSet[position]
      val imageUrl = if (item.imagePortrait.isBlank()) item.imageLandscape else item.imagePortrait
      // With neither image nor excerpt, the row gets the horizontal card.
      if (imageUrl.isEmptyOrNull() && item.excerpt.isEmptyOrNull()) {
        1
      } else if (imageUrl.isEmptyOrNull()) {
        // An excerpt but no image gives the square card.
        2
      } else {
        val landscapeAspectRatio = item.imageAspectRatio.takeIf { it > 0.0 }
        if (landscapeAspectRatio != null) {
          // A positive ratio below 1.0 picks horizontal, e.g. 0.75 → 1, while 1.5 → 2.
          if (landscapeAspectRatio.toDouble() < 1.0) 1 else 2
        } else {
          val width = item.imagePortraitWidth.takeIf { it > 0 }
          val height = item.imagePortraitHeight.takeIf { it > 0 }
          if (width != null && height != null) {
            // Both dimensions must exceed their limits: 200×400 → 1, but 200×300 or 150×400 → 2.
            if (width > 160 && height > 330) 1 else 2
          } else {
            // With no usable ratio or dimensions, the horizontal card is the default.
            1
          }
        }
      }
    } else {
      // Positions beyond the data fall through to the base adapter's view type.
      super.getItemViewType(position)
    }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    return when (viewType) {
      // The attachToRoot argument is false because RecyclerView adds the item view to the parent
      // itself.
      1 -> ArticleCardViewHolder(
        StoryRecyclerItemHorizontalBinding.inflate(inflater, parent, false)
      )
      else -> SquareArticleCardViewHolder(
        SquareStoryItemBinding.inflate(inflater, parent, false)
      )
    }
  }

  /**
   * Listener for Issue TOC.
   */
  interface TocIssueListener {
    fun onTocIssueClicked(view: View, story: IssueTocStory, position: Int)

    fun onSaveArticleClicked(uniqueStoryId: String, saved: Boolean)
  }
}
