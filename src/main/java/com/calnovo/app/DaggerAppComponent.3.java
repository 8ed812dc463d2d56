/*
 * Builds the application's singleton object graph. SingletonCImpl keeps one Provider field per
 * binding. initialize2 fills those fields with SwitchingProvider instances, each keyed by an
 * integer id and most of them wrapped by CachingProviders.provider. The private factory methods
 * then build analytics objects, interactors and initializer sets from those providers each time
 * they are called. The authManager and contentManager overrides hand out SDK objects through the
 * same fields. Because Java leaves these fields null until they are assigned, initialize2 must run
 * before any method calls get on a field it sets.
 */
package com.calnovo.app;

import android.content.SharedPreferences;
import androidx.core.app.NotificationManagerCompat;
import analytics.ZinioAnalyticsRepository;
import apimodules.ApiModule;
import apimodules.ApiServicesModule;
import appinfo.AppInformationRepository;
import appmodule.AppModule;
import collect.SetFactory;
import com.calnovo.app.article.domain.SavedArticlesInteractor;
import com.calnovo.app.article.domain.SavedArticlesManager;
import com.calnovo.app.base.presentation.mapper.NewsstandsConverter;
import com.calnovo.app.base.presentation.tutorial.TutorialRepository;
import com.calnovo.app.issue.entitlements.mapper.IssueMapper;
import com.calnovo.app.issue.entitlements.mapper.IssueMapperImpl;
import com.calnovo.app.issue.main.domain.interactor.SharingRepositoryInteractor;
import com.calnovo.app.reader.domain.interactor.CalnovoSdkInteractor;
import com.calnovo.app.splash.domain.RemoteIdInteractor;
import com.calnovo.auth.domain.AuthManager;
import com.calnovo.auth.domain.AuthRepository;
import com.calnovo.auth.zenith.data.api.ZenithAuthService;
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers;
import com.calnovo.data.db.legacy.LegacyDatabaseInitializer;
import com.calnovo.data.repository.CategoryRepositoryImpl;
import com.calnovo.data.repository.LanguageRepositoryImpl;
import com.calnovo.payments.domain.GiapManager;
import com.calnovo.payments.domain.mapper.PriceMapper;
import com.calnovo.payments.domain.mapper.SubscriptionMapper;
import com.calnovo.payments.repository.GiapPaymentsRepository;
import com.calnovo.sdk.CalnovoProAuth;
import com.calnovo.sdk.CalnovoProContent;
import com.calnovo.sdk.CalnovoProReader;
import com.calnovo.sdk.article.domain.ArticleInteractor;
import com.calnovo.sdk.article.domain.ArticleReaderInteractor;
import com.calnovo.sdk.article.domain.ArticleService;
import com.calnovo.sdk.base.data.db.features.ads.AdRepository;
import com.calnovo.sdk.base.data.db.legacy.LegacyDatabase;
import com.calnovo.sdk.base.di.ReaderModule;
import com.calnovo.sdk.base.domain.connectivity.ConnectivityRepository;
import com.calnovo.sdk.base.navigator.SdkNavigator;
import com.calnovo.sdk.base.presentation.utils.LanguageIdentifierManager;
import com.calnovo.sdk.downloader.DownloaderEngine;
import com.calnovo.sdk.downloader.domain.DownloaderInteractor;
import com.calnovo.sdk.downloader.domain.DownloaderListenerInteractor;
import com.calnovo.sdk.notification.NotificationRepository;
import com.calnovo.sdk.reader.domain.ContentOwnerMigrationRepositoryImpl;
import com.calnovo.sdk.reader.domain.ReaderSearchRepositoryImpl;
import com.calnovo.sdk.reader.domain.analytics.ReaderAnalytics;
import com.calnovo.services.savedarticles.services.SavedArticlesService;
import com.calnovo.services.version.VersionApi;
import com.calnovo.token.data.remote.AuthInterceptors;
import configuration.ConfigurationRepository;
import configuration.CountriesRepository;
import connectivity.ConnectivityServiceConnection;
import consentanalytics.ConsentAnalytics;
import di.ContextModule;
import di.ContextModuleFactory;
import environment.EnvironmentRepository;
import iap.GoogleIapRepository;
import initializer.AppInitializer;
import inject.CachingProviders;
import inject.ForwardingProvider;
import java.util.Set;
import library.LibraryAnalytics;
import payments.PaymentsManager;
import push.PushNotificationManager;
import regions.RegionsRepositoryImpl;
import remoteid.Auth0RemoteIdFormatter;
import remoteid.FhRemoteIdFormatter;
import remoteid.GigyaRemoteIdFormatter;
import remoteid.UnknownRemoteIdFormatter;
import repository.AuthenticationRepository;
import repository.CommerceRepository;
import repository.FulfillmentRepository;
import repository.VersionService;
import sharing.SharingAnalytics;
import shortcuts.LauncherShortcutsInteractor;
import shortcutsdata.LauncherShortcutsRepository;
import startup.ZinioApplicationInitializer;
import versionapi.VersionApiModule;

