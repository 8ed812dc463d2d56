/*
 * Hands the ReaderConfigurationRepository to ReaderModule.provideDownloadIssueRequestFactory and
 * returns the DownloadIssueRequestFactory built on it. Dagger's checkNotNullFromProvides throws
 * NullPointerException if the module returns null; the private constructor stops instantiation.
 */
package com.calnovo.sdk.base.di;

import com.calnovo.sdk.downloader.domain.DownloadIssueRequestFactory;
import com.calnovo.sdk.reader.domain.ReaderConfigurationRepository;
import dagger.internal.Preconditions;

public final class ReaderModule_ProvideDownloadIssueRequestFactoryFactory {
  private ReaderModule_ProvideDownloadIssueRequestFactoryFactory() {
  }

  public static DownloadIssueRequestFactory provideDownloadIssueRequestFactory(ReaderModule instance, ReaderConfigurationRepository readerConfigurationRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadIssueRequestFactory(readerConfigurationRepository));
  }
}
