/*
 * Sets the two injected fields of a RecommendedIssuesListActivity. Providers for the navigation
 * dispatcher and the presenter are stored at construction. On each injectMembers call a value is
 * pulled from each provider, and the dispatcher is set through BaseActivityMembersInjector before
 * the presenter is assigned.
 */
package com.calnovo.app.issue.recommendation.presentation;

import com.calnovo.app.base.presentation.activity.BaseActivityMembersInjector;

import com.calnovo.core.navigation.NavigationDispatcher;

import javax.inject.Provider;

public final class RecommendedIssuesListActivityMembersInjector implements dagger.MembersInjector<RecommendedIssuesListActivity> {
  private final Provider<NavigationDispatcher> navigationDispatcherProvider;

  private final Provider<RecommendationsIssueListPresenter> presenterProvider;

  public RecommendedIssuesListActivityMembersInjector(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<RecommendationsIssueListPresenter> presenterProvider) {
    this.navigationDispatcherProvider = navigationDispatcherProvider;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<RecommendedIssuesListActivity> create(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<RecommendationsIssueListPresenter> presenterProvider) {
    return new RecommendedIssuesListActivityMembersInjector(navigationDispatcherProvider, presenterProvider);
  }

  public static void injectPresenter(RecommendedIssuesListActivity instance,
      RecommendationsIssueListPresenter presenter) {
    // Assigns the field directly, so presenter cannot be private; being static, it can be used
    // without an injector instance.
    instance.presenter = presenter;
  }

  public void injectMembers(RecommendedIssuesListActivity instance) {
    // Provider.get() runs again on every injection, so whether instances are shared between
    // activities depends on the provider's binding.
    BaseActivityMembersInjector.injectNavigationDispatcher(instance, navigationDispatcherProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }
}
