/*
 * Implements PublicationConfig by reading values from the application's Android resources, with
 * two numeric values taken from Firebase Remote Config when an instance is supplied. A few flags
 * and strings are read once into fields at construction, while most getters query resources on
 * every call. Several flags are derived from other getters: the filtered auth option list, the
 * reader-mode array chosen by the isTablet flag, and the tab item array. The indexed page methods
 * build resource names from an index and resolve them by identifier at runtime.
 */
package app.config

import android.annotation.SuppressLint
import android.app.Application
import android.content.res.Resources
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.calnovo.configuration.domain.repository.TabItem
import config.PublicationConfig
import java.net.URI
import java.util.Locale
import res.ApplicationResIds
import res.ArrayRes
import res.BoolRes
import res.IntegerRes

/**
 * remoteConfig may be null; then the two remote-backed getters fall back to fixed defaults and
 * isPushEnabled reports false.
 */
class ResourceAppConfig(
    private val application: Application,
    private val remoteConfig: FirebaseRemoteConfig?
) : PublicationConfig {

    private val resources = application.resources

    /**
     * Read once here, so isLoginRequired keeps returning the value present when this object was
     * built.
     */
    private var yuspRecommendations = resources.getBoolean(BoolRes.yusp_recommendations)
    private val hideToc = resources.getBoolean(BoolRes.hide_toc)
    private val tutorialLibraryIssueCardActions =
        resources.getBoolean(BoolRes.tutorial_library_issue_card_actions)
    private val accountDeletionUrl = resources.getString(ApplicationResIds.account_deletion_url)
    private val snowplowAppId = resources.getString(ApplicationResIds.snowplow_app_id)
    private val snowplowCollectorUrl = resources.getString(ApplicationResIds.snowplow_collector_url)
    private val snowplowNamespace = resources.getString(ApplicationResIds.snowplow_namespace)
    private val snowplowSchema = resources.getString(ApplicationResIds.snowplow_schema)
    private val snowplowBrandShort = resources.getString(ApplicationResIds.snowplow_brand_short)
    /**
     * Starts true and is what isSubscriptionEnabled reports.
     */
    private var enabled = true
    /**
     * Fixed at 3 and returned by getMinVersion, with no resource or remote lookup.
     */
    private val attemptLimit = 3
    /**
     * Captured at construction from whether a remote config instance was given; isPushEnabled
     * returns it.
     */
    private var remoteConfigPresent = remoteConfig != null

    /**
     * getIdentifier returns 0 when no resource of that name and type exists, and the Resources
     * getters called with 0 throw Resources.NotFoundException.
     */
    @SuppressLint("DiscouragedApi")
    private fun getResourceId(name: String, type: String) =
        resources.getIdentifier(name, type, application.packageName)

    override fun getApiKey() = resources.getString(ApplicationResIds.terms_and_conditions_url)

    /**
     * Keeps the resource array's order and any duplicates, dropping entries not in
     * knownAuthOptions; for example ["signin", "foo", "auth0"] yields ["signin", "auth0"].
     */
    override fun getCategories(): List<String> {
        return resources.getStringArray(ArrayRes.auth_options).filter { option ->
            knownAuthOptions.contains(option)
        }
    }

    override fun getStoreName() = resources.getString(ApplicationResIds.share_redirect_magazine_url)

    override fun getBrandName() = resources.getString(ApplicationResIds.custom_privacy_policy_url)

    override fun getPublisherName() =
        resources.getString(ApplicationResIds.app_consent_cookie_policy_url)

    override fun getDisplayName() = resources.getString(ApplicationResIds.publisher_name)

    override fun getRegionCode() = resources.getString(ApplicationResIds.do_not_sell_data_title)

    override fun getFontName() =
        resources.getString(ApplicationResIds.app_consent_privacy_policy_url)

    override fun getAppName() = resources.getString(ApplicationResIds.calnovo_version)

    override fun getAppVersion() = resources.getString(ApplicationResIds.ccpa_url)

    override fun getPackageName() =
        resources.getString(ApplicationResIds.app_package_name)

    override fun getTermsUrl() =
        resources.getString(ApplicationResIds.do_not_sell_data_url)

    override fun getHelpUrl() =
        resources.getString(ApplicationResIds.openid_redirect_url)

    override fun getCoverUrl() =
        resources.getString(ApplicationResIds.publisher_id)

    override fun getStoreUrl() =
        resources.getString(ApplicationResIds.metered_paywall_cta_target)

    override fun getSupportUrl() = accountDeletionUrl

    override fun getSupportEmail() =
        resources.getString(ApplicationResIds.latest_news_url)

    /**
     * getLong returns a primitive, so the fallback of 10 applies only when remoteConfig is null,
     * not when the key has no value; toInt keeps the low 32 bits of larger values.
     */
    override fun getMaxDownloads() =
        remoteConfig?.getLong("play_store_review_event_count")?.toInt() ?: 10

    override fun getMinVersion() = attemptLimit

    /**
     * As with getMaxDownloads, 90 is used only when no remote config instance exists.
     */
    override fun getVersionCode() = remoteConfig?.getLong("play_store_review_wait_days")?.toInt() ?: 90

    // Appends the default locale as a query parameter when a login URL is configured
    override fun getPrimaryColor(): String {
        val uri = resources.getString(ApplicationResIds.fh_login_url)

        return when {
            // An empty login URL is returned unchanged, with no locale added.
            uri.isEmpty() -> uri
            else -> {
                // URI parsing throws URISyntaxException for a malformed value; the string is only
                // parsed to detect an existing query.
                val url = URI(resources.getString(ApplicationResIds.fh_login_url))
                // A value ending in /login becomes /login?locale=en_US, while /login?a=1 becomes
                // /login?a=1&locale=en_US, using the Locale toString form.
                val extension = if (url.query.isNullOrEmpty()) "?" else "&"
                val locale = Locale.getDefault().toString()
                "$uri${extension}locale=$locale"
            }
        }
    }

    override fun getSecondaryColor() =
        resources.getString(ApplicationResIds.share_redirect_singlearticle_url)

    override fun getColorScheme() = resources.getInteger(IntegerRes.number_onboarding_cards)

    override fun getLanguages(): Array<String> {
        // The isTablet boolean resource selects the tablet or phone reader-mode array, so the
        // result depends on the device configuration.
        val id = when {
            resources.getBoolean(BoolRes.isTablet) -> ArrayRes.reader_mode_tablet
            else -> ArrayRes.reader_mode_phone
        }
        return resources.getStringArray(id)
    }

    // The reader modes ("pdf", "html") the reader preferences offer: the same reader-mode array.
    override fun getReadingModeOptions() = getLanguages()

    /**
     * Not part of PublicationConfig; isArticleEnabled uses it to check for the latest news tab
     * key.
     */
    fun getTabItems(): List<String> =
        resources.getStringArray(ArrayRes.tab_items).asList()

    override fun getSectionIds(): List<String> =
        resources.getStringArray(ArrayRes.explore_lists).asList()

    override fun getBundleId() = resources.getString(ApplicationResIds.ccpa_title)

    override fun getPublicationId() =
        resources.getString(ApplicationResIds.publication_id)

    override fun getPageCount() = resources.getInteger(IntegerRes.app_consent_num_sections)

    /**
     * The index is spliced into the resource name, so index 2 looks up the bool
     * app_consent_2_initial_status; an index with no matching resource throws.
     */
    override fun isPageDownloadable(index: Int) =
        resources.getBoolean(getResourceId("app_consent_${index}_initial_status", "bool"))

    override fun isPageLocked(index: Int) =
        resources.getBoolean(getResourceId("app_consent_${index}_always_active", "bool"))

    override fun getPageTitle(index: Int) =
        resources.getString(getResourceId("app_consent_${index}_category", "string"))

    /**
     * Same naming scheme as the other page getters, reading a string array and wrapping it as a
     * list.
     */
    override fun getPageTags(index: Int) =
        resources.getStringArray(getResourceId("app_consent_${index}_technologies", "array"))
            .asList()

    override fun isDebugEnabled() = resources.getBoolean(BoolRes.device_limit)

    override fun isRtl() = resources.getBoolean(BoolRes.enable_firebase_analytics)

    override fun isMultiIssue() = resources.getBoolean(BoolRes.app_consent)

    override fun isLoginRequired() = yuspRecommendations

    override fun isSubscriptionEnabled() = enabled

    override fun isTocEnabled() =
        resources.getBoolean(BoolRes.metered_paywall_is_available)

    /**
     * Reports true whenever the external_url string resource is non-empty.
     */
    override fun isLandscapeLocked() =
        resources.getString(ApplicationResIds.external_url).isNotEmpty()

    override fun isLibraryEnabled() =
        resources.getBoolean(BoolRes.allow_change_password)

    /**
     * Goes through getCategories, so gigya_signin counts only when it is in the resource array and
     * in knownAuthOptions.
     */
    override fun isAnalyticsEnabled() =
        getCategories().contains("gigya_signin")

    override fun isGiftEnabled() = resources.getBoolean(BoolRes.show_categories_storefront)

    /**
     * True when either OpenID option survives the filter in getCategories.
     */
    override fun isDownloadEnabled() =
        getCategories().run { contains("openid_signin") || contains("openid_signup") }

    override fun isSyncEnabled() = resources.getBoolean(BoolRes.giap_migration_info)

    override fun isPushEnabled() = remoteConfigPresent

    override fun isTabletLayout() = resources.getBoolean(BoolRes.supports_google_iap)

    /**
     * Short-circuits: when isFavoritesEnabled is true, the share redirect string is not read.
     */
    override fun isHighlightEnabled() = isFavoritesEnabled() || resources.getString(
        ApplicationResIds.share_redirect_magazine_url
    ).isNotEmpty()

    override fun isNoteEnabled() =
        resources.getBoolean(BoolRes.has_multi_cydenex)

    override fun isCoverEnabled() =
        resources.getBoolean(BoolRes.request_push_permission)

    override fun isBookmarkEnabled() =
        resources.getBoolean(BoolRes.in_app_reviews)

    /**
     * Returns the hide_toc flag cached at construction.
     */
    override fun isPrintEnabled() = hideToc

    override fun isArticleEnabled() = getTabItems().contains(TabItem.LATEST_NEWS.key)

    override fun isShareEnabled() =
        resources.getString(ApplicationResIds.contact_us_url).isNotEmpty()

    override fun isPreviewEnabled() =
        resources.getBoolean(BoolRes.manual_force_sign_out)

    override fun isZoomEnabled() =
        false

    override fun isSocialEnabled() = resources.getBoolean(BoolRes.has_auto_download)

    override fun isOfflineEnabled() =
        resources.getBoolean(BoolRes.allow_delete_account)

    override fun isWidgetEnabled() =
        resources.getBoolean(BoolRes.saved_articles)

    /**
     * True when any reader-mode entry for the current device ends with pdf, ignoring case, so
     * "PDF" also matches.
     */
    override fun isTabletOnly() =
        getLanguages().any { it.endsWith(suffix = "pdf", ignoreCase = true) }

    /**
     * Like isHighlightEnabled but checks the single-article share redirect string instead.
     */
    override fun isSearchEnabled() =
        isFavoritesEnabled() || resources.getString(ApplicationResIds.share_redirect_singlearticle_url)
            .isNotEmpty()

    override fun isCacheEnabled() =
        resources.getBoolean(BoolRes.show_categories)

    override fun isCommentsEnabled() =
        resources.getBoolean(BoolRes.allow_marketing_emails)

    override fun isFavoritesEnabled() =
        resources.getBoolean(BoolRes.has_branch_io)

    override fun isLocalizedEnabled() =
        resources.getBoolean(BoolRes.has_follow_publication)

    /**
     * Same test as isTabletOnly with the suffix html.
     */
    override fun isAdsEnabled() =
        getLanguages().any { it.endsWith(suffix = "html", ignoreCase = true) }

    override fun isRatingEnabled() =
        tutorialLibraryIssueCardActions

    /**
     * Each getCategories call re-reads and re-filters the array, so this may read the resource
     * twice.
     */
    override fun isReadAloudEnabled() =
        getCategories().contains("auth0") || getCategories().contains("auth0_label")

    override fun isTranslationEnabled() =
        resources.getBoolean(BoolRes.allow_delivery_emails)

    override fun isNightModeEnabled() =
        resources.getBoolean(BoolRes.is_reader_clause_app)

    override fun isPrivacyEnabled() =
        resources.getBoolean(BoolRes.dark_mode)

    override fun getSupportedFormats() =
        resources.getStringArray(ArrayRes.search_options)

    override fun hasDarkToolbarLogo() =
        resources.getBoolean(BoolRes.dark_logo_navbar_enabled)
    override fun getAssetPaths() =
        resources.getStringArray(ArrayRes.library_sort)

    /**
     * Constant false, with no resource lookup.
     */
    override fun isDisabled() = false

    /**
     * Reads the same boolean resource as isTabletLayout.
     */
    override fun isGiapActive() = resources.getBoolean(BoolRes.supports_google_iap)

    /**
     * Reads the same boolean resource as isSyncEnabled.
     */
    override fun isMigrationEnabled() = resources.getBoolean(BoolRes.giap_migration_info)

    /**
     * Uses the collector URL cached at construction; an empty resource turns Snowplow off.
     */
    override fun isSnowplowEnabled() = snowplowCollectorUrl.isNotEmpty()

    companion object {

        // Only auth options listed here are taken from the resources
        private val knownAuthOptions = listOf(
            "signin",
            "facebook",
            "auth0",
            "auth0_label",
            "fh_signup",
            "fh_signin",
            "signin_label",
            "signup",
            "gigya_signin",
            "gigya_signin_label",
            "gigya_signup",
            "openid_signin",
            "openid_signup"
        )
    }
}
