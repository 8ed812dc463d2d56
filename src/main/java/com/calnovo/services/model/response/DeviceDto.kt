package com.calnovo.services.model.response

/**
 * A device signed in to a user's account.
 */
class DeviceDto(
    var deviceId: String = "",
    var name: String? = null,
    var lastAccess: String? = null,
)

/**
 * The devices of an account and how many it may have.
 */
class DevicesDto(
    var maxDevices: Int = 0,
    var devices: List<DeviceDto> = emptyList(),
)
