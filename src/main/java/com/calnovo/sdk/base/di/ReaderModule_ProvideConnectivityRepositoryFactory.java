/*
 * Passes the Context to ReaderModule.provideConnectivityRepository and returns a new
 * ConnectivityRepository; checkNotNullFromProvides throws NullPointerException on null, and the
 * private constructor prevents instances.
 */
package com.calnovo.sdk.base.di;

import android.content.Context;
import com.calnovo.sdk.base.domain.connectivity.ConnectivityRepository;
import dagger.internal.Preconditions;

public final class ReaderModule_ProvideConnectivityRepositoryFactory {
  private ReaderModule_ProvideConnectivityRepositoryFactory() {
  }

  public static ConnectivityRepository provideConnectivityRepository(ReaderModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivityRepository(context));
  }
}
