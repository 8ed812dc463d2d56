/*
 * Shows the subscription offers as a dialog over the issue page and serves as the presenter's
 * view. onViewCreated sets the title and info text, then starts the presenter with the issue and
 * subscription state from the arguments written by newInstance. The presenter calls back to show
 * the list, the disclaimer, the loading state and errors. A tapped offer first clears the old
 * selection in the adapter and then goes to the presenter. The binding exists from onCreateView to
 * onDestroyView, and view calls that arrive without it do nothing.
 */
package com.calnovo.app.issue.subscription.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.MultiSubscriptionDialogBinding
import app.resources.DrawableIds
import app.resources.StringIds
import com.calnovo.app.issue.entitlements.model.IssueDetail
import com.calnovo.app.issue.entitlements.validation.subscription.SubscriptionState
import com.calnovo.app.issue.latestissues.presentation.ReadLatestIssueDialogFragment
import com.calnovo.payments.domain.model.Subscription
import common.CommonStringResources
import navigation.DialogNavigator
import resources.ResourcesRepository

/**
 * The publication's subscription offers over the issue page: choosing one buys it. The page hears
 * a completed purchase through [PurchaseErrorListener].
 */
class SubscriptionModesDialogFragment : HiltSubscriptionModesDialogFragment(), SubscriptionView, OptionSelectedListener {

    /**
     * Not set here; it must be assigned before onViewCreated, or the lateinit access throws.
     */
    internal lateinit var presenter: SubscriptionModesPresenter
    lateinit var dialogNavigator: DialogNavigator
    lateinit var resourcesRepository: ResourcesRepository

    /**
     * Null outside the view's lifetime, and every use goes through ?., so late presenter callbacks
     * are ignored.
     */
    private var binding: MultiSubscriptionDialogBinding? = null
    private var adapter: SubscriptionOptionsAdapter? = null

