/*
 * Forwards to ReaderModule.provideConfiguration, which reads CalnovoPro's static configuration; a
 * null result throws NullPointerException via checkNotNullFromProvides.
 */
package com.calnovo.sdk.base.di;

import com.calnovo.sdk.CalnovoConfiguration;
import dagger.internal.Preconditions;

public final class ReaderModule_ProvideConfigurationFactory {
  private ReaderModule_ProvideConfigurationFactory() {
  }

  public static CalnovoConfiguration provideConfiguration(ReaderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfiguration());
  }
}
