/*
 * Hilt injection entry point that sets the members of a DevicesFragment.
 */
package com.calnovo.app.profile.account.devices.presentation;

public interface DevicesFragmentComponent {
  void injectDevicesFragment(
      com.calnovo.app.profile.account.devices.presentation.DevicesFragment devicesFragment);
}
