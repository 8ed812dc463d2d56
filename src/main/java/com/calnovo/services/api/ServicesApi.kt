/*
 * Declares the backend's HTTP endpoints as Retrofit interfaces, grouped by service. Each suspend
 * function fills the {placeholders} in its path from @Path arguments and appends @Query arguments.
 * It also serializes the @Body with whatever converter the Retrofit instance carries. Every call
 * answers with a Paged holding a payload type and a metadata type, which the service classes pass
 * through unwrap. Those classes build the proxies with retrofit().create and supply the project id
 * themselves, so their callers pass only user-level values.
 */
package com.calnovo.services.api

import com.calnovo.services.model.request.NotificationPreferencesDto
import com.calnovo.services.model.request.NotificationPreferencesRequestDto
import com.calnovo.services.model.response.ArticleItemDto
import com.calnovo.services.model.response.DevicesDto
import com.calnovo.services.model.response.EntitlementVerificationDto
import com.calnovo.services.model.response.LibraryIssueItemDto
import com.calnovo.services.model.response.GenericMetadataDto
import com.calnovo.services.model.response.OrderRequestDto
import com.calnovo.services.model.response.ExchangeRateDto
import com.calnovo.services.model.response.OrderResponseDto
import com.calnovo.services.model.response.RemoteUserDto
import com.calnovo.services.model.response.SavedArticleDto
import com.calnovo.services.model.response.UserResponseDto
import com.calnovo.services.model.response.UserSubscriptionDto
import fg.Paged
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

// The backend's other endpoints, one interface per service.

interface AuthenticationApi {
    /**
     * The body is a flat string map; AuthenticationServiceImpl sends email, userId, authToken and
     * sessionToken in it. The payload is typed Any?, so nothing in the answer is read.
     */
    @POST("identity/v3/projects/{projectId}/users/sync")
    suspend fun triggerSync(@Path("projectId") projectId: Int, @Body request: Map<String, String>): Paged<Any?, Any?>

    /**
     * The body is a one-entry map holding the locale, and the call answers with a UserResponseDto.
     */
    @PUT("identity/v3/projects/{projectId}/users/{userId}/locale")
    suspend fun updateLocale(
        @Path("projectId") projectId: Int,
        @Path("userId") userId: Long,
        @Body request: Map<String, String>,
    ): Paged<UserResponseDto, Any?>

    @GET("identity/v3/projects/{projectId}/users/{userId}")
    suspend fun userInfo(@Path("projectId") projectId: Int, @Path("userId") userId: Long): Paged<UserResponseDto, Any?>

    @GET("identity/v3/projects/{projectId}/users/{userId}/notification-preferences")
    suspend fun getNotificationPreferences(
        @Path("projectId") projectId: Int,
        @Path("userId") userId: Long,
    ): Paged<NotificationPreferencesDto, Any?>

    /**
     * Takes a partial NotificationPreferencesRequestDto and answers with a full
     * NotificationPreferencesDto, where both booleans are set.
     */
    @PUT("identity/v3/projects/{projectId}/users/{userId}/notification-preferences")
    suspend fun setNotificationPreferences(
        @Path("projectId") projectId: Int,
        @Path("userId") userId: Long,
        @Body request: NotificationPreferencesRequestDto,
    ): Paged<NotificationPreferencesDto, Any?>

    /**
     * The path userId names the target account, and the guest account's id travels in the body as
     * a Long.
     */
    @POST("identity/v3/projects/{projectId}/users/{userId}/merge")
    suspend fun mergeGuestUser(
        @Path("projectId") projectId: Int,
        @Path("userId") userId: Long,
        @Body request: Map<String, Long>,
    ): Paged<Any?, Any?>

    /**
     * The account number is a String path segment, which Retrofit URL-encodes by default.
     */
    @GET("identity/v3/projects/{projectId}/subscribers/{accountNumber}")
    suspend fun validateAccountNumber(
        @Path("projectId") projectId: Int,
        @Path("accountNumber") accountNumber: String,
    ): Paged<RemoteUserDto, Any?>
}

