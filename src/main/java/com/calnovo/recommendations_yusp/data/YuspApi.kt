package com.calnovo.recommendations_yusp.data

import com.calnovo.services.model.response.IssueItemDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The recommendation service's endpoints, asked for one visitor: the signed-in user ([userId]) or,
 * signed out, this device ([deviceId]).
 */
interface YuspApi {

    @GET("recommendations")
    suspend fun getRecommendations(
        @Query("scenario") scenario: String,
        @Query("userId") userId: Long?,
        @Query("deviceId") deviceId: String?,
        @Query("publicationId") publicationId: Int?,
        @Query("categoryId") categoryId: Int?,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): List<IssueItemDto>

    @POST("events")
    suspend fun trackEvent(@Body event: YuspEvent)
}

/** A user event on the publications [itemIds], with its parameters. */
class YuspEvent(
    val type: String,
    val itemIds: List<Int>,
    val userId: Long?,
    val deviceId: String?,
    val params: Map<String, String?>,
)
