package com.calnovo.sdk.downloader.di;

import android.app.Service;

import com.calnovo.sdk.downloader.presentation.DownloaderServiceContract;

/**
 * The download service acts on the presenter's behalf: its actions are the service itself.
 */
public final class DownloaderServiceModule_Companion_ProvideActionsFactory {
  private DownloaderServiceModule_Companion_ProvideActionsFactory() {
  }

  public static DownloaderServiceContract.ServiceActions provideActions(Service service) {
    return (DownloaderServiceContract.ServiceActions) service;
  }
}
