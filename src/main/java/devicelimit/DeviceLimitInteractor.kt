package devicelimit

import com.calnovo.app.profile.account.devices.data.DeviceLimitRepositoryImpl
import com.calnovo.services.model.response.DeviceDto
import com.calnovo.services.model.response.DevicesDto
import javax.inject.Inject

/** The account's devices within its limit: this device apart from the others, and signing one out. */
class DeviceLimitInteractor @Inject constructor(private val repository: DeviceLimitRepositoryImpl) {

    class Devices(val maxDevices: Int, val myDevice: DeviceDto, val otherDevices: List<DeviceDto>)

    suspend fun getDevices(userId: Long): Devices = repository.getDevices(userId).split()

    /** Signs [deviceId] out of the account; answers the devices left. */
    suspend fun signOutDevice(userId: Long, deviceId: String): Devices =
        repository.removeDevice(userId, deviceId).split()

    /** Signs this device out of the account; false when the service refused or could not be reached. */
    suspend fun signOutActualDevice(userId: Long): Boolean =
        runCatching { repository.removeDevice(userId, repository.currentDeviceId) }.isSuccess

    private fun DevicesDto.split(): Devices {
        val current = repository.currentDeviceId
        val (mine, others) = devices.partition { it.deviceId == current }
        return Devices(maxDevices, mine.firstOrNull() ?: DeviceDto(deviceId = current), others)
    }
}
