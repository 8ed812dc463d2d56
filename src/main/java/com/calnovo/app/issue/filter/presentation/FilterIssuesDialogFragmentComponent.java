package com.calnovo.app.issue.filter.presentation;

/** The injector of the filter dialog (FilterDialogFragment), implemented by the fragment component. */
public interface FilterIssuesDialogFragmentComponent {
  void injectFilterIssuesDialogFragment(FilterDialogFragment filterDialogFragment);
}
