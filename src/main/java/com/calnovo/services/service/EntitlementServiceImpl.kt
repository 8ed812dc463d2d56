/*
 * Fetches a user's entitlements and checks out issues through EntitlementApi, using the injected
 * project id for entitlements.
 */
package com.calnovo.services.service

import com.calnovo.sdk.base.data.api.RetrofitAdapter
import com.calnovo.services.api.EntitlementApi
import fg.unwrap
import javax.inject.Inject
import javax.inject.Named
import services.EntitlementRepository
import user.UserManagerRepository

class EntitlementServiceImpl @Inject constructor(
    retrofitAdapter: RetrofitAdapter,
    @Named("projectId") private val projectId: Int,
    private val userManagerRepository: UserManagerRepository,
) : EntitlementRepository {
    private val api = retrofitAdapter.retrofit().create(EntitlementApi::class.java)

    override suspend fun getEntitlements(userId: Long, entitlementType: Int) =
        api.getEntitlements(projectId, userId, entitlementType).unwrap()

    /**
     * Reads the current newsstand id and user id from userManagerRepository on each call, and
     * sends issueId as the single body entry.
     */
    override suspend fun checkout(publicationId: Int, issueId: Int, isMagazineProfile: Boolean) =
        api.checkout(userManagerRepository.getCydenexId(), userManagerRepository.getUserId(), mapOf("issueId" to issueId)).unwrap()
}
