/*
 * Fills in the two dependencies of a PublicationIssueListActivity. The constructor stores one
 * provider per field. injectMembers then takes a value from each provider and writes it into the
 * activity, first the navigation dispatcher through BaseActivityMembersInjector, then the
 * presenter.
 */
package com.calnovo.app.issue.publication.presentation;

import com.calnovo.app.base.presentation.activity.BaseActivityMembersInjector;

import com.calnovo.core.navigation.NavigationDispatcher;

import javax.inject.Provider;

public final class PublicationIssueListActivityMembersInjector implements dagger.MembersInjector<PublicationIssueListActivity> {
  private final Provider<NavigationDispatcher> navigationDispatcherProvider;

  private final Provider<PublicationIssueListPresenter> presenterProvider;

  public PublicationIssueListActivityMembersInjector(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<PublicationIssueListPresenter> presenterProvider) {
    this.navigationDispatcherProvider = navigationDispatcherProvider;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<PublicationIssueListActivity> create(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<PublicationIssueListPresenter> presenterProvider) {
    return new PublicationIssueListActivityMembersInjector(navigationDispatcherProvider, presenterProvider);
  }

  public static void injectPresenter(PublicationIssueListActivity instance,
      PublicationIssueListPresenter presenter) {
    // Writes the field directly, so presenter must be visible from this package; the static form
    // lets other injectors set it without an instance.
    instance.presenter = presenter;
  }

  public void injectMembers(PublicationIssueListActivity instance) {
    // Each call asks the provider for a value again, so whether the activity gets a shared or a
    // fresh dispatcher depends on how the provider is bound.
    BaseActivityMembersInjector.injectNavigationDispatcher(instance, navigationDispatcherProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }
}
