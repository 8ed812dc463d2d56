package com.calnovo.app.issue.filter.presentation;

/** Sets the filter dialog's injected members, for the DI graph. */
public final class FilterIssuesDialogFragmentMembersInjector {
  private FilterIssuesDialogFragmentMembersInjector() {
  }

  public static void injectPresenter(FilterDialogFragment instance, FilterPresenter presenter) {
    instance.presenter = presenter;
  }
}
