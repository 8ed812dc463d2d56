/*
 * Declares the Retrofit interface for the newsstand and entitlement services; Retrofit builds the
 * implementation, and each suspend function makes one HTTP call and decodes the reply into the Dto
 * types. Most paths sit under a newsstand id, and user-specific ones also carry a user id. Every
 * function returns a Paged of its data and GenericMetadataDto, mostly through Answer. Retrofit
 * leaves a query parameter out of the URL when its value is null, so every nullable query here is
 * optional.
 */
package com.calnovo.services.api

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
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Fixes the metadata half of every reply; two functions spell out the same type in full.
 */
private typealias Answer<T> = Paged<T, GenericMetadataDto?>

/**
 * The newsstand endpoints: shop content of a newsstand, and a user's library, followed items and
 * entitlements. Parameter names follow NewsstandsServiceImpl (path parameters first, as Retrofit
 * wants); each query key names the value that is actually sent.
 */
interface NewsstandsApi {

    // Either resource filter may be null and is then left out of the query.
    @GET("newsstand/v2/newsstands/{cydenexId}/users/{userId}/followed-items")
    suspend fun getFollowedItems(
        @Path("cydenexId") cydenexId: Int,
        @Path("userId") userId: Long,
        @Query("resource_type") resourceType: Int?,
        @Query("resource_id") resourceId: Int?,
    ): Answer<List<GenericResourceDto>>

    // The platform value is a String here, while getIssue and getPublication send it as an Int.
    @GET("newsstand/v2/newsstands/{cydenexId}/storefront")
    suspend fun getStorefront(
        @Path("cydenexId") cydenexID: Int,
        @Query("api_version") apiVersion: Int,
        @Query("platform") displayTargetPlatform: String,
    ): Answer<StorefrontDto>

    // Shares its path with getFollowedItems and deleteFollowedItem; only the HTTP method tells
    // reading, adding and removing apart.
    @POST("newsstand/v2/newsstands/{cydenexId}/users/{userId}/followed-items")
    suspend fun addFollowedItem(
        @Path("cydenexId") cydenexId: Int,
        @Path("userId") userId: Long,
        @Body followedItems: List<GenericResourceRequestDto?>?,
    ): Answer<List<GenericResourceDto?>>

    // publicationName is sent as search; page, limit, sort and api_version are always sent, the
    // rest only when not null.
    @GET("newsstand/v2/newsstands/{cydenexId}/publications")
    suspend fun searchPublications(
        @Path("cydenexId") cydenexId: Int,
        @Query("search") publicationName: String?,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("sort") sort: String,
        @Query("api_version") apiVersion: Int,
        @Query("campaign_code") campaignCode: String?,
        @Query("language_code") languageCode: String?,
        @Query("category_id") categoryId: Int?,
    ): Answer<List<SearchPublicationDto?>>

    // Pages by offset and limit instead of a page number; both the list and its items may be null.
    @GET("newsstand/v2/newsstands/{cydenexId}/users/{userId}/articles")
    suspend fun getRecommendedArticles(
        @Path("cydenexId") cydenexId: Int,
        @Path("userId") userId: Long,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("api_version") apiVersion: Int,
    ): Paged<List<ArticleDto?>?, GenericMetadataDto?>

    // The issueId argument is sent as from_date and left out when null.
    @GET("newsstand/v2/newsstands/{cydenexId}/users/{userId}/library")
    suspend fun getLibraryIssues(
        @Path("cydenexId") cydenexId: Int,
        @Path("userId") userId: Long,
        @Query("page") page: Int,
        @Query("sort") sort: String,
        @Query("limit") limit: Int,
        @Query("from_date") issueId: String?,
        @Query("api_version") apiVersion: Int,
    ): Answer<List<LibraryIssueItemDto?>?>

    // Declared through @HTTP with hasBody because Retrofit's @DELETE annotation does not allow a
    // request body.
    @HTTP(method = "DELETE", path = "newsstand/v2/archive", hasBody = true)
    suspend fun deleteArchived(@Body archivedIssues: List<ArchiveIssueDto?>?): Answer<List<IssueDetailsDto?>>

    // Lives under a project id instead of a newsstand id; path values are matched by name, so the
    // userId and projectId order does not matter.
    @GET("entitlement/v2/projects/{projectId}/users/{userId}/verification")
    suspend fun userVerification(
        @Path("userId") userId: Long,
        @Path("projectId") projectId: Int,
        @Query("entitlement_type") entitlementType: Int,
        @Query("product_id") productId: Int,
    ): Answer<EntitlementVerificationDto>

    // The body is the list of followed-item ids to remove; the reply's data is typed Any?, so
    // callers get no typed content.
    @HTTP(method = "DELETE", path = "newsstand/v2/newsstands/{cydenexId}/users/{userId}/followed-items", hasBody = true)
    suspend fun deleteFollowedItem(
        @Path("cydenexId") cydenexId: Int,
        @Path("userId") userId: Long,
        @Body followedItemsIdList: List<String?>?,
    ): Answer<Any?>

    // The product id is a Long, unlike the Int ids elsewhere; stateProv is sent as state_code and
    // displayCurrency as currency.
    @GET("newsstand/v2/newsstands/{cydenexId}/products/{productId}")
    suspend fun getProductPrice(
        @Path("cydenexId") cydenexID: Int,
        @Path("productId") id: Long,
        @Query("api_version") version: Int,
        @Query("country_code") countryCode: String?,
        @Query("state_code") stateProv: String?,
        @Query("currency") displayCurrency: String?,
        @Query("campaign_code") campaignCode: String?,
    ): Answer<ProductDetailsDto>

