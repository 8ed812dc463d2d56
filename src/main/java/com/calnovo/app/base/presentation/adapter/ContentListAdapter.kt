/*
 * Binds a mixed list of stories, table-of-contents stories and issue cards into a RecyclerView and
 * forwards taps to an OnClickItemListener. The holder is chosen from each item's class in
 * getItemViewType and onCreateViewHolder, while onBindViewHolder picks its branch from the
 * adapter-wide type string, so the two must agree for a given list. Each bind installs click
 * listeners that report the item, its bound position and the adapter's listCode, type and title.
 * The setters replace that shared state, and the listeners read it when a tap happens, not when
 * the row was bound.
 */
package com.calnovo.app.base.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.IssueRecyclerItemHorizontalBinding
import app.databinding.SquareStoryItemBinding
import app.databinding.TocStoryItemBinding
import app.home.viewholder.StoryViewHolder
import ui.R
import app.story.Story
import com.calnovo.app.issue.toc.presentation.TocStoryViewHolder
import com.calnovo.app.library.presentation.view.adapter.holder.IssueCardViewHolder
import utils.ImageLoader
import utils.url
import com.calnovo.app.issue.entitlements.model.IssueView
import com.calnovo.app.issue.toc.domain.model.TocStory
import base.BaseRecyclerItem

/**
 * mDataset is read directly on every count and bind; listCode, type and title are the shared
 * values passed to click callbacks, and null ones become empty strings for story rows.
 */
