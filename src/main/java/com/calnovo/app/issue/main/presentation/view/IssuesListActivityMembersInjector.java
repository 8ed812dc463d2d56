package com.calnovo.app.issue.main.presentation.view;

import com.calnovo.app.issue.main.presentation.IssuesListPresenter;

/** Sets IssuesListActivity's injected members, for the DI graph. */
public final class IssuesListActivityMembersInjector {
  private IssuesListActivityMembersInjector() {
  }

  public static void injectPresenter(IssuesListActivity instance, IssuesListPresenter presenter) {
    instance.presenter = presenter;
  }
}
