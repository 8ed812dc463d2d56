package com.calnovo.app.issue.toc.presentation.view;

import com.calnovo.app.issue.toc.presentation.TocPresenter2;

/** Sets TocListActivity's injected members, for the DI graph. */
public final class TocListActivity_MembersInjector {
  private TocListActivity_MembersInjector() {
  }

  public static void injectPresenter(TocListActivity instance, TocPresenter2 presenter) {
    instance.setPresenter(presenter);
  }
}
