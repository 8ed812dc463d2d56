/*
 * Builds objects for a Dagger dependency graph that is scoped to the whole app. One generic
 * provider switches on an integer id and constructs the binding for that id. It gets each
 * constructor argument from other parts of the singleton component through static accessors that
 * take the component reference. Most arguments are resolved eagerly with get() while the case
 * runs. Some are passed as DoubleCheck.lazy instead, so their larger graphs are built only on
 * first use and then reused. The component reference is the only state shared across cases, and
 * nothing in the switch caches its own results.
 */
package com.calnovo.app;
import android.content.SharedPreferences;
import android.content.res.Resources;

import analytics.Analytics;
import analyticsdata.ZinioAnalyticsRepositoryImpl;
import appmodule.ApplicationModule_ProvideArchiveNetworkRepository$app_releaseFactory;
import appmodule.ApplicationModule_ProvideFirebaseRemoteConfig$app_releaseFactory;
import appmodule.ApplicationModule_ProvideLauncherShortcutsRepositoryFactory;
import appmodule.ApplicationModule_ProvideLibraryConfigurationRepository$app_releaseFactory;
import appmodule.ApplicationModule_ProvideReaderConfigurationRepository$app_releaseFactory;
import appmodule.ApplicationModule_ProvideRecentSearchRepositoryFactory;
import appmodule.ApplicationModule_ProvideRetrofitAdapter$app_releaseFactory;
import appmodule.ApplicationModule_ProvideSyncLibraryServiceRepository$app_releaseFactory;
import appmodule.ApplicationModule_ProvideZinioSdkRepository$app_releaseFactory;
import appmodule.ApplicationModule_ProvidesReflectionManager$app_releaseFactory;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.calnovo.app.article.domain.ArticlesInteractor;
import com.calnovo.app.article.domain.ArticlesSwipeLoadMoreManager;
import com.calnovo.app.article.domain.SavedArticlesInteractor;
import com.calnovo.app.base.domain.analytics.AnalyticsTrackerManager;
import com.calnovo.app.base.presentation.mapper.NewsstandsConverter;
import com.calnovo.app.consent.domain.interactor.ConsentInteractor;
import com.calnovo.app.initialization.domain.interactor.CalnovoApplicationInteractor;
import com.calnovo.app.library.data.LibrarySavedArticlesInitializer;
import com.calnovo.app.library.domain.ArchiveInteractor;
import com.calnovo.app.library.domain.LibrarySavedArticlesInteractor;
import com.calnovo.app.profile.account.base.data.TokenCallbackImpl;
import com.calnovo.app.profile.account.devices.data.DeviceLimitRepositoryImpl;
import com.calnovo.app.reader.data.CalnovoReaderInitializationRepositoryImpl;
import com.calnovo.app.search.main.domain.SearchResultsInteractor;
import com.calnovo.auth.domain.AuthRepositoryRegistry;
import com.calnovo.auth.zenith.data.ZenithRepository;
import com.calnovo.auth.zenith.presentation.welcome.ZenithWelcomeRenderer;
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers;
import com.calnovo.data.db.AppDatabase;
import com.calnovo.data.db.legacy.LegacyDatabaseHelper;
import com.calnovo.data.db.legacy.LegacyMigrations;
import com.calnovo.data.repository.LibraryIssueRepositoryImpl;
import com.calnovo.data.repository.NewsstandsRepositoryImpl;
import com.calnovo.data.repository.SavedArticlesRepositoryImpl;
import com.calnovo.data.repository.UserRepositoryImpl;
import com.calnovo.payments.domain.GiapManager;
import com.calnovo.payments.repository.GiapPaymentsRepository;
import com.calnovo.recommendations_yusp.data.YuspRepositoryImpl;
import com.calnovo.sdk.CalnovoApiConfiguration;
import com.calnovo.sdk.CalnovoProContent;
import com.calnovo.sdk.CalnovoProEngine;
import com.calnovo.sdk.CalnovoProPreferences;
import com.calnovo.sdk.base.data.api.NetworkCache;
import com.calnovo.sdk.base.data.api.RetrofitAdapter;
import com.calnovo.sdk.base.data.db.SdkDatabase;
import com.calnovo.sdk.base.data.db.features.bookmarkpdf.BookmarkPdfRepository;
import com.calnovo.sdk.base.data.db.features.bookmarkstory.BookmarkStoryRepository;
import com.calnovo.sdk.base.data.db.features.download.DownloadMetadataRepository;
import com.calnovo.sdk.base.data.db.features.download.DownloadPriorityRepository;
import com.calnovo.sdk.base.data.db.features.issue.IssueRepository;
import com.calnovo.sdk.base.data.db.features.pdfpage.PdfPageRepository;
import com.calnovo.sdk.base.data.db.legacy.LegacyDatabase;
import com.calnovo.sdk.base.di.ReaderModule_BookmarkRepositoryFactory;
import com.calnovo.sdk.base.di.ReaderModule_IssueRepositoryFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideApiConfigurationFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideConfigurationFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideCoroutineDispatchersFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideDownloadIssueRequestFactoryFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideDownloadServiceInteractorFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideDownloaderLauncherFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideEncryptedPreferences$readersdk_releaseFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideHtmlCleanerInteractorFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideHtmlRepositoryFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideIssueReaderInteractorFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvidePdfPasswordRepositoryFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideRetrofitAdapterFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideUserRepositoryFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideCalnovoAuthFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideCalnovoEngineFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideCalnovoLoggerFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideCalnovoPreferencesFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideCalnovoReader$readersdk_releaseFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProviderConfigurationRepositoryFactory;
import com.calnovo.sdk.base.domain.connectivity.ConnectivityRepository;
import com.calnovo.sdk.base.presentation.events.EventManager;
import com.calnovo.sdk.configuration.domain.UserRepository;
import com.calnovo.sdk.content.ContentManager;
import com.calnovo.sdk.content.SdkContentProviderImpl;
import com.calnovo.sdk.downloader.DownloadServiceInteractor;
import com.calnovo.sdk.downloader.domain.DownloadIssueRequestFactory;
import com.calnovo.sdk.downloader.domain.IssueDownloaderInteractor;
import com.calnovo.sdk.downloader.domain.IssueService;
import com.calnovo.sdk.downloader.presentation.DownloaderLauncher;
import com.calnovo.sdk.filesystem.FileSystemRepository;
import com.calnovo.sdk.pdfpassword.domain.EncryptedPreferences;
import com.calnovo.sdk.pdfpassword.domain.PdfPasswordRepository;
import com.calnovo.sdk.reader.domain.HtmlCleanerInteractor;
import com.calnovo.sdk.reader.domain.HtmlRepository;
import com.calnovo.sdk.reader.domain.ReaderConfigurationRepository;
import com.calnovo.sdk.reader.domain.ReaderSearchRepository;
import com.calnovo.sdk.reader.domain.ReaderSearchRepositoryImpl;
import com.calnovo.sdk.reader.domain.SdkContentProvider;
import com.calnovo.services.devicelimit.service.DeviceLimitService;
import com.calnovo.services.service.CommerceServiceImpl;
import com.calnovo.services.service.EntitlementServiceImpl;
import com.calnovo.services.service.FeaturedArticlesServiceImpl;
import com.calnovo.services.service.FulfillmentServiceImpl;
import com.calnovo.services.service.LatestNewsServiceImpl;
import com.calnovo.services.service.NewsstandsServiceImpl;
import com.calnovo.token.data.remote.AuthInterceptors;
import com.calnovo.token.data.remote.AuthRetrofit;
import config.PublicationConfig;
import connectivity.ConnectivityServiceConnection;
import consent.ConsentRepository;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import device.DeviceRepository;
import logging.ZinioLogger;
import modules.AndroidResourcesModule_ProvideResourcesFactory;
import network.RetrofitAdapter2;
import paymentsdi.PaymentsModule_ProvideGiapManagerFactory;
import providers.LazyProviders;
import readerconfig.ZinioReaderConfigurationRepository;
import readerconfig.ZinioReaderInitializationRepository;
import app.reader.api.CalnovoSdk;
import reflection.ReflectionManager;
import remote.ArchiveNetworkRepository;
import remote.NewsstandsService;
import resources.ResourcesRepository;
import startup.StartupRepository;
import app.repository.AccountStore;
import stores.LibraryIssueStore;
import app.repository.LibraryStore;
import stores.UserStore;
import usermanager.UserManagerRepository;

