package com.calnovo.services.devicelimit.service

import com.calnovo.sdk.base.data.api.RetrofitAdapter
import com.calnovo.services.api.DeviceLimitApi
import fg.unwrap
import javax.inject.Inject
import javax.inject.Named

/**
 * The devices signed in to an account, within the account's device limit.
 */
class DeviceLimitService @Inject constructor(
    retrofitAdapter: RetrofitAdapter,
    @Named("projectId") private val projectId: Int,
) {
    private val api = retrofitAdapter.retrofit().create(DeviceLimitApi::class.java)

    suspend fun getDevices(userId: Long) = api.getDevices(projectId, userId).unwrap()

    /** Signs a device out of the account; answers the devices left. */
    suspend fun removeDevice(userId: Long, deviceId: String) = api.removeDevice(projectId, userId, deviceId).unwrap()
}
