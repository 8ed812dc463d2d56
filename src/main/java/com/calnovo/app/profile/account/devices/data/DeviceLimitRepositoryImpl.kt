package com.calnovo.app.profile.account.devices.data

import com.calnovo.services.devicelimit.service.DeviceLimitService
import com.calnovo.services.model.response.DevicesDto
import device.DeviceRepository
import javax.inject.Inject

/** The devices signed in to an account, as the identity service counts them, and which one this is. */
class DeviceLimitRepositoryImpl @Inject constructor(
    private val deviceLimitService: DeviceLimitService,
    private val deviceRepository: DeviceRepository,
) {
    val currentDeviceId: String
        get() = deviceRepository.deviceId

    suspend fun getDevices(userId: Long): DevicesDto = deviceLimitService.getDevices(userId)

    /** Answers the devices left. */
    suspend fun removeDevice(userId: Long, deviceId: String): DevicesDto = deviceLimitService.removeDevice(userId, deviceId)
}
