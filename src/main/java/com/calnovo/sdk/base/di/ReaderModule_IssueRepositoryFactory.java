/*
 * Forwards the RetrofitAdapter and API configuration to ReaderModule.issueRepository and returns
 * its IssueService, throwing NullPointerException through checkNotNullFromProvides if that is
 * null.
 */
package com.calnovo.sdk.base.di;

import com.calnovo.sdk.CalnovoApiConfiguration;
import com.calnovo.sdk.base.data.api.RetrofitAdapter;
import com.calnovo.sdk.downloader.domain.IssueService;
import dagger.internal.Preconditions;

public final class ReaderModule_IssueRepositoryFactory {
  private ReaderModule_IssueRepositoryFactory() {
  }

  public static IssueService issueRepository(ReaderModule instance, RetrofitAdapter retrofitAdapter, CalnovoApiConfiguration apiConfiguration) {
    return Preconditions.checkNotNullFromProvides(instance.issueRepository(retrofitAdapter, apiConfiguration));
  }
}
