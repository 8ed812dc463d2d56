/*
 * Fills the horizontal issue card from a LibraryIssueItem. It loads the cover image, applying
 * ExpiredCheckoutTransformation when the item is an expired checkout. It sets the publication and
 * issue names and tags the cover view for shared-element transitions.
 */
package com.calnovo.app.library.presentation.view.adapter.holder

import androidx.core.view.ViewCompat
import app.databinding.IssueRecyclerItemHorizontalBinding
import com.calnovo.app.base.presentation.viewgroup.ExpiredCheckoutTransformation
import com.calnovo.app.library.presentation.model.LibraryIssueItem
import utils.toImageUrl
import utils.load

class IssueCardViewHolder(val viewBinding: IssueRecyclerItemHorizontalBinding) :
    BaseViewHolder(viewBinding.root) {

    fun bind(issue: LibraryIssueItem) {
        val coverImage = issue.coverImage.ifEmpty { "" }
        // The cover string doubles as the transition name, so two items with the same cover would
        // get the same name.
        ViewCompat.setTransitionName(viewBinding.ivCover, coverImage)

        if (issue.isAnExpiredCheckout) {
            viewBinding.ivCover.load(
                coverImage.toImageUrl(),
                ExpiredCheckoutTransformation()
            )
        } else {
            viewBinding.ivCover.load(coverImage.toImageUrl())
        }

        viewBinding.publicationNameText.text = issue.publicationName
        viewBinding.issueNameText.text = issue.name
    }
}
