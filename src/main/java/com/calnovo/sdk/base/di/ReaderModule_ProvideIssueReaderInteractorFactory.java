/*
 * Forwards the issue service, user repository, request factory, download service interactor and
 * PDF password repository to ReaderModule.provideIssueReaderInteractor, in that order. The result
 * is an IssueDownloaderInteractor; checkNotNullFromProvides throws NullPointerException if the
 * module returns null, and the private constructor blocks instances.
 */
package com.calnovo.sdk.base.di;

import com.calnovo.sdk.configuration.domain.UserRepository;
import com.calnovo.sdk.downloader.DownloadServiceInteractor;
import com.calnovo.sdk.downloader.domain.DownloadIssueRequestFactory;
import com.calnovo.sdk.downloader.domain.IssueDownloaderInteractor;
import com.calnovo.sdk.downloader.domain.IssueService;
import com.calnovo.sdk.pdfpassword.domain.PdfPasswordRepository;
import dagger.internal.Preconditions;

public final class ReaderModule_ProvideIssueReaderInteractorFactory {
  private ReaderModule_ProvideIssueReaderInteractorFactory() {
  }

  public static IssueDownloaderInteractor provideIssueReaderInteractor(ReaderModule instance, IssueService issueService, UserRepository userRepository, DownloadIssueRequestFactory downloadIssueRequestFactory, DownloadServiceInteractor downloadServiceInteractor, PdfPasswordRepository pdfPasswordRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideIssueReaderInteractor(issueService, userRepository, downloadIssueRequestFactory, downloadServiceInteractor, pdfPasswordRepository));
  }
}
