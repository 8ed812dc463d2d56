/*
 * Passes connectivity, the downloader launcher and the reader configuration to
 * ReaderModule.provideDownloadServiceInteractor, keeping the module's argument order. The
 * resulting DownloadServiceInteractor feeds the engine, auth and issue download bindings in
 * ReaderModule. checkNotNullFromProvides throws NullPointerException if the module returns null.
 */
package com.calnovo.sdk.base.di;

import com.calnovo.sdk.base.domain.connectivity.ConnectivityRepository;
import com.calnovo.sdk.downloader.DownloadServiceInteractor;
import com.calnovo.sdk.downloader.presentation.DownloaderLauncher;
import com.calnovo.sdk.reader.domain.ReaderConfigurationRepository;
import dagger.internal.Preconditions;

public final class ReaderModule_ProvideDownloadServiceInteractorFactory {
  private ReaderModule_ProvideDownloadServiceInteractorFactory() {
  }

  public static DownloadServiceInteractor provideDownloadServiceInteractor(ReaderModule instance, ConnectivityRepository connectivityRepository, DownloaderLauncher downloaderLauncher, ReaderConfigurationRepository readerConfigurationRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadServiceInteractor(connectivityRepository, downloaderLauncher, readerConfigurationRepository));
  }
}