import javax.inject.Provider;

/**
 * Encloses SingletonCImpl, the component implementation that holds application-lifetime providers
 * and the factory methods that read them.
 */
public final class DaggerAppComponent {

  /**
   * Singleton-level component: its Provider fields are shared by every method below, so an object
   * served by a wrapped provider is reused instead of being rebuilt on each lookup.
   */
  private static final class SingletonCImpl extends CalnovoSingletonComponent {
    private Provider<ArticleService> articleRepositoryProvider;
    private Provider<Auth0RemoteIdFormatter> auth0RemoteIdFormatterProvider;
    private Provider<AuthManager> authManagerProvider;
    private Provider<GoogleIapRepository> bindGoogleIapRepositoryProvider;
    private Provider<ContentOwnerMigrationRepositoryImpl> contentOwnerMigrationRepositoryImplProvider;
    private Provider<FhRemoteIdFormatter> fhRemoteIdFormatterProvider;
    private Provider<GiapPaymentsRepository> giapPaymentsRepositoryProvider;
    private Provider<GigyaRemoteIdFormatter> gigyaRemoteIdFormatterProvider;
    private Provider<IssueMapperImpl> issueMapperImplProvider;
    private Provider<LanguageRepositoryImpl> languageRepositoryImplProvider;
    private Provider<com.calnovo.sdk.base.data.db.legacy.LegacyMigrations> legacyMigrationsProvider2;
    private Provider<AppInformationRepository> provideAppInformationRepositoryProvider;
    private Provider<ArticleInteractor> provideArticleInteractorProvider;
    private Provider<ConfigurationRepository> provideConfigurationRepository$impl_releaseProvider;
    private Provider<EnvironmentRepository> provideEnvironmentRepository$app_releaseProvider;
    private Provider<ArticleReaderInteractor> provideFeaturedArticleInteractorProvider;
    private Provider<GiapManager> provideGiapManagerProvider;
    private Provider<IssueMapper> provideIssueMapperProvider;
    private Provider<LanguageIdentifierManager> provideLanguageIdentifierManagerProvider;
    private Provider<LauncherShortcutsRepository> provideLauncherShortcutsRepositoryProvider;
    private Provider<NotificationManagerCompat> provideNotificationManagerCompat$app_releaseProvider;
    private Provider<PaymentsManager> providePaymentsManagerProvider;
    private Provider<PushNotificationManager> providePushNotificationManager$app_releaseProvider;
    private Provider<RemoteIdInteractor> provideRemoteIdInteractorProvider;
    private Provider<SubscriptionMapper> provideSubscriptionMapperProvider;
    private Provider<CalnovoProReader> provideCalnovoReader$readersdk_releaseProvider;
    private Provider<PriceMapper> providesPriceMapperProvider;
    private Provider<ReaderSearchRepositoryImpl> readerSearchRepositoryImplProvider;
    private Provider<TutorialRepository> tutorialRepositoryProvider;
    private Provider<UnknownRemoteIdFormatter> unknownRemoteIdFormatterProvider;
    /**
     * Self reference passed to every SwitchingProvider, so that an integer id can be turned into
     * an object using this component's own fields.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Assigns the second batch of provider fields. Each SwitchingProvider gets this component and
     * an id that selects which binding it produces, for example 61 for the reader and 91 for auth.
     * The order of the assignments matters wherever one provider must already exist before another
     * is built around it.
     */
    private void initialize2(ApiModule apiModule, ContextModule contextModule, AppModule appModule,
        ApiServicesModule apiServicesModule, ReaderModule module, VersionApiModule versionApiModule) {
      provideCalnovoReader$readersdk_releaseProvider = CachingProviders.provider(new SwitchingProvider<>(singletonCImpl, 61));
      provideCalnovoAuthProvider = CachingProviders.provider(new SwitchingProvider<>(singletonCImpl, 91));
      legacyMigrationsProvider2 = CachingProviders.provider(new SwitchingProvider<>(singletonCImpl, 93));
      legacyDatabaseProvider = CachingProviders.provider(new SwitchingProvider<>(singletonCImpl, 92));
      connectivityServiceConnectionProvider = CachingProviders.provider(new SwitchingProvider<>(singletonCImpl, 94));
      newsstandsConverterProvider = CachingProviders.provider(new SwitchingProvider<>(singletonCImpl, 96));
      // Created empty on purpose, so that it already exists while the payments and Giap manager
      // providers are built next. Its real source is attached only after the
      // GiapPaymentsRepository provider exists, which lets these bindings refer to each other.
      bindGoogleIapRepositoryProvider = new ForwardingProvider<>();
      providePaymentsManagerProvider = CachingProviders.provider(new SwitchingProvider<>(singletonCImpl, 100));
      provideGiapManagerProvider = CachingProviders.provider(new SwitchingProvider<>(singletonCImpl, 99));
      // The raw SwitchingProvider for id 98 is kept in giapPaymentsRepositoryProvider. Only its
      // CachingProviders wrapper becomes the delegate of the forwarding provider, so code that
      // reads giapPaymentsRepositoryProvider directly does not go through that wrapper.
      SwitchingProvider giapPaymentsSwitchingProvider = (SwitchingProvider) (giapPaymentsRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 98));
      // Closes the loop: from here on, get on bindGoogleIapRepositoryProvider forwards to the
      // wrapped id-98 provider. Any get on it before this line would run with no delegate
      // attached.
      ForwardingProvider.setDelegate(bindGoogleIapRepositoryProvider, CachingProviders.provider(giapPaymentsSwitchingProvider));
      providesPriceMapperProvider = CachingProviders.provider(new SwitchingProvider<>(singletonCImpl, 102));
      provideSubscriptionMapperProvider = CachingProviders.provider(new SwitchingProvider<>(singletonCImpl, 103));
      // IssueMapper requests are served by the IssueMapperImpl binding with id 101.
      // issueMapperImplProvider keeps the unwrapped form, while provideIssueMapperProvider holds
      // the wrapped one.
      provideIssueMapperProvider = CachingProviders.provider((Provider) (issueMapperImplProvider = new SwitchingProvider<>(singletonCImpl, 101)));
      contentOwnerMigrationRepositoryImplProvider = CachingProviders.provider(new SwitchingProvider<>(singletonCImpl, 105));
      provideAppInformationRepositoryProvider = CachingProviders.provider(new SwitchingProvider<>(singletonCImpl, 106));
      auth0RemoteIdFormatterProvider = CachingProviders.provider(new SwitchingProvider<>(singletonCImpl, 110));
      fhRemoteIdFormatterProvider = CachingProviders.provider(new SwitchingProvider<>(singletonCImpl, 111));
      gigyaRemoteIdFormatterProvider = CachingProviders.provider(new SwitchingProvider<>(singletonCImpl, 112));
      unknownRemoteIdFormatterProvider = CachingProviders.provider(new SwitchingProvider<>(singletonCImpl, 113));
      // The remote id interactor (id 109) is assigned after the four formatter providers (ids 110
      // to 113), so those fields are already set whenever it is built.
      provideRemoteIdInteractorProvider = CachingProviders.provider(new SwitchingProvider<>(singletonCImpl, 109));
      provideEnvironmentRepository$app_releaseProvider = CachingProviders.provider(new SwitchingProvider<>(singletonCImpl, 114));
      provideFeaturedArticleInteractorProvider = CachingProviders.provider(new SwitchingProvider<>(singletonCImpl, 116));
      articleRepositoryProvider = CachingProviders.provider(new SwitchingProvider<>(singletonCImpl, 118));
      // articleRepositoryProvider (id 118) is assigned just before the article interactor provider
      // (id 117), in the same order as the formatters and the interactor above.
      provideArticleInteractorProvider = CachingProviders.provider(new SwitchingProvider<>(singletonCImpl, 117));
      provideLanguageIdentifierManagerProvider = CachingProviders.provider(new SwitchingProvider<>(singletonCImpl, 120));
      languageRepositoryImplProvider = CachingProviders.provider(new SwitchingProvider<>(singletonCImpl, 122));
      categoryRepositoryImplProvider = CachingProviders.provider(new SwitchingProvider<>(singletonCImpl, 123));
      provideNotificationManagerCompat$app_releaseProvider = CachingProviders.provider(new SwitchingProvider<>(singletonCImpl, 126));
      providePushNotificationManager$app_releaseProvider = CachingProviders.provider(new SwitchingProvider<>(singletonCImpl, 125));
      tutorialRepositoryProvider = CachingProviders.provider(new SwitchingProvider<>(singletonCImpl, 127));
      zenithAuthServiceProvider = CachingProviders.provider(new SwitchingProvider<>(singletonCImpl, 129));
      downloaderEngineProvider = CachingProviders.provider(new SwitchingProvider<>(singletonCImpl, 131));
      // The downloader engine provider (id 131) is assigned first, so it exists before the
      // downloader interactor provider (id 130).
      provideDownloaderInteractorProvider = CachingProviders.provider(new SwitchingProvider<>(singletonCImpl, 130));
      provideDownloaderListenerInteractorProvider = CachingProviders.provider(new SwitchingProvider<>(singletonCImpl, 132));
      provideNotificationRepositoryProvider = CachingProviders.provider(new SwitchingProvider<>(singletonCImpl, 133));
    }

