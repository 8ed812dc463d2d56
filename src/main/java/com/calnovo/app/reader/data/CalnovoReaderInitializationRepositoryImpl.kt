/*
 * Connects the app to the Calnovo reader SDK. A lazily built configuration builder gathers feature
 * switches, stored reader settings, the theme choice, and callbacks for conversion boxes and
 * paywall banners. initializeReader builds that configuration and starts the SDK. The callbacks
 * open magazine profile, authentication or Aycr subscription screens from the application context,
 * and the conversion callbacks also record a click-CTA analytics event. After initialization, the
 * SDK engine gets pending intents for download notifications, and the token locator gets its token
 * and tracking id. setThankYouCallbackAction calls CalnovoPro.sdk(), so it needs initializeReader
 * to have run first.
 */
package com.calnovo.app.reader.data

import android.app.Application
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import app.reader.api.ReaderHost
import app.reader.api.ReaderSettings
import app.resources.StringIds
import app.resources.ViewIds
import logging.ReaderLogger
import com.calnovo.app.article.domain.SavedArticleListenerImpl
import com.calnovo.app.article.domain.ArticlesSwipeLoadMoreManager
import com.calnovo.app.aycr.subscriptionpage.presentation.AycrStartReadingActivity
import com.calnovo.app.consent.domain.interactor.ConsentInteractor
import com.calnovo.app.home.presentation.view.activity.HomeActivity
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileActivity
import com.calnovo.app.issue.main.domain.interactor.SharingRepositoryInteractor
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationActivity
import com.calnovo.app.profile.preferences.display.domain.DisplayThemeOptions
import com.calnovo.sdk.R
import com.calnovo.sdk.CalnovoApiConfiguration
import com.calnovo.sdk.CalnovoConfiguration
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.CalnovoProPreferences
import com.calnovo.sdk.texttools.presentation.ReaderTheme
import com.calnovo.token.data.Token
import com.calnovo.token.data.TokenDataLocator
import config.PublicationConfig
import articles.ArticleParamIds
import extensions.toSafeArgument
import com.calnovo.app.issue.entitlements.model.IssueView
import display.DisplayPreferencesInteractor
import common.SourceParamIds
import sharing.ShareArticleListener
import res.ApplicationResIds
import res.IntegerRes
import com.calnovo.sdk.base.data.api.zenithHost
import dagger.Lazy
import analytics.AnalyticsTracker
import paywall.PaywallType
import paywall.PaywallTypeResolver
import app.analytics.AnalyticTracker
import resources.ResourcesRepository
import user.UserManagerRepository
import javax.inject.Inject
import java.util.HashMap

