package com.calnovo.app.search.category.presentation.activity;

/** The injector of CategoryIssueListActivity, implemented by the activity component. */
public interface CategoryIssueListActivityComponent {
  void injectCategoryIssueListActivity(CategoryIssueListActivity categoryIssueListActivity);
}
