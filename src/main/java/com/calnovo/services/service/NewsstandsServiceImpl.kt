/*
 * Implements NewsstandsService as a thin layer over a NewsstandsApi built from the injected
 * RetrofitAdapter, with each service method making at most one api call. Many methods add request
 * settings that callers never pass, taken from the companion constants (api version, platform
 * string, sort orders, page limits) or from the injected projectId. Most calls run inside runIo
 * and pass the response through unwrap. The two paged article feeds instead return the api's Paged
 * value as is. The class holds only values fixed at construction, so the methods need no
 * particular call order.
 */
package com.calnovo.services.service

import com.calnovo.core.presentation.coroutine.runIo
import com.calnovo.services.api.NewsstandsApi
import com.calnovo.services.model.response.ArchiveIssueDto
import com.calnovo.services.model.response.ArticleDto
import com.calnovo.services.model.response.CategoryDto
import com.calnovo.services.model.response.CompactListItemDto
import com.calnovo.services.model.response.EntitlementVerificationDto
import com.calnovo.services.model.response.GenericMetadataDto
import com.calnovo.services.model.response.GenericResourceDto
import com.calnovo.services.model.response.GenericResourceRequestDto
import com.calnovo.services.model.response.IssueDetailsDto
import com.calnovo.services.model.response.IssueItemDto
import com.calnovo.services.model.response.IssueTocInformationDto
import com.calnovo.services.model.response.LibraryIssueItemDto
import com.calnovo.services.model.response.CydenexInfoDto
import com.calnovo.services.model.response.ProductDetailsDto
import com.calnovo.services.model.response.PublicationDetailsDto
import com.calnovo.services.model.response.RemoteUserDto
import com.calnovo.services.model.response.SearchPublicationDto
import com.calnovo.services.model.response.SearchStoryDto
import com.calnovo.services.model.response.StorefrontDto

import fg.Paged
import fg.unwrap

import services.NewsstandsService

import com.calnovo.sdk.base.data.api.RetrofitAdapter

import javax.inject.Inject
import javax.inject.Named

/**
 * The three named ints come from the injection graph; projectId is read by userVerification,
 * getCydenexInfo and getNewsstands.
 */
