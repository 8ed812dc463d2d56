package com.calnovo.sdk.thankyouforreading.presentation

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.CalnovoProPreferences
import com.calnovo.sdk.R

/**
 * The page after an issue's last story: thanks the reader, and its button runs the app's action
 * for the issue (the app's own text and message when it set one).
 */
class ThankYouForReadingFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val preferences = CalnovoPro.sdk().preferences
        val identifier = CalnovoProPreferences.IssueViewIdentifier(
            requireArguments().getInt(ARG_PUBLICATION_ID),
            requireArguments().getInt(ARG_ISSUE_ID),
        )
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(TextView(context).apply {
                id = R.id.thank_you_for_reading_title
                setText(R.string.zsdk_thank_you_for_reading)
                textSize = 22f
            })
            preferences.thankYouForReadingActionMessage?.let { message ->
                addView(TextView(context).apply { setText(message) })
            }
            addView(Button(context).apply {
                id = R.id.thank_you_for_reading_button
                setText(preferences.thankYouForReadingButtonTextRes)
                setOnClickListener {
                    preferences.thankYouForReadingButtonAction?.invoke(identifier) ?: activity?.finish()
                }
            })
        }
    }

    internal companion object {
        const val ARG_PUBLICATION_ID = "PUBLICATION_ID"
        const val ARG_ISSUE_ID = "ISSUE_ID"
    }
}

fun newInstanceOfThankYouForReadingFragment(publicationId: Int, issueId: Int): Fragment =
    ThankYouForReadingFragment().apply {
        arguments = bundleOf(
            ThankYouForReadingFragment.ARG_PUBLICATION_ID to publicationId,
            ThankYouForReadingFragment.ARG_ISSUE_ID to issueId,
        )
    }