import j$.util.Optional;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Outer holder for the generated component. The only member here is the singleton component
 * implementation.
 */
public final class DaggerAppComponent {
  /**
   * The singleton component implementation. Its accessors are static methods that take the
   * component as an argument, so nested static classes reach the graph through an explicit
   * reference rather than an implicit outer instance.
   */
  private static final class SingletonCImpl extends ApplicationComponent {
    /**
     * A self-reference, so code inside the component and code in its nested classes can name the
     * component in the same way.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * One Provider class serves many bindings, and the id chooses which one. get0 keeps no state
     * between calls: each call runs the matching case again, which either calls new or calls the
     * module factory method.
     */
    private static final class ComponentProvider<T> implements Provider<T> {
      /**
       * The (T) casts are unchecked because of erasure. They stay correct only while each
       * provider's id matches the type its caller asked for. With a wrong id, the mismatch would
       * show up as a ClassCastException where the caller uses the value, not here.
       */
      private T get0() {
        // The ids are sparse, for example 2, 3, 10, 22 and 23. Each id selects exactly one
        // binding, so a binding's id must stay the same as the id its provider was created with.
        switch (id) {

          // The legacy helper needs the application context and the app's migrations.
          // getLegacyMigrations resolves those at construction time, so building the helper also
          // builds the migrations.
          case 2: return (T) new LegacyDatabaseHelper(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), SingletonCImpl.getLegacyMigrations(singletonCImpl));
          // The database provider is wrapped in DoubleCheck.lazy. Constructing the migrations
          // therefore does not construct the database. The first get() on the Lazy calls the
          // provider once and caches the result, and later get() calls return that same instance.
          case 3: return (T) new LegacyMigrations(DoubleCheck.lazy(SingletonCImpl.databaseProvider(singletonCImpl)));
          // manager.
          case 10: return (T) ReaderModule_ProvideCalnovoLoggerFactory.provideCalnovoLogger(SingletonCImpl.getReaderModule(singletonCImpl), ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), (CalnovoApiConfiguration) SingletonCImpl.getApiConfiguration(singletonCImpl).get());
          // Only the startup task provider is deferred here. The reader initialization repository,
          // user manager, startup repository, analytics tracker and dispatchers are all resolved
          // by get() before the constructor runs. Building this interactor therefore builds all of
          // those first. getAppAnalytics is a direct call, not a provider, so each build of this
          // case calls it again.
          case 22: return (T) new CalnovoApplicationInteractor((ZinioReaderInitializationRepository) SingletonCImpl.getCalnovoReaderInitializationRepositoryProvider(singletonCImpl).get(), (UserManagerRepository) SingletonCImpl.getUserManager(singletonCImpl).get(), DoubleCheck.lazy(SingletonCImpl.getStartupTaskProvider(singletonCImpl)), (StartupRepository) SingletonCImpl.getStartupRepositoryProvider(singletonCImpl).get(), (AnalyticsTrackerManager) SingletonCImpl.getAnalyticsTrackerManager(singletonCImpl).get(), SingletonCImpl.getAppAnalytics(singletonCImpl), (CoroutineDispatchers) SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get());
          // The reader session and CalnovoReader are wrapped in DoubleCheck.lazy. CalnovoReader (case
          // 61) pulls in the downloader, content manager, search and SDK database graph. Keeping
          // it lazy means building this repository does not build that graph; it is built on first
          // get() and then reused by this Lazy.
          case 23: return (T) new CalnovoReaderInitializationRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), (UserManagerRepository) SingletonCImpl.getUserManager(singletonCImpl).get(), (ZinioReaderConfigurationRepository) SingletonCImpl.getReaderConfigurationRepositoryProvider(singletonCImpl).get(), (PublicationConfig) SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get(), (ResourcesRepository) SingletonCImpl.getResourcesRepositoryProvider(singletonCImpl).get(), SingletonCImpl.getAppAnalytics(singletonCImpl), (ArticlesSwipeLoadMoreManager) SingletonCImpl.getArticlesSwipeLoadMoreManagerProvider(singletonCImpl).get(), SingletonCImpl.getConsentManager(singletonCImpl), SingletonCImpl.getTokenCallbackManager(singletonCImpl), DoubleCheck.lazy(SingletonCImpl.getReaderSessionProvider(singletonCImpl)), DoubleCheck.lazy(SingletonCImpl.getCalnovoReaderProvider(singletonCImpl)));
          // Combines the publication config, the user SharedPreferences and the CalnovoSdk
          // instance. All three are fetched eagerly. The same getUserPreferences accessor also
          // feeds the library configuration and sync cases below.
          case 24: return (T) ApplicationModule_ProvideReaderConfigurationRepository$app_releaseFactory.provideReaderConfigurationRepository$app_release(SingletonCImpl.getApplicationModule(singletonCImpl), (PublicationConfig) SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get(), (SharedPreferences) SingletonCImpl.getUserPreferences(singletonCImpl).get(), (CalnovoSdk) SingletonCImpl.getCalnovoSdkRepository(singletonCImpl).get());
          // Depends only on the application module. Building it cannot pull any other binding from
          // the switch.
          case 25: return (T) ApplicationModule_ProvideZinioSdkRepository$app_releaseFactory.provideCalnovoSdkRepository$app_release(SingletonCImpl.getApplicationModule(singletonCImpl));
          // Also depends only on the application module. Its result is what the analytics tracker
          // case receives through getReflectionManager.
          case 28: return (T) ApplicationModule_ProvidesReflectionManager$app_releaseFactory.providesReflectionManager$app_release(SingletonCImpl.getApplicationModule(singletonCImpl));
          // Both interactors are deferred. Constructing this manager therefore does not construct
          // the search or articles interactors, and those eagerly pull the newsstands, account,
          // saved-articles and analytics bindings. Each Lazy builds its interactor on the first
          // get() and returns the same instance afterwards.
          case 30: return (T) new ArticlesSwipeLoadMoreManager(DoubleCheck.lazy(SingletonCImpl.getSearchResultsInteractorProvider(singletonCImpl)), DoubleCheck.lazy(SingletonCImpl.getArticlesInteractorProvider(singletonCImpl)));
          // The two newsstands accessors are cast to different types: one result to
          // NewsstandsService and the other to AccountStore. Each cast matches the constructor
          // parameter in that position. The saved-articles interactor is fetched eagerly, so
          // building search also builds saved articles and everything that interactor needs.
          case 31: return (T) new SearchResultsInteractor((NewsstandsService) SingletonCImpl.getBindNewsstandsRepositoryProvider(singletonCImpl).get(), (AccountStore) SingletonCImpl.getNewsstandsRepositoryProvider(singletonCImpl).get(), (PublicationConfig) SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get(), (SavedArticlesInteractor) SingletonCImpl.getSavedArticlesInteractorProvider(singletonCImpl).get());
          // getArticleAnalytics is a direct call, not a provider. Each build of this case gets the
          // value that call returns at that moment. The user manager, config, event manager and
          // dispatchers all come from providers and are resolved before construction.
          case 36: return (T) new SavedArticlesInteractor(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), (LibraryStore) SingletonCImpl.getSavedArticlesRepositoryImplProvider(singletonCImpl).get(), (UserManagerRepository) SingletonCImpl.getUserManager(singletonCImpl).get(), (PublicationConfig) SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get(), SingletonCImpl.getArticleAnalytics(singletonCImpl), (EventManager) SingletonCImpl.getEventManager(singletonCImpl).get(), (CoroutineDispatchers) SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get());
          // Only the featured-articles and latest-news repositories are deferred. Their
          // network-backed bindings are built the first time the interactor calls get() on each
          // Lazy. The account store, user manager, config and resources are resolved eagerly, and
          // article analytics comes from a direct call as in the saved-articles case.
          case 38: return (T) new ArticlesInteractor(DoubleCheck.lazy(SingletonCImpl.getBindFeaturedArticlesRepositoryProvider(singletonCImpl)), DoubleCheck.lazy(SingletonCImpl.getBindLatestNewsRepositoryProvider(singletonCImpl)), (AccountStore) SingletonCImpl.getNewsstandsRepositoryProvider(singletonCImpl).get(), (UserManagerRepository) SingletonCImpl.getUserManager(singletonCImpl).get(), SingletonCImpl.getArticleAnalytics(singletonCImpl), (PublicationConfig) SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get(), (ResourcesRepository) SingletonCImpl.getResourcesRepositoryProvider(singletonCImpl).get());
          // Needs the user manager, publication config and reflection manager, plus the
          // application context. All are resolved before construction, so building the tracker
          // also builds the reflection manager if it has not been built yet.
          case 43: return (T) new AnalyticsTrackerManager((UserManagerRepository) SingletonCImpl.getUserManager(singletonCImpl).get(), (PublicationConfig) SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get(), (ReflectionManager) SingletonCImpl.getReflectionManager(singletonCImpl).get(), ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
          // The account interactor and the auth analytics come from direct accessor calls rather
          // than providers. Each build of this case calls those accessors again.
          case 44: return (T) new TokenCallbackImpl(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), SingletonCImpl.getAccountInteractor(singletonCImpl), SingletonCImpl.getAuthAnalytics(singletonCImpl));
          // Needs only the module and the application context. No other binding from the switch is
          // involved.
          case 45: return (T) ApplicationModule_ProvideRecentSearchRepositoryFactory.provideRecentSearchRepository(SingletonCImpl.getApplicationModule(singletonCImpl), ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
          // Same shape as the recent-search case: module plus context, with no further graph
          // dependencies.
          case 48: return (T) ApplicationModule_ProvideLauncherShortcutsRepositoryFactory.provideLauncherShortcutsRepository(SingletonCImpl.getApplicationModule(singletonCImpl), ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
          // Reads the user SharedPreferences and the publication config eagerly. It shares the
          // preferences accessor with the reader configuration and sync library cases.
          case 51: return (T) ApplicationModule_ProvideLibraryConfigurationRepository$app_releaseFactory.provideLibraryConfigurationRepository$app_release(SingletonCImpl.getApplicationModule(singletonCImpl), (SharedPreferences) SingletonCImpl.getUserPreferences(singletonCImpl).get(), (PublicationConfig) SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get());
          // Both the device-limit service and the device repository are fetched eagerly before
          // construction.
          case 52: return (T) new DeviceLimitRepositoryImpl((DeviceLimitService) SingletonCImpl.getDeviceLimitServiceProvider(singletonCImpl).get(), (DeviceRepository) SingletonCImpl.getDeviceRepositoryProvider(singletonCImpl).get());
          // Takes the module, the context and the user SharedPreferences, which is the same
          // preferences accessor used by the configuration cases.
          case 57: return (T) ApplicationModule_ProvideSyncLibraryServiceRepository$app_releaseFactory.provideSyncLibraryServiceRepository$app_release(SingletonCImpl.getApplicationModule(singletonCImpl), ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), (SharedPreferences) SingletonCImpl.getUserPreferences(singletonCImpl).get());
          // The archive network repository, the library issue store and the user manager are
          // resolved before construction. Archive analytics comes from a direct call.
          case 58: return (T) new ArchiveInteractor((ArchiveNetworkRepository) SingletonCImpl.getArchiveNetworkRepositoryProvider(singletonCImpl).get(), (LibraryIssueStore) SingletonCImpl.getLibraryIssueRepositoryProvider(singletonCImpl).get(), SingletonCImpl.getArchiveAnalytics(singletonCImpl), (UserManagerRepository) SingletonCImpl.getUserManager(singletonCImpl).get());
          // Wraps the same NewsstandsService accessor that the search interactor uses. The archive
          // and search paths therefore both depend on that one binding.
          case 59: return (T) ApplicationModule_ProvideArchiveNetworkRepository$app_releaseFactory.provideArchiveNetworkRepository$app_release(SingletonCImpl.getApplicationModule(singletonCImpl), (NewsstandsService) SingletonCImpl.getBindNewsstandsRepositoryProvider(singletonCImpl).get());
          // Building CalnovoReader resolves the issue downloader, SDK content provider, content
          // manager and search repository immediately. The two navigators come from direct calls
          // rather than providers, so each build of this case calls them again.
          case 61: return (T) ReaderModule_ProvideCalnovoReader$readersdk_releaseFactory.provideCalnovoReader$readersdk_release(SingletonCImpl.getReaderModule(singletonCImpl), (IssueDownloaderInteractor) SingletonCImpl.getIssueReaderInteractor(singletonCImpl).get(), (SdkContentProvider) SingletonCImpl.getBindSdkContentProvider(singletonCImpl).get(), (CalnovoProContent) SingletonCImpl.getContentManagerProvider(singletonCImpl).get(), (ReaderSearchRepository) SingletonCImpl.getReaderSearchRepositoryImplProvider(singletonCImpl).get(), SingletonCImpl.provideSdkNavigator(singletonCImpl), SingletonCImpl.provideArticleNavigator(singletonCImpl));
          // own providers in turn.
          // Same logger, API configuration, interceptors and default client as the app side, plus
          case 64: return (T) ReaderModule_ProvideRetrofitAdapterFactory.provideRetrofitAdapter(SingletonCImpl.getReaderModule(singletonCImpl), (ZinioLogger) SingletonCImpl.getCalnovoLogger(singletonCImpl).get(), (CalnovoApiConfiguration) SingletonCImpl.getApiConfiguration(singletonCImpl).get(), (NetworkCache) SingletonCImpl.getNetworkCache(singletonCImpl).get(), (AuthInterceptors) SingletonCImpl.getAuthInterceptorsProvider(singletonCImpl).get(), (OkHttpClient) SingletonCImpl.getDefaultHttpClientProvider(singletonCImpl).get());
          // above.
          case 72: return (T) new SdkContentProviderImpl((SdkDatabase) SingletonCImpl.getDatabaseProvider(singletonCImpl).get(), (FileSystemRepository) SingletonCImpl.getFileSystemRepositoryProvider(singletonCImpl).get(), (PublicationRepository) SingletonCImpl.getPublicationRepository(singletonCImpl).get(), (IssueRepository) SingletonCImpl.getIssueRepository(singletonCImpl).get(), (BookmarkStoryRepository) SingletonCImpl.getBookmarkStoryRepository(singletonCImpl).get(), (BookmarkPdfRepository) SingletonCImpl.getBookmarkPdfRepository(singletonCImpl).get(), (DownloadMetadataRepository) SingletonCImpl.getDownloadMetadataRepository(singletonCImpl).get(), (DownloadPriorityRepository) SingletonCImpl.getDownloadPriorityRepository(singletonCImpl).get());
          // Uses the same issue reader interactor and SDK content provider accessors as the
          // CalnovoReader case (61). Any caching those accessors do is shared between the two. The
          // bookmark interactor comes from a direct call, so each build of this case calls it
          // again.
          case 81: return (T) new ContentManager((DownloadServiceInteractor) SingletonCImpl.getDownloadServiceInteractorProvider(singletonCImpl).get(), (IssueDownloaderInteractor) SingletonCImpl.getIssueReaderInteractor(singletonCImpl).get(), (IssueRepository) SingletonCImpl.getIssueRepository(singletonCImpl).get(), (CalnovoProPreferences) SingletonCImpl.getCalnovoPreferences(singletonCImpl).get(), (SdkContentProvider) SingletonCImpl.getBindSdkContentProvider(singletonCImpl).get(), (FileSystemRepository) SingletonCImpl.getFileSystemRepositoryProvider(singletonCImpl).get(), SingletonCImpl.getBookmarkInteractor(singletonCImpl), (CoroutineDispatchers) SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get(), (EventManager) SingletonCImpl.getEventManager(singletonCImpl).get());
          // analytics.
          case 87: return (T) ReaderModule_ProvideHtmlCleanerInteractorFactory.provideHtmlCleanerInteractor(SingletonCImpl.getReaderModule(singletonCImpl), (HtmlRepository) SingletonCImpl.getHtmlRepositoryProvider(singletonCImpl).get());
          // Depends only on the reader module. It is the repository that the HTML cleaner case
          // above requests through getHtmlRepositoryProvider.
          case 88: return (T) ReaderModule_ProvideHtmlRepositoryFactory.provideHtmlRepository(SingletonCImpl.getReaderModule(singletonCImpl));
          // The reader is adapted to a Lazy with LazyProviders.asLazy, not DoubleCheck.lazy.
          case 92: return (T) new LegacyDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), SingletonCImpl.getSdkLegacyMigrations(singletonCImpl), LazyProviders.asLazy(SingletonCImpl.getCalnovoReaderProvider(singletonCImpl)), SingletonCImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl));
          // Written fully qualified because the imported LegacyMigrations is the app's class (case
          // 3). This is the reader SDK's class of the same simple name. Both the SDK database and
          // is.
          case 98: return (T) new GiapPaymentsRepository((ResourcesRepository) SingletonCImpl.getResourcesRepositoryProvider(singletonCImpl).get(), (GiapManager) SingletonCImpl.getGiapManager(singletonCImpl).get(), (PublicationConfig) SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get());
          // Unlike the other module-based cases, this one passes the result of getPaymentsManager
          // to the payments module factory rather than an application or reader module.
          // GiapPaymentsRepository, built in case 98, receives the manager produced here through
          // getGiapManager.
          case 99: return (T) PaymentsModule_ProvideGiapManagerFactory.provideGiapManager(SingletonCImpl.getPaymentsManager(singletonCImpl));
        }
      }
    }
  }
}