class ContentListAdapter(
    private val mContext: Context,
    private val mDataset: ArrayList<BaseRecyclerItem>,
    private var mOnClickItemListener: OnClickItemListener?,
    private var listCode: String?,
    private var type: String?,
    private var title: String?
) : BaseRecyclerAdapter<RecyclerView.ViewHolder>() {

    /**
     * Exposes the constructor context to the base adapter; binding uses it for string resources.
     */
    override val context: Context
        get() = mContext

    override fun getItemCount(): Int = mDataset.size

    // 1: story card, 5: table-of-contents story, anything else falls back to the issue card
    override fun getItemViewType(position: Int): Int {
        return when (mDataset[position]) {
            is Story -> 1
            is TocStory -> 5
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only the exact strings "article" and "toc_article" select story binding; any other type,
        // including null, binds as an issue card. Those branches cast each item, so an "article"
        // list must hold only Story items and a "toc_article" list only TocStory items, or the
        // cast throws.
        val isArticle = type == "article"

        if (isArticle) {
            val item = mDataset[position] as Story
            (holder as? StoryViewHolder)?.let { storyHolder ->
                storyHolder.setup(
                    item.title ,
                    item.issue ,
                    item.publication ,
                    item.excerpt,
                    item.readingTime ,
                    item.isSaved ,
                    item.thumbnail,
                )
                // position is captured at bind time, while listCode, type and title are read from
                // the adapter when the tap happens.
                storyHolder.layout.root.setOnClickListener {
                    mOnClickItemListener?.onClickRecyclerItem(
                        storyHolder.layout.root,
                        item,
                        listCode.orEmpty(),
                        position,
                        type.orEmpty(),
                        title.orEmpty()
                    )
                }
                storyHolder.layout.savedText.setOnClickListener {
                    // A null saved flag is sent to the listener as false.
                    mOnClickItemListener?.onClickSaveArticle(
                        item.issueId,
                        item.publicationId,
                        item.uniqueStoryId,
                        item.isSaved ?: false
                    )
                }
                // Each story's own title labels the card, as it does for TOC cards.
                storyHolder.itemView.contentDescription = context.resources.getString(
                    R.string.a11y_list_article_card,
                    item.title
                )
            }
        } else if(type == "toc_article"){
            val item = mDataset[position] as TocStory
            val imagePortrait = item.imagePortrait
            // Portrait art wins when present: with portrait null or empty and landscape "l.jpg",
            // imageUrl is "l.jpg", and with both missing it is the landscape value as it stands.
            val imageUrl = if (imagePortrait.isNullOrEmpty()){
                item.imageLandscape
            } else {
                imagePortrait
            }
            // An empty section falls back to the localized in-this-issue title, so the card never
            // shows a blank section label.
            val section:String = if (item.section.isEmpty()){
                context.getString(R.string.in_this_issue_title)
            } else {
                item.section
            }
            (holder as? TocStoryViewHolder)?.let { storyHolder ->
                (holder as? TocStoryViewHolder)?.setup(
                    item.title,
                    section,
                    item.excerpt,
                    item.readingTime.orEmpty(),
                    item.isSaved,
                    imageUrl,
                )
            }
            (holder as? TocStoryViewHolder)?.let {storyHolder ->
                storyHolder.layout?.let { layout ->
                    layout.root.setOnClickListener {
                        // Listeners are attached only when the holder exposes a layout. Unlike
                        // story rows, the title sent here is the item's own title rather than the
                        // adapter's title.
                        mOnClickItemListener?.onClickRecyclerItem(
                            layout.root,
                            item,
                            listCode.orEmpty(),
                            position,
                            type.orEmpty(),
                            item.title
                        )
                    }
                    layout.savedText.setOnClickListener {
                        mOnClickItemListener?.onClickSaveArticle(
                            item.issueId,
                            item.publicationId,
                            item.uniqueStoryId,
                            item.isSaved ?: false
                        )
                    }
                }

            }
            holder.itemView.contentDescription = context.resources.getString(
                R.string.a11y_list_article_card,
                item.title
            )
        } else {
            // Any item that is not an IssueView becomes null here, so no cover is loaded and both
            // text fields are set to null.
            val item = mDataset[position] as? IssueView
            holder.itemView.setOnClickListener {
                // Taps are dropped while any of type, title or listCode is null. When one is
                // forwarded, the cover view and the item are asserted non-null, so this row needs
                // an iv_cover view and an IssueView item.
                if (type != null && title != null && listCode != null) {
                    mOnClickItemListener?.onClickRecyclerItem(
                        holder.itemView.findViewById<View>(R.id.iv_cover)!!,
                        item!!,
                        listCode!!,
                        position,
                        type!!,
                        title!!
                    )
                }
            }
            item?.apply {
                // The cover is loaded only when the issue has a cover image, using its url() form.
                coverImage?.let { image ->
                    ImageLoader.load(
                        holder.itemView.findViewById<ImageView>(R.id.iv_cover)!!,
                        image.url()
                    )
                }
            }
            holder.itemView.findViewById<TextView>(R.id.tv_publication_name)?.text =
                item?.publicationName
            holder.itemView.findViewById<TextView>(R.id.tv_issue_name)?.text =
                item?.issueName
            // The accessibility label takes the publication name and then the issue name as format
            // arguments.
            holder.itemView.contentDescription = context.resources.getString(
                R.string.a11y_list_issue_card,
                item?.publicationName,
                item?.issueName
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Maps the codes from getItemViewType to holders; every code other than 1 and 5 inflates
        // the horizontal issue card.
        return when (viewType) {
            1 -> StoryViewHolder(
                SquareStoryItemBinding.inflate(inflater,parent,false)
            )
            5 -> TocStoryViewHolder(
                TocStoryItemBinding.inflate(inflater,parent,false))
            else -> IssueCardViewHolder(
                IssueRecyclerItemHorizontalBinding.inflate(inflater,parent,false))
        }
    }

    /**
     * Already bound rows see the new value on their next tap, because the listeners read the field
     * at click time.
     */
    fun setListCode(listCode: String) {
        this.listCode = listCode
    }

    fun setOnClickItemListener(mOnClickItemListener: OnClickItemListener?) {
        this.mOnClickItemListener = mOnClickItemListener
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    /**
     * Besides changing what clicks report, this changes which binding branch the next
     * onBindViewHolder call takes.
     */
    fun setType(type: String) {
        this.type = type
    }

    /**
     * As a fun interface it can be written as a lambda for onClickRecyclerItem alone;
     * onClickSaveArticle then keeps its empty default, and save taps do nothing.
     */
    fun interface OnClickItemListener {
        fun onClickRecyclerItem(
            view: View,
            item: BaseRecyclerItem,
            listCode: String,
            position: Int,
            type: String,
            title: String
        )


        fun onClickSaveArticle(
            issueId: Int,
            publicationId: Int,
            uniqueArticleId: String,
            saved: Boolean
        ) {}

    }
}
