package com.calnovo.app.issue.latestissues.presentation;

/** Injector for ReadLatestIssueDialogFragment; the fragment component implements it. */
public interface ReadLatestIssueDialogFragment_GeneratedInjector {
  void injectReadLatestIssueDialogFragment(ReadLatestIssueDialogFragment fragment);
}
