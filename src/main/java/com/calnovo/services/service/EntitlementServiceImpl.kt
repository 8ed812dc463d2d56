package com.calnovo.services.service

import com.calnovo.sdk.base.data.api.RetrofitAdapter
import com.calnovo.services.api.EntitlementApi
import fg.unwrap
import javax.inject.Inject
import javax.inject.Named
import services.EntitlementRepository

class EntitlementServiceImpl @Inject constructor(
    retrofitAdapter: RetrofitAdapter,
    @Named("projectId") private val projectId: Int,
) : EntitlementRepository {
    private val api = retrofitAdapter.retrofit().create(EntitlementApi::class.java)

    override suspend fun getEntitlements(userId: Long, entitlementType: Int) =
        api.getEntitlements(projectId, userId, entitlementType).unwrap()
}
