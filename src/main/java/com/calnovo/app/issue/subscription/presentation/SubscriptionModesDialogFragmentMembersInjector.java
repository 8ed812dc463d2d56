/*
 * Fills in the presenter, dialog navigator and resources repository of a
 * SubscriptionModesDialogFragment. One provider per field is stored at construction. injectMembers
 * reads a value from each provider in turn and assigns it through the matching static inject
 * method. The static methods write the fields directly, so they can also be called on their own
 * without an injector instance.
 */
package com.calnovo.app.issue.subscription.presentation;

import javax.inject.Provider;

import navigation.DialogNavigator;

import resources.ResourcesRepository;

public final class SubscriptionModesDialogFragmentMembersInjector implements dagger.MembersInjector<SubscriptionModesDialogFragment> {
  private final Provider<SubscriptionModesPresenter> presenterProvider;

  private final Provider<DialogNavigator> dialogNavigatorProvider;

  private final Provider<ResourcesRepository> resourcesRepositoryProvider;

  public SubscriptionModesDialogFragmentMembersInjector(
      Provider<SubscriptionModesPresenter> presenterProvider,
      Provider<DialogNavigator> dialogNavigatorProvider,
      Provider<ResourcesRepository> resourcesRepositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.dialogNavigatorProvider = dialogNavigatorProvider;
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
  }

  public static dagger.MembersInjector<SubscriptionModesDialogFragment> create(
      Provider<SubscriptionModesPresenter> presenterProvider,
      Provider<DialogNavigator> dialogNavigatorProvider,
      Provider<ResourcesRepository> resourcesRepositoryProvider) {
    return new SubscriptionModesDialogFragmentMembersInjector(presenterProvider, dialogNavigatorProvider, resourcesRepositoryProvider);
  }

  public static void injectPresenter(SubscriptionModesDialogFragment instance,
      SubscriptionModesPresenter presenter) {
    // Direct field writes such as this one need each of the three fields to be visible from this
    // package.
    instance.presenter = presenter;
  }

  public static void injectDialogNavigator(SubscriptionModesDialogFragment instance,
      DialogNavigator dialogNavigator) {
    instance.dialogNavigator = dialogNavigator;
  }

  public static void injectResourcesRepository(SubscriptionModesDialogFragment instance,
      ResourcesRepository resourcesRepository) {
    instance.resourcesRepository = resourcesRepository;
  }

  public void injectMembers(SubscriptionModesDialogFragment instance) {
    // Assigns in a fixed order: presenter, then navigator, then repository. Each provider's get()
    // runs once per call, so whether a value is shared or fresh depends on that provider's
    // binding.
    injectPresenter(instance, presenterProvider.get());
    injectDialogNavigator(instance, dialogNavigatorProvider.get());
    injectResourcesRepository(instance, resourcesRepositoryProvider.get());
  }
}
