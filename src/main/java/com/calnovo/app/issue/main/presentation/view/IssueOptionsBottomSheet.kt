/*
 * Built by newInstance with the publication and issue ids in its arguments; onViewCreated asks the
 * injected presenter to load that issue. The presenter answers through updateIssueItem, or closes
 * the sheet with dismissBottomSheet. Each action row is shown or hidden from the loaded state, and
 * a tap reports to the listener and then dismisses.
 */
package com.calnovo.app.issue.main.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.databinding.BottomSheetIssueOptionsBinding
import com.calnovo.app.library.presentation.model.DownloadStatus2
import com.calnovo.app.library.presentation.model.LibraryIssueItem
import com.calnovo.app.library.presentation.model.LibraryTabId
import javax.inject.Inject

/**
 * The actions on one issue of the library: read, its articles, its profile, download or remove the
 * download, archive or unarchive, return a checkout. Which ones show depends on the issue's state,
 * loaded by the presenter.
 */
class IssueOptionsBottomSheet : HiltIssueOptionsBottomSheet(), IssueListView {

    /**
     * Set by the base class's inject() in onAttach, before onViewCreated uses it.
     */
    @Inject
    lateinit var presenter: IssueItemLoadListener

    private var binding: BottomSheetIssueOptionsBinding? = null
    /**
     * Optional: without it a tap only dismisses the sheet.
     */
    private var listener: IssueItemActionListener? = null

    fun setIssueOptionsListener(listener: IssueItemActionListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        BottomSheetIssueOptionsBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.sizeContainer?.isVisible = false
        // requireArguments throws unless the sheet was given arguments, as newInstance does.
        presenter.loadIssueItem(requireArguments().getInt(PUBLICATION_ID), requireArguments().getInt(ISSUE_ID))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun updateIssueItem(issueItem: LibraryIssueItem) {
        // An update that arrives after onDestroyView finds no binding and is dropped.
        val binding = binding ?: return
        binding.header.setTitle(issueItem.publicationName)
        binding.header.setSubTitle(issueItem.name)
        // Download shows only for a Remote status and delete only for any other, so exactly one of
        // the two is visible.
        val isRemote = issueItem.downloadStatus == DownloadStatus2.Remote
        with(binding) {
            action(readItem, true) { onItemRead(issueItem) }
            action(articleListItem, true) { onItemArticleList(issueItem) }
            action(magazineDetailsItem, true) { onItemMagazineDetails(issueItem) }
            action(downloadItem, isRemote) { onItemDownloaded(issueItem) }
            action(deleteItem, !isRemote) { onItemDeleted(issueItem) }
            // Archive and unarchive likewise exclude each other on isArchive.
            action(archiveItem, !issueItem.isArchive) { onItemArchived(issueItem, true) }
            action(unarchiveItem, issueItem.isArchive) { onItemArchived(issueItem, false) }
            action(removeItem, issueItem.isCheckout()) { onItemRemoved(issueItem) }
        }
    }

    override fun dismissBottomSheet() = dismiss()

    private fun action(view: View, visible: Boolean, onClick: IssueItemActionListener.() -> Unit) {
        view.isVisible = visible
        view.setOnClickListener {
            // The row's action is called with the listener as receiver, before the sheet is
            // dismissed.
            listener?.onClick()
            dismiss()
        }
    }

    companion object {
        private const val PUBLICATION_ID = "PUBLICATION_ID"
        private const val ISSUE_ID = "ISSUE_ID"
        private const val SCREEN_ID = "SCREEN_ID"

        /**
         * The screen id is stored serialized alongside the two ids.
         */
        fun newInstance(publicationId: Int, issueId: Int, screenId: LibraryTabId) = IssueOptionsBottomSheet().apply {
            arguments = Bundle().apply {
                putInt(PUBLICATION_ID, publicationId)
                putInt(ISSUE_ID, issueId)
                putSerializable(SCREEN_ID, screenId)
            }
        }
    }
}
