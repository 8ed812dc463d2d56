package com.calnovo.app.issue.latestissues.presentation;

/** Sets ReadLatestIssueDialogFragment's injected members, for the DI graph. */
public final class ReadLatestIssueDialogFragmentMembersInjector {
  private ReadLatestIssueDialogFragmentMembersInjector() {
  }

  public static void injectPresenter(ReadLatestIssueDialogFragment instance, LatestIssuePresenter presenter) {
    instance.presenter = presenter;
  }
}
