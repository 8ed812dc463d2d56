/*
 * Runs the profile screen for one magazine issue: cover, title, category, description, lists of
 * related issues, table of contents, and the buttons for buying, subscribing or reading. onCreate
 * reads the launch extras (either a full IssueView or just a publication id), shows placeholder
 * shimmers and asks the presenter for the issue detail. The presenter answers through the view
 * methods, such as showIssueData, the list methods and render(status), which fill in views and
 * clear the matching shimmer. Purchase mode is kept across recreation through the saved instance
 * state. Two one-shot flags carry activity results into isRecreatingView, which reads and resets
 * them.
 */
package com.calnovo.app.issue.magazineprofile.presentation

import analytics.AnalyticsTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.resources.ColorIds
import app.resources.IntegerIds
import appresources.LayoutIds
import app.resources.StringIds
import app.resources.ViewIds
import baseresources.BaseStringResources
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.calnovo.app.base.presentation.adapter.ContentListAdapter
import com.calnovo.app.base.presentation.mapper.getCategoryIcon
import com.calnovo.app.base.presentation.util.rememberWindowSizeClass
import com.calnovo.app.base.presentation.util.setTextViewWithSubstringBold
import com.calnovo.app.home.presentation.view.activity.HomeActivity
import com.calnovo.app.issue.entitlements.validation.subscription.SubscriptionState
import com.calnovo.app.issue.latestissues.presentation.LatestIssuesListener
import com.calnovo.app.issue.latestissues.presentation.ReadLatestIssueDialogFragment
import com.calnovo.app.issue.magazineprofile.presentation.components.MagazineProfileButtonsShimmer
import com.calnovo.app.issue.magazineprofile.presentation.components.MagazineProfileInfoShimmer
import com.calnovo.app.issue.magazineprofile.presentation.components.TocContentShimmer
import com.calnovo.app.issue.main.presentation.ForbiddenDownloadDialogFragment
import com.calnovo.app.issue.subscription.presentation.PurchaseErrorListener
import com.calnovo.app.issue.subscription.presentation.SubscriptionModesDialogFragment
import com.calnovo.app.issue.subscription.presentation.SubscriptionWarningDialog
import com.calnovo.app.issue.subscription.presentation.SubscriptionWarningDialogListener
import com.calnovo.app.storefront.presentation.view.components.HorizontalIssuesShimmer
import com.calnovo.app.storefront.presentation.view.viewgroup.BaseTitledRecyclerView
import com.calnovo.core.presentation.view.CalnovoToolbar
import com.calnovo.sdk.base.presentation.events.Event
import com.calnovo.sdk.base.presentation.events.EventManager
import com.calnovo.sdk.base.presentation.utils.UIUtilsSDK
import com.calnovo.services.model.request.PurchaseMode
import com.calnovo.styles.ThemeColors
import com.calnovo.styles.ThemeDimens
import com.calnovo.styles.setThemedContent
import common.CommonStringResources
import designresources.CommonColorResources
import designresources.CommonDimenResources
import designresources.DrawablesR
import extensions.buildSnackbar
import extensions.hide
import extensions.hideLoading as hideLoadingDialog
import utils.imageUrl
import display.isTablet
import extensions.isViewGone
import extensions.isViewVisible
import utils.loadImage
import utils.loadImageWithListener
import extensions.releaseTextView
import extensions.show
import extensions.showLoading as showLoadingDialog
import com.calnovo.app.issue.entitlements.model.IssueDetail
import com.calnovo.app.issue.entitlements.model.IssueView
import javax.inject.Inject
import kotlinx.coroutines.launch
import base.BaseRecyclerItem
import items.IssueList
import navigation.DialogNavigator
import profilestatus.MagazineProfileErrorType
import profilestatus.MagazineProfileStatus
import timber.log.Timber
import com.calnovo.app.issue.toc.domain.model.TocStory as TocStory2
import app.databinding.MagazineProfileBinding

/**
 * Acts as the callback target for the TOC list, the purchase, free-purchase and forbidden-download
 * dialogs, and the toolbar share and follow icons. Almost every callback forwards to the
 * presenter, so the screen logic lives there and this class only binds views.
 */
