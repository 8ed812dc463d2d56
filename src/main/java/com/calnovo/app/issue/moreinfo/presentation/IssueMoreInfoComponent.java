package com.calnovo.app.issue.moreinfo.presentation;

/**
 * Injector for IssueMoreInfoActivity.
 */
public interface IssueMoreInfoComponent {
  /**
   * Injects the members of IssueMoreInfoActivity.
   */
  void injectIssueMoreInfoActivity(
          IssueMoreInfoActivity activity);
}