class CalnovoReaderInitializationRepositoryImpl
@Inject constructor(
    private val application: Application,
    private val userManagerRepository: UserManagerRepository,
    private val readerConfigurationRepository: ReaderSettings,
    private val configurationRepository: PublicationConfig,
    private val resources: ResourcesRepository,
    private val sharingRepositoryInteractor: SharingRepositoryInteractor,
    private val articleSwipeListener: ArticlesSwipeLoadMoreManager,
    private val savedArticlesListener: SavedArticleListenerImpl,
    private val displayPreferencesInteractor: DisplayPreferencesInteractor,
    private val consentInteractor: Lazy<ConsentInteractor>,
    private val tokenCallback: Lazy<Token>
) : ReaderHost {

    // The builder is made once, on the first access through getReaderConfiguration. The stored
    // settings it reads (cellular downloads, thumbnails, reading mode, auto-delete mode) and the
    // publication flags are captured at that moment, and this builder never reads them again.
    private val readerConfigurationBuilder by lazy {
        CalnovoConfiguration
            .Builder(application)
            .enableBookmark(true)
            .enableNotifications(true)
            .enableTTS(true)
            .allowMobileDataDownloads(readerConfigurationRepository.canDownloadUsingCellular())
            .enableThumbnailsNavigation(readerConfigurationRepository.shouldEnableThumbnailNavigation())
            .setDefaultReaderMode(readerConfigurationRepository.getDefaultReadingModeForReaderSDK())
            .setDefaultThemeProvider {
                // The provider is a lambda, so the display option is looked up each time the SDK
                // calls it, not once when the builder is made.
                when (displayPreferencesInteractor.getDisplayOptions()) {
                    DisplayThemeOptions.SYSTEM -> {
                        // For SYSTEM, the night bits of the current uiMode decide: a masked value
                        // equal to UI_MODE_NIGHT_YES gives DARK, and anything else, including
                        // night-no or undefined, gives LIGHT.
                        if (application.resources.configuration.uiMode and
                            UI_MODE_NIGHT_MASK == UI_MODE_NIGHT_YES
                        ) ReaderTheme.DARK else ReaderTheme.LIGHT
                    }
                    DisplayThemeOptions.LIGHT -> ReaderTheme.LIGHT
                    DisplayThemeOptions.DARK -> ReaderTheme.DARK
                }
            }
            .setDefaultAutoDeleteMode(readerConfigurationRepository.getAutoDeleteMode())
            .enablePdfMode(
                configurationRepository.isTabletOnly()
            )
            .enableTextMode(configurationRepository.isAdsEnabled())
            .enableShareStoryLink(getShareArticleListener())
            .enableConversionBoxAction { context, articlePreview, issuePurchased ->
                startMagazineProfileFromConvertBox(
                    articlePreview.issueId,
                    articlePreview.publicationId,
                    issuePurchased
                )
                // This runs after navigation has started. issuePurchased both decides whether the
                // profile opens the reader and sets the destination screen recorded in the event.
                trackClickCTAArticleReader(
                    publicationId = articlePreview.publicationId,
                    issueId = articlePreview.issueId,
                    articleId = articlePreview.id,
                    uniqueStoryId = articlePreview.uniqueStoryId,
                    articleName = articlePreview.title,
                    publicationName = articlePreview.publicationName,
                    sourceScreen = resources.getString(StringIds.an_screen_article_reader),
                    issuePurchased = issuePurchased,
                    isPaywallBanner = false,
                    isFeaturedArticle = articlePreview.isFeaturedArticle
                )
            }
            .enablePaywallConversionButtonAction { context, articlePreview ->
                startMagazineProfileFromConvertBox(
                    articlePreview.issueId,
                    articlePreview.publicationId,
                    false
                )
                // The paywall button always reports an unpurchased issue and a paywall-banner
                // click, and never a featured article.
                trackClickCTAArticleReader(
                    publicationId = articlePreview.publicationId,
                    issueId = articlePreview.issueId,
                    articleId = articlePreview.id,
                    uniqueStoryId = articlePreview.uniqueStoryId,
                    articleName = articlePreview.title,
                    publicationName = articlePreview.publicationName,
                    sourceScreen = resources.getString(StringIds.an_screen_article_reader),
                    issuePurchased = false,
                    isPaywallBanner = true,
                    isFeaturedArticle = false
                )
            }
            .enableMeteredPaywallBannerAction { context, publicationId, issueId ->
                when {
                    // Logged-out users go to the welcome authentication screen, and the paywall
                    // type is not resolved at all.
                    !userManagerRepository.isUserLogged() -> { startAuthPage() }
                    else -> {
                        // A new resolver reads the paywall type from the publication config on
                        // every banner tap. Any type other than MeteredPaywall or Aycr does
                        // nothing.
                        when (
                            PaywallTypeResolver().resolve(configurationRepository)
                        ) {
                            is PaywallType.MeteredPaywall -> {
                                startMagazineProfileFromMeteredPaywallConvertBox(
                                    publicationId = publicationId,
                                    issueId = issueId
                                )
                            }
                            is PaywallType.Aycr -> {
                                startAycrSubscriptionPage(
                                    publicationId = publicationId,
                                    issueId = issueId
                                )
                            }
                            else -> { }
                        }
                    }
                }
            }
            .setArticleSwipeListener(articleSwipeListener)
            .apply {
                // The saved-article listener is attached only when widgets are enabled.
                if (configurationRepository.isWidgetEnabled()) {
                    setSavedArticleListener(savedArticlesListener)
                }
            }
    }

    // The tracker goes onto the same lazily created builder that initializeReader later builds,
    // and this call creates that builder if it is the first access.
    override fun addAnalyticTracker(tracker: AnalyticTracker) {
        getReaderConfiguration().addTracker(tracker)
    }

    override fun getReaderConfiguration(): CalnovoConfiguration.Builder = readerConfigurationBuilder

    override fun initializeReader() {

        // The SDK must be initialized first, because every CalnovoPro.sdk() call below depends on
        // it.
        CalnovoPro.initialize(
            application,
            getCalnovoApiConfiguration(),
            getReaderConfiguration().build(),
            ReaderLogger()
        )

        // Analytics consents are only supplied for multi-issue configurations. The Lazy
        // ConsentInteractor is resolved inside the lambda, so it is obtained only when the tracker
        // asks for consents.
        if (configurationRepository.isMultiIssue()) {
            AnalyticsTracker.setConsentsProvider {
                consentInteractor.get().getConsentsForAnalytics()
            }
        }

        // Each assignment gets its own new Intent, and all of them point at HomeActivity.
        // Completed, error, progress and no-internet downloads open the read tab; the
        // paused-on-mobile-data case opens the account tab.
        CalnovoPro.sdk().engine.downloadCompletedPendingIntent = getLibraryIntent()
        CalnovoPro.sdk().engine.downloadErrorPendingIntent = getLibraryIntent()
        CalnovoPro.sdk().engine.downloadProgressPendingIntent = getLibraryIntent()
        CalnovoPro.sdk().engine.downloadPausedMobileDataPendingIntent = getProfileIntent()
        CalnovoPro.sdk().engine.downloadPausedNoInternetPendingIntent = getLibraryIntent()

        // Lazy.get() resolves the token here, after the SDK has been set up.
        TokenDataLocator.setToken(tokenCallback.get())
        TokenDataLocator.setTrackingId(resources.getString(ApplicationResIds.tracking_id).toSafeArgument())
    }

    // Picks the share listener from three config values. Search on, a non-empty support email and
    // favorites off gives the primary listener. Search on with an empty support email gives the
    // secondary one. Every other combination, for example search off, returns null, and that null
    // is what enableShareStoryLink receives.
    private fun getShareArticleListener(): ShareArticleListener? {
        return when {
            configurationRepository.isSearchEnabled() &&
                configurationRepository.getSupportEmail().isNotEmpty() &&
                !configurationRepository.isFavoritesEnabled() -> {
                sharingRepositoryInteractor.sharingRepository.getPrimaryShareListener()
            }
            configurationRepository.isSearchEnabled() &&
                configurationRepository.getSupportEmail().isEmpty() -> {
                sharingRepositoryInteractor.sharingRepository.getSecondaryShareListener()
            }
            else -> {
                null
            }
        }
    }

    // The arguments are positional: client id, client secret, the user's Cydenex id, application
    // id, project id and host. The two strings pass through toSafeArgument, and the two ids come
    // from integer resources.
    private fun getCalnovoApiConfiguration(): CalnovoApiConfiguration {
        return CalnovoApiConfiguration(
            resources.getString(ApplicationResIds.zenith_client_id).toSafeArgument(),
            resources.getString(ApplicationResIds.zenith_client_secret).toSafeArgument(),
            userManagerRepository.getCydenexId(),
            resources.getInt(IntegerRes.zenith_application_id),
            resources.getInt(IntegerRes.zenith_project_id),
            application.zenithHost()
        )
    }

    // Opens HomeActivity with the read tab's menu id stored under TAB_MENU_ID_EXTRA.
    private fun getLibraryIntent(): Intent {
        val intent = Intent(application, HomeActivity::class.java)
        intent.putExtra(TAB_MENU_ID_EXTRA, ViewIds.menu_read)
        return intent
    }

    // Same as getLibraryIntent, but selects the account tab.
    private fun getProfileIntent(): Intent {
        val intent = Intent(application, HomeActivity::class.java)
        intent.putExtra(TAB_MENU_ID_EXTRA, ViewIds.menu_account)
        return intent
    }

    // Registers the thank-you-for-reading button with the archive label and the success-message
    // string ids. The wrapper lambda forwards each issue identifier to action.
    override fun setThankYouCallbackAction(
        action: (
            CalnovoProPreferences.IssueViewIdentifier
        ) -> Unit
    ) {
        CalnovoPro.sdk().preferences.setThankYouForReadingButtonAction(
            StringIds.archive_this_issue,
            { action(it) },
            StringIds.archived_successfully
        )
    }

    // An Application context has no task of its own, so FLAG_ACTIVITY_NEW_TASK is needed to start
    // MagazineProfileActivity from it. openReader follows whether the issue was purchased.
    private fun startMagazineProfileFromConvertBox(
        issueId: Int,
        publicationId: Int,
        isIssuePurchased: Boolean
    ) {
        val issue = IssueView(issueId, publicationId)
        val intent = MagazineProfileActivity.getCallingIntent(
            application, issue, openReader = isIssuePurchased
        )
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
        application.startActivity(intent)
    }

    private fun startMagazineProfileFromMeteredPaywallConvertBox(
        issueId: Int,
        publicationId: Int
    ) {
        val issue = IssueView(issueId, publicationId)
        // This path passes the article-counter CTA as the source screen, while the convert-box
        // path passes openReader instead.
        val sourceScreen = resources.getString(R.string.zsdk_an_value_sourcescreen_article_counter_cta)

        val intent = MagazineProfileActivity.getCallingIntent(
            application, issue, sourceScreen = sourceScreen
        )
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
        application.startActivity(intent)
    }

    private fun startAuthPage() {
        val sourcePage = resources.getString(R.string.zsdk_an_value_sourcescreen_article_counter_cta)
        val intent = AuthenticationActivity.getCallingIntentWelcome(
            application,
            sourcePage
        )
        // Assigning flags replaces any flags the calling intent already carried, whereas the other
        // helpers use addFlags and keep them.
        intent.flags = FLAG_ACTIVITY_NEW_TASK
        application.startActivity(intent)
    }

    private fun startAycrSubscriptionPage(
        issueId: Int,
        publicationId: Int
    ) {
        val intent = AycrStartReadingActivity.getCallingIntent(
            application,
            issueId,
            publicationId
        )
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
        application.startActivity(intent)
    }

    // Builds one click-CTA event. Every attribute key and the event name come from string
    // resources, and ids and booleans are sent as their toString() text. For example,
    // issuePurchased = true with isPaywallBanner = false gives the issue reader screen as
    // destination and "false" as the paywall value.
    private fun trackClickCTAArticleReader(
        publicationId: Int,
        issueId: Int,
        articleId: Int,
        uniqueStoryId: String,
        articleName: String,
        publicationName: String,
        sourceScreen: String,
        issuePurchased: Boolean,
        isPaywallBanner: Boolean,
        isFeaturedArticle: Boolean
    ) {
        val eventAttributes: HashMap<String, String> = HashMap()
        eventAttributes[resources.getString(StringIds.an_param_publication_id)] =
            publicationId.toString()
        eventAttributes[resources.getString(StringIds.an_param_issue_id)] = issueId.toString()
        eventAttributes[resources.getString(ArticleParamIds.an_param_article_id)] =
            articleId.toString()
        eventAttributes[resources.getString(ArticleParamIds.an_param_unique_story_id)] =
            uniqueStoryId
        eventAttributes[resources.getString(ArticleParamIds.an_param_article_name)] = articleName
        eventAttributes[resources.getString(StringIds.an_param_publication_name)] = publicationName
        eventAttributes[resources.getString(SourceParamIds.an_param_source_screen)] = sourceScreen
        if (issuePurchased) {
            eventAttributes[resources.getString(StringIds.an_param_dest_screen)] =
                resources.getString(StringIds.an_screen_issue_reader)
        } else {
            eventAttributes[resources.getString(StringIds.an_param_dest_screen)] =
                resources.getString(StringIds.an_screen_issue_profile)
        }

        eventAttributes[resources.getString(StringIds.an_param_paywall)] =
            isPaywallBanner.toString()

        eventAttributes[resources.getString(StringIds.an_param_featured_article)] =
            isFeaturedArticle.toString()

        AnalyticsTracker.trackEvent(
            resources.getString(StringIds.an_click_cta),
            eventAttributes
        )
    }

    companion object {
        /**
         * Extra key that carries the tab menu id in the HomeActivity intents built here.
         */
        private const val TAB_MENU_ID_EXTRA = "TAB_MENU_ID_EXTRA"
    }
}
