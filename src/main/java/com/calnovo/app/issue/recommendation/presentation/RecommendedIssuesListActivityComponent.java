package com.calnovo.app.issue.recommendation.presentation;

/** The injector of RecommendedIssuesListActivity, implemented by the activity component. */
public interface RecommendedIssuesListActivityComponent {
  void injectRecommendedIssuesListActivity(RecommendedIssuesListActivity recommendedIssuesListActivity);
}