interface CommerceApi {
    /**
     * Orders are the only call here scoped by both the project id and the application id.
     */
    @POST("commerce/v2/projects/{projectId}/applications/{applicationId}/orders")
    suspend fun placeOrder(
        @Path("projectId") projectId: Int,
        @Path("applicationId") applicationId: Int,
        @Body order: OrderRequestDto,
    ): Paged<OrderResponseDto, Any?>

    /**
     * Not scoped by project: the answer depends only on the currency code in the path.
     */
    @GET("commerce/v2/exchange-rates/{currency}")
    suspend fun getExchangeRate(@Path("currency") currency: String): Paged<ExchangeRateDto, Any?>
}

interface FulfillmentApi {
    /**
     * Keyed by user alone, with the publication passed as a query filter.
     */
    @GET("fulfillment/v2/users/{userId}/subscriptions")
    suspend fun getSubscriptions(
        @Path("userId") userId: Long,
        @Query("publication_id") publicationId: Int,
    ): Paged<List<UserSubscriptionDto>, Any?>
}

interface EntitlementApi {
    @GET("entitlement/v2/projects/{projectId}/users/{userId}/entitlements")
    suspend fun getEntitlements(
        @Path("projectId") projectId: Int,
        @Path("userId") userId: Long,
        @Query("entitlement_type") entitlementType: Int,
    ): Paged<List<EntitlementVerificationDto>, Any?>

    /**
     * Checkouts sit under the newsstand path and take a cydenex id instead of a project id. The
     * body maps field names to ints.
     */
    @POST("newsstand/v2/newsstands/{cydenexId}/users/{userId}/checkouts")
    suspend fun checkout(
        @Path("cydenexId") cydenexId: Int,
        @Path("userId") userId: Long,
        @Body issue: Map<String, Int>,
    ): Paged<LibraryIssueItemDto, Any?>
}

interface LatestNewsApi {
    /**
     * The only endpoint here with typed metadata. Offset and limit page the feed, and
     * GenericMetadataDto echoes them along with the total, so a caller can compare against it:
     * offset 40, limit 10 and total 45 is the last page.
     */
    @GET("newsstand/v2/newsstands/{cydenexId}/articles/latest")
    suspend fun getLatestNews(
        @Path("cydenexId") cydenexId: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Paged<List<ArticleItemDto>, GenericMetadataDto?>
}

interface DeviceLimitApi {
    @GET("identity/v3/projects/{projectId}/users/{userId}/devices")
    suspend fun getDevices(@Path("projectId") projectId: Int, @Path("userId") userId: Long): Paged<DevicesDto, Any?>

    /**
     * Removing a device answers with the remaining DevicesDto, so no second getDevices call is
     * needed.
     */
    @DELETE("identity/v3/projects/{projectId}/users/{userId}/devices/{deviceId}")
    suspend fun removeDevice(
        @Path("projectId") projectId: Int,
        @Path("userId") userId: Long,
        @Path("deviceId") deviceId: String,
    ): Paged<DevicesDto, Any?>
}

interface SavedArticlesApi {
    @GET("newsstand/v2/projects/{projectId}/users/{userId}/saved-articles")
    suspend fun getSavedArticles(@Path("projectId") projectId: Int, @Path("userId") userId: Long): Paged<List<SavedArticleDto>, Any?>

    /**
     * Saving and deleting both answer with the user's whole saved list, not the single article.
     */
    @POST("newsstand/v2/projects/{projectId}/users/{userId}/saved-articles")
    suspend fun saveArticle(
        @Path("projectId") projectId: Int,
        @Path("userId") userId: Long,
        @Body article: SavedArticleDto,
    ): Paged<List<SavedArticleDto>, Any?>

    @DELETE("newsstand/v2/projects/{projectId}/users/{userId}/saved-articles/{uniqueArticleId}")
    suspend fun deleteArticle(
        @Path("projectId") projectId: Int,
        @Path("userId") userId: Long,
        @Path("uniqueArticleId") uniqueArticleId: String,
    ): Paged<List<SavedArticleDto>, Any?>
}
