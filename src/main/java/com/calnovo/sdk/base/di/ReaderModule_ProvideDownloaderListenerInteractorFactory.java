/*
 * Forwards to ReaderModule.provideDownloaderListenerInteractor, which returns the shared
 * DownloaderListenerInteractor INSTANCE rather than a new object; checkNotNullFromProvides throws
 * NullPointerException on null.
 */
package com.calnovo.sdk.base.di;

import com.calnovo.sdk.downloader.domain.DownloaderListenerInteractor;
import dagger.internal.Preconditions;

public final class ReaderModule_ProvideDownloaderListenerInteractorFactory {
  private ReaderModule_ProvideDownloaderListenerInteractorFactory() {
  }

  public static DownloaderListenerInteractor provideDownloaderListenerInteractor(ReaderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDownloaderListenerInteractor());
  }
}
