/*
 * Supplies the fully qualified DevicesViewModel class name as a constant string.
 */
package com.calnovo.app.profile.account.devices.presentation;

public final class DevicesViewModelClassName {
  private DevicesViewModelClassName() {
  }

  public static String provide() {
    return "com.calnovo.app.profile.account.devices.presentation.DevicesViewModel";
  }
}
