package config

/**
 * Settings of the publication app.
 */
interface PublicationConfig {
	val hasMultipleIssues: Boolean

	val hasTabletDesignEnabled: Boolean

	val isTabletOnly: Boolean

	val isLandscapeLocked: Boolean

	val displayName: String

	val versionName: String

	val isRestricted: Boolean

	val categories: List<String>

	val versionCode: Int

	val isLoginRequired: Boolean

	val isStoreAccountEnabled: Boolean

	val isThirdPartyAccountEnabled: Boolean

	val buildId: String

	val isPublisherAccountEnabled: Boolean

	val isExternalBrowserLoginEnabled: Boolean

	val isArticleViewEnabled: Boolean

	val publisherName: String

	val isCoverViewSupported: Boolean

	val coverUrl: String

	val shouldEnableBookmarkViewer: Boolean

	val shouldLimitDownloadedIssues: Boolean

	val brandColor: String

	val fontName: String

	val shouldSetCoverHighlightAutomatically: Boolean

	/**
	 * isPageDownloadable, getPageTags, getPageTitle and isPageLocked are all keyed by the same
	 * page index.
	 */
	fun isPageDownloadable(index: Int): Boolean

	val brandSecondaryColor: String

	val shouldHiddenWhenRatedOrNoted: Boolean

	val shouldUseSmallHomeFinishBarIcon: Boolean

	val isPrintEnabled: Boolean

	val languages: Array<String>

	val shouldAutoHideControls: Boolean

	val colorScheme: Int

	val isMultiPageViewSupported: Boolean

	val isTextSizeEnabled: Boolean

	val storeName: String

	val shouldAllowFontChange: Boolean

	val shouldAllowColumnModeSettingChange: Boolean

	val areColumnsAdjustable: Boolean

	/**
	 * The valid index range and the result for an unknown page are up to the implementation.
	 */
	fun getPageTags(index: Int): List<String>

	val isTextControlsEnabled: Boolean

	val packageName: String

	val publicationId: String

	val shouldSearchInOnlineEdition: Boolean

	val apiKey: String

	fun hasDarkToolbarLogo(): Boolean

	val shouldSyncAnnotations: Boolean

	val storeUrl: String

	fun getPageTitle(index: Int): String

	val maxVaultItems: Int

	val isPageScanEnabled: Boolean

	val supportUrl: String

	val isArticleNotesEnabled: Boolean

	val isShareNotesEnabled: Boolean

	val textSupportEmail: String

	val restrictedPagesCount: Int

	val minimumVersion: Int

	val shouldTextHasBlackColor: Boolean

	val hasPages: Boolean

	val supportedIssueTypes: Array<String>

	val shouldRestrictPages: Boolean

	val termsUrl: String

	val shouldDownloadPreviewAnnotations: Boolean

	val supportWebsite: String

	val shouldUseDetectedColumnCount: Boolean

	val shouldExtendPageBoundaries: Boolean

	val assetPaths: Array<String>

	val faqWebsite: String

	val shouldAlwaysScreenshot: Boolean

	val supportEmail: String

	val sectionIds: List<String>

	val appId: String

	val shouldClearBackBufferOnPageChange: Boolean

	val shouldShowAllItemsForGuestUsers: Boolean

	fun isPageLocked(index: Int): Boolean
}
