/*
 * Assigns a CategoryIssueListActivity its presenter through one static method, so the activity's
 * injection can set that field without an instance of this class.
 */
package com.calnovo.app.search.category.presentation.activity;

import categorylist.CategoryIssueListPresenter;

/** Sets CategoryIssueListActivity's injected members, for the DI graph. */
public final class CategoryIssueListActivityMembersInjector {
  private CategoryIssueListActivityMembersInjector() {
  }

  public static void injectPresenter(CategoryIssueListActivity instance, CategoryIssueListPresenter presenter) {
    instance.presenter = presenter;
  }
}
