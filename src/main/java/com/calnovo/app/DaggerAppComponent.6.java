/*
 * Builds the app's object graph: each Provider's get() constructs the requested object, and that
 * object's own dependencies are pulled from other providers at that moment. SingletonCImpl serves
 * app-wide bindings through one ComponentProvider that switches on an integer id. ServiceCImpl is
 * created for a single Android Service and injects fields into DownloaderService,
 * HomeRefreshService and LibrarySyncService through ServiceSwitchingProvider ids 0 to 4.
 * ActivityRetainedCImpl exposes a ZenithNavigator under the AuthWebViewListener binding. Each
 * component keeps a reference to SingletonCImpl, and its constructor must store that reference
 * before initialize() creates providers that capture it.
 */
package com.calnovo.app;

import android.app.Service;
import android.content.SharedPreferences;
import android.content.res.Resources;
import com.calnovo.app.home.service.HomeRefreshService;
import com.calnovo.app.issue.entitlements.mapper.IssueMapperImpl;
import com.calnovo.app.library.domain.ArchiveInteractor;
import com.calnovo.app.library.domain.LibraryIssuesLoaderInteractor;
import com.calnovo.app.library.domain.LibraryIssuesSyncInteractor;
import com.calnovo.app.library.domain.LibrarySavedArticlesInteractor;
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.LibrarySyncService;
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.LibrarySyncServicePresenter;
import com.calnovo.auth.zenith.data.ZenithNavigator;
import com.calnovo.auth.zenith.data.api.ZenithAuthService;
import com.calnovo.core.navigation.NavigationDispatcher;
import com.calnovo.data.db.AppDatabase;
import com.calnovo.data.repository.CategoryRepositoryImpl;
import com.calnovo.data.repository.LanguageRepositoryImpl;
import com.calnovo.sdk.CalnovoProPreferences;
import com.calnovo.sdk.article.domain.ArticleService;
import com.calnovo.sdk.base.data.api.RetrofitAdapter;
import com.calnovo.sdk.base.data.db.SdkDatabase;
import com.calnovo.sdk.base.data.db.features.ads.AdRepository;
import com.calnovo.sdk.base.data.db.features.bookmarkpdf.BookmarkPdfRepository;
import com.calnovo.sdk.base.data.db.features.bookmarkstory.BookmarkStoryRepository;
import com.calnovo.sdk.base.data.db.features.download.DownloadMetadataRepository;
import com.calnovo.sdk.base.data.db.features.download.DownloadPriorityRepository;
import com.calnovo.sdk.base.data.db.features.issue.IssueRepository;
import com.calnovo.sdk.base.data.db.features.pdfpage.PdfPageRepository;
import com.calnovo.sdk.base.data.db.features.publication.PublicationRepository;
import com.calnovo.sdk.base.data.db.features.story.StoryRepository;
import com.calnovo.sdk.base.data.db.features.storyimage.StoryImageRepository;
import com.calnovo.sdk.base.data.db.features.storypdf.StoryPdfRepository;
import com.calnovo.sdk.base.di.ReaderModule_ArticleRepositoryFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideArticleInteractorFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideDownloaderInteractorFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideDownloaderListenerInteractorFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideFeaturedArticleInteractorFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideLanguageIdentifierManagerFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideNotificationRepositoryFactory;
import com.calnovo.sdk.base.domain.connectivity.ConnectivityRepository;
import com.calnovo.sdk.base.domain.connectivity.NetworkChangeReceiver;
import com.calnovo.sdk.base.presentation.events.EventManager;
import com.calnovo.sdk.configuration.domain.UserRepository;
import com.calnovo.sdk.downloader.DownloadServiceInteractor;
import com.calnovo.sdk.downloader.DownloaderEngine;
import com.calnovo.sdk.downloader.di.DownloaderServiceModule_Companion_ProvideActionsFactory;
import com.calnovo.sdk.downloader.domain.DownloadEventsInteractor;
import com.calnovo.sdk.downloader.domain.DownloaderInteractor;
import com.calnovo.sdk.downloader.domain.DownloaderListenerInteractor;
import com.calnovo.sdk.downloader.domain.IssueService;
import com.calnovo.sdk.downloader.presentation.DownloaderService;
import com.calnovo.sdk.downloader.presentation.DownloaderServiceContract;
import com.calnovo.sdk.downloader.presentation.DownloaderServicePresenter;
import com.calnovo.sdk.downloader.presentation.DownloaderService_MembersInjector;
import com.calnovo.sdk.filesystem.FileSystemRepository;
import com.calnovo.sdk.notification.NotificationRepository;
import com.calnovo.sdk.reader.domain.ContentOwnerMigrationRepositoryImpl;
import com.calnovo.sdk.reader.domain.ReaderSearchRepository;
import com.calnovo.services.service.AuthenticationServiceImpl;
import com.calnovo.services.version.VersionApi;
import com.calnovo.services.version.VersionServiceImpl;

