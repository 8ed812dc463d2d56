/*
 * Holds the reader's switches, defaults, listeners and trackers, fixed when Builder.build() runs.
 * The Builder collects each value in its own internal var through chainable setters, and the
 * private constructor copies every value into a read-only property. Because of that copy, a built
 * configuration does not change when the Builder is changed later. Switches are read through
 * is/enable/allow functions, and everything else as properties.
 */
package com.calnovo.sdk

import android.app.Application
import android.content.Context
import app.analytics.AnalyticTracker
import com.calnovo.sdk.article.domain.SavedArticleListener
import com.calnovo.sdk.article.domain.model.ArticleInformation
import com.calnovo.sdk.article.presentation.ArticleSwipeListener
import com.calnovo.sdk.texttools.presentation.AutoDeleteMode
import com.calnovo.sdk.texttools.presentation.ReadMode
import com.calnovo.sdk.texttools.presentation.ReaderTheme
import share.ShareListener

/**
 * What the app sets up the reader with, once, through [Builder]. The listeners are how the reader
 * hands the paywall, conversion, share and saved-article actions back to the app.
 */
class CalnovoConfiguration private constructor(builder: Builder) {
    /**
     * The application passed to the Builder's constructor; no setter changes it.
     */
    val application: Application = builder.application
    private val bookmarkEnabled = builder.bookmarkEnabled
    private val notificationsEnabled = builder.notificationsEnabled
    private val ttsEnabled = builder.ttsEnabled
    private val mobileDataDownloads = builder.mobileDataDownloads
    private val thumbnailsNavigation = builder.thumbnailsNavigation
    private val pdfModeEnabled = builder.pdfModeEnabled
    private val textModeEnabled = builder.textModeEnabled
    /**
     * Kept independently of the PDF and text mode switches, and the constructor does not check
     * them against each other.
     */
    val defaultReaderMode: ReadMode = builder.defaultReaderMode
    val defaultAutoDeleteMode: AutoDeleteMode = builder.defaultAutoDeleteMode
    /**
     * The provider is stored, not called, so the theme is read each time a caller invokes it.
     */
    val defaultThemeProvider: () -> ReaderTheme = builder.defaultThemeProvider
    val shareListener: ShareListener? = builder.shareListener
    val conversionBoxListener: ConversionBoxListener = builder.conversionBoxListener
    val paywallConversionButtonListener: PaywallConversionButtonListener = builder.paywallConversionButtonListener
    val meteredPaywallBannerActionListener: MeteredPaywallBannerActionListener = builder.meteredPaywallBannerActionListener
    val articleSwipeListener: ArticleSwipeListener? = builder.articleSwipeListener
    val savedArticleListener: SavedArticleListener = builder.savedArticleListener
    /**
     * toList copies the Builder's list, so trackers added after build() do not reach this
     * configuration.
     */
    val trackers: List<AnalyticTracker> = builder.trackers.toList()

    /**
     * The switches stay private and are exposed only through these functions.
     */
    fun isBookmarkEnabled() = bookmarkEnabled
    fun isNotificationsEnabled() = notificationsEnabled
    fun isTTSEnabled() = ttsEnabled
    fun allowMobileDataDownloads() = mobileDataDownloads
    fun enableThumbnailsNavigation() = thumbnailsNavigation
    fun isPdfModeEnabled() = pdfModeEnabled
    fun isTextModeEnabled() = textModeEnabled

    /** The article preview's call to action; [issuePurchased] tells which page it leads to. */
    fun interface ConversionBoxListener {
        /**
         * Because this is a fun interface, the app can pass a lambda; the Builder's default lambda
         * ignores all three arguments.
         */
        fun onConversionBoxClicked(context: Context, article: ArticleInformation.Full, issuePurchased: Boolean)
    }

    /** The button on the paywall of a previewed article. */
    fun interface PaywallConversionButtonListener {
        fun onPaywallConversionButtonClicked(context: Context, article: ArticleInformation.Preview)
    }

    /** The banner shown while the free-article counter runs. */
    fun interface MeteredPaywallBannerActionListener {
        fun onMeteredPaywallBannerClicked(context: Context, publicationId: Int, issueId: Int)
    }

