/*
 * Declares the reader's settings and the app's handed-in actions as one interface, which the rest
 * of the reader reaches through CalnovoPro.sdk().preferences. Most values are plain properties,
 * and the thank-you page's button text, action and message are set together through
 * setThankYouForReadingButtonAction.
 */
package com.calnovo.sdk

import com.calnovo.sdk.article.domain.SavedArticleListener
import com.calnovo.sdk.texttools.presentation.AutoDeleteMode
import com.calnovo.sdk.texttools.presentation.ReadMode
import com.calnovo.sdk.texttools.presentation.ReaderTheme
import share.ShareListener

/**
 * The reader's settings while the app runs: the configuration's switches, the user's choices and
 * the actions the app hands in.
 */
interface CalnovoProPreferences {
    var cydenexId: Int

    /**
     * Nullable, like the action passed to setThankYouForReadingButtonAction, so callers have to
     * handle there being no action.
     */
    val thankYouForReadingButtonAction: ((IssueViewIdentifier) -> Unit)?

    var downloadUsingMobileData: Boolean

    var showThumbnailsBar: Boolean

    var isPdfModeEnabled: Boolean

    var isTextModeEnabled: Boolean

    val isBookmarkEnabled: Boolean

    var isNotificationsEnabled: Boolean

    fun isTTSEnabled(): Boolean

    val thankYouForReadingButtonTextRes: Int

    val conversionBoxActionListener: CalnovoConfiguration.ConversionBoxListener

    var defaultAutoDeleteMode: AutoDeleteMode

    /**
     * ReaderManager.openReader falls back to this mode's value when an issue has no last reader
     * mode, and opens text only when it equals ReadMode.TEXT's value.
     */
    var defaultReaderMode: ReadMode

    val meteredPaywallBannerActionListener: CalnovoConfiguration.MeteredPaywallBannerActionListener

    val paywallConversionButtonListener: CalnovoConfiguration.PaywallConversionButtonListener

    val readerTheme: ReaderTheme

    val savedArticlesListener: SavedArticleListener

    val shareActionListener: ShareListener?

    fun setThankYouForReadingButtonAction(
        thankYouForReadingButtonTextRes: Int,
        action: ((IssueViewIdentifier) -> Unit)?,
        thankYouForReadingButtonActionMsg: Int?
    )

    fun hasThankYouPage(): Boolean

    fun showThankYouPage(hasThankYouPage: Boolean)

    val thankYouForReadingActionMessage: Int?

    val isDownloadAllowed: Boolean

    /**
     * The issue whose thank-you page button was pressed.
     */
    data class IssueViewIdentifier(val publicationId: Int, val issueId: Int)
}
