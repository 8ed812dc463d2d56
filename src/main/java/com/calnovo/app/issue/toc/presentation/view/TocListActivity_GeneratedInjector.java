package com.calnovo.app.issue.toc.presentation.view;

/** Injector for TocListActivity; the activity component implements it. */
public interface TocListActivity_GeneratedInjector {
  void injectTocListActivity(TocListActivity activity);
}
