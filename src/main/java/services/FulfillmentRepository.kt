package services

import com.calnovo.services.model.response.UserSubscriptionDto

/**
 * The subscriptions a user holds, as the shop fulfils them.
 */
interface FulfillmentRepository {
    /** The user's subscriptions to a publication, active or ended. */
    suspend fun getSubscriptions(userId: Long, publicationId: Int): List<UserSubscriptionDto>
}
