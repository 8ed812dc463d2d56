/*
 * Shows a progress dialog built from the dialog_progress layout, with an optional selectable
 * message. Its cancelability and cancel callback are fixed when it is constructed.
 */
package app.ui.common

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import app.resources.R
import app.util.ViewUtils

class ProgressDialogFragment(
    cancelable: Boolean = true,
    private val message: String? = null,
    private val cancelListener: DialogInterface.OnCancelListener? = null
) : AppCompatDialogFragment() {
    /**
     * Applies the constructor flag before the dialog is built, since onCreateDialog reads
     * isCancelable for touch-outside cancelling.
     */
    init {
        isCancelable = cancelable
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Runs after the fragment's own cancel handling. When no listener was given, nothing is
        // called.
        cancelListener?.onCancel(dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogLayout = requireActivity().layoutInflater.inflate(R.layout.dialog_progress, null)
        val builder = AlertDialog.Builder(requireActivity()).setView(dialogLayout)
        val dialog = builder.create()
        if (message == null) {
            // Make the window background transparent when there is no message
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } else {
            // The layout must contain tv_message, or the !! throws.
            with(dialogLayout.findViewById<TextView>(R.id.tv_message)!!) {
                setText(message)
                ViewUtils.makeSelectable(this)
            }
        }
        // Ties tap-outside dismissal to the same flag, so a non-cancelable dialog also ignores
        // touches outside it.
        dialog.setCanceledOnTouchOutside(isCancelable)
        return dialog
    }
}
