/*
 * Exposes the publication app's settings as read-only getters: Boolean feature flags, String
 * names, identifiers, URLs and colors, Int counts and versions, and collections of strings. Four
 * queries take an Int page index instead of reading a single value. The interface holds no state
 * and requires no call order; every value comes from whichever implementation is supplied. Lists
 * come back as read-only List views, but the Array results can be changed by any holder of them,
 * since arrays are mutable.
 */
package config

/**
 * Settings of the publication app.
 */
interface PublicationConfig {
	fun isDebugEnabled(): Boolean

	fun isRtl(): Boolean

	fun isTabletOnly(): Boolean

	fun isLandscapeLocked(): Boolean

	fun getDisplayName(): String

	fun getAppVersion(): String

	fun isMultiIssue(): Boolean

	fun getCategories(): List<String>

	fun getVersionCode(): Int

	fun isLoginRequired(): Boolean

	fun isSubscriptionEnabled(): Boolean

	fun isTocEnabled(): Boolean

	fun getBundleId(): String

	fun isLibraryEnabled(): Boolean

	fun isAnalyticsEnabled(): Boolean

	fun isGiftEnabled(): Boolean

	fun getPublisherName(): String

	fun isDownloadEnabled(): Boolean

	fun getCoverUrl(): String

	fun isSyncEnabled(): Boolean

	fun isPushEnabled(): Boolean

	fun getPrimaryColor(): String

	fun getFontName(): String

	fun isTabletLayout(): Boolean

	/**
	 * The Int index is passed unchecked, so the interface sets no valid range for it; out-of-range
	 * handling belongs to the implementation.
	 */
	fun isPageDownloadable(index: Int): Boolean

	fun getSecondaryColor(): String

	fun isHighlightEnabled(): Boolean

	fun isNoteEnabled(): Boolean

	fun isPrintEnabled(): Boolean

	fun getLanguages(): Array<String>

	fun getReadingModeOptions(): Array<String>

	fun isCoverEnabled(): Boolean

	/**
	 * The color scheme is an Int, unlike the primary and secondary colors, which are Strings.
	 */
	fun getColorScheme(): Int

	fun isBookmarkEnabled(): Boolean

	fun isArticleEnabled(): Boolean

	fun getStoreName(): String

	fun isShareEnabled(): Boolean

	fun isPreviewEnabled(): Boolean

	fun isZoomEnabled(): Boolean

	fun getPageTags(index: Int): List<String>

	fun isSocialEnabled(): Boolean

	fun getPackageName(): String

	fun getPublicationId(): String

	fun isOfflineEnabled(): Boolean

	fun getApiKey(): String

	fun hasDarkToolbarLogo(): Boolean

	fun isWidgetEnabled(): Boolean

	fun getStoreUrl(): String

	fun getPageTitle(index: Int): String

	fun getMaxDownloads(): Int

	fun isSearchEnabled(): Boolean

	fun getSupportUrl(): String

	fun isCacheEnabled(): Boolean

	fun isCommentsEnabled(): Boolean

	fun getRegionCode(): String

	/**
	 * No link to the per-page index methods is declared, so whether indices must stay below this
	 * count depends on the implementation.
	 */
	fun getPageCount(): Int

	fun getMinVersion(): Int

	fun isFavoritesEnabled(): Boolean

	fun isLocalizedEnabled(): Boolean

	fun getSupportedFormats(): Array<String>

	fun isAdsEnabled(): Boolean

	fun getTermsUrl(): String

	fun isRatingEnabled(): Boolean

	fun getBrandName(): String

	fun isReadAloudEnabled(): Boolean

	fun isTranslationEnabled(): Boolean

	fun getAssetPaths(): Array<String>

	fun getHelpUrl(): String

	fun isNightModeEnabled(): Boolean

	fun getSupportEmail(): String

	fun getSectionIds(): List<String>

	fun getAppName(): String

	fun isPrivacyEnabled(): Boolean

	fun isDisabled(): Boolean

	fun isPageLocked(index: Int): Boolean

	fun isGiapActive(): Boolean

	fun isMigrationEnabled(): Boolean

	fun isSnowplowEnabled(): Boolean
}
