/*
 * Dialog that shows a publication's latest issue, with its title, issue name and cover, taken from
 * a Parcelable argument. It offers two actions: go back home or read the issue. The fragment acts
 * as the presenter's LatestIssuesView: button clicks call the injected presenter, which calls back
 * into showLoading, hideLoading, hide or one of the error methods. If the host activity implements
 * ReadLatestIssueDialogListener, errors are passed on to it, and then the dialog dismisses itself.
 * The view binding exists only between onCreateView and onDestroyView.
 */
package com.calnovo.app.issue.latestissues.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.R
import app.databinding.ReadLatestSubscriptionDialogBinding
import app.resources.StringIds
import app.resources2.DimenIds
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.calnovo.app.home.presentation.view.activity.HomeActivity
import com.calnovo.app.issue.main.presentation.ForbiddenDownloadDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import utils.ImageLoader
import utils.ImageUrls
import extensions.hideLoading
import extensions.showLoading
import javax.inject.Inject
import com.calnovo.app.issue.entitlements.model.IssueDetail

@AndroidEntryPoint
class ReadLatestIssueDialogFragment : BaseDialogFragment(), LatestIssuesView {
    private var onReadLatestIssueListener: ReadLatestIssueDialogListener? = null
    private var _binding: ReadLatestSubscriptionDialogBinding? = null
    /**
     * Throws if it is used outside the onCreateView to onDestroyView window.
     */
    private val binding get() = _binding!!
    private var issueDetail: IssueDetail? = null

    @Inject
    lateinit var presenter: LatestIssuePresenter

    companion object {
        const val ARGS_ISSUE_DETAIL = "ISSUE_DETAIL"

        val TAG: String = ReadLatestIssueDialogFragment::class.java.simpleName

        /**
         * Create the dialog through this method so the argument is set. Without it, issueDetail
         * stays null and the text fields get null values.
         */
        fun newInstance(issueDetail: IssueDetail): ReadLatestIssueDialogFragment =
            ReadLatestIssueDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARGS_ISSUE_DETAIL, issueDetail)
                }
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is optional; a host that does not implement it receives no error callbacks.
        if (activity is ReadLatestIssueDialogListener) {
            onReadLatestIssueListener = activity as ReadLatestIssueDialogListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Base_ThemeOverlay_AppCompat_Dialog_Alert)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ReadLatestSubscriptionDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The argument is read once the binding exists, right before it fills the views.
        arguments?.let {
            issueDetail = it.getParcelable(ARGS_ISSUE_DETAIL)
        }

        binding.subscriptionTitleText.text = issueDetail?.publicationName
        binding.subscriptionInfoText.text =
            getString(StringIds.multi_subscription_read_latest_issue, issueDetail?.publicationName)
        binding.issueName.text = issueDetail?.issueName

        // The cover loads only when coverImage is present and ImageUrls.toUri returns a non-null
        // URI. The corner radius comes from a dimension resource, in pixels.
        issueDetail?.coverImage?.let {
            ImageUrls.toUri(it)?.let { it1 ->
                ImageLoader.load(
                    binding.subscriptionCover,
                    it1,
                    RoundedCorners(resources.getDimensionPixelOffset(DimenIds.rounded_image_corner))
                )
            }
        }

        binding.backHomeButton.setOnClickListener { onClickBackHome() }
        binding.readIssueButton.setOnClickListener { onClickReadIssue() }
    }

    private fun onClickBackHome() {
        // Inside HomeActivity no navigation is done; the dialog only dismisses itself.
        if (activity !is HomeActivity) {
            presenter.navigateToBackHome()
        }
        dismiss()
    }

    private fun onClickReadIssue() {
        // With a null issueDetail, this button does nothing.
        issueDetail?.let { presenter.navigateToReadLatestIssue(it) }
    }

    override fun onNetworkError() {
        onReadLatestIssueListener?.onNetworkError()
        dismiss()
    }

    override fun onUnexpectedError() {
        onReadLatestIssueListener?.onUnexpectedError()
        dismiss()
    }

    /**
     * The forbidden-download dialog is shown through parentFragmentManager before this dialog
     * dismisses itself, so it stays on screen afterwards.
     */
    override fun showForbiddenDownloadError(publicationId: Int, issueId: Int) {
        ForbiddenDownloadDialogFragment
            .newInstance(publicationId, issueId)
            .show(parentFragmentManager, ForbiddenDownloadDialogFragment.TAG)
        dismiss()
    }

    override fun hide() {
        dismiss()
    }

    /**
     * cancellable is not used. The loading indicator appears only when the host activity is an
     * AppCompatActivity.
     */
    override fun showLoading(cancellable: Boolean) {
        (activity as? AppCompatActivity)?.showLoading()
    }

    override fun hideLoading() {
        (activity as? AppCompatActivity)?.hideLoading()
    }
}