import javax.inject.Provider;

/**
 * Outer holder for the component implementations; all of its members are private static nested
 * classes, so the graph is reached only through the abstract component types they extend.
 */
public final class DaggerAppComponent {

  /**
   * App-wide component; code outside its body reads its dependencies through static getters that
   * take the instance, as in getPaymentProvider(singletonCImpl).
   */
  private static final class SingletonCImpl extends CalnovoComponent {
    /**
     * Same object as this, kept as a field so the nested providers below can be handed an explicit
     * component reference.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * One provider class serves many bindings, with the id choosing which object get() returns;
     * this class itself caches nothing, and cases that use new build a fresh object on every call.
     */
    private static final class ComponentProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * Matches one case label below; ids without a label, for example 104, 107 or 108, reach the
       * default branch and throw.
       */
      private final int id;

      ComponentProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        // Dependencies are fetched only when get() runs, so providers can be created in any order
        // as long as each one exists before the first get() that needs it.
        switch (id) {
          case 100:
          // Id 100 builds the SDK object from the application context module and the payment
          // provider, each passed through its own adapter call.
          return (T) sdk.SdkModule_ProvideSdkFactory.provideSdk(di.b_2.a(SingletonCImpl.getApplicationContextModule(singletonCImpl)),
              gi.b_2.a(SingletonCImpl.getPaymentProvider(singletonCImpl)));

          case 101:
          // Four constructor arguments come from providers via get(), while the country currency
          // interactor comes from a direct getter; the casts narrow each get() result to the
          // parameter type.
          return (T) new IssueMapperImpl((com.calnovo.payments.domain.mapper.PriceMapper) SingletonCImpl.getPriceMapperProvider(singletonCImpl).get(),
              (configuration.ConfigurationRepository) SingletonCImpl.getConfigurationProvider(singletonCImpl).get(),
              (com.calnovo.payments.domain.mapper.SubscriptionMapper) SingletonCImpl.getSubscriptionMapperProvider(singletonCImpl).get(),
              (repository.NewsstandsRepository) SingletonCImpl.getNewsstandsRepositoryProvider(singletonCImpl).get(),
              SingletonCImpl.getCountryCurrencyInteractor(singletonCImpl));

          case 102:
          // Id 102 needs only the payment provider; ids 101 and 103 both obtain the price mapper
          // through getPriceMapperProvider, so asking for 101 resolves the price mapper once
          // directly and once more inside the subscription mapper.
          return (T) com.calnovo.app.issue.main.di.PriceModule_ProvidesPriceMapperFactory.providesPriceMapper(SingletonCImpl.getPaymentProvider(singletonCImpl));

          case 103:
          // Id 103 combines the price mapper, the payment provider and the resource repository
          // into the subscription mapper.
          return (T) com.calnovo.app.issue.main.di.SubscriptionModule_ProvideSubscriptionMapperFactory.provideSubscriptionMapper(
              (com.calnovo.payments.domain.mapper.PriceMapper) SingletonCImpl.getPriceMapperProvider(singletonCImpl).get(),
              SingletonCImpl.getPaymentProvider(singletonCImpl),
              (resource.ResourceRepository) SingletonCImpl.getResourceRepositoryProvider(singletonCImpl).get());

          case 105:
          // Id 105 needs the issue, bookmark-story and bookmark-PDF repositories, each fetched
          // from its own singleton provider.
          return (T) new ContentOwnerMigrationRepositoryImpl((IssueRepository) SingletonCImpl.getIssueRepositoryProvider(singletonCImpl).get(),
              (BookmarkStoryRepository) SingletonCImpl.getBookmarkStoryRepositoryProvider(singletonCImpl).get(),
              (BookmarkPdfRepository) SingletonCImpl.getBookmarkPdfRepositoryProvider(singletonCImpl).get());

          case 106:
          // Both AppModule factories here, ids 106 and 114, receive the module instance together
          // with the application context.
          return (T) module.AppModule_ProvideAppInformationRepositoryFactory.provideAppInformationRepository(SingletonCImpl.getAppModule(singletonCImpl),
              di.b_2.a(SingletonCImpl.getApplicationContextModule(singletonCImpl)));

          case 109:
          // Id 109 receives all four remote-id formatter kinds plus the configuration, so the
          // choice among formatters happens inside the interactor rather than in this switch.
          return (T) com.calnovo.app.splash.di.SplashModule_ProvideRemoteIdInteractorFactory.provideRemoteIdInteractor(
              (configuration.ConfigurationRepository) SingletonCImpl.getConfigurationProvider(singletonCImpl).get(),
              (remoteid.Auth0RemoteIdFormatter) SingletonCImpl.getAuth0RemoteIdFormatterProvider(singletonCImpl).get(),
              (remoteid.FhRemoteIdFormatter) SingletonCImpl.getFhRemoteIdFormatterProvider(singletonCImpl).get(),
              (remoteid.GigyaRemoteIdFormatter) SingletonCImpl.getGigyaRemoteIdFormatterProvider(singletonCImpl).get(),
              (remoteid.UnknownRemoteIdFormatter) SingletonCImpl.getUnknownRemoteIdFormatterProvider(singletonCImpl).get());

          case 110:
          // Ids 110 to 113 build formatters with no-argument constructors, so they depend on
          // nothing else in the graph.
          return (T) new remoteid.Auth0RemoteIdFormatter();

          case 111:
          return (T) new remoteid.FhRemoteIdFormatter();

          case 112:
          return (T) new remoteid.GigyaRemoteIdFormatter();

          case 113:
          return (T) new remoteid.UnknownRemoteIdFormatter();

          case 114:
          return (T) module.AppModule_ProvideEnvironmentRepositoryFactory.provideEnvironmentRepository$app_release(SingletonCImpl.getAppModule(singletonCImpl),
              di.b_2.a(SingletonCImpl.getApplicationContextModule(singletonCImpl)));

          case 116:
          // Id 116 needs only the user and file system repositories; id 117 below adds the issue
          // and article services.
          return (T) ReaderModule_ProvideFeaturedArticleInteractorFactory.provideFeaturedArticleInteractor(SingletonCImpl.getReaderModule(singletonCImpl),
              (UserRepository) SingletonCImpl.getUserRepositoryProvider(singletonCImpl).get(),
              (FileSystemRepository) SingletonCImpl.getFileSystemRepositoryProvider(singletonCImpl).get());

          case 117:
          return (T) ReaderModule_ProvideArticleInteractorFactory.provideArticleInteractor(SingletonCImpl.getReaderModule(singletonCImpl),
              (UserRepository) SingletonCImpl.getUserRepositoryProvider(singletonCImpl).get(),
              (IssueService) SingletonCImpl.getIssueServiceProvider(singletonCImpl).get(),
              (ArticleService) SingletonCImpl.getArticleServiceProvider(singletonCImpl).get(),
              (FileSystemRepository) SingletonCImpl.getFileSystemRepositoryProvider(singletonCImpl).get());

          case 118:
          // Id 118 builds the article repository on top of the shared Retrofit adapter.
          return (T) ReaderModule_ArticleRepositoryFactory.articleRepository(SingletonCImpl.getReaderModule(singletonCImpl),
              (RetrofitAdapter) SingletonCImpl.getRetrofitAdapterProvider(singletonCImpl).get());

          case 120:
          // The reader module is also asked directly for the language identifier, so every get()
          // on id 120 calls provideLanguageIdentifier() again instead of reusing an earlier
          // result.
          return (T) ReaderModule_ProvideLanguageIdentifierManagerFactory.provideLanguageIdentifierManager(SingletonCImpl.getReaderModule(singletonCImpl),
              di.b_2.a(SingletonCImpl.getApplicationContextModule(singletonCImpl)),
              SingletonCImpl.getReaderModule(singletonCImpl).provideLanguageIdentifier());

          case 122:
          // Ids 122 and 123 take the same two inputs, the app database and the newsstands data
          // source, and differ only in the repository class built.
          return (T) new LanguageRepositoryImpl((AppDatabase) SingletonCImpl.getAppDatabaseProvider(singletonCImpl).get(),
              (datasource.NewsstandsDataSource) SingletonCImpl.getNewsstandsDataSourceProvider(singletonCImpl).get());

          case 123:
          return (T) new CategoryRepositoryImpl((AppDatabase) SingletonCImpl.getAppDatabaseProvider(singletonCImpl).get(),
              (datasource.NewsstandsDataSource) SingletonCImpl.getNewsstandsDataSourceProvider(singletonCImpl).get());

          case 125:
          // Id 125 needs the context, Resources and a NotificationManagerCompat, the last obtained
          // through its own provider rather than built inline.
          return (T) module.AppModule_ProvidePushNotificationManagerFactory.providePushNotificationManager$app_release(SingletonCImpl.getAppModule(singletonCImpl),
              di.b_2.a(SingletonCImpl.getApplicationContextModule(singletonCImpl)),
              (Resources) SingletonCImpl.getResourcesProvider(singletonCImpl).get(),
              (androidx.core.app.NotificationManagerCompat) SingletonCImpl.getNotificationManagerCompatProvider(singletonCImpl).get());

          case 126:
          return (T) module.AppModule_ProvideNotificationManagerCompatFactory.provideNotificationManagerCompat$app_release(SingletonCImpl.getAppModule(singletonCImpl),
              di.b_2.a(SingletonCImpl.getApplicationContextModule(singletonCImpl)));

          case 127:
          // Id 127 wraps the app's SharedPreferences in a TutorialPreferences object.
          return (T) new com.calnovo.app.base.presentation.tutorial.TutorialPreferences((SharedPreferences) SingletonCImpl.getSharedPreferencesProvider(singletonCImpl).get());

          return (T) new ZenithAuthService((network.RetrofitClient) SingletonCImpl.getRetrofitClientProvider(singletonCImpl).get(),
              (Integer) SingletonCImpl.getZenithClientIdProvider(singletonCImpl).get(),
              (Integer) SingletonCImpl.getProjectIdProvider(singletonCImpl).get());

          case 130:

          // Id 130 builds the download engine from the SDK database and the download priority
          // repository.
          return (T) new DownloaderEngine((SdkDatabase) SingletonCImpl.getSdkDatabaseProvider(singletonCImpl).get(),
              (DownloadPriorityRepository) SingletonCImpl.getDownloadPriorityRepositoryProvider(singletonCImpl).get());

          // Id 132 has no statements of its own, so it runs case 133 and both ids return a
          // notification repository.
          case 132:

          case 133:
          return (T) ReaderModule_ProvideNotificationRepositoryFactory.provideNotificationRepository(SingletonCImpl.getReaderModule(singletonCImpl),
              di.b_2.a(SingletonCImpl.getApplicationContextModule(singletonCImpl)));

          default:
            // The unknown id is carried in the error so the failing binding can be identified.
            throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component scoped to one Service instance; it holds five provider fields filled in by
   * initialize() and implements the three inject methods.
   */
  private static final class ServiceCImpl extends CalnovoServiceComponent {

    private final SingletonCImpl singletonCImpl;

    /**
     * The Service this component was created for; ids 0, 2 and 4 hand it to module factories
     * through getService.
     */
    private final Service service;

    /**
     * Listener binding for the downloader service; it is gi.b_2.b applied to the same id 3
     * provider object that downloaderServicePresenterProvider holds.
     */
    private Provider<DownloaderServiceContract.UserActionsListener> bindPresenterProvider;

    /**
     * Unwrapped id 3 provider, assigned inside the same statement that fills
     * bindPresenterProvider.
     */
    private Provider<DownloaderServicePresenter> downloaderServicePresenterProvider;

    /**
     * Unwrapped id 1 provider, assigned inside the same statement that fills
     * providePresenterProvider.
     */
    private Provider<LibrarySyncServicePresenter> librarySyncServicePresenterProvider;

    /**
     * Id 4 provider; id 3 reads this field directly to obtain the service actions for its
     * presenter.
     */
    private Provider<DownloaderServiceContract.ServiceActions> provideActionsProvider;

    /**
     * Wrapped id 1 provider; injectLibrarySyncService2 reads it to set the presenter on
     * LibrarySyncService.
     */
    private Provider<com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.LibrarySyncPresenter> providePresenterProvider;

    /**
     * Wrapped id 0 provider; injectHomeRefreshService2 reads it to set the network change
     * receiver.
     */
    private Provider<connectivity.ConnectivityReceiver> provideReceiverProvider;

    /**
     * Wrapped id 2 provider; id 1 reaches it through getViewProvider to obtain the
     * LibrarySyncView.
     */
    private Provider<com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.LibrarySyncView> provideViewProvider;

    /**
     * Self-reference handed to ServiceSwitchingProvider instances so that ids 1 and 3 can read
     */
    private final ServiceCImpl serviceCImpl = this;

    /**
     * and factory methods.
     */

    static Provider getViewProvider(ServiceCImpl component) {
      // Returns a raw Provider, which is why id 1 casts the get() result to LibrarySyncView.
      return component.provideViewProvider;
    }

    static Service getService(ServiceCImpl component) {
      return component.service;
    }


    /**
     * from a singleton provider.
     */
    private DownloadEventsInteractor downloadEventsInteractor() {
      // Builds a new interactor on each call around the singleton EventManager; id 3 calls it once
      // per presenter it creates.
      return new DownloadEventsInteractor((EventManager) SingletonCImpl.getEventManagerProvider(singletonCImpl).get());
    }

    /**
     * Static bridge so ServiceSwitchingProvider id 1 can build a loader interactor through its
     * component reference.
     */
    static LibraryIssuesLoaderInteractor getLibraryIssuesLoaderInteractor(ServiceCImpl component) {
      return component.libraryIssuesLoaderInteractor();
    }

    static librarysync.LibrarySyncAnalytics getLibrarySyncAnalytics(ServiceCImpl component) {
      return component.librarySyncAnalytics();
    }

    /**
     * Runs once from the constructor, before any inject method can be called, and fills all five
     * provider fields; because providers read these fields only inside get(), the assignment order
     * inside this method does not affect results.
     */
    private void initialize(Service service) {
      // Wraps id 0 with gi.b_2.b, and the same wrapping is applied to every provider stored here.
      provideReceiverProvider = gi.b_2.b(new ServiceCImpl.ServiceSwitchingProvider<>(singletonCImpl, serviceCImpl, 0));
      provideViewProvider = gi.b_2.b(new ServiceCImpl.ServiceSwitchingProvider<>(singletonCImpl, serviceCImpl, 2));
      // The inner assignment stores the raw id 1 provider and the outer one stores its wrapped
      // form, so both fields refer to one ServiceSwitchingProvider.
      providePresenterProvider = gi.b_2.b(librarySyncServicePresenterProvider = new ServiceCImpl.ServiceSwitchingProvider<>(singletonCImpl,
          serviceCImpl, 1));
      provideActionsProvider = gi.b_2.b(new ServiceCImpl.ServiceSwitchingProvider<>(singletonCImpl, serviceCImpl, 4));
      // Same two-field pattern for id 3, which yields the DownloaderServicePresenter.
      bindPresenterProvider = gi.b_2.b(downloaderServicePresenterProvider = new ServiceCImpl.ServiceSwitchingProvider<>(singletonCImpl,
          serviceCImpl, 3));
    }

    /**
     * HomeRefreshService instead gets its receiver from provideReceiverProvider.
     */
    private DownloaderService injectDownloaderService2(DownloaderService service) {
      // DownloaderService receives only the singleton EventManager; its presenter binding is not
      // touched by this method.
      DownloaderService_MembersInjector.injectEventManager(service, (EventManager) SingletonCImpl.getEventManagerProvider(singletonCImpl).get());
      return service;
    }

    private HomeRefreshService injectHomeRefreshService2(HomeRefreshService service) {
      // Provider id 0 builds the receiver from this component's Service through HomeServiceModule.
      com.calnovo.app.home.service.HomeRefreshService_MembersInjector.injectNetworkChangeReceiver(service, provideReceiverProvider.get());
      return service;
    }

    private LibrarySyncService injectLibrarySyncService2(LibrarySyncService service) {
      // Resolves id 1, which first resolves id 2 for the view and then builds a
      // LibrarySyncServicePresenter.
      com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.LibrarySyncService_MembersInjector.injectPresenter(service,
          providePresenterProvider.get());
      return service;
    }

    private LibraryIssuesLoaderInteractor libraryIssuesLoaderInteractor() {
      // Each call builds a fresh sync interactor and passes it alongside five singleton
      // dependencies; three of those, the library, library issues and user session repositories,
      // come from the same providers the sync interactor also uses.
      return new LibraryIssuesLoaderInteractor(libraryIssuesSyncInteractor(),
          (ArchiveInteractor) SingletonCImpl.getArchiveInteractorProvider(singletonCImpl).get(),
          (repository.NewsstandsRepository) SingletonCImpl.getNewsstandsRepositoryProvider(singletonCImpl).get(),
          (repository.LibraryRepository) SingletonCImpl.getLibraryRepositoryProvider(singletonCImpl).get(),
          (libraryissues.LibraryIssuesRepository) SingletonCImpl.getLibraryIssuesRepositoryProvider(singletonCImpl).get(),
          (session.UserSessionRepository) SingletonCImpl.getUserSessionRepositoryProvider(singletonCImpl).get());
    }

    private LibraryIssuesSyncInteractor libraryIssuesSyncInteractor() {
      // Reads the newsstands data source plus the library, library issues and user session
      // repositories from singleton providers.
      return new LibraryIssuesSyncInteractor((datasource.NewsstandsDataSource) SingletonCImpl.getNewsstandsDataSourceProvider(singletonCImpl).get(),
          (repository.LibraryRepository) SingletonCImpl.getLibraryRepositoryProvider(singletonCImpl).get(),
          (libraryissues.LibraryIssuesRepository) SingletonCImpl.getLibraryIssuesRepositoryProvider(singletonCImpl).get(),
          (session.UserSessionRepository) SingletonCImpl.getUserSessionRepositoryProvider(singletonCImpl).get());
    }

    private librarysync.LibrarySyncAnalytics librarySyncAnalytics() {
      // Wraps the singleton Analytics instance; a new wrapper is built on every call.
      return new librarysync.LibrarySyncAnalytics((analytics.Analytics) SingletonCImpl.getAnalyticsProvider(singletonCImpl).get());
    }

    private NetworkChangeReceiver networkChangeReceiver() {
      // Builds a receiver from the download service interactor, the connectivity interactor and
      // coroutine dispatchers, all drawn from the singleton component.
      return new NetworkChangeReceiver((DownloadServiceInteractor) SingletonCImpl.getDownloadServiceInteractorProvider(singletonCImpl).get(),
          SingletonCImpl.getConnectivityInteractor(singletonCImpl),
          (com.calnovo.core.presentation.coroutine.CoroutineDispatchers) SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get());
    }

    /**
     * Each public inject method delegates to a private variant that returns the same service
     * instance it was given.
     */
    @Override
    public void injectDownloaderService(DownloaderService service) {
      injectDownloaderService2(service);
    }

    @Override
    public void injectHomeRefreshService(HomeRefreshService service) {
      injectHomeRefreshService2(service);
    }

    @Override
    public void injectLibrarySyncService(LibrarySyncService service) {
      injectLibrarySyncService2(service);
    }

    /**
     * singletonCImpl must be stored before initialize() runs, because the providers created there
     * capture that field's value at construction; serviceCImpl is already set by its field
     * initializer.
     */
    private ServiceCImpl(SingletonCImpl singletonCImpl, Service service) {
      this.singletonCImpl = singletonCImpl;
      this.service = service;
      initialize(service);
    }

    /**
     * Serves ids 0 to 4 for this service component; unlike ComponentProvider it picks the binding
     * through nested if tests rather than a switch.
     */
    private static final class ServiceSwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ServiceCImpl serviceCImpl;

      private final int id;

      ServiceSwitchingProvider(SingletonCImpl singletonCImpl, ServiceCImpl serviceCImpl, int providerId) {
        this.singletonCImpl = singletonCImpl;
        this.serviceCImpl = serviceCImpl;
        id = providerId;
      }

      @Override
      public T get() {
        // Each test rules out one id: 0 is the receiver, 1 the library sync presenter, 2 the view,
        // 3 the downloader presenter and 4 the service actions; for example id 3 passes the first
        // three tests, fails the fourth, skips the id 4 block and reaches the presenter
        // construction.
        int providerId = id;
        if (providerId != 0) {
          if (providerId != 1) {
            if (providerId != 2) {
              // Id 3 draws its service actions from this component's id 4 provider, builds a new
              // DownloadEventsInteractor, and takes the other five arguments from singleton
              // providers.
              if (providerId != 3) {
                if (providerId != 4) {
                  // Reached only when the id is outside 0 to 4, for example 5 or -1.
                  throw new AssertionError(id);
                }
                // Id 4 builds the downloader service actions from the Service instance.
                return (T) DownloaderServiceModule_Companion_ProvideActionsFactory.provideActions(ServiceCImpl.getService(serviceCImpl));
              }
              // up in initialize.
              return (T) new DownloaderServicePresenter((DownloaderServiceContract.ServiceActions) serviceCImpl.provideActionsProvider.get(),
                  (DownloaderInteractor) SingletonCImpl.getDownloaderInteractorProvider(singletonCImpl).get(),
                  (DownloaderListenerInteractor) SingletonCImpl.getDownloaderListenerInteractorProvider(singletonCImpl).get(),
                  serviceCImpl.downloadEventsInteractor(),
                  (NotificationRepository) SingletonCImpl.getNotificationRepositoryProvider(singletonCImpl).get(),
                  (PublicationRepository) SingletonCImpl.getPublicationRepositoryProvider(singletonCImpl).get(),
                  (CalnovoProPreferences) SingletonCImpl.getCalnovoProPreferencesProvider(singletonCImpl).get());
            }
            // Id 2 builds the LibrarySyncView from the Service instance.
            return (T) com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.di.LibrarySyncServiceModule_ProvideViewFactory.provideView(ServiceCImpl.getService(serviceCImpl));
          }
          // Id 1 builds a new loader interactor and a new analytics wrapper on each call, while
          // the view comes from the id 2 provider.
          return (T) new LibrarySyncServicePresenter((com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.LibrarySyncView) ServiceCImpl.getViewProvider(serviceCImpl).get(),
              (librarysync.LibrarySyncManager) SingletonCImpl.getLibrarySyncManagerProvider(singletonCImpl).get(),
              ServiceCImpl.getLibraryIssuesLoaderInteractor(serviceCImpl),
              (LibrarySavedArticlesInteractor) SingletonCImpl.getLibrarySavedArticlesInteractorProvider(singletonCImpl).get(),
              ServiceCImpl.getLibrarySyncAnalytics(serviceCImpl));
        }
        // Id 0 is the fallthrough when the first test fails, meaning the id equals 0.
        return (T) com.calnovo.app.home.di.HomeServiceModule_ProvideReceiverFactory.provideReceiver(ServiceCImpl.getService(serviceCImpl));
      }
    }
  }

