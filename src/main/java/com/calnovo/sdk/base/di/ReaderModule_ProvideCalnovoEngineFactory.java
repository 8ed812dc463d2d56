/*
 * Forwards the DownloadServiceInteractor to ReaderModule.provideCalnovoEngine, which wraps it in
 * an EngineManager typed as CalnovoProEngine; a null result throws NullPointerException.
 */
package com.calnovo.sdk.base.di;

import com.calnovo.sdk.CalnovoProEngine;
import com.calnovo.sdk.downloader.DownloadServiceInteractor;
import dagger.internal.Preconditions;

public final class ReaderModule_ProvideCalnovoEngineFactory {
  private ReaderModule_ProvideCalnovoEngineFactory() {
  }

  public static CalnovoProEngine provideCalnovoEngine(ReaderModule instance, DownloadServiceInteractor downloadServiceInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideCalnovoEngine(downloadServiceInteractor));
  }
}
