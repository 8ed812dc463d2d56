/*
 * Fills the service's three fields. The constructor keeps one provider per field, and
 * injectMembers asks each provider for an instance and passes it to the matching static setter,
 * which assigns the field directly. The static setters can also set a single field without going
 * through the providers.
 */
package com.calnovo.sdk.downloader.presentation;

import com.calnovo.sdk.base.domain.connectivity.NetworkChangeReceiver;
import com.calnovo.sdk.base.presentation.events.EventManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of a {@link DownloaderService}.
 */
public final class DownloaderService_MembersInjector implements MembersInjector<DownloaderService> {
  private final Provider<DownloaderServiceContract.UserActionsListener> presenterProvider;

  private final Provider<NetworkChangeReceiver> networkChangeReceiverProvider;

  private final Provider<EventManager> eventManagerProvider;

  public DownloaderService_MembersInjector(
      Provider<DownloaderServiceContract.UserActionsListener> presenterProvider,
      Provider<NetworkChangeReceiver> networkChangeReceiverProvider,
      Provider<EventManager> eventManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.networkChangeReceiverProvider = networkChangeReceiverProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public void injectMembers(DownloaderService instance) {
    // get() is called on each injection; whether it returns a shared instance depends on the
    // provider's scope.
    injectPresenter(instance, presenterProvider.get());
    injectNetworkChangeReceiver(instance, networkChangeReceiverProvider.get());
    injectEventManager(instance, eventManagerProvider.get());
  }

  public static void injectPresenter(DownloaderService instance,
      DownloaderServiceContract.UserActionsListener presenter) {
    // A lateinit property's backing field has the property's visibility, so Java code can assign
    // it directly.
    instance.presenter = presenter;
  }

  public static void injectNetworkChangeReceiver(DownloaderService instance,
      NetworkChangeReceiver networkChangeReceiver) {
    instance.networkChangeReceiver = networkChangeReceiver;
  }

  public static void injectEventManager(DownloaderService instance, EventManager eventManager) {
    instance.eventManager = eventManager;
  }
}
