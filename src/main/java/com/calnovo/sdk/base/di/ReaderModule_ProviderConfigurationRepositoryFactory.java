/*
 * Forwards to ReaderModule.providerConfigurationRepository, which builds a
 * ReaderConfigurationRepository from no arguments; checkNotNullFromProvides throws
 * NullPointerException if it returns null.
 */
package com.calnovo.sdk.base.di;

import com.calnovo.sdk.reader.domain.ReaderConfigurationRepository;
import dagger.internal.Preconditions;

public final class ReaderModule_ProviderConfigurationRepositoryFactory {
  private ReaderModule_ProviderConfigurationRepositoryFactory() {
  }

  public static ReaderConfigurationRepository providerConfigurationRepository(ReaderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providerConfigurationRepository());
  }
}