    // Takes the same query set as getPublication; only the path differs.
    @GET("newsstand/v2/newsstands/{cydenexId}/issues/{issueId}")
    suspend fun getIssue(
        @Path("cydenexId") cydenexID: Int,
        @Path("issueId") issueId: Int,
        @Query("platform") displayTargetPlatform: Int,
        @Query("country_code") countryCode: String?,
        @Query("state_code") stateCode: String?,
        @Query("currency") displayCurrencyCode: String?,
        @Query("api_version") apiVersion: Int,
        @Query("campaign_code") campaignCode: String?,
    ): Answer<IssueDetailsDto>

    // Has a limit but no page, so only one page of categories is asked for.
    @GET("newsstand/v2/newsstands/{cydenexId}/categories")
    suspend fun getCategories(
        @Path("cydenexId") cydenexID: Int,
        @Query("limit") limit: Int,
        @Query("sort") sort: String,
        @Query("api_version") apiVersion: Int,
    ): Answer<List<CategoryDto?>?>

    // Asks at project level which newsstand applies; a null locale is left out.
    @GET("newsstand/v2/projects/{projectId}/newsstand")
    suspend fun getCydenexAssociatedCountry(
        @Path("projectId") projectId: Int,
        @Query("locale") locale: String?,
    ): Answer<CydenexInfoDto>

    // displayTargetPlatform is sent as page, languageCode as sort and cydenexCategoryId as
    // user_id; the reply is a compact list whose content is a list of compact lists.
    @GET("newsstand/v2/newsstands/{cydenexId}/compact-lists/{listCode}")
    suspend fun getCompactList(
        @Path("cydenexId") cydenexID: Int,
        @Path("listCode") listCode: String?,
        @Query("page") displayTargetPlatform: Int,
        @Query("campaign_code") campaignCode: String?,
        @Query("limit") limit: Int,
        @Query("api_version") apiVersion: Int,
        @Query("sort") languageCode: String?,
        @Query("user_id") cydenexCategoryId: Long?,
    ): Answer<CompactListItemDto<List<CompactListItemDto<Any>>>>

    // The story_status value is sent as search and push_asset_tag as filter; filter is always sent
    // because it is not nullable.
    @GET("newsstand/v2/newsstands/{cydenexId}/stories")
    suspend fun searchStories(
        @Path("cydenexId") cydenexID: Int,
        @Query("search") story_status: String?,
        @Query("filter") push_asset_tag: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("api_version") apiVersion: Int,
    ): Answer<List<SearchStoryDto?>>

    @GET("newsstand/v2/newsstands/{cydenexId}/publications/{publicationId}")
    suspend fun getPublication(
        @Path("cydenexId") cydenexID: Int,
        @Path("publicationId") publicationId: Int,
        @Query("platform") displayTargetPlatform: Int,
        @Query("country_code") countryCode: String?,
        @Query("state_code") stateCode: String?,
        @Query("currency") displayCurrencyCode: String?,
        @Query("api_version") apiVersion: Int,
        @Query("campaign_code") campaignCode: String?,
    ): Answer<PublicationDetailsDto>

    // Pages the issue's table of contents by page and limit; the list and its entries may be null.
    @GET("newsstand/v2/newsstands/{cydenexId}/issues/{issueId}/toc")
    suspend fun getIssueTocInformationList(
        @Path("cydenexId") cydenexID: Int,
        @Path("issueId") issueId: Int,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): Answer<List<IssueTocInformationDto?>?>

    // The publication id is a nullable String here; fromDate is sent as issue_type.
    @GET("newsstand/v2/newsstands/{cydenexId}/publications/{publicationId}/issues")
    suspend fun getPublicationIssueList(
        @Path("cydenexId") cydenexID: Int,
        @Path("publicationId") publicationId: String?,
        @Query("issue_type") fromDate: Int,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("sort") sort: String,
        @Query("api_version") apiVersion: Int,
    ): Answer<List<IssueItemDto?>>

    // Lists a project's newsstands; a null online flag is left out of the query.
    @GET("newsstand/v2/projects/{projectId}/newsstands")
    suspend fun getNewsstands(
        @Path("projectId") projectId: Int,
        @Query("online") online: Boolean?,
        @Query("limit") limit: Int,
    ): Answer<List<CydenexInfoDto>>

    // Pages like getRecommendedArticles, by offset and limit; listType is optional.
    @GET("newsstand/v2/newsstands/{cydenexId}/users/{userId}/followed-articles")
    suspend fun getFollowedPublicationsArticles(
        @Path("cydenexId") cydenexID: Int,
        @Path("userId") userId: Long,
        @Query("list_type") listType: String?,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("api_version") apiVersion: Int,
    ): Paged<List<ArticleDto?>?, GenericMetadataDto?>

    // Uses the same path, body and reply types as deleteArchived, with PUT instead of DELETE.
    @PUT("newsstand/v2/archive")
    suspend fun putArchived(@Body archivedIssues: List<ArchiveIssueDto?>?): Answer<List<IssueDetailsDto?>>

    // The email travels as a query parameter in the URL and is left out when null.
    @GET("newsstand/v2/newsstands/{cydenexId}/registered-users")
    suspend fun validateRegisteredEmail(
        @Path("cydenexId") cydenexId: Int,
        @Query("email") email: String?,
    ): Answer<RemoteUserDto>
}