    /**
     * Places the display preferences interactor into an existing application instance through the
     * members injector. A new interactor comes from displayPreferencesInteractor() on each call.
     */
    private CalnovoApplication injectCalnovoApplication2(CalnovoApplication application) {
      CalnovoApplicationMembersInjector.injectDisplayPreferencesInteractor(application, displayPreferencesInteractor());
    }

    /**
     * Creates a new interactor on every call. Only the shortcuts repository inside it comes from
     * the provider field.
     */
    private LauncherShortcutsInteractor launcherShortcutsInteractor() {
      return new LauncherShortcutsInteractor(provideLauncherShortcutsRepositoryProvider.get());
    }

    /**
     * Passes the helper provider itself rather than its value, so the initializer decides when the
     * helper is created. User preferences, by contrast, are fetched right away.
     */
    private LegacyDatabaseInitializer legacyDatabaseInitializer2() {
      return new LegacyDatabaseInitializer(legacyDatabaseHelperProvider, provideUserPreferencesProvider.get());
    }

    /**
     * Creates a new LibraryAnalytics on every call, backed by whatever the analytics repository
     * provider returns.
     */
    private LibraryAnalytics libraryAnalytics() {
      return new LibraryAnalytics(bindCalnovoAnalyticsRepositoryProvider.get());
    }


