/*
 * Forwards the DownloaderEngine, DownloadPriorityRepository and IssueRepository to
 * ReaderModule.provideDownloaderInteractor, which combines them into one DownloaderInteractor. The
 * argument order follows the module method; checkNotNullFromProvides throws NullPointerException
 * if it returns null.
 */
package com.calnovo.sdk.base.di;

import com.calnovo.sdk.base.data.db.features.download.DownloadPriorityRepository;
import com.calnovo.sdk.base.data.db.features.issue.IssueRepository;
import com.calnovo.sdk.downloader.DownloaderEngine;
import com.calnovo.sdk.downloader.domain.DownloaderInteractor;
import dagger.internal.Preconditions;

public final class ReaderModule_ProvideDownloaderInteractorFactory {
  private ReaderModule_ProvideDownloaderInteractorFactory() {
  }

  public static DownloaderInteractor provideDownloaderInteractor(ReaderModule instance, DownloaderEngine downloaderEngine, DownloadPriorityRepository downloadPriorityRepository, IssueRepository issueRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideDownloaderInteractor(downloaderEngine, downloadPriorityRepository, issueRepository));
  }
}
