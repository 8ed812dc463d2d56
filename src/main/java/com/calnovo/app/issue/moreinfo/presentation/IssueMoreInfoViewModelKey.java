package com.calnovo.app.issue.moreinfo.presentation;

/**
 * Provides the fully qualified name of IssueMoreInfoViewModel, used as its view model key.
 */
public final class IssueMoreInfoViewModelKey {
  /**
   * Private so the class only exposes its static key.
   */
  private IssueMoreInfoViewModelKey() {
  }

  public static String provide() {
    return "com.calnovo.app.issue.moreinfo.presentation.IssueMoreInfoViewModel";
  }
}
