package com.calnovo.app.issue.main.presentation

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.resources.StringIds

/**
 * Shown when the issue's download is refused (HTTP 403): the user may cancel the download or keep
 * it for later (on Wi-Fi).
 */
class ForbiddenDownloadDialogFragment : DialogFragment() {

    private var listener: ForbiddenDownloadListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The host activity listens unless a listener was set on the dialog itself.
        listener = listener ?: activity as? ForbiddenDownloadListener
        return AlertDialog.Builder(requireActivity())
            .setTitle(StringIds.download_using_data_popup_title)
            .setMessage(StringIds.download_using_data_popup_message)
            .setPositiveButton(StringIds.download_using_data_popup_download_in_wifi) { _, _ -> dismiss() }
            .setNegativeButton(StringIds.download_using_data_popup_cancel) { _, _ ->
                listener?.onDialogCancelIssueSuccess()
                dismiss()
            }
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDialogClosed()
    }

    fun setForbiddenDownloadDialogListener(listener: ForbiddenDownloadListener) {
        this.listener = listener
    }

    interface ForbiddenDownloadListener {
        fun onDialogCancelIssueSuccess()
        fun onDialogClosed()
    }

    companion object {
        val TAG: String = ForbiddenDownloadDialogFragment::class.java.simpleName

        /** The ids name the refused issue; the dialog's choices don't depend on them. */
        @Suppress("UNUSED_PARAMETER")
        fun newInstance(publicationId: Int = 0, issueId: Int = 0) = ForbiddenDownloadDialogFragment()
    }
}