class NewsstandsServiceImpl @Inject constructor(
    retrofitAdapter: RetrofitAdapter,
    @Named("projectId") private val projectId: Int,
    @Named("applicationId") private val applicationId: Int,
    @Named("directoryId") private val directoryId: Int
) : NewsstandsService {
    /**
     * Created once per instance and shared by every method; nothing here asks the adapter for
     * another api.
     */
    private val api: NewsstandsApi = retrofitAdapter.createNewsstandsApi()

    /**
     * These constants fill request fields that callers never supply; LIBRARY_PER_PAGE_LIMIT is
     * also reused as the limit for getNewsstands.
     */
    companion object {
        private const val CATEGORY_LIMIT = 100
        private const val CALNOVO_API_VERSION = 3
        // Sent as apiVersion on most calls. getProductPrice sends CALNOVO_API_VERSION instead, and
        // getLibraryIssues sends 1.
        private const val API_VERSION = 15
        private const val ANDROID = "android"
        private const val SORT_PUBLICATION_RELEVANCE = "-relevance"
        private const val ISSUE_SORT_ORDER = "-cover_date"
        private const val LIBRARY_PER_PAGE_LIMIT = 100
        private const val LIBRARY_SORT_ORDER = "-entitled_at"
    }

    // -1 stands for "no value" and is sent as null
    private fun Long.minusOneAsNull() = if (this == -1L) null else this

    /**
     * Passes all arguments straight through, so a null resourceType or resourceId reaches the api
     * as null.
     */
    override suspend fun getFollowedItems(
        cydenexId: Int,
        userId: Long,
        resourceType: Int?,
        resourceId: Int?
    ): List<GenericResourceDto> = runIo {
        api.getFollowedItems(
            cydenexId = cydenexId,
            userId = userId,
            resourceType = resourceType,
            resourceId = resourceId
        ).unwrap()
    }

    /**
     * Always asks for the "android" display platform, unlike getIssue and getPublication, which
     * take the platform from the caller.
     */
    override suspend fun getStorefront(cydenexId: Int): StorefrontDto = runIo {
        api.getStorefront(
            cydenexID = cydenexId,
            apiVersion = API_VERSION,
            displayTargetPlatform = ANDROID
        ).unwrap()
    }

    override suspend fun addFollowedItem(
        cydenexId: Int,
        userId: Long,
        followedItems: List<GenericResourceRequestDto?>?
    ): List<GenericResourceDto?> = runIo {
        api.addFollowedItem(
            cydenexId = cydenexId,
            userId = userId,
            followedItems = followedItems
        ).unwrap()
    }

    /**
     * The searchQuery is sent as publicationName, and a null sort falls back to
     * SORT_PUBLICATION_RELEVANCE. For example, sort "-cover_date" is sent as given, while null
     * becomes "-relevance".
     */
    override suspend fun searchPublications(
        cydenexId: Int,
        page: Int,
        pageLimit: Int,
        searchQuery: String?,
        campaignCode: String?,
        languageCode: String?,
        categoryId: Int?,
        sort: String?
    ): List<SearchPublicationDto?> = runIo {
        api.searchPublications(
            cydenexId = cydenexId,
            publicationName = searchQuery,
            page = page,
            limit = pageLimit,
            sort = sort ?: SORT_PUBLICATION_RELEVANCE,
            apiVersion = API_VERSION,
            campaignCode = campaignCode,
            languageCode = languageCode,
            categoryId = categoryId
        ).unwrap()
    }

    override suspend fun getRecommendedArticles(
        cydenexId: Int,
        userId: Long,
        page: Int,
        pageLimit: Int
    ): Paged<List<ArticleDto?>?, GenericMetadataDto?> = runIo {
        // Turns a 1-based page into a zero-based offset: with pageLimit 20, page 1 gives 0, page 3
        // gives 40, and page 0 would give -20.
        val offset = (page - 1) * pageLimit
        // The Paged response is returned without unwrap, so the caller gets the list together with
        // its metadata.
        api.getRecommendedArticles(
            cydenexId = cydenexId,
            userId = userId,
            offset = offset,
            limit = pageLimit,
            apiVersion = API_VERSION
        )
    }

    /**
     * A null userId is sent as 0L, and the page size and sort are fixed at 100 and "-entitled_at".
     * Here unwrap is applied to runIo's result rather than inside the block.
     */
    override suspend fun getLibraryIssues(
        cydenexId: Int,
        userId: Long?,
        page: Int,
        fromDate: String?
    ): List<LibraryIssueItemDto?>? = runIo {
        api.getLibraryIssues(
            cydenexId = cydenexId,
            userId = userId ?: 0L,
            page = page,
            sort = LIBRARY_SORT_ORDER,
            limit = LIBRARY_PER_PAGE_LIMIT,
            issueId = fromDate,
            apiVersion = 1
        )
    }.unwrap()

    /**
     * Not wrapped in runIo; the api result is unwrapped directly and a null list is forwarded as
     * null.
     */
    override suspend fun deleteArchived(
        archiveIssues: List<ArchiveIssueDto?>?
    ): List<IssueDetailsDto?> =
        api.deleteArchived(archivedIssues = archiveIssues).unwrap()

    /**
     * Makes no request when userId is null or not positive. For example, null and 0 both return
     * null, while 42 sends a request carrying the constructor's projectId.
     */
    override suspend fun userVerification(
        userId: Long?,
        entitlementType: Int,
        productId: Int
    ): EntitlementVerificationDto? =
        userId?.let { id ->
            if (id > 0) api.userVerification(
                userId = id,
                entitlementType = entitlementType,
                productId = productId,
                projectId = projectId
            ).unwrap()
            else null
        }

    /**
     * The api response is discarded. The method returns true whenever the call completes without
     * throwing, so an error reaches the caller as an exception rather than as false.
     */
    override suspend fun deleteFollowedItem(
        cydenexId: Int,
        userId: Long,
        followedItemsIdList: List<String?>?
    ): Boolean = runIo {
        api.deleteFollowedItem(
            cydenexId = cydenexId,
            userId = userId,
            followedItemsIdList = followedItemsIdList
        )
        true
    }

    /**
     * The projectId parameter shadows the injected property, so the id sent is the caller's value.
     * The version sent is CALNOVO_API_VERSION (3) rather than API_VERSION, and no runIo is used.
     */
    override suspend fun getProductPrice(
        cydenexId: Int,
        projectId: Long,
        countryCode: String?,
        stateProv: String?,
        displayCurrency: String?,
        campaignCode: String?
    ): ProductDetailsDto = api.getProductPrice(
        cydenexID = cydenexId,
        id = projectId,
        version = CALNOVO_API_VERSION,
        countryCode = countryCode,
        stateProv = stateProv,
        displayCurrency = displayCurrency,
        campaignCode = campaignCode
    ).unwrap()

    /**
     * The caller's distributionPlatform is sent as displayTargetPlatform, together with the
     * caller's country, state, currency and campaign codes.
     */
    override suspend fun getIssue(
        cydenexId: Int,
        issueId: Int,
        distributionPlatform: Int,
        countryCode: String?,
        stateCode: String?,
        displayCurrencyCode: String?,
        campaignCode: String?
    ): IssueDetailsDto = runIo {
        api.getIssue(
            cydenexID = cydenexId,
            issueId = issueId,
            displayTargetPlatform = distributionPlatform,
            countryCode = countryCode,
            stateCode = stateCode,
            displayCurrencyCode = displayCurrencyCode,
            apiVersion = API_VERSION,
            campaignCode = campaignCode
        ).unwrap()
    }

    /**
     * Fetches at most CATEGORY_LIMIT (100) categories sorted by "+name" in a single request, with
     * no paging.
     */
    override suspend fun getCategories(cydenexId: Int): List<CategoryDto?>? = runIo {
        api.getCategories(
            cydenexID = cydenexId,
            limit = CATEGORY_LIMIT,
            sort = "+name",
            apiVersion = API_VERSION
        )
    }.unwrap()

    /**
     * Looked up by the injected projectId, not by a cydenex id.
     */
    override suspend fun getCydenexInfo(locale: String?): CydenexInfoDto = runIo {
        // The locale is forwarded unchanged, null included.
        api.getCydenexAssociatedCountry(projectId, locale)
    }.unwrap()

    /**
     * A userId of -1L reaches the api as null through minusOneAsNull; any other value, 0 included,
     * is sent unchanged.
     */
    override suspend fun getCompactList(
        cydenexId: Int,
        listCode: String?,
        page: Int,
        pageLimit: Int,
        campaignCode: String?,
        sortBy: String?,
        userId: Long
    ): CompactListItemDto<List<CompactListItemDto<Any>>> = runIo {
        api.getCompactList(
            cydenexID = cydenexId,
            listCode = listCode,
            displayTargetPlatform = page,
            campaignCode = campaignCode,
            limit = pageLimit,
            apiVersion = API_VERSION,
            languageCode = sortBy,
            cydenexCategoryId = userId.minusOneAsNull()
        )
    }.unwrap()

    /**
     * Requests up to 100 stories per page. Results are always filtered by the fixed tag expression
     * that joins "channel:tablet" and "issue_status:1" with AND.
     */
    override suspend fun searchStories(
        cydenexId: Int,
        searchQuery: String?,
        page: Int
    ): List<SearchStoryDto?> = runIo {
        api.searchStories(
            cydenexID = cydenexId,
            story_status = searchQuery,
            push_asset_tag = "channel:tablet" + " AND " + "issue_status:1",
            page = page,
            limit = 100,
            apiVersion = API_VERSION
        ).unwrap()
    }

    /**
     * Takes the same pricing arguments as getIssue, but here unwrap is applied outside runIo.
     */
    override suspend fun getPublication(
        cydenexId: Int,
        publicationId: Int,
        distributionPlatform: Int,
        countryCode: String?,
        stateCode: String?,
        displayCurrencyCode: String?,
        campaignCode: String?
    ): PublicationDetailsDto = runIo {
        api.getPublication(
            cydenexID = cydenexId,
            publicationId = publicationId,
            displayTargetPlatform = distributionPlatform,
            countryCode = countryCode,
            stateCode = stateCode,
            displayCurrencyCode = displayCurrencyCode,
            apiVersion = API_VERSION,
            campaignCode = campaignCode,
        )
    }.unwrap()

    /**
     * Always asks for page 1, so only the first pageLimit table-of-contents entries come back.
     */
    override suspend fun getIssueTocInformationList(
        cydenexId: Int,
        issueId: Int,
        pageLimit: Int
    ): List<IssueTocInformationDto?>? = runIo {
        api.getIssueTocInformationList(
            cydenexID = cydenexId,
            issueId = issueId,
            page = 1,
            limit = pageLimit
        ).unwrap()
    }

    /**
     * Issues are always sorted by ISSUE_SORT_ORDER ("-cover_date"); callers choose only the page
     * and its size.
     */
    override suspend fun getPublicationIssues(
        cydenexId: Int,
        publicationId: String?,
        issueType: Int,
        page: Int,
        pageLimit: Int,
    ): List<IssueItemDto?> = runIo {
        api.getPublicationIssueList(
            cydenexID = cydenexId,
            publicationId = publicationId,
            fromDate = issueType,
            page = page,
            limit = pageLimit,
            sort = ISSUE_SORT_ORDER,
            apiVersion = API_VERSION
        ).unwrap()
    }

    /**
     * Lists newsstands for the injected projectId in one request, with online left null and limit
     * LIBRARY_PER_PAGE_LIMIT (100).
     */
    override suspend fun getNewsstands(): List<CydenexInfoDto> = runIo {
        api.getNewsstands(
            online = null,
            projectId = projectId,
            limit = LIBRARY_PER_PAGE_LIMIT
        )
    }.unwrap()

    override suspend fun getFollowedPublicationsArticles(
        cydenexId: Int,
        userId: Long,
        listType: String?,
        page: Int,
        pageLimit: Int
    ): Paged<List<ArticleDto?>?, GenericMetadataDto?> = runIo {
        // Uses the same 1-based page to offset rule as getRecommendedArticles: page 2 with
        // pageLimit 10 gives offset 10.
        val offset = (page - 1) * pageLimit
        // listType is forwarded unchanged, and the Paged value is returned without unwrap.
        api.getFollowedPublicationsArticles(
            cydenexID = cydenexId,
            userId = userId,
            listType = listType,
            offset = offset,
            limit = pageLimit,
            apiVersion = API_VERSION
        )
    }

    /**
     * Like deleteArchived, sends the list as is without runIo and unwraps the api result directly.
     */
    override suspend fun putArchived(archivedIssues: List<ArchiveIssueDto?>?): List<IssueDetailsDto?> =
        api.putArchived(archivedIssues).unwrap()

    /**
     * Forwards the email unchanged, null included, and unwraps the RemoteUserDto; this call is not
     * wrapped in runIo.
     */
    override suspend fun validateRegisteredEmail(
        cydenexId: Int,
        email: String?
    ): RemoteUserDto = api.validateRegisteredEmail(cydenexId, email).unwrap()
}
