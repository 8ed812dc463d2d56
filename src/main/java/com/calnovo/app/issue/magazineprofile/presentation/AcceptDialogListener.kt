/*
 * Dialog listener that dismisses the dialog on either button and, on the positive one, first runs
 * the optional onAccept callback.
 */
package com.calnovo.app.issue.magazineprofile.presentation

import androidx.fragment.app.DialogFragment
import com.calnovo.app.issue.subscription.presentation.SubscriptionWarningDialog

class AcceptDialogListener(val onAccept: (() -> Unit)?) :
    SubscriptionWarningDialog.DialogListener {
    override fun onDialogNegativeClick(dialog: DialogFragment) {
        dialog.dismiss()
    }

    override fun onDialogPositiveClick(dialog: DialogFragment) {
        // A null onAccept only dismisses.
        onAccept?.invoke()
        dialog.dismiss()
    }
}
