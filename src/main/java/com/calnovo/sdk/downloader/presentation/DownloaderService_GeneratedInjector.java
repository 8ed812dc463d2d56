package com.calnovo.sdk.downloader.presentation;

/**
 * Implemented by the service component that injects {@link DownloaderService}.
 */
public interface DownloaderService_GeneratedInjector {
  void injectDownloaderService(DownloaderService downloaderService);
}