class MagazineProfileActivity : BaseMagazineProfileActivity(), MagazineProfileView, ContentListAdapter.OnClickItemListener, PurchaseErrorListener,
    LatestIssuesListener, ForbiddenDownloadDialogFragment.ForbiddenDownloadListener, FreePurchaseDialogFragment.FreePurchaseListener,
    CalnovoToolbar.ShareIconListener, CalnovoToolbar.FollowPublicationListener {
    /**
     * Every data request and user action goes through this presenter. Its purchaseMode is written
     * to the instance state in onSaveInstanceState and set again in onCreate.
     */
    @Inject
    public override lateinit var presenter: MagazineProfileContract

    /**
     * Used to subscribe to the download-progress and saved-article events in onCreate.
     */
    @Inject
    lateinit var eventManager: EventManager

    /**
     * Used here only to show the in-app billing error dialog.
     */
    @Inject
    lateinit var dialogNavigator: DialogNavigator

    /**
     * Set each time the forbidden-download error is rendered and cleared in onDialogClosed.
     */
    internal var forbiddenErrorDialog: ForbiddenDownloadDialogFragment? = null

    /**
     * Built on the first showMagazineSubscriptionOptions call and reused after that. It also
     * receives every onActivityResult so it can finish its own purchase flows.
     */
    private var multisubscriptionDialog: SubscriptionModesDialogFragment? = null

    /**
     * Read from the extras on first access and then cached. It is null when the intent has no
     * extras or no campaign code. It is passed to the detail request and to the subscription
     * button.
     */
    private val campaignCode by lazy { intent?.extras?.let { getCampaignCode(it) } }

    /**
     * Set in onActivityResult and consumed once by isComingFromPurchase, which resets it to false
     * when read.
     */
    private var comesFromPurchase = false
    /**
     * Set in onActivityResult for the authentication request codes and consumed once by
     * isComingFromAuthentication.
     */
    private var comesFromAuthentication = false
    /**
     * Key under which presenter.purchaseMode is saved and restored across recreation.
     */
    private val EXTRA_PURCHASE_MODE = "PURCHASE_MODE"
    /**
     * View binding for the whole screen. It is assigned in onCreate before any method touches a
     * view, so reaching it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var magazineProfileActivity: MagazineProfileBinding

    /**
     * Extra keys and readers for the launch intent. The deep-link flag uses the literal key
     * "IS_DEEPLINK" both where it is written and where it is read.
     */
    companion object {
        private const val EXTRA_AN_EVENT_OPEN_ISSUE_SOURCE_SCREEN_VALUE = "AN_EVENT_OPEN_ISSUE_SOURCE_SCREEN_VALUE"
        private const val EXTRA_CAMPAIGN_CODE = "CAMPAIGN_CODE"
        private const val EXTRA_ISSUE_VIEW = "ISSUE_VIEW"
        private const val EXTRA_OPEN_READER = "OPEN_READER"
        private const val EXTRA_ORIGIN = "ORIGIN"
        private const val EXTRA_PUBLICATION_ID = "PUBLICATION_ID"
        const val REQUEST_CODE_FEATURED_ARTICLES = 1002
        /**
         * Handled in onActivityResult: a successful return with this code only sets RESULT_OK and
         * refreshes the status.
         */
        const val REQUEST_CODE_MAGAZINE_PROFILE = 1011

        private fun getCampaignCode(bundle: Bundle): String? = bundle.getString(EXTRA_CAMPAIGN_CODE)

        /**
         * Returns null when the extra is absent, as it is for launches built with the
         * publication-id variant of getCallingIntent.
         */
        private fun getIssue(bundle: Bundle): IssueView? = bundle.getParcelable<IssueView>(EXTRA_ISSUE_VIEW)

        private fun getOpenReader(bundle: Bundle): Boolean = bundle.getBoolean(EXTRA_OPEN_READER, false)

        private fun getOrigin(bundle: Bundle): String? = bundle.getString(EXTRA_ORIGIN)

        /**
         * Bundle.getInt yields 0 when the key is missing. The -1 fallback in getIssueDetail
         * therefore applies only when the intent has no extras at all.
         */
        private fun getPublicationId(bundle: Bundle): Int = bundle.getInt(EXTRA_PUBLICATION_ID)

        private fun isDeepLink(bundle: Bundle): Boolean = bundle.getBoolean("IS_DEEPLINK", false)

        /**
         * Launch intent for a known issue. Optional arguments left null are not written, so
         * readers fall back to their defaults: openReader becomes false and origin becomes the
         * source screen. The deep-link flag is always written.
         */
        fun getCallingIntent(
            context: Context,
            issue: IssueView,
            sourceScreen: String? = null,
            campaignCode: String? = null,
            isDeepLink: Boolean = false,
            openReader: Boolean? = null,
            origin: String? = null,
        ): Intent {
            return Intent(context, MagazineProfileActivity::class.java).apply {
                // The cast selects the putExtra(String, Parcelable) overload. IssueView therefore
                // has to be Parcelable, or this line throws at runtime.
                putExtra(EXTRA_ISSUE_VIEW, issue as android.os.Parcelable)
                campaignCode?.let { putExtra(EXTRA_CAMPAIGN_CODE, it) }
                sourceScreen?.let { putExtra(EXTRA_AN_EVENT_OPEN_ISSUE_SOURCE_SCREEN_VALUE, it) }
                putExtra("IS_DEEPLINK", isDeepLink)
                openReader?.let { putExtra(EXTRA_OPEN_READER, it) }
                origin?.let { putExtra(EXTRA_ORIGIN, it) }
            }
        }

        /**
         * Launch intent when only the publication is known. With no issue extra the toolbar and
         * cover stay empty until the detail arrives, and getIssueDetail requests by publication
         * id.
         */
        fun getCallingIntent(
            context: Context,
            publicationId: Int,
            sourceScreen: String,
            isDeepLink: Boolean,
        ): Intent {
            return Intent(context, MagazineProfileActivity::class.java).apply {
                putExtra(EXTRA_AN_EVENT_OPEN_ISSUE_SOURCE_SCREEN_VALUE, sourceScreen)
                putExtra("IS_DEEPLINK", isDeepLink)
                putExtra(EXTRA_PUBLICATION_ID, publicationId)
            }
        }
    }

    /**
     * The order matters: the binding is inflated before setInitialData and showInfoShimmer use it,
     * and the detail request is sent last, after the saved purchase mode is back on the presenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The shared-element transition is held until the cover image loads or fails in
        // setCoverImage. That only happens when a non-null cover URL reaches setCoverImage.
        postponeEnterTransition()
        // Both subscriptions only reach the presenter, so they can be registered before the
        // binding exists.
        onSubscribeDownloadProgressEvent()
        onSubscribeSavedArticlesEvent()
        magazineProfileActivity = MagazineProfileBinding.inflate(layoutInflater)
        setContentView(magazineProfileActivity.root)
        setInitialData()
        showInfoShimmer()
        trackScreen()
        // Null on a first launch. The safe cast also gives null if the stored value is not a
        // PurchaseMode.
        val purchaseMode = savedInstanceState?.get(EXTRA_PURCHASE_MODE) as? PurchaseMode
        presenter.purchaseMode = purchaseMode
        getIssueDetail()
    }

    /**
     * Releases the description TextView through the releaseTextView extension when the screen is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        with(magazineProfileActivity.issueDescription) { releaseTextView(this) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // PurchaseMode must be Serializable for this to work. A null mode is stored as null and
        // read back as null in onCreate.
        outState.putSerializable(EXTRA_PURCHASE_MODE, presenter.purchaseMode)
    }

    /**
     * Forwards every result to the subscription dialog first. Then, on RESULT_OK only, it records
     * where the user came from, passes RESULT_OK on to this screen's caller, and reloads the
     * purchase status behind a loading dialog. Results other than RESULT_OK are ignored here.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        multisubscriptionDialog?.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // 1001 and 1006 come back from authentication, 1010 from a purchase
            when (requestCode) {
                1001,
                1006,
                -> {
                    comesFromAuthentication = true
                    this@MagazineProfileActivity.setResult(Activity.RESULT_OK)
                }

                1010 -> {
                    comesFromPurchase = true
                    this@MagazineProfileActivity.setResult(Activity.RESULT_OK)
                }

                REQUEST_CODE_MAGAZINE_PROFILE -> this@MagazineProfileActivity.setResult(Activity.RESULT_OK)
            }
            // Non-cancelable, so the user waits for the refresh. It is expected to be dismissed by
            // render(IdleStatus).
            showLoading(false)
            // Runs for every RESULT_OK request code, including codes not listed in the when above.
            presenter.refreshMagazineStatus()
        }
    }

    /**
     * Uses the generic error title as the snackbar message.
     */
    override fun showSaveArticleError() {
        showSnackbar(getString(StringIds.generic_error_title))
    }

    /**
     * The message comes from a string resource id chosen by the presenter.
     */
    override fun showSavedArticleMessage(
        resource: Int,
    ) {
        showSnackbar(getString(resource))
    }

    /**
     * Item clicks from the table-of-contents list, which registers this activity in showTocList.
     * The item must be a TocStory; any other type throws ClassCastException at the cast.
     */
    override fun onClickRecyclerItem(
        view: View,
        baseRecyclerItem: BaseRecyclerItem,
        listCode: String,
        position: Int,
        type: String,
        title: String,
    ) {
        val tocStory = baseRecyclerItem as TocStory2
        // When the screen was opened by publication id there is no IssueView, and the click is
        // dropped.
        getIssueViewFromIntent()?.let {
            presenter.openTocStory(
                tocStory.id,
                tocStory.uniqueStoryId,
                position,
                type,
                it.issueId,
                it.publicationId,
                it.recommendationId,
            )
        }
    }

    /**
     * Only the article id and its current saved flag reach the presenter, which decides how to
     * toggle it.
     */
    override fun onClickSaveArticle(
        listCode: Int,
        position: Int,
        uniqueArticleId: String,
        isSaved: Boolean,
    ) {
        presenter.onClickSaveArticle(uniqueArticleId, isSaved)
    }

    /**
     * Shows the special issues row. The IssueList passed in is changed in place: its name and type
     * are set before the adapter gets it.
     */
    override fun showSpecialIssuesList(specialIssueList: IssueList) {
        magazineProfileActivity.specialIssuesRecyclerview.apply {
            setTitle(getString(StringIds.special_issues_text))
            specialIssueList.name = getString(StringIds.special_issues_text)
            specialIssueList.type = "issue"
            updateDataset(specialIssueList, 0)
            show(this)
            setOnViewAllClickedListener(
                object : BaseTitledRecyclerView.OnViewAllClickedListener {
                    override fun onViewAllClicked(
                        code: String,
                        listTitle: String,
                        listType: String,
                        position: Int,
                    ) {
                        // The list code must be a numeric string, or toInt throws
                        // NumberFormatException. The publication id falls back to 0 without an
                        // IssueView extra.
                        presenter.openPublicationIssueList(
                            code.toInt(),
                            getIssueViewFromIntent()?.publicationId ?: 0,
                        )
                    }
                },
            )
            setOnItemClickListener(
                object : ContentListAdapter.OnClickItemListener {
                    override fun onClickRecyclerItem(
                        view: View,
                        baseRecyclerItem: BaseRecyclerItem,
                        listCode: String,
                        position: Int,
                        type: String,
                        title: String,
                    ) {
                        // Every item in this row must be an IssueView. The analytics screen name
                        // and the click position go with it.
                        presenter.openIssueDetail((baseRecyclerItem as IssueView), view, getString(StringIds.an_screen_issue_profile), position, type)
                    }
                },
            )
        }
    }

    /**
     * Same wiring as the special issues row, but for recent issues. "View all" again parses the
     * list code as an integer.
     */
    override fun showRecentIssuesList(recentIssueList: IssueList) {
        magazineProfileActivity.recentIssuesRecyclerview.apply {
            setTitle(getString(StringIds.recent_issues_text))
            recentIssueList.name = getString(StringIds.recent_issues_text)
            recentIssueList.type = "issue"
            updateDataset(recentIssueList, 0)
            show(this)
            setOnViewAllClickedListener(
                object : BaseTitledRecyclerView.OnViewAllClickedListener {
                    override fun onViewAllClicked(
                        code: String,
                        listTitle: String,
                        listType: String,
                        position: Int,
                    ) {
                        presenter.openPublicationIssueList(
                            code.toInt(),
                            getIssueViewFromIntent()?.publicationId ?: 0,
                        )
                    }
                },
            )
            setOnItemClickListener(
                object : ContentListAdapter.OnClickItemListener {
                    override fun onClickRecyclerItem(
                        view: View,
                        baseRecyclerItem: BaseRecyclerItem,
                        listCode: String,
                        position: Int,
                        type: String,
                        title: String,
                    ) {
                        presenter.openIssueDetail((baseRecyclerItem as IssueView), view, getString(StringIds.an_screen_issue_profile), position, type)
                    }
                },
            )
        }
    }

    /**
     * Recommended issues row, typed "recommendation". Its "view all" opens the list by title and
     * publication id, not by a numeric code.
     */
    override fun showRecommendedIssues(recommendations: IssueList) {
        magazineProfileActivity.recommendedIssuesRecyclerview.apply {
            setTitle(getString(StringIds.issue_profile_recommended_issues))
            recommendations.name = getString(StringIds.issue_profile_recommended_issues)
            recommendations.type = "recommendation"
            updateDataset(
                recommendations,
                4,
            )
            show(this)
            setOnViewAllClickedListener(
                object : BaseTitledRecyclerView.OnViewAllClickedListener {
                    override fun onViewAllClicked(
                        code: String,
                        listTitle: String,
                        listType: String,
                        position: Int,
                    ) {
                        presenter.openRecommendationsList(
                            getString(StringIds.issue_profile_recommended_issues),
                            getIssueViewFromIntent()?.publicationId ?: 0,
                        )
                    }
                },
            )
            setOnItemClickListener(
                object : ContentListAdapter.OnClickItemListener {
                    override fun onClickRecyclerItem(
                        view: View,
                        baseRecyclerItem: BaseRecyclerItem,
                        listCode: String,
                        position: Int,
                        type: String,
                        title: String,
                    ) {
                        presenter.openIssueDetail((baseRecyclerItem as IssueView), view, getString(StringIds.an_screen_issue_profile), position, type)
                    }
                },
            )
        }
    }

    /**
     * Table-of-contents row, typed "toc_article". Item clicks go to this activity's own
     * onClickRecyclerItem. "View all" works only when the intent carries an IssueView.
     */
    override fun showTocList(issueTocInformationList: IssueList) {
        magazineProfileActivity.tocList.apply {
            setTitle(getString(StringIds.in_this_issue_title))
            issueTocInformationList.name = getString(StringIds.in_this_issue_title)
            issueTocInformationList.type = "toc_article"
            updateDataset(
                issueTocInformationList,
                5,
            )
            show(this)
            setOnViewAllClickedListener(
                object : BaseTitledRecyclerView.OnViewAllClickedListener {
                    override fun onViewAllClicked(
                        code: String,
                        listTitle: String,
                        listType: String,
                        position: Int,
                    ) {
                        getIssueViewFromIntent()?.let {
                            presenter.openTocList(it.issueId, it.publicationId)
                        }
                    }
                },
            )
            setOnItemClickListener(this@MagazineProfileActivity)
        }
    }

    /**
     * Asks for the detail by issue when the intent has an IssueView. Otherwise it asks by
     * publication id alone. It is also the retry action of the error snackbars.
     */
    override fun getIssueDetail() {
        getIssueViewFromIntent()?.let {
            presenter.getIssueDetail(it.publicationId, it.issueId, campaignCode)
        } ?: run {
            // -1 only when the intent has no extras; with extras but no id key the value is 0.
            val publicationId = intent.extras?.let { getPublicationId(it) } ?: -1
            presenter.getIssueDetail(publicationId, campaignCode = campaignCode)
        }
    }

    /**
     * Reads the issue extra on every call instead of caching it. Returns null for publication-id
     * launches.
     */
    internal fun getIssueViewFromIntent(): IssueView? {
        val extras = intent.extras
        return extras?.let { getIssue(it) }
    }

    /**
     * False when the extra was not written at launch.
     */
    override fun getOpenReaderFromIntent(): Boolean {
        return intent.extras?.let { getOpenReader(it) } ?: false
    }

    /**
     * Falls back to this screen's own analytics source name when no origin was passed.
     */
    override fun getOriginScreen(): String {
        return intent.extras?.let { getOrigin(it) } ?: getSourceScreen()
    }

    /**
     * Refreshing the status lets render update the buttons after a purchase.
     */
    override fun onPurchaseCompleted() {
        presenter.refreshMagazineStatus()
    }

    override fun getSourceScreen() = getString(com.calnovo.sdk.R.string.zsdk_an_value_sourcescreen_issue_profile)

    /**
     * Share is enabled according to the presenter. The follow icon starts hidden and turns on in
     * showFollowPublication. Back navigation goes through onBackPressed so the deep-link handling
     * applies.
     */
    private fun setupToolbar(title: String?) {
        magazineProfileActivity.magazineProfileToolbar.run {
            withActivity(this@MagazineProfileActivity)
            withBackButton(true)
            showShareButton(true)
            setShareEnabled(presenter.hasShareOption)
            setShowFollowPublication(false)
            setFollowPublicationStatus(false)
            withTitle(title)
            setNavigationOnClickListener { onBackPressed() }
            setOnShareIconListener(this@MagazineProfileActivity)
            setOnFollowPublicationListener(this@MagazineProfileActivity)
        }
    }

    /**
     * Fills the toolbar title and the cover straight from the launch extra, so they appear before
     * the network detail arrives. Nothing is set for publication-id launches.
     */
    private fun setInitialData() {
        getIssueViewFromIntent()?.let {
            setupToolbar(it.publicationName)
            setCoverImage(it.coverImage, it.publicationName)
        }
    }

    /**
     * repeatOnLifecycle runs the block each time the activity reaches RESUMED and cancels its
     * coroutine when the activity drops below that state.
     */
    private fun onSubscribeDownloadProgressEvent() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                eventManager.subscribe(
                    Event.DownloadProgress::class.java,
                ) {
                    // Only the start of a download causes a refetch of the issue's purchase; other
                    // progress events are ignored.
                    if (it is Event.DownloadProgress.DownloadStarted) {
                        presenter.fetchPurchaseOfIssue()
                    }
                }
            }
        }
    }

    /**
     * Checked once, in onCreate. If the presenter has no saved-articles feature, nothing is
     * subscribed. Otherwise the coroutine lives in lifecycleScope until the activity is destroyed,
     * with no pause handling.
     */
    private fun onSubscribeSavedArticlesEvent() {
        if (!presenter.hasSavedArticles) return

        lifecycleScope.launch {
            eventManager.subscribe(
                Event.SavedArticleEvent::class.java,
            ) {
                if (it is Event.SavedArticleEvent.SavedArticlesUpdated) {
                    presenter.onSavedArticlesUpdated(it.articlesId)
                }
            }
        }
    }

    /**
     * Puts Compose placeholders into three container views. Each is cleared by its matching hide
     * method, which sets empty content.
     */
    override fun showShimmers() {
        magazineProfileActivity.recommendationsShimmerView.setThemedContent {
            HorizontalIssuesShimmer(rememberWindowSizeClass(this@MagazineProfileActivity))
        }
        magazineProfileActivity.issuesListShimmerView.setThemedContent {
            HorizontalIssuesShimmer(rememberWindowSizeClass(this@MagazineProfileActivity))
        }
        magazineProfileActivity.tocListShimmerView.setThemedContent {
            TocContentShimmer()
        }
    }

    /**
     * Placeholders for the info block and the buttons. They are cleared by hideMagazineInfoShimmer
     * at the end of showIssueData and by hideMagazineButtonsShimmer in the render paths.
     */
    private fun showInfoShimmer() {
        magazineProfileActivity.magazineInfoShimmer.setThemedContent {
            MagazineProfileInfoShimmer(rememberWindowSizeClass(this@MagazineProfileActivity))
        }
        magazineProfileActivity.buttonsView.buttonsContainerShimmer.setThemedContent {
            MagazineProfileButtonsShimmer(rememberWindowSizeClass(this@MagazineProfileActivity))
        }
    }

    override fun showIssueData(issueDetail: IssueDetail) {
        // A plain load happens only while the image view is empty. setCoverImage below loads the
        // cover again with rounded corners and attaches the transition listener.
        if (magazineProfileActivity.issueImage.drawable == null) {
            loadImage(magazineProfileActivity.issueImage, imageUrl(issueDetail.coverImage))
        }
        setCoverImage(issueDetail.coverImage, issueDetail.publicationName)
        magazineProfileActivity.magazineProfileToolbar.withTitle(issueDetail.publicationName)
        magazineProfileActivity.issueName.text = issueDetail.issueName
        magazineProfileActivity.issuePublicationName.text = issueDetail.publicationName
        // Only the first category is shown. With none, both the icon and the name are hidden.
        if (issueDetail.categories.isNotEmpty()) {
            val category = issueDetail.categories[0]
            // A category with no mapped icon still shows its name; only the icon is hidden.
            getCategoryIcon(category.id).also {
                if (it != null) {
                    magazineProfileActivity.issueCategoryIcon.setImageResource(it)
                    show(magazineProfileActivity.issueCategoryIcon)
                } else {
                    hide(magazineProfileActivity.issueCategoryIcon)
                }
            }
            magazineProfileActivity.issueCategory.text = category.name
            show(magazineProfileActivity.issueCategory)
            // The whole container opens the category, with the issue and publication ids passed as
            // strings.
            magazineProfileActivity.issueCategoryContainer.setOnClickListener {
                presenter.openIssueCategory(
                    category.id,
                    category.name,
                    issueDetail.issueId.toString(),
                    issueDetail.publicationId.toString(),
                )
            }
        } else {
            hide(magazineProfileActivity.issueCategoryIcon)
            hide(magazineProfileActivity.issueCategory)
        }
        // The description is filled only while it is empty. Repeated showIssueData calls, such as
        // after a status refresh, keep the text and add no further layout listeners. The resize
        // listener cuts the text to the integer resource max_lines_description.
        if (magazineProfileActivity.issueDescription.text.isNullOrEmpty()) {
            magazineProfileActivity.issueDescription.text = issueDetail.issueDescription
            // Its "more" link opens the issue's more-info screen.
            magazineProfileActivity.issueDescription.viewTreeObserver.addOnGlobalLayoutListener(
                TextViewResizeListener(
                    magazineProfileActivity.issueDescription,
                    resources.getInteger(IntegerIds.max_lines_description),
                    "... " + getString(StringIds.more_info_text),
                    this,
                ),
            )
        }
        // Runs last, after all info fields are filled.
        hideMagazineInfoShimmer()
    }

    /**
     * Setting empty content removes the Compose shimmer.
     */
    private fun hideMagazineButtonsShimmer() {
        magazineProfileActivity.buttonsView.buttonsContainerShimmer.setContent { }
    }

    /**
     * Makes the follow icon visible. The icon and its accessibility label are swapped according to
     * `following`.
     */
    override fun showFollowPublication(following: Boolean) {
        magazineProfileActivity.magazineProfileToolbar.setShowFollowPublication(true)
        followPublicationStatus(true)
        with(magazineProfileActivity.magazineProfileToolbar.binding.toolbarActionFollowPublication) {
            if (following) {
                setImageResource(DrawablesR.ic_follow_publication_filled)
                contentDescription = getString(StringIds.a11y_remove_from_favorites_button)
            } else {
                setImageResource(DrawablesR.ic_follow_publication_empty)
                contentDescription = getString(StringIds.a11y_add_to_favorites_button)
            }
        }
        // Rebuilds the options menu after the toolbar state changes.
        invalidateOptionsMenu()
    }

    /**
     * Hides the subscribe button together with all of its price and offer views.
     */
    override fun hideSubscriptionButton() {
        hideSubscriptionView()
    }

    /**
     * The extension functions are imported under other names. That lets these private wrappers
     * call them without resolving to themselves.
     */
    private fun showLoading(cancelable: Boolean) {
        showLoadingDialog(cancelable)
    }

    private fun hideLoading() {
        hideLoadingDialog()
    }

    /**
     * Shown under a fixed tag through the support fragment manager.
     */
    override fun openReadLatestIssueDialog(issueDetail: IssueDetail) {
        ReadLatestIssueDialogFragment.newInstance(issueDetail)
            .show(supportFragmentManager, ReadLatestIssueDialogFragment.TAG)
    }

    override fun onFreePurchasePositiveButtonClicked() {
        presenter.makeFreePurchase()
    }

    /**
     * Any free-purchase dialog already present under the tag is dismissed before the new one is
     * shown.
     */
    override fun showFreePurchaseDialog(issueDetail: IssueDetail) {
        shouldRemovePrevFragmentInstance(FreePurchaseDialogFragment.TAG)
        FreePurchaseDialogFragment.newInstance(issueDetail).show(supportFragmentManager, FreePurchaseDialogFragment.TAG)
    }

    /**
     * Dismisses any DialogFragment already registered under the tag, before a new one is shown
     * with it.
     */
    private fun shouldRemovePrevFragmentInstance(tag: String) {
        val prev = supportFragmentManager.findFragmentByTag(tag)
        if (prev != null) {
            (prev as? DialogFragment)?.dismiss()
            supportFragmentManager.beginTransaction()
                .remove(prev)
                .addToBackStack(null)
        }
    }

    /**
     * Shows a short confirmation and reports RESULT_OK to the screen that opened this one.
     */
    override fun confirmMagazineCheckout() {
        Toast.makeText(this, StringIds.add_library_success, Toast.LENGTH_SHORT).show()
        setResult(Activity.RESULT_OK)
    }

    /**
     * Indefinite, so the message stays until the user taps retry, which calls getIssueDetail.
     */
    override fun showMagazineSubscriptionError() {
        showErrorWithAction(CommonStringResources.unexpected_error, Snackbar.LENGTH_INDEFINITE)
    }

    /**
     * Replaces any open warning dialog. The message is built with the publication name. The
     * caller's onAccept runs when the dialog's listener reports a link click.
     */
    override fun showMagazineSubscriptionWarningDialog(
        publicationName: String,
        latestCoverImage: String,
        onAccept: () -> Unit,
    ) {
        shouldRemovePrevFragmentInstance(SubscriptionWarningDialog.TAG)
        val message = getString(StringIds.subscriptions_warning_not_latest_issue, publicationName)
        val subscriptionWarningDialog =
            SubscriptionWarningDialog.newInstance(
                latestCoverImage,
                LayoutIds.dialog_add_issue,
                getString(StringIds.subscription_doesnt_include_back_issues),
                message,
                getString(StringIds.subscribe_button),
                getString(CommonStringResources.cancel),
            )
        subscriptionWarningDialog.setSubscriptionWarningDialogListener(com.calnovo.app.issue.magazineprofile.presentation.AcceptDialogListener(onAccept))
        subscriptionWarningDialog.show(supportFragmentManager, SubscriptionWarningDialog.TAG)
    }

    /**
     * A deep-link launch has no screen of this app under it. Back therefore opens the home screen
     * on the shop tab, clearing activities above it, and finishes this one. Normal launches go
     * back as usual.
     */
    override fun onBackPressed() {
        if (intent.extras?.let { isDeepLink(it) } == true) {
            val intent = HomeActivity.getCallingIntent(this, ViewIds.menu_shop)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Skipped while the activity is finishing, so no dialog is attached to a closing window.
     */
    private fun showGoogleInAppError() {
        if (!isFinishing) {
            this@MagazineProfileActivity.dialogNavigator.showErrorDialog(
                StringIds.error_google_iap_description,
                StringIds.error_google_iap_title,
            )
        }
    }

    /**
     * The three billing errors below each show a snackbar with a dedicated message.
     */
    private fun showBillingUnavailableError() {
        showSnackbar(getString(StringIds.google_iap_error_billing_unavailable))
    }

    private fun showItemAlreadyOwnedError() {
        showSnackbar(getString(StringIds.google_iap_error_item_already_owned))
    }

    private fun showItemUnavailableError() {
        showSnackbar(getString(StringIds.google_iap_error_item_unavailable))
    }

    /**
     * Label the presenter uses for a sign-in call to action.
     */
    override fun getSignInTitle() =
        getString(BaseStringResources.sign_in_button)

    override fun hideButtonsShimmer() {
        hideMagazineButtonsShimmer()
    }

    /**
     * Makes the promo box visible and fills in its text; nothing here hides it again.
     */
    override fun showPromoBox(promoText: String) {
        magazineProfileActivity.promoBoxContainer.let { show(it) }
        magazineProfileActivity.promoText.text = promoText
    }

    /**
     * Logs the exception as a warning and shows only a generic message to the user.
     */
    override fun showDownloadError(e: Exception) {
        Timber.w(e, "Error downloading issue")
        Toast.makeText(
            this@MagazineProfileActivity,
            CommonStringResources.unexpected_error,
            Toast.LENGTH_SHORT,
        ).show()
    }

    /**
     * Loads the cover with rounded corners. Both Glide callbacks release the postponed enter
     * transition, so it starts whether the image loads or fails. Returning false leaves Glide to
     * set the drawable or the error state itself. With a null image nothing is loaded, but the
     * click listener is still set.
     */
    private fun setCoverImage(image: String?, publicationName: String?) {
        image?.let { coverImage ->
            val roundedCorners =
                RoundedCorners(
                    resources.getDimensionPixelOffset(CommonDimenResources.rounded_image_corner),
                )
            magazineProfileActivity.issueImage.apply {
                loadImageWithListener(
                    this,
                    imageUrl(coverImage),
                    object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean,
                        ): Boolean {
                            startPostponedEnterTransition()
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean,
                        ): Boolean {
                            startPostponedEnterTransition()
                            return false
                        }
                    },
                    roundedCorners,
                )
            }
        }
        // Opens the cover view. Missing values are sent as empty strings.
        magazineProfileActivity.issueImage.setOnClickListener {
            presenter.openIssueCover(it, publicationName ?: "", image ?: "")
        }
    }

    /**
     * The three hide methods below clear their placeholder by setting empty Compose content.
     */
    override fun hideIssuesListShimmer() {
        magazineProfileActivity.issuesListShimmerView.setContent {}
    }

    override fun hideTocListShimmer() {
        magazineProfileActivity.tocListShimmerView.setContent {}
    }

    override fun hideRecommendationsListShimmer() {
        magazineProfileActivity.recommendationsShimmerView.setContent {}
    }

    /**
     * The single entry point for presenter state. Loading and idle show and hide the loading
     * dialog. Subscription, single-issue and reader-clause statuses set up the buttons. Errors are
     * routed by their error type.
     */
    override fun render(status: MagazineProfileStatus) {
        when (status) {
            is MagazineProfileStatus.IdleStatus -> hideLoading()
            is MagazineProfileStatus.LoadingStatus -> showLoading(status.cancelable)
            is MagazineProfileStatus.SubscriptionStatus -> setSubscription(status)
            is MagazineProfileStatus.SingleIssueStatus -> setSingleIssue(status)
            is MagazineProfileStatus.ReaderClauseStatus -> setReaderClauseSubscription(isUserLogged = status.isUserLogged)
            is MagazineProfileStatus.ErrorStatus -> {
                when (status.errorType) {
                    // Missing ids are sent to the dialog as 0.
                    MagazineProfileErrorType.ForbiddenDownloadError -> showForbiddenDownloadError(status.publicationId ?: 0, status.issueId ?: 0)
                    MagazineProfileErrorType.UnexpectedError -> onUnexpectedError()
                    MagazineProfileErrorType.NetworkError -> onNetworkError()
                    MagazineProfileErrorType.GoogleInAppError -> showGoogleInAppError()
                    MagazineProfileErrorType.MagazineSubscriptionError -> showMagazineSubscriptionError()
                    MagazineProfileErrorType.BillingUnavailableError -> showBillingUnavailableError()
                    MagazineProfileErrorType.ItemAlreadyOwnedError -> showItemAlreadyOwnedError()
                    MagazineProfileErrorType.ItemUnavailableError -> showItemUnavailableError()
                    // A generic error is treated the same as an unexpected one: a short snackbar
                    // with retry.
                    MagazineProfileErrorType.GenericError -> onUnexpectedError()
                    MagazineProfileErrorType.ItemUnavailableError -> showItemUnavailableError()
                    MagazineProfileErrorType.FollowPublicationError -> showFollowPublicationError()
                    else -> Unit
                }
            }
        }
    }

    /**
     * Reader-clause apps show one button. Its text depends on whether the user is signed in, and
     * its accessibility text matches the label.
     */
    private fun setReaderClauseSubscription(isUserLogged: Boolean) {
        hideMagazineButtonsShimmer()
        magazineProfileActivity.buttonsView.subscribeButton.apply {
            show(this)
            text = if (isUserLogged) getString(StringIds.issue_profile_readerapp_cta) else getString(StringIds.issue_profile_readerapp_signin_cta)
            contentDescription = text
            setOnClickListener {
                presenter.onClickReaderClauseButton()
            }
        }
    }

    /**
     * A null title hides every subscription view. Otherwise the button is shown, its price layout
     * is filled, and it gets an accessibility text that joins the title with the visible prices.
     */
    private fun setSubscription(it: MagazineProfileStatus.SubscriptionStatus) {
        if (it.title != null) {
            magazineProfileActivity.buttonsView.subscribeButton.text = it.title
            show(magazineProfileActivity.buttonsView.subscribeButton)
            magazineProfileActivity.buttonsView.subscribeButton.setOnClickListener {
                presenter.onClickSubscriptionButton(campaignCode)
            }
            // The offer layout is chosen whenever hasOffer is present, whatever its value.
            if (it.hasOffer != null) {
                handleSubscriptionWithOffer(it.regularPeriod, it.offerPeriod, it.offerPrice, it.regularPrice)
            } else {
                handleSubscriptionWithoutOffer(it.regularPrice, it.issuesCount, it.hasVat, it.oldPrice, it.pricePerIssue)
            }

            // The disclaimer is shown only when one is present; an absent disclaimer leaves the
            // view as it was.
            it.disclaimerText?.let { disclaimerText ->
                magazineProfileActivity.buttonsView.disclaimerText.text = disclaimerText
                show(magazineProfileActivity.buttonsView.disclaimerText)
            }
            // Forces the changed button and price views to redraw.
            magazineProfileActivity.buttonsView.subscribeButton.invalidate()
            magazineProfileActivity.buttonsView.subscribePriceWithOffer.invalidate()
            magazineProfileActivity.buttonsView.freeTrialLabel.invalidate()
            magazineProfileActivity.buttonsView.subscribePriceContainer.invalidate()
            // Both reorderButtonsPriority and redrawSingleIssueButton read view visibility, so
            // they must run after all shows and hides above.
            hideMagazineButtonsShimmer()
            reorderButtonsPriority()
            redrawSingleIssueButton()

            // The read button is shown by setSingleIssue for the add-to-library case. While it is
            // visible, the subscription offer is hidden.
            if (isViewVisible(magazineProfileActivity.buttonsView.readAycrButton)) {
                hideSubscriptionView()
            }
            val subscribeButton = magazineProfileActivity.buttonsView.subscribeButton
            val subscribeTitle = subscribeButton.text
            val priceContainer = magazineProfileActivity.buttonsView.subscribePriceContainer

            // Collects the price views: the direct children of a ConstraintLayout, or, for a Flow
            // helper, the views its referenced ids resolve to under the root. Ids that find no
            // view are dropped. Any other container type gives null and leaves the accessibility
            // text unchanged.
            val prices = when (priceContainer) {
                is ConstraintLayout -> priceContainer.children.toList()
                is Flow -> {
                    val containerIDs = priceContainer.referencedIds.asIterable().mapNotNull { id ->
                        magazineProfileActivity.root.findViewById<View>(id)
                    }
                    containerIDs
                }
                else -> null
            }
            // For example, title "Subscribe" with price views "9.99" and "/ 12 issues" gives
            // "Subscribe. 9.99 / 12 issues".
            prices?.let { subscribeButton.contentDescription = "$subscribeTitle. ${mergeAccessibilityPrice(it)}" }
        } else {
            hideSubscriptionView()
            reorderButtonsPriority()
            redrawSingleIssueButton()
        }
    }

    /**
     * A non-null title shows the single-issue button with its price, VAT and accessibility text. A
     * null title hides the button and its price container.
     */
    private fun setSingleIssue(it: MagazineProfileStatus.SingleIssueStatus) {
        val title = it.title
        if (title != null) {
            magazineProfileActivity.buttonsView.singleIssueButton.apply {
                show(this)
                text = title

                // The mode is picked by comparing the shown title with the add-to-library string.
                // In that case the subscription offer is hidden and the read button is shown,
                // which opens the issue.
                if (title == resources.getString(StringIds.add_library_button)) {
                    hideSubscriptionView()
                    magazineProfileActivity.buttonsView.readAycrButton.apply {
                        show(this)
                    }
                    magazineProfileActivity.buttonsView.readAycrButton.setOnClickListener {
                        presenter.onClickSingleIssueButton(true)
                    }
                } else {
                    hide(magazineProfileActivity.buttonsView.readAycrButton)
                }

                // The button opens the reader (true) only when its title is the read label; any
                // other title sends false.
                setOnClickListener {
                    if (title == getString(StringIds.read_button)) {
                        presenter.onClickSingleIssueButton(true)
                    } else {
                        presenter.onClickSingleIssueButton(false)
                    }
                }
            }
            // A null isFree counts as not free. In the other branch only the price text is hidden;
            // its container keeps its visibility.
            if (it.price != null && it.isFree != true) {
                show(magazineProfileActivity.buttonsView.issuePriceContainer)
                show(magazineProfileActivity.buttonsView.singleIssuePrice)
                magazineProfileActivity.buttonsView.singleIssuePrice.text = it.price
            } else {
                hide(magazineProfileActivity.buttonsView.singleIssuePrice)
            }
            // The VAT label is shown whenever hasVat is present, whatever its value.
            it.hasVat?.let { _ ->
                magazineProfileActivity.buttonsView.singleIssueVat.apply {
                    text = resources.getString(StringIds.product_vat)
                    show(this)
                }
            }
            magazineProfileActivity.buttonsView.issuePriceContainer.invalidate()
            magazineProfileActivity.buttonsView.singleIssueButton.invalidate()
            // Reader-claused apps never show the subscription offer next to the single issue.
            if (presenter.isReaderClausedApp) {
                hideSubscriptionView()
            }
            hideMagazineButtonsShimmer()
            reorderButtonsPriority()
            redrawSingleIssueButton()
            // The accessibility text joins the button title with every TextView in the issue price
            // container.
            val singleIssueTitle = magazineProfileActivity.buttonsView.singleIssueButton.text
            val priceList = magazineProfileActivity.buttonsView.issuePriceContainer.children.toList()
            magazineProfileActivity.buttonsView.singleIssueButton.contentDescription =
                "$singleIssueTitle. ${mergeAccessibilityPrice(priceList)}"
        } else {
            hideMagazineButtonsShimmer()
            hide(magazineProfileActivity.buttonsView.issuePriceContainer)
            hide(magazineProfileActivity.buttonsView.singleIssueButton)
        }
    }

    /**
     * Keeps only TextViews and joins their text with single spaces. An empty list gives an empty
     * string.
     */
    private fun mergeAccessibilityPrice(views: List<View>): String {
        return views.filterIsInstance<TextView>().joinToString(" ") { it.text }
    }

    /**
     * Only tablets in landscape are affected. If neither the read button nor the subscribe button
     * is GONE-free, that is, both are gone, the single-issue button spans from the parent start to
     * the guideline. If either is visible, it moves to span from the guideline to the parent end.
     * INVISIBLE buttons match neither case, and the constraints stay as they were.
     */
    private fun redrawSingleIssueButton() {
        if (isTablet() && UIUtilsSDK.isLandscape(this) && isViewGone(magazineProfileActivity.buttonsView.readAycrButton) && isViewGone(magazineProfileActivity.buttonsView.subscribeButton)) {
            ConstraintSet().apply {
                clone(magazineProfileActivity.buttonsView.contentLayout)
                connect(
                    ViewIds.single_issue_button,
                    ConstraintSet.START,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.START,
                    0,
                )
                connect(
                    ViewIds.single_issue_button,
                    ConstraintSet.END,
                    ViewIds.buttons_guideline,
                    ConstraintSet.START,
                    0,
                )
                applyTo(magazineProfileActivity.buttonsView.contentLayout)
            }
        } else if (isTablet() && UIUtilsSDK.isLandscape(this) && (isViewVisible(magazineProfileActivity.buttonsView.readAycrButton) || isViewVisible(magazineProfileActivity.buttonsView.subscribeButton))) {
            ConstraintSet().apply {
                clone(magazineProfileActivity.buttonsView.contentLayout)
                connect(
                    ViewIds.single_issue_button,
                    ConstraintSet.START,
                    ViewIds.buttons_guideline,
                    ConstraintSet.START,
                    0,
                )
                connect(
                    ViewIds.single_issue_button,
                    ConstraintSet.END,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.END,
                    0,
                )
                applyTo(magazineProfileActivity.buttonsView.contentLayout)
            }
        }
    }

    /**
     * When a subscribe or read button is visible, the subscribe button gets the filled background
     * and the single-issue button becomes outlined. Otherwise the single-issue button is the
     * filled primary action.
     */
    private fun reorderButtonsPriority() {
        val isFirstActionVisible =
            isViewVisible(magazineProfileActivity.buttonsView.subscribeButton) ||
                isViewVisible(magazineProfileActivity.buttonsView.readAycrButton)
        if (isFirstActionVisible) {
            magazineProfileActivity.buttonsView.subscribeButton.setBackgroundColor(getColor(ColorIds.buttonBackgroundColor))
            changeSingleIssueButtonStyle(true)
        } else {
            changeSingleIssueButtonStyle(false)
        }
    }

    /**
     * Applies only to a MaterialButton. As a secondary action it gets a stroke and a transparent
     * background with primary text color. As the primary action it gets no stroke and the button
     * colors.
     */
    private fun changeSingleIssueButtonStyle(isFirstAction: Boolean) {
        with(magazineProfileActivity.buttonsView.singleIssueButton) {
            if (this is MaterialButton) {
                strokeWidth =
                    if (isFirstAction) {
                        resources.getDimension(ThemeDimens.button_stroke_width).toInt()
                    } else {
                        0
                    }
                setBackgroundColor(if (isFirstAction) Color.TRANSPARENT else getColor(ColorIds.buttonBackgroundColor))
                setTextColor(
                    getColor(
                        if (isFirstAction) {
                            ThemeColors.primaryTextColor
                        } else {
                            ColorIds.buttonTextColor
                        },
                    ),
                )
            }
        }
    }

    /**
     * Resets the offer views first, so an earlier offer layout does not remain, then shows the
     * plain price. A null price shows as empty text.
     */
    private fun handleSubscriptionWithoutOffer(
        price: String?,
        issueCount: Int?,
        hasVat: Boolean?,
        oldValue: String?,
        pricePerIssue: String?,
    ) {
        magazineProfileActivity.buttonsView.run {
            show(subscribePriceContainer)
            subscribeFreeTrialPriceContainer?.let { hide(it) }
            hide(subscribePriceWithOffer)
            hide(freeTrialLabel)
            hide(subscribeDescription)
            hide(this.pricePerIssue)
            show(subscribePrice)
            subscribePrice.text = price ?: ""
            // Zero or null issue counts skip both the "/ N issues" description and the per-issue
            // price. Inside this block `it` is the count and then the per-issue string, while
            // `this.pricePerIssue` is the view.
            issueCount?.takeIf { it > 0 }?.also {
                subscribeDescription.text =
                    "/ ${getString(StringIds.subscribe_description, it)}"
                show(subscribeDescription)
                pricePerIssue?.also {
                    this.pricePerIssue.setText(it)
                    show(this.pricePerIssue)
                }
            }
            // Shown whenever hasVat is present, whatever its value.
            if (hasVat != null) {
                subscribeVat.apply {
                    text = resources.getString(StringIds.product_vat)
                    show(this)
                }
            }
            // An old price is shown struck through, and the current price takes the critical color
            // to mark the reduction.
            if (oldValue != null) {
                subscribeOldPrice.apply {
                    text = oldValue
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    show(this)
                }
                subscribePrice.setTextColor(ContextCompat.getColor(this@MagazineProfileActivity, CommonColorResources.critical))
            }
        }
    }

    /**
     * Hides the plain price container and shows the offer views. The period text is set first,
     * then the regular price is passed to setTextViewWithSubstringBold. The free-trial label is
     * shown only when an offer period exists.
     */
    private fun handleSubscriptionWithOffer(
        regularPeriod: String?,
        offerPeriod: String?,
        offerValue: String?,
        regularPrice: String?,
    ) {
        magazineProfileActivity.buttonsView.run {
            // The free-trial container is nullable in the binding, which ViewBinding does when the
            // view is missing from some layout variants.
            subscribeFreeTrialPriceContainer?.let { show(it) }
            hide(subscribePriceContainer)
            subscribePriceWithOffer.text = regularPeriod ?: ""
            subscribePriceWithOffer.setTextViewWithSubstringBold(regularPrice ?: "")
            show(subscribePriceWithOffer)
            if (offerPeriod != null) {
                freeTrialLabel.text = offerPeriod
                freeTrialLabel.setTextViewWithSubstringBold(offerValue ?: "")
                show(freeTrialLabel)
            }
        }
    }

    private fun hideMagazineInfoShimmer() {
        magazineProfileActivity.magazineInfoShimmer.setContent {}
    }

    /**
     * Hides the subscribe button and all of its price and offer views. The nullable free-trial
     * container is skipped where the layout lacks it.
     */
    private fun hideSubscriptionView() {
        magazineProfileActivity.buttonsView.run {
            hide(subscribeButton)
            subscribeFreeTrialPriceContainer?.let { hide(it) }
            hide(subscribePriceWithOffer)
            hide(freeTrialLabel)
            hide(subscribePriceContainer)
        }
    }

    /**
     * The default duration 0 equals Snackbar.LENGTH_LONG. Every snackbar built here offers retry,
     * which calls getIssueDetail again. If buildSnackbar returns null, nothing is shown.
     */
    private fun showErrorWithAction(
        messageResource: Int,
        snackDuration: Int = 0,
    ) {
        val actionText = getString(messageResource)
        buildSnackbar(actionText, snackDuration)?.run {
            setAction(getString(CommonStringResources.retry)) { getIssueDetail() }?.show()
        }
    }

    /**
     * True while either the subscription warning or the free-purchase dialog is attached.
     */
    private fun isComingFromDialog(): Boolean {
        return areFragmentsAdded(
            SubscriptionWarningDialog.TAG,
            FreePurchaseDialogFragment.TAG,
        )
    }

    /**
     * Returns true at the first tag whose fragment exists and is added; false for no tags or no
     * matches.
     */
    private fun areFragmentsAdded(vararg tags: String): Boolean {
        tags.forEach { tag ->
            if (supportFragmentManager.findFragmentByTag(tag)?.isAdded == true) return true
        }
        return false
    }

    /**
     * A new dialog instance is created for each error and kept so onDialogClosed can clear it.
     */
    private fun showForbiddenDownloadError(
        publicationId: Int,
        issueId: Int,
    ) {
        forbiddenErrorDialog =
            ForbiddenDownloadDialogFragment.newInstance(publicationId, issueId)
        forbiddenErrorDialog?.show(
            supportFragmentManager,
            ForbiddenDownloadDialogFragment.TAG,
        )
    }

    /**
     * Called when the user cancels from the forbidden-download dialog; presenter.onDestroy runs
     * before cancelDownload.
     */
    override fun onDialogCancelIssueSuccess() {
        with(presenter) {
            onDestroy()
            cancelDownload()
        }
    }

    override fun onDialogClosed() {
        forbiddenErrorDialog = null
    }

    /**
     * The dialog is built with the arguments of the first call only. Later calls reuse that
     * instance and just show it again if it is not already added, so a double call does not add it
     * twice.
     */
    override fun showMagazineSubscriptionOptions(
        issueDetail: IssueDetail,
        subscriptionState: SubscriptionState,
        sourceScreen: String?,
    ) {
        if (multisubscriptionDialog == null) {
            multisubscriptionDialog =
                SubscriptionModesDialogFragment.newInstance(
                    issueDetail,
                    issueDetail.publicationId,
                    subscriptionState,
                    sourceScreen,
                )
        }
        if (multisubscriptionDialog?.isAdded == false) {
            multisubscriptionDialog?.show(
                supportFragmentManager,
                SubscriptionModesDialogFragment.TAG,
            )
        }
    }

    /**
     * Read-once: returns the flag and resets it in the same step.
     */
    private fun isComingFromAuthentication(): Boolean {
        return comesFromAuthentication.also { comesFromAuthentication = false }
    }

    private fun isComingFromPurchase(): Boolean {
        return comesFromPurchase.also { comesFromPurchase = false }
    }

    /**
     * Short-circuits left to right. While a dialog is attached the purchase and authentication
     * flags are not read, so they stay set for a later call.
     */
    override fun isRecreatingView(): Boolean {
        return isComingFromDialog() || isComingFromPurchase() || isComingFromAuthentication()
    }

    /**
     * True only while the activity is at least RESUMED.
     */
    override fun isForeground(): Boolean = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    /**
     * Cuts the text to maxLine lines and appends a "more" link that expands it. The full text is
     * kept in the view's tag on the first call only. maxLine 0 keeps just the first line. A
     * negative maxLine, used after expanding, keeps all lines with no link.
     */
    private fun makeTextViewResizable(
        tv: TextView,
        maxLine: Int,
    ) {
        val seeMoreTag = "... " + getString(StringIds.more_info_text) + "  "

        if (tv.tag == null) {
            tv.tag = tv.text
        }
        tv.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed first, so changing the text below does not trigger this listener
                    // again.
                    tv.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (maxLine == 0) {
                        val lineEndIndex = tv.layout.getLineEnd(0)
                        val text = tv.text.subSequence(0, (lineEndIndex - seeMoreTag.length).coerceAtLeast(0)).toString()
                        tv.text = text
                        tv.movementMethod = LinkMovementMethod.getInstance()
                        tv.append(addClickableSpan(seeMoreTag, tv))
                    } else if (maxLine > 0 && tv.lineCount >= maxLine) {
                        val lineEndIndex = tv.layout.getLineEnd(maxLine - 1)
                        // For example, with maxLine 3, a third line ending at index 150 and a
                        // 15-character tag, the text keeps 150 - 15 + 1 = 136 characters before
                        // the link. Short text is clamped to 0.
                        val text = tv.text.subSequence(0, (lineEndIndex - seeMoreTag.length + 1).coerceAtLeast(0)).toString()
                        tv.text = text
                        tv.movementMethod = LinkMovementMethod.getInstance()
                        tv.append(addClickableSpan(seeMoreTag, tv))
                    } else {
                        val lineEndIndex = tv.layout.getLineEnd(tv.layout.lineCount - 1)
                        val text = tv.text.subSequence(0, lineEndIndex).toString()
                        tv.text = text
                    }
                }

                // Link that expands the text view to its full text
                private fun addClickableSpan(
                    seeMoreTag: String,
                    tv: TextView,
                ): Spannable {
                    val ss1 = SpannableString(seeMoreTag)
                    ss1.setSpan(
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                tv.layoutParams =
                                    tv.layoutParams.apply {
                                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                                    }
                                // Restores the full text saved in the tag, then calls again with
                                // -1 so the last pass keeps the whole text without a link.
                                tv.setText(tv.tag.toString(), TextView.BufferType.SPANNABLE)
                                tv.invalidate()
                                makeTextViewResizable(tv, -1)
                            }
                        },
                        0,
                        seeMoreTag.length,
                        0,
                    )
                    return ss1
                }
            },
        )
    }

    /**
     * Short snackbar with retry.
     */
    override fun onUnexpectedError() {
        showErrorWithAction(
            CommonStringResources.unexpected_error,
            Snackbar.LENGTH_SHORT,
        )
    }

    /**
     * Uses the default long duration, with retry.
     */
    override fun onNetworkError() {
        showErrorWithAction(CommonStringResources.network_error)
    }

    override fun onFollowPublicationClicked() {
        presenter.onClickFollowPublicationButton()
    }

    override fun onShareClicked() {
        presenter.onClickShareButton()
    }

    override fun followPublicationStatus(isFollowed: Boolean) {
        magazineProfileActivity.magazineProfileToolbar.setFollowPublicationStatus(isFollowed)
    }

    /**
     * Code 1000 reports the publication added to favorites and 1001 removed. Other codes show no
     * message. Every code, including unknown ones, becomes this screen's result code.
     */
    override fun showFollowedPublicationSuccess(
        code: Int,
        publicationName: String,
    ) {
        when (code) {
            1000, 1001 -> showFollowPublicationSuccess(
                code == 1000,
                publicationName,
            )
        }
        this@MagazineProfileActivity.setResult(code)
    }

    private fun showFollowPublicationError() {
        showSnackbar(getString(StringIds.generic_error_title))
    }

    private fun showFollowPublicationSuccess(
        addedToList: Boolean,
        publicationName: String,
    ) {
        // The publication name is formatted into the chosen added or removed message.
        val resource =
            if (addedToList) com.calnovo.sdk.R.string.followpublication_favorites_added else com.calnovo.sdk.R.string.followpublication_favorites_removed
        val message = getString(resource, publicationName)
        showSnackbar(message)
    }

    private fun showSnackbar(text: String) {
        buildSnackbar(text)?.show()
    }

    /**
     * Sends the issue-profile screen view. Publication and issue ids are attached only when the
     * intent carries an IssueView; otherwise the map is empty.
     */
    fun trackScreen(vararg params: String) {
        val map = HashMap<String, String>()
        getIssueViewFromIntent()?.let {
            map[getString(StringIds.an_param_publication_id)] = it.publicationId.toString()
            map[getString(StringIds.an_param_issue_id)] = it.issueId.toString()
        }
        AnalyticsTracker.trackScreenView(getString(StringIds.an_shop), getString(StringIds.an_issue_profile), map)
    }

    /**
     * Any link click from the warning dialog runs onAccept, whatever the purpose string is.
     */
    internal class AcceptDialogListener(private val onAccept: () -> Unit) : SubscriptionWarningDialogListener {
        override fun linkClicked(purpose: String?) {
            onAccept()
        }
    }
}
