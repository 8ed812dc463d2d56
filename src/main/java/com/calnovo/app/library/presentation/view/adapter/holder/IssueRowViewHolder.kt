/*
 * Fills an issue list row from a LibraryIssueItem, following the same steps as IssueCardViewHolder
 * but with the row layout binding. The cover is loaded with ExpiredCheckoutTransformation for
 * expired checkouts, and the names are then set.
 */
package com.calnovo.app.library.presentation.view.adapter.holder

import androidx.core.view.ViewCompat
import app.databinding.IssueRecyclerItemBinding
import com.calnovo.app.base.presentation.viewgroup.ExpiredCheckoutTransformation
import com.calnovo.app.library.presentation.model.LibraryIssueItem
import utils.toImageUrl
import utils.load

class IssueRowViewHolder(val viewBinding: IssueRecyclerItemBinding) :
    BaseViewHolder(viewBinding.root) {

    fun bind(issue: LibraryIssueItem) {
        val issueCoverImage = issue.coverImage.ifEmpty { "" }
        // The cover string serves as the transition name, so a shared-element transition can match
        // this view by its cover; equal covers give equal names.
        ViewCompat.setTransitionName(viewBinding.ivCover, issueCoverImage)

        if (issue.isAnExpiredCheckout) {
            viewBinding.ivCover.load(
                issueCoverImage.toImageUrl(),
                ExpiredCheckoutTransformation()
            )
        } else {
            viewBinding.ivCover.load(issueCoverImage.toImageUrl())
        }

        viewBinding.publicationNameText.text = issue.publicationName
        viewBinding.issueNameText.text = issue.name
    }
}
