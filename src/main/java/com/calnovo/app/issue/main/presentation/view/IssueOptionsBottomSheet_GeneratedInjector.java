package com.calnovo.app.issue.main.presentation.view;

/** The graph's injector of IssueOptionsBottomSheet. */
public interface IssueOptionsBottomSheet_GeneratedInjector {
  void injectIssueOptionsBottomSheet(IssueOptionsBottomSheet issueOptionsBottomSheet);
}
