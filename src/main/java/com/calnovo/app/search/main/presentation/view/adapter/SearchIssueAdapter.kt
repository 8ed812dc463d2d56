/*
 * Shows issue search results as a single row type. onCreateViewHolder inflates an issue row and
 * wraps it in an IssueRowViewHolder. onBindViewHolder fills that row from the IssueView at the
 * given position and forwards taps to the listener held by the base adapter.
 */
package com.calnovo.app.search.main.presentation.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.IssueRecyclerItemBinding
import utils.loadImage
import utils.toImageUrl
import com.calnovo.app.issue.entitlements.model.IssueView
import app.resources.StringIds
import com.calnovo.app.library.presentation.view.adapter.holder.IssueRowViewHolder

class SearchIssueAdapter(
    context: Context,
    dataSet: List<IssueView>,
    onClickItemListener: BaseSearchAdapter.OnClickItemListener<IssueView>
) : BaseSearchAdapter<IssueView>(context, dataSet, onClickItemListener) {

    private fun bindIssueViewHolder(viewHolder: IssueRowViewHolder, issueView: IssueView, position: Int) {
        // The cover is loaded only when the issue has one; with a null cover the load call is
        // skipped.
        issueView.coverImage?.let { viewHolder.viewBinding.ivCover.loadImage(it.toImageUrl()) }

        viewHolder.viewBinding.publicationNameText.text = issueView.publicationName
        viewHolder.viewBinding.issueNameText.text = issueView.issueName

        // The listener gets the position captured at bind time, and it receives the cover image
        // view as the clicked view rather than the whole row.
        viewHolder.itemView.setOnClickListener {
            onClickItemListener.onClick(viewHolder.viewBinding.ivCover, issueView, position)
        }
        // The accessibility description combines the publication name and the issue name into one
        // localized string.
        viewHolder.itemView.contentDescription = context.getString(
            StringIds.a11y_list_issue_card,
            issueView.publicationName,
            issueView.issueName
        )
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder, position: Int
    ) {
        val issueView = dataSet[position]
        // The cast holds because onCreateViewHolder only ever creates IssueRowViewHolder.
        bindIssueViewHolder(viewHolder as IssueRowViewHolder, issueView, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = IssueRecyclerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return IssueRowViewHolder(binding)
    }
}
