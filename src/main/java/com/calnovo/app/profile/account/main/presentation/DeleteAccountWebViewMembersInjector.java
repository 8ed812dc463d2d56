/*
 * Dagger members injector that fills four fields of a DeleteAccountWebView from providers. The
 * constructor or create stores one provider per dependency. injectMembers then pulls a fresh value
 * from each provider and assigns it through the static inject methods, in a fixed order:
 * interactor, dispatchers, configuration, analytics. The static methods can also be called on
 * their own to set a single field.
 */
package com.calnovo.app.profile.account.main.presentation;

import javax.inject.Provider;

public final class DeleteAccountWebViewMembersInjector implements
    dagger.MembersInjector<com.calnovo.app.profile.account.main.presentation.DeleteAccountWebView> {
  /**
   * Providers are held rather than values, so each injectMembers call asks them for its values
   * again.
   */
  private final Provider<com.calnovo.app.profile.account.main.domain.AccountInteractor> accountInteractorProvider;

  private final Provider<com.calnovo.core.presentation.coroutine.CoroutineDispatchers> coroutineDispatchersProvider;

  /**
   * This provider serves a config.PublicationConfig, which injectConfigurationRepository writes
   * into the configurationRepository field.
   */
  private final Provider<config.PublicationConfig> configurationRepositoryProvider;

  private final Provider<com.calnovo.auth.domain.AuthAnalytics> authAnalyticsProvider;

  public DeleteAccountWebViewMembersInjector(
      Provider<com.calnovo.app.profile.account.main.domain.AccountInteractor> accountInteractorProvider,
      Provider<com.calnovo.core.presentation.coroutine.CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<config.PublicationConfig> configurationRepositoryProvider,
      Provider<com.calnovo.auth.domain.AuthAnalytics> authAnalyticsProvider) {
    this.accountInteractorProvider = accountInteractorProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
  }

  /**
   * Same as the constructor, but returns the injector typed as the dagger.MembersInjector
   * interface.
   */
  public static dagger.MembersInjector<com.calnovo.app.profile.account.main.presentation.DeleteAccountWebView> create(
      Provider<com.calnovo.app.profile.account.main.domain.AccountInteractor> accountInteractorProvider,
      Provider<com.calnovo.core.presentation.coroutine.CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<config.PublicationConfig> configurationRepositoryProvider,
      Provider<com.calnovo.auth.domain.AuthAnalytics> authAnalyticsProvider) {
    return new DeleteAccountWebViewMembersInjector(accountInteractorProvider, coroutineDispatchersProvider, configurationRepositoryProvider, authAnalyticsProvider);
  }

  /**
   * Writes the field directly, so DeleteAccountWebView must expose accountInteractor to this
   * package; no null check is done.
   */
  public static void injectAccountInteractor(
      com.calnovo.app.profile.account.main.presentation.DeleteAccountWebView instance,
      com.calnovo.app.profile.account.main.domain.AccountInteractor accountInteractor) {
    instance.accountInteractor = accountInteractor;
  }

  /**
   * Direct field write with no null check; the field must be visible from this package.
   */
  public static void injectCoroutineDispatchers(
      com.calnovo.app.profile.account.main.presentation.DeleteAccountWebView instance,
      com.calnovo.core.presentation.coroutine.CoroutineDispatchers coroutineDispatchers) {
    instance.coroutineDispatchers = coroutineDispatchers;
  }

  /**
   * The PublicationConfig value is stored in the field named configurationRepository; the types
   * must match as written.
   */
  public static void injectConfigurationRepository(
      com.calnovo.app.profile.account.main.presentation.DeleteAccountWebView instance,
      config.PublicationConfig configurationRepository) {
    instance.configurationRepository = configurationRepository;
  }

  /**
   * Direct field write with no null check; the field must be visible from this package.
   */
  public static void injectAuthAnalytics(
      com.calnovo.app.profile.account.main.presentation.DeleteAccountWebView instance,
      com.calnovo.auth.domain.AuthAnalytics authAnalytics) {
    instance.authAnalytics = authAnalytics;
  }

  @Override
  public void injectMembers(
      com.calnovo.app.profile.account.main.presentation.DeleteAccountWebView instance) {
    // Each get call happens at injection time, so a provider that throws stops the remaining
    // fields from being set.
    injectAccountInteractor(instance, accountInteractorProvider.get());
    injectCoroutineDispatchers(instance, coroutineDispatchersProvider.get());
    injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    injectAuthAnalytics(instance, authAnalyticsProvider.get());
  }
}