    /**
     * Hands over a lazy wrapper around the saved-articles interactor provider instead of an
     * instance, so the interactor is not requested while the manager is being built.
     */
    private SavedArticlesManager savedArticlesManager() {
      return new SavedArticlesManager(CachingProviders.lazy(savedArticlesInteractorProvider));
    }


    /**
     * The navigator receives the application context from the context module, not an activity
     * context.
     */
    private SdkNavigator sdkNavigator() {
      return new SdkNavigator(ContextModuleFactory.provideContext(applicationContextModule));
    }

    /**
     * from a shared provider. SetFactory.of collects exactly these two entries.
     */
    private Set<AppInitializer> setOfAppInitializer() {
      // Builds the legacy database initializer anew on each call. The second entry is cast to
      // AppInitializer because its provider field does not hold that type.
      return SetFactory.of(legacyDatabaseInitializer2(), (AppInitializer) provideInitializerProvider.get());
    }

    /**
     * Single-entry set: only the repository returned by zenithRepositoryProvider takes part in
     * this auth multibinding.
     */
    private Set<AuthRepository> setOfAuthRepository() {
      return SetFactory.of(zenithRepositoryProvider.get());
    }

    /**
     * Creates a new SharingAnalytics on each call. Every instance wraps the analytics repository
     * returned by bindCalnovoAnalyticsRepositoryProvider.
     */
    private SharingAnalytics sharingAnalytics() {
      return new SharingAnalytics(bindCalnovoAnalyticsRepositoryProvider.get());
    }

