/*
 * Forwards to ReaderModule.provideApiConfiguration; if CalnovoPro's static lookup yields null,
 * checkNotNullFromProvides throws NullPointerException here.
 */
package com.calnovo.sdk.base.di;

import com.calnovo.sdk.CalnovoApiConfiguration;
import dagger.internal.Preconditions;

public final class ReaderModule_ProvideApiConfigurationFactory {
  private ReaderModule_ProvideApiConfigurationFactory() {
  }

  public static CalnovoApiConfiguration provideApiConfiguration(ReaderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiConfiguration());
  }
}
