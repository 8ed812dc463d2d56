package com.calnovo.app.issue.main.presentation.view;

/** The injector of IssuesListActivity, implemented by the activity component. */
public interface IssuesListActivityComponent {
  void injectIssuesListActivity(IssuesListActivity issuesListActivity);
}
