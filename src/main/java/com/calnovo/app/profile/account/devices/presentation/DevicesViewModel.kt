/*
 * Screen state is one Compose-observed value. It moves to Loading and then to Content or Error
 * each time the device list is fetched: at creation, on load() and after each confirmed sign-out.
 * Choosing a device only stores it in signingOutDevice. Confirming clears it, tracks the action
 * and refetches through the sign-out call, whose answer becomes the new list.
 */
package com.calnovo.app.profile.account.devices.presentation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnovo.auth.domain.AuthAnalytics
import com.calnovo.services.model.response.DeviceDto
import devicelimit.DeviceLimitInteractor
import javax.inject.Inject
import kotlinx.coroutines.launch
import user.UserManagerRepository

/** The devices screen: loads the account's devices and signs another device out after confirmation. */
class DevicesViewModel @Inject constructor(
    private val deviceLimitInteractor: DeviceLimitInteractor,
    private val authAnalytics: AuthAnalytics,
    private val userManager: UserManagerRepository,
) : ViewModel() {

    sealed class State {
        object Loading : State()
        class Content(val maxDevices: Int, val myDevice: DeviceDto, val otherDevices: List<DeviceDto>) : State()
        object Error : State()
    }

    var state: State by mutableStateOf(State.Loading)
        private set

    /** The device whose sign-out waits for confirmation. */
    var signingOutDevice: DeviceDto? by mutableStateOf(null)
        private set

    init {
        authAnalytics.trackScreenManageDevices()
        load()
    }

    fun load() = update { deviceLimitInteractor.getDevices(userManager.getUserId()) }

    fun onSignOutClick(device: DeviceDto) {
        signingOutDevice = device
    }

    fun onDismissSignOutClick() {
        signingOutDevice = null
    }

    fun onConfirmSignOutClick() {
        // A second confirm after the first has cleared the choice does nothing.
        val device = signingOutDevice ?: return
        signingOutDevice = null
        authAnalytics.trackActionRemoveDevice()
        update { deviceLimitInteractor.signOutDevice(userManager.getUserId(), device.deviceId) }
    }

    private fun update(devices: suspend () -> DeviceLimitInteractor.Devices) {
        // Loading is set at once, before the fetch starts, so the screen leaves Content or Error
        // immediately.
        state = State.Loading
        viewModelScope.launch {
            // Any exception, from the user id lookup or from the fetch, ends in Error; calling
            // load() again refetches.
            state = try {
                devices().let { State.Content(it.maxDevices, it.myDevice, it.otherDevices) }
            } catch (e: Exception) {
                State.Error
            }
        }
    }
}
