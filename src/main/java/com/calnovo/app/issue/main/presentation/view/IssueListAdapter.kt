/*
 * Shows IssueView items as issue rows. The base adapter supplies the item for each position. Each
 * bind fills the cover, publication name and issue name, toggles the selection overlay, and wires
 * click and long click to the optional listener. The listener calls also pass the list identifier
 * given at construction.
 */
package com.calnovo.app.issue.main.presentation.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.calnovo.app.base.presentation.adapter.BaseRecyclerAdapter2
import com.calnovo.app.library.presentation.view.adapter.holder.IssueRowViewHolder
import app.databinding.IssueRecyclerItemBinding
import app.resources.ViewIds
import com.calnovo.app.issue.entitlements.model.IssueView
import utils.load
import utils.resolve

class IssueListAdapter(
    context: Context?,
    private val mListener: IssueClickListener?,
    private val issueListIdentifier: String
) : BaseRecyclerAdapter2<IssueView, IssueRowViewHolder>(context, null) {

    /**
     * Inflated with attachToRoot false, because RecyclerView adds the row itself.
     */
    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): IssueRowViewHolder =
        IssueRowViewHolder(IssueRecyclerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindDataViewHolder(issueViewHolder: IssueRowViewHolder, position: Int) = issueViewHolder.run {
        // Assumes the base adapter holds a non-null item at every bound position; the !! throws
        // otherwise.
        val model = getItem(position)!!
        val coverImage: String? = model.coverImage

        configureBulkModeIfSelected(issueViewHolder, model)

        // The cover is loaded only when the item has a URL. Otherwise the image view is cleared.
        val coverView = itemView.findViewById<ImageView>(ViewIds.iv_cover)
        // Clearing the drawable keeps a recycled row from still showing the cover of a previously
        // bound issue.
        coverImage?.let {
            coverView?.also { view ->
                view.load(resolve(coverImage))
            }
        } ?: coverView?.setImageDrawable(null)

        itemView.findViewById<TextView>(ViewIds.tv_publication_name)?.apply { text = model.publicationName }

        itemView.findViewById<TextView>(ViewIds.tv_issue_name)?.apply { text = model.issueName }

        // The position is captured at bind time. Both handlers pass the cover view, the model, the
        // list identifier and a null recommendation type. They do nothing when no listener was
        // given.
        itemView.setOnClickListener {
            mListener?.onClickIssueItem(
                itemView.findViewById<View>(ViewIds.iv_cover)!!,
                model,
                issueListIdentifier,
                position,
                null
            )
        }

        itemView.setOnLongClickListener {
            mListener?.onLongClickIssueItem(
                itemView.findViewById<View>(ViewIds.iv_cover)!!,
                model,
                issueListIdentifier,
                position,
                null
            )
            // Returning true consumes the long press, so no ordinary click follows it.
            true
        }
    }

    /**
     * Runs on every bind, so a recycled row's overlay is hidden again when it shows an unselected
     * item. Rows without the overlay view are skipped.
     */
    private fun configureBulkModeIfSelected(holder: IssueRowViewHolder, model: IssueView) {
        val issueCheckableContainerView: View? = holder.itemView.findViewById(ViewIds.issue_checkable_layer_id)
        issueCheckableContainerView?.let {
            val isSelected: Boolean = model.isSelected
            it.visibility = if (isSelected) View.VISIBLE else View.GONE
        }
    }

    interface IssueClickListener {
        @Suppress("LongParameterList")
        fun onClickIssueItem(
            imageView: View,
            model: IssueView,
            listId: String,
            position: Int,
            recommendationType: String?
        )

        @Suppress("LongParameterList")
        fun onLongClickIssueItem(
            imageView: View,
            model: IssueView,
            listId: String,
            position: Int,
            recommendationType: String?
        )
    }
}