    /**
     * Every switch is off and every action does nothing until set; the reader opens in PDF mode
     * with the light theme and never deletes downloads on its own.
     */
    class Builder(internal val application: Application) {
        /**
         * Each switch starts false and stays false unless its setter is called.
         */
        internal var bookmarkEnabled = false
        internal var notificationsEnabled = false
        internal var ttsEnabled = false
        internal var mobileDataDownloads = false
        internal var thumbnailsNavigation = false
        internal var pdfModeEnabled = false
        internal var textModeEnabled = false
        internal var defaultReaderMode = ReadMode.PDF
        internal var defaultAutoDeleteMode = AutoDeleteMode.NEVER
        internal var defaultThemeProvider: () -> ReaderTheme = { ReaderTheme.LIGHT }
        /**
         * shareListener and articleSwipeListener stay null when unset. The three paywall-side
         * listeners get no-op lambdas instead, and savedArticleListener gets NoSavedArticles, so
         * those four are never null.
         */
        internal var shareListener: ShareListener? = null
        internal var conversionBoxListener = ConversionBoxListener { _, _, _ -> }
        internal var paywallConversionButtonListener = PaywallConversionButtonListener { _, _ -> }
        internal var meteredPaywallBannerActionListener = MeteredPaywallBannerActionListener { _, _, _ -> }
        internal var articleSwipeListener: ArticleSwipeListener? = null
        internal var savedArticleListener: SavedArticleListener = NoSavedArticles
        /**
         * Grows only through addTracker and keeps the order of adding.
         */
        internal val trackers = mutableListOf<AnalyticTracker>()

        /**
         * Every setter returns this Builder through apply, so calls chain, and a later call for
         * the same value overwrites the earlier one.
         */
        fun enableBookmark(enable: Boolean) = apply { bookmarkEnabled = enable }
        fun enableNotifications(enable: Boolean) = apply { notificationsEnabled = enable }
        fun enableTTS(enable: Boolean) = apply { ttsEnabled = enable }
        fun allowMobileDataDownloads(allow: Boolean) = apply { mobileDataDownloads = allow }
        fun enableThumbnailsNavigation(enable: Boolean) = apply { thumbnailsNavigation = enable }
        fun enablePdfMode(enable: Boolean) = apply { pdfModeEnabled = enable }
        fun enableTextMode(enable: Boolean) = apply { textModeEnabled = enable }
        fun setDefaultReaderMode(readMode: ReadMode) = apply { defaultReaderMode = readMode }
        fun setDefaultAutoDeleteMode(mode: AutoDeleteMode) = apply { defaultAutoDeleteMode = mode }
        fun setDefaultThemeProvider(provider: () -> ReaderTheme) = apply { defaultThemeProvider = provider }
        /**
         * Passing null here turns the share link off again.
         */
        fun enableShareStoryLink(listener: ShareListener?) = apply { shareListener = listener }
        fun enableConversionBoxAction(listener: ConversionBoxListener) = apply { conversionBoxListener = listener }
        fun enablePaywallConversionButtonAction(listener: PaywallConversionButtonListener) =
            apply { paywallConversionButtonListener = listener }
        fun enableMeteredPaywallBannerAction(listener: MeteredPaywallBannerActionListener) =
            apply { meteredPaywallBannerActionListener = listener }
        fun setArticleSwipeListener(listener: ArticleSwipeListener) = apply { articleSwipeListener = listener }
        fun setSavedArticleListener(listener: SavedArticleListener) = apply { savedArticleListener = listener }
        /**
         * Each call appends, so the same tracker added twice is held twice.
         */
        fun addTracker(tracker: AnalyticTracker) = apply { trackers += tracker }

        /**
         * Can be called more than once, and each call makes a separate configuration from the
         * Builder's current values.
         */
        fun build() = CalnovoConfiguration(this)
    }

    /** Without the app's saved articles nothing is saved. */
    private object NoSavedArticles : SavedArticleListener {
        /**
         * Creating and deleting do nothing and return Unit, isSaved always answers false, and
         * manageLogoutUser returns false.
         */
        override suspend fun createSavedArticle(uniqueArticleId: String) = Unit
        override suspend fun deleteSavedArticle(uniqueArticleId: String) = Unit
        override suspend fun isSaved(uniqueArticleId: String) = false
        override fun manageLogoutUser() = false
    }
}
