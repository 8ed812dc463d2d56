/*
 * Lists a user's subscriptions to one publication through FulfillmentApi and returns the unwrapped
 * list.
 */
package com.calnovo.services.service

import com.calnovo.sdk.base.data.api.RetrofitAdapter
import com.calnovo.services.api.FulfillmentApi
import fg.unwrap
import javax.inject.Inject
import services.FulfillmentRepository

class FulfillmentServiceImpl @Inject constructor(retrofitAdapter: RetrofitAdapter) : FulfillmentRepository {
    private val api = retrofitAdapter.retrofit().create(FulfillmentApi::class.java)

    /**
     * No project id is involved; the publication goes in the publication_id query.
     */
    override suspend fun getSubscriptions(userId: Long, publicationId: Int) =
        api.getSubscriptions(userId, publicationId).unwrap()
}
