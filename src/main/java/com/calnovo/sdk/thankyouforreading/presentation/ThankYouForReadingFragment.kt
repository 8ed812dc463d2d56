/*
 * Builds the thank-you page in code and hands it to the presenter. The issue id comes from the
 * arguments, and loadIssue runs once the view exists. A button click goes back to the presenter
 * with the same id. The presenter answers through the View methods: it sets the issue name and
 * button text, shows a toast, or finishes the host activity. The presenter is told to stop in
 * onDestroyView.
 */
package com.calnovo.sdk.thankyouforreading.presentation

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import com.calnovo.sdk.R

/**
 * The page after an issue's last story: thanks the reader, names the issue when the reader keeps
 * it, and its button is the presenter's.
 */
class ThankYouForReadingFragment : Hilt_ThankYouForReadingFragment(), ThankYouForReadingContract.View {

    lateinit var presenter: ThankYouForReadingContract.ViewActions

    private lateinit var issueName: TextView
    private lateinit var button: Button

    /**
     * Read from the arguments on each use; this throws if the fragment was built without
     * arguments, so create it through newInstanceOfThankYouForReadingFragment.
     */
    private val issueId get() = requireArguments().getInt(ARG_ISSUE_ID)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        issueName = TextView(context)
        button = Button(context).apply {
            id = R.id.thank_you_for_reading_button
            setOnClickListener { presenter.onButtonClicked(issueId) }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(TextView(context).apply {
                id = R.id.thank_you_for_reading_title
                setText(R.string.zsdk_thank_you_for_reading)
                textSize = 22f
            })
            addView(issueName)
            addView(button)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so the text view and button that the presenter fills already
        // exist.
        presenter.loadIssue(issueId)
    }

    override fun onDestroyView() {
        // Tells the presenter first, before the base class tears the view down.
        presenter.onDestroy()
        super.onDestroyView()
    }

    override fun showIssueName(issueName: String) {
        this.issueName.text = issueName
    }

    override fun showButton(textRes: Int) = button.setText(textRes)

    override fun showMessage(messageRes: Int) = Toast.makeText(requireContext(), messageRes, Toast.LENGTH_SHORT).show()

    override fun close() {
        // Finishes the whole host activity; does nothing while detached.
        activity?.finish()
    }

    internal companion object {
        const val ARG_PUBLICATION_ID = "PUBLICATION_ID"
        const val ARG_ISSUE_ID = "ISSUE_ID"
    }
}

/**
 * Both ids go into the arguments bundle, so they survive recreation of the fragment.
 */
fun newInstanceOfThankYouForReadingFragment(publicationId: Int, issueId: Int): androidx.fragment.app.Fragment =
    ThankYouForReadingFragment().apply {
        arguments = bundleOf(
            ThankYouForReadingFragment.ARG_PUBLICATION_ID to publicationId,
            ThankYouForReadingFragment.ARG_ISSUE_ID to issueId,
        )
    }
