/*
 * Declares the suspending backend calls behind the shop and the user's library; each returns
 * transfer objects for callers to map. Most calls take a cydenexId first, while the newsstand
 * lookups, the archive changes and the entitlement check do not. Calls made for a user take a
 * userId as Long. Many results allow a null list or null entries, so callers must filter them
 * before use.
 */
package services

import com.calnovo.services.model.response.ArchiveIssueDto
import com.calnovo.services.model.response.ArticleDto
import com.calnovo.services.model.response.CategoryDto
import com.calnovo.services.model.response.CompactListItemDto
import com.calnovo.services.model.response.CydenexInfoDto
import com.calnovo.services.model.response.EntitlementVerificationDto
import com.calnovo.services.model.response.GenericMetadataDto
import com.calnovo.services.model.response.GenericResourceDto
import com.calnovo.services.model.response.GenericResourceRequestDto
import com.calnovo.services.model.response.IssueDetailsDto
import com.calnovo.services.model.response.IssueItemDto
import com.calnovo.services.model.response.IssueTocInformationDto
import com.calnovo.services.model.response.LibraryIssueItemDto
import com.calnovo.services.model.response.ProductDetailsDto
import com.calnovo.services.model.response.PublicationDetailsDto
import com.calnovo.services.model.response.RemoteUserDto
import com.calnovo.services.model.response.SearchPublicationDto
import com.calnovo.services.model.response.SearchStoryDto
import com.calnovo.services.model.response.StorefrontDto
import fg.Paged

/**
 * The newsstand backend: shop content (storefront, publications, issues, categories, search) and
 * the user's library, followed items, archive and entitlements.
 */
interface NewsstandsService {
    /**
     * resourceType and resourceId are optional filters in this signature, and either one may be
     * passed as null.
     */
    suspend fun getFollowedItems(cydenexId: Int, userId: Long, resourceType: Int?, resourceId: Int?): List<GenericResourceDto>
    suspend fun getStorefront(cydenexId: Int): StorefrontDto
    /**
     * Takes a nullable list of nullable requests and returns a list whose entries may be null, so
     * callers must drop the nulls.
     */
    suspend fun addFollowedItem(cydenexId: Int, userId: Long, followedItems: List<GenericResourceRequestDto?>?): List<GenericResourceDto?>
    /**
     * page and pageLimit page through the results; every filter after them, from searchQuery to
     * sort, may be null.
     */
    suspend fun searchPublications(
        cydenexId: Int, page: Int, pageLimit: Int, searchQuery: String?, campaignCode: String?,
        languageCode: String?, categoryId: Int?, sort: String?,
    ): List<SearchPublicationDto?>
    /**
     * Returns the articles and a GenericMetadataDto together in one Paged value; the list, its
     * entries and the metadata may each be null.
     */
    suspend fun getRecommendedArticles(cydenexId: Int, userId: Long, page: Int, pageLimit: Int): Paged<List<ArticleDto?>?, GenericMetadataDto?>
    /**
     * The userId and the whole result may both be null, and fromDate is passed as a string rather
     * than a date type.
     */
    suspend fun getLibraryIssues(cydenexId: Int, userId: Long?, page: Int, fromDate: String?): List<LibraryIssueItemDto?>?
    suspend fun deleteArchived(archiveIssues: List<ArchiveIssueDto?>?): List<IssueDetailsDto?>
    /**
     * Unlike the list calls, this may return no object at all, and it accepts a nullable userId.
     */
    suspend fun userVerification(userId: Long?, entitlementType: Int, productId: Int): EntitlementVerificationDto?
    suspend fun deleteFollowedItem(cydenexId: Int, userId: Long, followedItemsIdList: List<String?>?): Boolean
    /**
     * projectId is a Long here, while the other calls take their numeric ids as Int.
     */
    suspend fun getProductPrice(
        cydenexId: Int, projectId: Long, countryCode: String?, stateProv: String?,
        displayCurrency: String?, campaignCode: String?,
    ): ProductDetailsDto
    /**
     * Every argument after distributionPlatform is nullable: the location, the display currency
     * and the campaign code.
     */
    suspend fun getIssue(
        cydenexId: Int, issueId: Int, distributionPlatform: Int, countryCode: String?,
        stateCode: String?, displayCurrencyCode: String?, campaignCode: String?,
    ): IssueDetailsDto
    /**
     * Both the list and its entries may be null.
     */
    suspend fun getCategories(cydenexId: Int): List<CategoryDto?>?
    suspend fun getCydenexInfo(locale: String?): CydenexInfoDto
    /**
     * The result nests: an outer CompactListItemDto holds a list of CompactListItemDto<Any>, so
     * this signature does not fix the item types.
     */
    suspend fun getCompactList(
        cydenexId: Int, listCode: String?, page: Int, pageLimit: Int, campaignCode: String?,
        sortBy: String?, userId: Long,
    ): CompactListItemDto<List<CompactListItemDto<Any>>>
    /**
     * Has no pageLimit, unlike searchPublications; only the page is passed.
     */
    suspend fun searchStories(cydenexId: Int, searchQuery: String?, page: Int): List<SearchStoryDto?>
    /**
     * Takes the same location, currency and campaign arguments as getIssue, but for a publication
     * instead of an issue.
     */
    suspend fun getPublication(
        cydenexId: Int, publicationId: Int, distributionPlatform: Int, countryCode: String?,
        stateCode: String?, displayCurrencyCode: String?, campaignCode: String?,
    ): PublicationDetailsDto
    /**
     * Has no page argument, only pageLimit, and it may return null or null entries.
     */
    suspend fun getIssueTocInformationList(cydenexId: Int, issueId: Int, pageLimit: Int): List<IssueTocInformationDto?>?
    suspend fun getPublicationIssues(cydenexId: Int, publicationId: String?, issueType: Int, page: Int, pageLimit: Int): List<IssueItemDto?>
    /**
     * Takes no arguments, unlike getCydenexInfo, which takes a nullable locale.
     */
    suspend fun getNewsstands(): List<CydenexInfoDto>
    /**
     * listType is nullable, and the result comes back in the same Paged shape as
     * getRecommendedArticles.
     */
    suspend fun getFollowedPublicationsArticles(
        cydenexId: Int, userId: Long, listType: String?, page: Int, pageLimit: Int,
    ): Paged<List<ArticleDto?>?, GenericMetadataDto?>
    /**
     * Counterpart of deleteArchived: both take the same nullable list of ArchiveIssueDto and
     * return a list of IssueDetailsDto.
     */
    suspend fun putArchived(archivedIssues: List<ArchiveIssueDto?>?): List<IssueDetailsDto?>
    /**
     * Scoped to a newsstand by cydenexId, with an email that may be null.
     */
    suspend fun validateRegisteredEmail(cydenexId: Int, email: String?): RemoteUserDto
}
