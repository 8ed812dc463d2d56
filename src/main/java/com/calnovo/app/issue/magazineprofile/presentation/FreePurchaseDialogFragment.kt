/*
 * Shows a confirmation dialog for taking an issue for free and reports the user's choice to the
 * host. newInstance stores an IssueDetail in the arguments. onCreateDialog inflates the layout
 * into a non-dismissable-by-outside-touch AlertDialog, and onStart then fills the cover, title and
 * message from that argument and wires both buttons. Confirming notifies the host only when the
 * attaching Context implements FreePurchaseListener; either button closes the dialog.
 */
package com.calnovo.app.issue.magazineprofile.presentation

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.databinding.DialogAddIssueBinding
import utils.coverUrl
import utils.load
import com.calnovo.app.issue.entitlements.model.IssueDetail
import app.resources.StringIds

class FreePurchaseDialogFragment : DialogFragment() {

    companion object {
        const val EXTRA_ISSUE_DETAIL = "EXTRA_ISSUE_DETAIL"

        val TAG: String = FreePurchaseDialogFragment::class.java.name

        fun newInstance(issueDetail: IssueDetail): FreePurchaseDialogFragment {
            return FreePurchaseDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_ISSUE_DETAIL, issueDetail)
                }
            }
        }
    }

    private var _binding: DialogAddIssueBinding? = null
    /**
     * Throws if read before onCreateDialog assigns _binding, so onStart and setupListeners depend
     * on DialogFragment creating the dialog before onStart runs.
     */
    private val binding get() = _binding!!
    private var listener: FreePurchaseListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = context
        // Only the Context the fragment attaches to (its activity) is checked; a parent fragment
        // implementing the interface is not picked up, and with no match the positive button just
        // dismisses.
        if (parent is FreePurchaseListener) {
            listener = parent
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = DialogAddIssueBinding.inflate(LayoutInflater.from(context))
        return AlertDialog.Builder(requireActivity())
            .setView(binding.root)
            .create().apply {
                setCanceledOnTouchOutside(false)
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the reference here keeps the fragment from holding the activity after it is
        // destroyed.
        listener = null
    }

    override fun onStart() {
        super.onStart()
        setupListeners()
        // If the argument is missing or is not an IssueDetail, the views keep their layout
        // defaults while the buttons still work.
        arguments?.let { bundle ->
            (bundle.getParcelable<Parcelable>(EXTRA_ISSUE_DETAIL) as? IssueDetail)?.also { issue ->
                binding.cover.load(coverUrl(issue.coverImage))
                binding.title.text = issue.publicationName
                // The issue name fills the placeholder of the free-purchase information string.
                binding.message.text = getString(StringIds.title_free_purchase_information, issue.issueName)
            }
        }
    }

    private fun setupListeners() {
        binding.btnPositive.setOnClickListener {
            // The host is told before dismiss(), so it handles the confirmation while the dialog
            // is still attached.
            listener?.onFreePurchasePositiveButtonClicked()
            dismiss()
        }

        binding.btnCancel.setOnClickListener {
            dismiss()
        }
    }

    interface FreePurchaseListener {
        fun onFreePurchasePositiveButtonClicked()
    }
}