    /**
     * Each call builds its own SharingAnalytics through sharingAnalytics(), while the reflection
     * manager, configuration repository and context come from provider fields and the context
     * module.
     */
    private SharingRepositoryInteractor sharingRepositoryInteractor() {
      return new SharingRepositoryInteractor(providesReflectionManager$app_releaseProvider.get(),
          provideConfigurationRepository$impl_releaseProvider.get(), sharingAnalytics(),
          ContextModuleFactory.provideContext(applicationContextModule));
    }


    /**
     * app initializers.
     */
    private ZinioApplicationInitializer calnovoApplicationInitializer() {
      // Each call rebuilds the initializer set, and with it a new LegacyDatabaseInitializer. The
      // application interactor and network cache are read from their providers.
      return new ZinioApplicationInitializer(setOfAppInitializer(), calnovoApplicationInteractorProvider.get(),
          networkCacheProvider.get());
    }

    /**
     * Takes nine arguments. Eight come from provider fields, and the launcher shortcuts interactor
     * is created fresh for this instance.
     */
    private CalnovoSdkInteractor calnovoSdkInteractor() {
      return new CalnovoSdkInteractor(provideCalnovoSdkRepository$app_releaseProvider.get(),
          bindEntitlementRepositoryProvider.get(), provideUserManager$impl_releaseProvider.get(),
          provideConnectivityRepositoryProvider.get(), launcherShortcutsInteractor(),
          provideConfigurationRepository$impl_releaseProvider.get(), bindYuspRepositoryProvider.get(),
          provideCoroutineDispatchersProvider.get(), provideResourcesRepository$impl_releaseProvider.get());
    }

    /**
     * Returns the CalnovoProAuth held by the cached provider for binding 91, so repeated calls go
     * through the same cache.
     */
    @Override
    public CalnovoProAuth authManager() {
      return provideCalnovoAuthProvider.get();
    }

    @Override
    public CalnovoProContent contentManager() {
      // Returns whatever contentManagerProvider yields. Unlike authManager, this field is not
      // assigned in initialize2, so it must be set before this method is called.
      return contentManagerProvider.get();
    }
  }
}
