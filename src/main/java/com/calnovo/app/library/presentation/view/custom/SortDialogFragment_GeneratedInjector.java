package com.calnovo.app.library.presentation.view.custom;

/** The graph's injector of SortDialogFragment. */
public interface SortDialogFragment_GeneratedInjector {
  void injectSortDialogFragment(SortDialogFragment sortDialogFragment);
}
