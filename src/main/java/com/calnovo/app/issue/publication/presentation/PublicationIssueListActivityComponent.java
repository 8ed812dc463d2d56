package com.calnovo.app.issue.publication.presentation;

/** The injector of PublicationIssueListActivity, implemented by the activity component. */
public interface PublicationIssueListActivityComponent {
  void injectPublicationIssueListActivity(PublicationIssueListActivity publicationIssueListActivity);
}
