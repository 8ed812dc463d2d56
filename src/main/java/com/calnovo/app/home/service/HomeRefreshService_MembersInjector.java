/*
 * Writes the ConnectivityReceiver into HomeRefreshService's lateinit field. The private
 * constructor leaves the class with static members only.
 */
package com.calnovo.app.home.service;

import connectivity.ConnectivityReceiver;

/** Sets HomeRefreshService's injected members, for the DI graph. */
public final class HomeRefreshService_MembersInjector {
  private HomeRefreshService_MembersInjector() {
  }

  public static void injectNetworkChangeReceiver(HomeRefreshService instance, ConnectivityReceiver networkChangeReceiver) {
    instance.networkChangeReceiver = networkChangeReceiver;
  }
}
