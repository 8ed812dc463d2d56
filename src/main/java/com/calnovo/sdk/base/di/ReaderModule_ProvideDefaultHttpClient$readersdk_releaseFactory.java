/*
 * Forwards to the module's provideDefaultHttpClient$readersdk_release and returns a default
 * OkHttpClient; checkNotNullFromProvides throws NullPointerException on null, and this class
 * cannot be instantiated.
 */
package com.calnovo.sdk.base.di;

import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class ReaderModule_ProvideDefaultHttpClient$readersdk_releaseFactory {
  private ReaderModule_ProvideDefaultHttpClient$readersdk_releaseFactory() {
  }

  public static OkHttpClient provideDefaultHttpClient$readersdk_release(ReaderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultHttpClient$readersdk_release());
  }
}
