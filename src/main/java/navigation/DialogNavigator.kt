/*
 * Builds and shows AlertDialogs over the activity. Each public method funnels into build, which
 * puts the title and buttons on a fresh AlertDialog.Builder. The caller then adds the message, as
 * a plain string or a string resource, and shows it, returning the shown dialog. The shorter entry
 * points are preset forms of showTextDialog and showDialog.
 */
package navigation

import android.app.Activity
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import common.CommonStringResources

/**
 * Receives the dialog and the clicked button's id; build wraps it into a
 * DialogInterface.OnClickListener.
 */
typealias DialogAction = (DialogInterface, Int) -> Unit

/**
 * Shows the app's alert dialogs over [activity]: up to three buttons, primary (positive), secondary
 * (negative) and cancel (neutral); a button shows when it has a text or an action.
 */
class DialogNavigator(private val activity: Activity) {

    /**
     * Like showDialog, but takes a ready string message and never adds the neutral button.
     */
    fun showTextDialog(
        message: String,
        @StringRes title: Int? = null,
        @StringRes primaryText: Int = android.R.string.ok,
        primaryAction: DialogAction? = null,
        @StringRes secondaryText: Int? = null,
        secondaryAction: DialogAction? = null,
    ) = build(title, primaryText, primaryAction, secondaryText, secondaryAction, null, null)
        .setMessage(message)
        .show()

    /**
     * The only entry point that can pass cancelText or cancelAction, so it is the only one that
     * can add a neutral button.
     */
    fun showDialog(
        @StringRes message: Int,
        @StringRes title: Int? = null,
        @StringRes primaryText: Int = android.R.string.ok,
        primaryAction: DialogAction? = null,
        @StringRes secondaryText: Int? = null,
        secondaryAction: DialogAction? = null,
        @StringRes cancelText: Int? = null,
        cancelAction: DialogAction? = null,
    ) = build(title, primaryText, primaryAction, secondaryText, secondaryAction, cancelText, cancelAction)
        .setMessage(message)
        .show()

    /** A message with a single OK. */
    fun showInfoDialog(@StringRes message: Int) = showDialog(message = message)

    fun showErrorDialog(@StringRes message: Int, @StringRes title: Int) =
        showDialog(message = message, title = title)

    /**
     * No title; the listener runs when OK is tapped.
     */
    fun showMessageDialog(message: String, positiveButtonListener: DialogAction) =
        showTextDialog(message = message, primaryAction = positiveButtonListener)

    /**
     * Has no message. The negative button is always added: its text is null but its action is set,
     * so build labels it with the common cancel string.
     */
    fun showConfirmDialog(
        @StringRes title: Int,
        @StringRes positiveButtonText: Int,
        positiveButtonListener: DialogAction,
        negativeButtonListener: DialogAction,
    ) = build(title, positiveButtonText, positiveButtonListener, null, negativeButtonListener, null, null).show()

    private fun build(
        title: Int?,
        primaryText: Int,
        primaryAction: DialogAction?,
        secondaryText: Int?,
        secondaryAction: DialogAction?,
        cancelText: Int?,
        cancelAction: DialogAction?,
    ): AlertDialog.Builder {
        val builder = AlertDialog.Builder(activity)
        title?.let(builder::setTitle)
        // The positive button is always added. With a null action, tapping it only dismisses the
        // dialog.
        builder.setPositiveButton(primaryText, primaryAction?.let { DialogInterface.OnClickListener(it) })
        // Either part is enough. For example, a null text with an action, as from
        // showConfirmDialog, still adds the button, labelled with the common cancel string.
        if (secondaryText != null || secondaryAction != null) {
            builder.setNegativeButton(
                secondaryText ?: CommonStringResources.cancel,
                secondaryAction?.let { DialogInterface.OnClickListener(it) }
            )
        }
        if (cancelText != null || cancelAction != null) {
            builder.setNeutralButton(
                cancelText ?: CommonStringResources.cancel,
                cancelAction?.let { DialogInterface.OnClickListener(it) }
            )
        }
        // Returned unshown, so callers can set the message before show().
        return builder
    }
}