    /**
     * Read from the arguments on each access; a missing or wrongly typed value throws, so the
     * fragment must be created through newInstance.
     */
    private val issueDetail get() = requireArguments().getSerializable(ARG_ISSUE_DETAIL) as IssueDetail
    private val subscriptionState get() = requireArguments().getParcelable<SubscriptionState>(ARG_SUBSCRIPTION_STATE)!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MultiSubscriptionDialogBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.subscriptionTitle?.text = issueDetail.publicationName
        binding?.subscriptionInfo?.setText(StringIds.multi_subscription_info_title)
        binding?.subscriptionOptionsList?.layoutManager = LinearLayoutManager(requireContext())
        // Called last, after the list has its layout manager, so the adapter set later can lay
        // out.
        presenter.start(issueDetail, subscriptionState)
    }

    override fun onDestroyView() {
        // The presenter is told first and the binding is cleared after; callbacks that come later
        // find a null binding.
        presenter.onDestroy()
        binding = null
        super.onDestroyView()
    }

    override fun showSubscriptionList(subscriptions: List<Subscription>, subscriptionState: SubscriptionState) {
        // Each call builds a new adapter over the given list and replaces the previous one.
        adapter = SubscriptionOptionsAdapter(
            subscriptions, subscriptionState, this, resourcesRepository,
            DrawableIds.button_solid_accent_background_shape, DrawableIds.button_solid_secondary_background_shape,
            isGooglePurchase = true,
        )
        binding?.subscriptionOptionsList?.adapter = adapter
    }

    override fun onOptionSelected(subscription: Subscription) {
        // The adapter clears the previous selection before the presenter acts, even when the
        // presenter then sends the user to sign in.
        adapter?.unselectOldOption(subscription)
        presenter.onSubscriptionSelected(subscription)
    }

    override fun showTermsAndPrivacyOptions(isTermsEnable: Boolean, isPrivacyEnable: Boolean) {
        // Four disclaimer texts cover the four cases: both links, terms only, privacy only, and
        // neither.
        val disclaimer = when {
            isTermsEnable && isPrivacyEnable -> StringIds.autorenewal_disclaimer_tc_and_pp
            isTermsEnable -> StringIds.autorenewal_disclaimer_tc_only
            isPrivacyEnable -> StringIds.autorenewal_disclaimer_pp_only
            else -> StringIds.autorenewal_disclaimer
        }
        binding?.autorenewalDisclaimer?.run {
            setText(disclaimer)
            // The whole disclaimer is one tap target. With terms enabled it opens terms even if
            // privacy is enabled too, and with neither enabled a tap does nothing.
            setOnClickListener { if (isTermsEnable) onClickTerms() else if (isPrivacyEnable) onClickPolicy() }
        }
    }

    override fun hideSubscriptionInfo() {
        binding?.subscriptionInfo?.visibility = View.GONE
    }

    override fun setInfoText(titleText: Int, subtitleText: Int) {
        binding?.subscriptionTitle?.setText(titleText)
        binding?.subscriptionInfo?.setText(subtitleText)
    }

    /**
     * Silently skipped when the host activity is not a PurchaseErrorListener.
     */
    override fun onPurchaseCompleted() {
        (activity as? PurchaseErrorListener)?.onPurchaseCompleted()
    }

    override fun showMagazineSubscriptionError() {
        (activity as? PurchaseErrorListener)?.showMagazineSubscriptionError()
    }

    override fun onNetworkError() = message(CommonStringResources.network_error)

    override fun onUnexpectedError() = message(CommonStringResources.unexpected_error)

    override fun showBillingUnavailableError() = message(StringIds.google_iap_error_billing_unavailable)

    override fun showItemUnavailableError() = message(StringIds.google_iap_error_item_unavailable)

    override fun showItemAlreadyOwnedError() = message(StringIds.google_iap_error_item_already_owned)

    /**
     * let { } turns the navigator's result into Unit to match the view method.
     */
    override fun showGoogleInAppError() = dialogNavigator.showErrorDialog(StringIds.error_google_iap_description, StringIds.error_google_iap_title).let { }

    override fun showForbiddenDownloadError(titleText: Int, subtitleText: Int) = dialogNavigator.showErrorDialog(subtitleText, titleText).let { }

    override fun openReadLatestIssueDialog(issue: IssueDetail) =
        ReadLatestIssueDialogFragment.newInstance(issue).show(parentFragmentManager, ReadLatestIssueDialogFragment.TAG)

    /**
     * State loss is allowed, so the dismissal still happens after the host has saved its state.
     */
    override fun dismissDialog() = dismissAllowingStateLoss()

    override fun getSignInTitle(): String = getString(StringIds.multi_subscription_info_title)

    override fun getSourceScreen(): String = requireArguments().getString(ARG_SOURCE_SCREEN).orEmpty()

    override fun onClickPolicy() = presenter.onClickPolicy()

    override fun onClickTerms() = presenter.onClickTerms()

    /**
     * Loading only disables the list; no spinner is shown.
     */
    override fun showLoading(shouldShow: Boolean) {
        binding?.subscriptionOptionsList?.isEnabled = !shouldShow
    }

    override fun hideLoading() = showLoading(false)

    /**
     * Needs an attached fragment, because requireContext throws otherwise.
     */
    private fun message(text: Int) = Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show()

    companion object {
        val TAG: String = SubscriptionModesDialogFragment::class.java.simpleName
        private const val ARG_ISSUE_DETAIL = "ISSUE_DETAIL"
        private const val ARG_PUBLICATION_ID = "PUBLICATION_ID"
        private const val ARG_SUBSCRIPTION_STATE = "SUBSCRIPTION_STATE"
        private const val ARG_SOURCE_SCREEN = "SOURCE_SCREEN"

        // sourceScreen may be null, and getSourceScreen then returns an empty string.
        fun newInstance(issueDetail: IssueDetail, publicationId: Int, subscriptionState: SubscriptionState, sourceScreen: String?) =
            SubscriptionModesDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_ISSUE_DETAIL, issueDetail)
                    putInt(ARG_PUBLICATION_ID, publicationId)
                    putParcelable(ARG_SUBSCRIPTION_STATE, subscriptionState)
                    putString(ARG_SOURCE_SCREEN, sourceScreen)
                }
            }
    }
}
