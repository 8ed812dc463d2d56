/*
 * Calls the commerce and fulfillment endpoints through a Retrofit interface that is built once per
 * instance. Each call reads the current user id at call time and unwraps the paged response. The
 * profile calls also carry the injected project id. Only the first profile returned is treated as
 * the user's profile, and deleting it needs that profile's id.
 */
package com.calnovo.app.purchases.summary.domain

import com.calnovo.sdk.base.data.api.RetrofitAdapter
import com.calnovo.services.model.response.UserSubscriptionDto
import fg.Paged
import fg.unwrap
import model.PaymentProfile
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import user.UserManagerRepository
import javax.inject.Inject
import javax.inject.Named

/** The signed-in user's saved payment profile at the store, and the subscriptions charged to it. */
class PaymentProfileInteractor @Inject constructor(
    retrofitAdapter: RetrofitAdapter,
    private val userManager: UserManagerRepository,
    @Named("projectId") private val projectId: Int,
) {
    /**
     * Retrofit builds the Api proxy from the annotations below, and each relative path resolves
     * against the adapter's base URL.
     */
    private val api = retrofitAdapter.retrofit().create(Api::class.java)

    /** The saved profile, or null when the user has none. */
    suspend fun getPaymentProfile(): PaymentProfile? =
        api.getPaymentProfiles(projectId, userManager.getUserId()).unwrap().firstOrNull()

    suspend fun deletePaymentProfile(profileId: Long) {
        // The response body is not read; a failed call reaches the caller as an exception.
        api.deletePaymentProfile(projectId, userManager.getUserId(), profileId)
    }

    /** Whether an active subscription renews by itself, i.e. still needs the saved profile. */
    suspend fun hasAutoRenewableSubscriptions(): Boolean =
        api.getSubscriptions(userManager.getUserId()).unwrap().any { it.active && it.autoRenew }

    interface Api {
        @GET("commerce/v2/projects/{projectId}/users/{userId}/payment-profiles")
        suspend fun getPaymentProfiles(
            @Path("projectId") projectId: Int,
            @Path("userId") userId: Long,
        ): Paged<List<PaymentProfile>, Any?>

        @DELETE("commerce/v2/projects/{projectId}/users/{userId}/payment-profiles/{profileId}")
        suspend fun deletePaymentProfile(
            @Path("projectId") projectId: Int,
            @Path("userId") userId: Long,
            @Path("profileId") profileId: Long,
        ): Paged<Any?, Any?>

        /**
         * Unlike the payment-profile endpoints, this path takes no project id.
         */
        @GET("fulfillment/v2/users/{userId}/subscriptions")
        suspend fun getSubscriptions(@Path("userId") userId: Long): Paged<List<UserSubscriptionDto>, Any?>
    }
}
