/*
 * Shows a confirmation dialog built from a layout chosen by the caller, with a title, a message,
 * two button labels and an optional cover image. newInstance stores every value in the fragment's
 * arguments, onCreate copies them into fields, and onCreateDialog inflates the layout and fills
 * whichever expected views it contains. Button clicks are only forwarded to the DialogListener,
 * with this fragment as the argument; those handlers do not dismiss the dialog. The listener lives
 * only in a field and is not kept in arguments, so it must be set on the instance through
 * setSubscriptionWarningDialogListener.
 */
package com.calnovo.app.issue.subscription.presentation

import android.app.Dialog
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.resources.ViewIds
import app.resources2.DimenIds
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import utils.ImageLoader
import utils.toUrl

internal class SubscriptionWarningDialog : DialogFragment() {

    private var dialogListener: DialogListener? = null
    private var title: String? = null
    private var message: String? = null
    private var layoutRes: Int = 0
    private var positiveButtonText: String? = null
    private var negativeButtonText: String? = null
    private var latestIssueCoverImage: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are null only when the fragment was built without newInstance. In that case
        // every field keeps its default and layoutRes stays 0.
        arguments?.let {
            title = it.getString(TITLE_EXTRA)
            message = it.getString(MESSAGE_EXTRA)
            layoutRes = it.getInt(LAYOUT_RES_EXTRA)
            positiveButtonText = it.getString(TITLE_POSITIVE_BUTTON)
            negativeButtonText = it.getString(TITLE_NEGATIVE_BUTTON)
            latestIssueCoverImage = it.getString(LATEST_ISSUE_COVER_IMAGE_EXTRA)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // activity!! throws if the fragment is not attached when the dialog is built.
        val activityContext = activity!!
        val builder = AlertDialog.Builder(activityContext)
        val inflater = activity?.layoutInflater
        // The layout is inflated with a null root, so it gets no parent layout params; the
        // AlertDialog hosts it through setView.
        val dialogView = layoutRes.let {
            inflater?.inflate(it, null)
        }

        // Each lookup is optional: if the layout lacks a view id, that part is skipped.
        dialogView?.findViewById<Button>(ViewIds.btn_positive)?.also {
            it.setOnClickListener {
                dialogListener?.onDialogPositiveClick(this)
            }
            it.text = positiveButtonText
        }

        dialogView?.findViewById<Button>(ViewIds.btn_cancel)?.also {
            it.setOnClickListener {
                dialogListener?.onDialogNegativeClick(this)
            }
            it.text = negativeButtonText
        }

        dialogView?.findViewById<TextView>(ViewIds.tv_title)?.also {
            it.text = title
        }

        dialogView?.findViewById<TextView>(ViewIds.tv_message)?.also {
            it.text = message
        }

        // The cover loads only when a cover string was passed. The corner radius comes from a
        // dimension resource converted to whole pixels.
        dialogView?.findViewById<ImageView>(ViewIds.iv_cover)?.also { image ->
            latestIssueCoverImage?.let { coverImage ->
                ImageLoader.load(
                    imageView = image,
                    url = coverImage.toUrl(),
                    transformation = RoundedCorners(resources.getDimensionPixelOffset(DimenIds.rounded_image_corner)))
            }
        }

        builder.setView(dialogView)

        return builder.create()
    }

    fun setSubscriptionWarningDialogListener(
        subscriptionWarningDialogListener: DialogListener
    ) {
        dialogListener = subscriptionWarningDialogListener
    }

    interface DialogListener {
        fun onDialogPositiveClick(dialog: DialogFragment)
        fun onDialogNegativeClick(dialog: DialogFragment)
    }

    companion object {
        /**
         * The class's simple name, usable as the fragment tag.
         */
        val TAG = SubscriptionWarningDialog::class.java.simpleName
        private const val TITLE_EXTRA = "TITLE_EXTRA"
        private const val MESSAGE_EXTRA = "MESSAGE_EXTRA"
        private const val LAYOUT_RES_EXTRA = "LAYOUT_RES_EXTRA"
        private const val TITLE_POSITIVE_BUTTON = "TITLE_POSITIVE_BUTTON"
        private const val TITLE_NEGATIVE_BUTTON = "TITLE_NEGATIVE_BUTTON"
        private const val LATEST_ISSUE_COVER_IMAGE_EXTRA = "LATEST_ISSUE_COVER_IMAGE_EXTRA"

        /**
         * Every parameter is non-null, so onCreate reads back a non-null string for each key.
         */
        fun newInstance(
            latestIssueCoverImage: String,
            layoutRes: Int,
            title: String,
            message: String,
            positiveButton: String,
            negativeButton: String
        ): SubscriptionWarningDialog {
            val dialog = SubscriptionWarningDialog()
            val args = Bundle()
            args.putString(LATEST_ISSUE_COVER_IMAGE_EXTRA, latestIssueCoverImage)
            args.putInt(LAYOUT_RES_EXTRA, layoutRes)
            args.putString(MESSAGE_EXTRA, message)
            args.putString(TITLE_EXTRA, title)
            args.putString(TITLE_POSITIVE_BUTTON, positiveButton)
            args.putString(TITLE_NEGATIVE_BUTTON, negativeButton)

            dialog.arguments = args
            return dialog
        }
    }
}