  /**
   * Component for state that outlives a single activity instance; shown here, it holds the
   * navigator bindings used by the Zenith authentication flow.
   */
  private static final class ActivityRetainedCImpl extends ActivityRetainedComponent {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Read by zenithNavigator() on every call to supply the dispatcher argument.
     */
    private Provider<NavigationDispatcher> navigationDispatcherProvider;

    /**
     * Raw ScopedProvider with id 2, assigned inside the same statement that fills
     * bindNavigatorProvider.
     */
    private Provider<ZenithNavigator> zenithNavigatorProvider;

    /**
     * Binds AuthWebViewListener to the wrapped form of the zenithNavigatorProvider object.
     */
    private Provider<com.calnovo.auth.domain.AuthWebViewListener> bindNavigatorProvider;

    /**
     * Static bridge that returns the raw Provider, so callers must cast the result to
     * AuthWebViewListener.
     */
    static Provider getBindNavigatorProvider(ActivityRetainedCImpl component) {
      return component.bindNavigatorProvider;
    }


    /**
     * Like ServiceCImpl.initialize, the nested assignment leaves one provider object referenced
     * from two fields, one raw and one wrapped.
     */
    private void initialize() {
      bindNavigatorProvider = gi.b_2.b(zenithNavigatorProvider = new ActivityRetainedCImpl.ScopedProvider<>(singletonCImpl,
          activityRetainedCImpl, 2));
    }

    /**
     * singletonCImpl is assigned before initialize() so the ScopedProvider created there receives
     * a non-null component reference.
     */
    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
      initialize();
    }

    /**
     * component's provider, and its context and session repository come from the singleton
     * component.
     */
    private ZenithNavigator zenithNavigator() {
      // Each call constructs a new ZenithNavigator, so a single shared instance depends on callers
      // going through a provider rather than calling this method directly.
      return new ZenithNavigator(di.b_2.a(SingletonCImpl.getApplicationContextModule(singletonCImpl)), navigationDispatcherProvider.get(),
          (session.UserSessionRepository) SingletonCImpl.getUserSessionRepositoryProvider(singletonCImpl).get());
    }
  }
}
