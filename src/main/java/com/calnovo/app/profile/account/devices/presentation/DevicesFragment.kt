/*
 * Shows an account's signed-in devices, with the current device listed first and every other
 * device offering a sign-out action. DevicesScreen reads the view model's state and picks a
 * loading, content or error screen. In the content screen, tapping a device's action calls
 * vm.onSignOutClick. A confirmation dialog then shows whenever vm.signingOutDevice is non-null,
 * and its confirm and dismiss buttons go back to the view model. DevicesFragment hosts the screen
 * through themeComposeEntryPoint.
 */
package com.calnovo.app.profile.account.devices.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.resources.StringIds
import com.calnovo.app.base.presentation.components.LoadingScreen
import com.calnovo.app.base.presentation.components.UnexpectedErrorScreen
import com.calnovo.app.profile.account.devices.presentation.DevicesViewModel.State
import com.calnovo.app.profile.account.devices.presentation.components.DeviceHeader
import com.calnovo.app.profile.account.devices.presentation.components.DeviceItem
import com.calnovo.app.profile.account.devices.presentation.components.DeviceSignOutDialog
import com.calnovo.styles.CalnovoTheme
import com.calnovo.styles.themeComposeEntryPoint

@Composable
internal fun DevicesScreen() {
    // viewModel() scopes the instance to the nearest ViewModelStoreOwner, so the same instance
    // survives recomposition and configuration changes.
    val vm: DevicesViewModel = viewModel()

    // The Scaffold's inner padding is ignored, and the list applies its own content padding
    // instead.
    Scaffold { _ ->
        when (val state = vm.state) {
            is State.Loading -> LoadingScreen()

            is State.Content -> {
                LazyColumn(
                    contentPadding = PaddingValues(
                        horizontal = 24.dp,
                        vertical = 16.dp,
                    ),
                ) {
                    // The intro, the current device and both headers share one lazy item, so they
                    // scroll as a single block above the other devices.
                    item {
                        Text(
                            text = stringResource(
                                StringIds.device_limit_intro,
                                state.maxDevices,
                            ),
                            style = CalnovoTheme.typography.titleSmall,
                        )

                        val thisDeviceText = stringResource(StringIds.device_limit_this_device)
                        DeviceHeader(
                            text = thisDeviceText,
                            modifier = Modifier.padding(
                                top = 36.dp,
                            ),
                        )

                        // The current device gets no action button, so it cannot be signed out
                        // from this screen.
                        DeviceItem(device = state.myDevice, showActionButton = false)

                        // The count comes from otherDevices.size, so with three other devices the
                        // header's placeholder is filled with 3.
                        DeviceHeader(
                            text = stringResource(
                                StringIds.device_limit_other_devices,
                                state.otherDevices.size,
                            ),
                            modifier = Modifier.padding(
                                top = 24.dp,
                            ),
                        )
                    }

                    // Each other device gets its own row, and its button passes that exact device
                    // to onSignOutClick.
                    items(state.otherDevices) { device ->
                        DeviceItem(
                            device = device,
                            showActionButton = true,
                            onActionClick = {
                                vm.onSignOutClick(device)
                            },
                        )
                    }
                }

                // The dialog is composed only inside the content branch, so a switch to loading or
                // error removes it even if signingOutDevice is still set.
                vm.signingOutDevice?.let { device ->
                    DeviceSignOutDialog(
                        device = device,
                        onConfirmClick = vm::onConfirmSignOutClick,
                        onDismissClick = vm::onDismissSignOutClick,
                    )
                }
            }

            is State.Error -> UnexpectedErrorScreen(onTryAgainClick = vm::load)

            else -> {}
        }
    }
}

@Preview
@Composable
private fun PreviewDevicesScreen() {
    CalnovoTheme {
        DevicesScreen()
    }
}

class DevicesFragment : DevicesBaseFragment() {
    /**
     * Builds the fragment's view as a Compose host that renders DevicesScreen inside the app
     * theme. The rest of the fragment's behaviour comes from DevicesBaseFragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = themeComposeEntryPoint {
        DevicesScreen()
    }
}
