/*
 * Provides the SDK's preference values from three sources: UserRepository for persisted user
 * settings, CalnovoConfiguration for integrator defaults and listeners, and in-memory fields for
 * the thank-you page. Several flags are read from the configuration once at construction, and
 * later changes to them are kept in memory only. Setting downloadUsingMobileData starts or stops
 * the downloader at once through CalnovoProEngine when the device is on a connected non-Wi-Fi
 * network. isDownloadAllowed combines that flag with the current connectivity.
 */
package com.calnovo.sdk

import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.sdk.article.domain.SavedArticleListener
import com.calnovo.sdk.base.domain.connectivity.ConnectivityRepository
import com.calnovo.sdk.configuration.domain.UserRepository
import com.calnovo.sdk.texttools.presentation.AutoDeleteMode
import com.calnovo.sdk.texttools.presentation.ReadMode
import com.calnovo.sdk.texttools.presentation.ReaderTheme
import com.calnovo.sdk.texttools.presentation.getReadMode
import com.calnovo.sdk.texttools.presentation.getReaderTheme
import analytics.Analytics
import share.ShareListener
import timber.log.Timber

internal class PreferencesManager(
    private val userRepository: UserRepository,
    private val connectivityRepository: ConnectivityRepository,
    private val calnovoConfiguration: CalnovoConfiguration,
    private val calnovoProEngine: CalnovoProEngine,
    private val calnovoAnalyticsRepository: Analytics
) : CalnovoProPreferences {
    /**
     * The getter ignores the backing field and always reads UserRepository; the setter writes the
     * repository and also forwards the value to analytics.
     */
    override var cydenexId: Int = 0
        get() = userRepository.cydenexId
        set(value) {
            field = value
            userRepository.cydenexId = value
            calnovoAnalyticsRepository.setCydenexId(field)
        }

    /**
     * Stays null until setThankYouForReadingButtonAction is called, because that method is the
     * only way to assign it.
     */
    override var thankYouForReadingButtonAction: (
        (CalnovoProPreferences.IssueViewIdentifier) -> Unit
    )? = null
        private set
    /**
     * Message resource id stored by setThankYouForReadingButtonAction and exposed through
     * thankYouForReadingActionMessage; it is null unless set.
     */
    private var thankYouForReadingButtonActionMsg: Int? = null

    /**
     * The initial value from the configuration does not run the setter, so nothing starts or stops
     * the downloader at construction; only later assignments do.
     */
    override var downloadUsingMobileData: Boolean = calnovoConfiguration.allowMobileDataDownloads()
        set(value) {
            field = value
            checkConnectivityUsingConfiguration(value)
        }

    override var showThumbnailsBar = calnovoConfiguration.enableThumbnailsNavigation()
    override var isPdfModeEnabled = calnovoConfiguration.isPdfModeEnabled()
    override var isTextModeEnabled = calnovoConfiguration.isTextModeEnabled()
    /**
     * The only configuration flag here declared as val, so it cannot be changed after
     * construction.
     */
    override val isBookmarkEnabled = calnovoConfiguration.isBookmarkEnabled()
    override var isNotificationsEnabled = calnovoConfiguration.isNotificationsEnabled()
    /**
     * Unlike the properties above, this asks the configuration on every call instead of keeping a
     * copy.
     */
    override fun isTTSEnabled() = calnovoConfiguration.isTTSEnabled()

    /**
     * Starts true, so the thank-you page is shown until showThankYouPage(false) is called;
     * setThankYouForReadingButtonAction turns it back on.
     */
    private var hasThankYouPage: Boolean = true

    override var thankYouForReadingButtonTextRes: Int = R.string.zsdk_done
        private set

    /**
     * Acts only when the device is connected to a non-Wi-Fi network: turning mobile data off stops
     * the downloader and turning it on starts it. On Wi-Fi or with no connection, nothing happens.
     * Example: connected on cellular with the value false leads to stopDownloader.
     */
    private fun checkConnectivityUsingConfiguration(allowMobileData: Boolean) {
        if (!allowMobileData) {
            if (!connectivityRepository.isWifi() && connectivityRepository.isConnected()) {
                calnovoProEngine.stopDownloader()
            }
        } else {
            if (!connectivityRepository.isWifi() && connectivityRepository.isConnected()) {
                // Only MobileDataDownloadNotAllowed is caught and logged; any other exception from
                // startDownloader reaches the code that assigned the property.
                try {
                    calnovoProEngine.startDownloader()
                } catch (e: CalnovoErrorType.MobileDataDownloadNotAllowed) {
                    Timber.e(e.message.orEmpty())
                }
            }
        }
    }

    override val conversionBoxActionListener: CalnovoConfiguration.ConversionBoxListener
        get() = calnovoConfiguration.conversionBoxListener

    override var defaultAutoDeleteMode: AutoDeleteMode
        get() = userRepository.defaultAutoDeleteMode
        set(value) {
            userRepository.defaultAutoDeleteMode = value
        }

    /**
     * Stored in the repository as its raw value and converted back with getReadMode on each read.
     */
    override var defaultReaderMode: ReadMode
        get() = userRepository.defaultReaderMode.getReadMode()
        set(value) {
            userRepository.defaultReaderMode = value.value
        }

    override val meteredPaywallBannerActionListener: CalnovoConfiguration.MeteredPaywallBannerActionListener
        get() = calnovoConfiguration.meteredPaywallBannerActionListener

    override val paywallConversionButtonListener: CalnovoConfiguration.PaywallConversionButtonListener
        get() = calnovoConfiguration.paywallConversionButtonListener

    /**
     * Read-only here, and converted from the repository's stored value on each access.
     */
    override val readerTheme: ReaderTheme
        get() = userRepository.readerTheme.getReaderTheme()

    override val savedArticlesListener: SavedArticleListener
        get() = calnovoConfiguration.savedArticleListener

    override val shareActionListener: ShareListener? get() = calnovoConfiguration.shareListener

    override fun setThankYouForReadingButtonAction(
        thankYouForReadingButtonTextRes: Int,
        action: ((CalnovoProPreferences.IssueViewIdentifier) -> Unit)?,
        thankYouForReadingButtonActionMsg: Int?
    ) {
        hasThankYouPage = true
        this.thankYouForReadingButtonTextRes = thankYouForReadingButtonTextRes
        this.thankYouForReadingButtonActionMsg = thankYouForReadingButtonActionMsg
        // Wrapping the action makes the property non-null even when a null action is passed; in
        // that case invoking it does nothing.
        thankYouForReadingButtonAction = {
            action?.invoke(it)
        }
    }

    override fun hasThankYouPage(): Boolean = hasThankYouPage

    override fun showThankYouPage(hasThankYouPage: Boolean) {
        this.hasThankYouPage = hasThankYouPage
    }

    override val thankYouForReadingActionMessage: Int?
        get() = thankYouForReadingButtonActionMsg

    /**
     * Wi-Fi alone is enough, while cellular also needs downloadUsingMobileData. Example: on mobile
     * data with the flag false this returns false; on Wi-Fi it returns true whatever the flag is.
     */
    override val isDownloadAllowed: Boolean
        get() = connectivityRepository.isWifi() || (connectivityRepository.isMobileData() && downloadUsingMobileData)
}
