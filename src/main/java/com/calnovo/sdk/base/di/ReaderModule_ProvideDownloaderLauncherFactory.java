/*
 * Passes the Context to ReaderModule.provideDownloaderLauncher and returns the new
 * DownloaderLauncher; checkNotNullFromProvides throws NullPointerException if the module returns
 * null.
 */
package com.calnovo.sdk.base.di;

import android.content.Context;
import com.calnovo.sdk.downloader.presentation.DownloaderLauncher;
import dagger.internal.Preconditions;

public final class ReaderModule_ProvideDownloaderLauncherFactory {
  private ReaderModule_ProvideDownloaderLauncherFactory() {
  }

  public static DownloaderLauncher provideDownloaderLauncher(ReaderModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDownloaderLauncher(context));
  }
}
