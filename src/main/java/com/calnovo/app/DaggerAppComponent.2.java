package com.calnovo.app;

import analytics.ZinioAnalyticsRepository;
import application.ApplicationModule;
import com.calnovo.app.article.domain.ArticlesInteractor;
import com.calnovo.app.article.domain.ArticlesSwipeLoadMoreManager;
import com.calnovo.app.base.domain.analytics.AnalyticsTrackerManager;
import com.calnovo.app.consent.domain.interactor.ConsentInteractor;
import com.calnovo.app.library.data.LibrarySavedArticlesInitializer;
import com.calnovo.app.library.domain.ArchiveInteractor;
import com.calnovo.app.library.domain.LibrarySavedArticlesInteractor;
import com.calnovo.app.profile.account.devices.data.DeviceLimitRepositoryImpl;
import com.calnovo.auth.domain.AuthRepositoryRegistry;
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers;
import com.calnovo.data.db.legacy.LegacyDatabaseHelper;
import com.calnovo.data.db.legacy.LegacyMigrations;
import com.calnovo.sdk.CalnovoApiConfiguration;
import com.calnovo.sdk.base.di.ReaderModule;
import com.calnovo.sdk.base.presentation.events.EventManager;
import com.calnovo.sdk.bookmarks.domain.BookmarkService;
import com.calnovo.sdk.content.ContentManager;
import com.calnovo.sdk.downloader.DownloadServiceInteractor;
import com.calnovo.sdk.downloader.domain.DownloadIssueRequestFactory;
import com.calnovo.sdk.downloader.domain.IssueService;
import com.calnovo.sdk.downloader.presentation.DownloaderLauncher;
import com.calnovo.sdk.pdfpassword.domain.EncryptedPreferences;
import com.calnovo.sdk.reader.domain.HtmlCleanerInteractor;
import com.calnovo.sdk.reader.domain.HtmlRepository;
import com.calnovo.sdk.reader.domain.SdkContentProvider;
import configuration.ConfigurationRepository;
import consent.ConsentRepository;
import dagger.internal.DoubleCheck;
import di.ApplicationContextModule;
import front.AndroidResourcesModule;
import front.ConfigurationModule;
import initializer.Initializer;
import reader.ZinioReaderInitializationRepository;
import remote.ArchiveNetworkRepository;
import remote.EntitlementRepository;
import remote.NewsstandsRepository;
import version.VersionApiModule;
import yusp.YuspRepository;

import javax.inject.Provider;


public final class DaggerAppComponent {

  /**
   * Holds one provider per binding. A DoubleCheck-wrapped provider returns the same object on
   * every get() for as long as this component instance lives, so these singletons are scoped to
   * it.
   */
  private static final class SingletonCImpl extends ApplicationComponent {
    private Provider<ArchiveInteractor> archiveInteractorProvider;
    private Provider<ArticlesInteractor> articlesInteractorProvider;
    private Provider<ArticlesSwipeLoadMoreManager> articlesSwipeLoadMoreManagerProvider;
    /**
     * Typed AuthRepositoryRegistry, not a manager type; the field name does not describe what id
     * 54 returns.
     */
    private Provider<ZinioAnalyticsRepository> bindCalnovoAnalyticsRepositoryProvider;
    private Provider<ZinioReaderInitializationRepository> bindCalnovoReaderInitializationRepositoryProvider;
    /**
     * Declared as BookmarkService despite the repository name; callers get whatever id 84 builds,
     * typed as BookmarkService.
     */
    private Provider<DeviceLimitRepositoryImpl> deviceLimitRepositoryImplProvider;
    /**
     * IssueService, not IssueRepository; see issueRepositoryProvider2 for the repository type.
     */
    private Provider<LegacyDatabaseHelper> legacyDatabaseHelperProvider;
    private Provider<ArchiveNetworkRepository> provideArchiveNetworkRepository$app_releaseProvider;
    private Provider<ConfigurationRepository> provideConfigurationRepository$impl_releaseProvider;
    private Provider<HtmlRepository> provideHtmlRepositoryProvider;
    private Provider<Initializer> provideInitializerProvider;

    private void initialize(AndroidResourcesModule androidResourcesModuleParam,
        ApplicationContextModule applicationContextModuleParam,
        ApplicationModule applicationModuleParam, ConfigurationModule configurationModuleParam,
        ReaderModule readerModuleParam, VersionApiModule versionApiModuleParam) {
      // The integer passed to ComponentProvider is the only thing that selects which binding it
      // builds. Ids are not assigned in field order (1, 0, 4, 3, 2 here), so each id must stay
      // paired with its own field, and a new binding needs an id not used elsewhere in this
      // method.
      legacyMigrationsProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 3));
      legacyDatabaseHelperProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 2));
      // Not wrapped in DoubleCheck, so nothing in this component caches CalnovoApiConfiguration and
      // each get() goes through ComponentProvider again. Wrapping it would change this to one
      // shared instance.
      provideApiConfigurationProvider = new ComponentProvider<>(singletonCImpl, 11);
      provideCalnovoLoggerProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 10));
      savedArticlesRepositoryImplProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 8));
      // Left unwrapped like the other interactor bindings (ids 31, 36, 38, 41, 58), so callers do
      // not share an instance through this component.
      librarySavedArticlesInteractorProvider = new ComponentProvider<>(singletonCImpl, 7);
      provideInitializerProvider = DoubleCheck.provider((Provider) (librarySavedArticlesInitializerProvider = new ComponentProvider<>(singletonCImpl, 6)));
      provideCalnovoSdkRepository$app_releaseProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 25));
      provideReaderConfigurationRepository$app_releaseProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 24));
      providesReflectionManager$app_releaseProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 28));
      savedArticlesInteractorProvider = new ComponentProvider<>(singletonCImpl, 36);
      searchResultsInteractorProvider = new ComponentProvider<>(singletonCImpl, 31);
      articlesInteractorProvider = new ComponentProvider<>(singletonCImpl, 38);
      articlesSwipeLoadMoreManagerProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 30));
      analyticsTrackerManagerProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 43));
      consentInteractorProvider = new ComponentProvider<>(singletonCImpl, 41);
      provideRecentSearchRepositoryProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 45));
      provideLauncherShortcutsRepositoryProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 48));
      bindYuspRepositoryProvider = DoubleCheck.provider((Provider) (yuspRepositoryImplProvider = new ComponentProvider<>(singletonCImpl, 49)));
      provideLibraryConfigurationRepository$app_releaseProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 51));
      deviceLimitRepositoryImplProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 52));
      zenithWelcomeRendererProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 56));
      zenithRepositoryProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 55));
      authManagerProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 54));
      provideSyncLibraryServiceRepository$app_releaseProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 57));
      tokenCallbackImplProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 44));
      // The reader initialization repository is cached through the interface only; its impl field
      // is uncached.
      bindCalnovoReaderInitializationRepositoryProvider = DoubleCheck.provider((Provider) (calnovoReaderInitializationRepositoryImplProvider = new ComponentProvider<>(singletonCImpl,
          23)));
      provideArchiveNetworkRepository$app_releaseProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 59));
      archiveInteractorProvider = new ComponentProvider<>(singletonCImpl, 58);
      calnovoApplicationInteractorProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 22));
      provideRetrofitAdapterProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 64));
      // This field is typed IssueService under id 63, while issueRepositoryProvider2 is
      // IssueRepository under id 76. Go by the declared types, not the names.
      issueRepositoryProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 63));
      provideUserRepositoryProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 65));
      providerConfigurationRepositoryProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 67));
      provideDownloadIssueRequestFactoryProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 66));
      provideDownloaderLauncherProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 69));
      provideDownloadServiceInteractorProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 68));
      provideEncryptedPreferences$readersdk_releaseProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 71));
      providePdfPasswordRepositoryProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 70));
      provideIssueReaderInteractorProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 62));
      // The same split for SdkContentProvider: only the interface binding shares one instance.
      bindSdkContentProvider = DoubleCheck.provider((Provider) (sdkContentProviderImplProvider = new ComponentProvider<>(singletonCImpl, 72)));
      provideCalnovoEngineProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 83));
      provideCalnovoPreferencesProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 82));
      bookmarkRepositoryProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 84));
      contentManagerProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 81));
      provideHtmlRepositoryProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 88));
      provideHtmlCleanerInteractorProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 87));
      readerSearchRepositoryImplProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 86));
    }
  }
}

// Parked from DaggerAppComponent.java until the classes they wire are in the build.
package com.calnovo.app;
import android.content.res.Resources;
import androidx.core.app.NotificationManagerCompat;
import article.ArticleAnalytics;
import com.calnovo.app.base.domain.analytics.AnalyticsTrackerManager;
import com.calnovo.app.base.presentation.mapper.NewsstandsConverter;
import com.calnovo.app.consent.domain.interactor.ConsentInteractor;
import com.calnovo.app.issue.entitlements.mapper.IssueMapper;
import com.calnovo.app.library.domain.LibraryConfigurationRepository;
import com.calnovo.app.library.domain.LibrarySavedArticlesInteractor;
import com.calnovo.app.profile.account.main.domain.AccountInteractor;
import com.calnovo.app.search.main.domain.RecentSearchRepository;
import com.calnovo.app.splash.domain.RemoteIdInteractor;
import com.calnovo.auth.domain.AuthAnalytics;
import com.calnovo.auth.domain.AuthManager;
import com.calnovo.data.db.legacy.LegacyMigrations;
import com.calnovo.data.repository.CategoryRepositoryImpl;
import com.calnovo.data.repository.LanguageRepositoryImpl;
import com.calnovo.data.repository.LibraryIssueRepositoryImpl;
import com.calnovo.payments.domain.GiapManager;
import com.calnovo.payments.domain.interactors.CountryCurrencyInteractor;
import com.calnovo.payments.domain.mapper.SubscriptionMapper;
import com.calnovo.sdk.CalnovoProEngine;
import com.calnovo.sdk.article.navigator.ArticleNavigator;
import com.calnovo.sdk.base.data.api.NetworkCache;
import com.calnovo.sdk.base.data.db.features.bookmarkpdf.BookmarkPdfRepository;
import com.calnovo.sdk.base.data.db.features.bookmarkstory.BookmarkStoryRepository;
import com.calnovo.sdk.base.data.db.features.download.DownloadMetadataRepository;
import com.calnovo.sdk.base.data.db.features.download.DownloadPriorityRepository;
import com.calnovo.sdk.base.data.db.features.issue.IssueRepository;
import com.calnovo.sdk.base.presentation.events.EventManager;
import com.calnovo.sdk.base.presentation.utils.LanguageIdentifierManager;
import com.calnovo.sdk.bookmarks.domain.BookmarkInteractor;
import com.calnovo.sdk.bookmarks.domain.BookmarkService;
import com.calnovo.sdk.configuration.domain.UserRepository;
import com.calnovo.sdk.content.ContentManager;
import com.calnovo.sdk.downloader.DownloaderEngine;
import com.calnovo.sdk.downloader.domain.IssueDownloaderInteractor;
import com.calnovo.sdk.downloader.domain.IssueService;
import com.calnovo.sdk.notification.NotificationRepository;
import com.calnovo.sdk.pdfpassword.domain.PdfPasswordRepository;
import com.calnovo.sdk.reader.domain.ContentOwnerMigrationRepositoryImpl;
import com.calnovo.sdk.reader.domain.HtmlCleanerInteractor;
import com.calnovo.sdk.reader.domain.HtmlRepository;
import com.calnovo.services.devicelimit.service.DeviceLimitService;
import connectivity.ConnectivityServiceConnection;
import consentanalytics.ConsentAnalytics;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import device.DeviceRepository;
import devicelimit.DeviceLimitInteractor;
import display.DisplayPreferencesInteractor;
import modules.ConfigurationModule;
import network.RetrofitAdapter2;
import payments.PaymentsManager;
import push.PushNotificationManager;
import app.reader.api.ReaderSettings;
import remoteid.FhRemoteIdFormatter;
import remoteid.GigyaRemoteIdFormatter;
import sync.SyncLibraryServiceRepository;

import javax.inject.Provider;

public final class DaggerAppComponent {
  private static final class SingletonCImpl extends ApplicationComponent {


    private Provider<AuthManager> authManagerProvider;











    private Provider<ContentOwnerMigrationRepositoryImpl>
        contentOwnerMigrationRepositoryImplProvider;






    private Provider<FhRemoteIdFormatter> fhRemoteIdFormatterProvider;

    private Provider<GigyaRemoteIdFormatter> gigyaRemoteIdFormatterProvider;


    /**
     * The suffix only separates the field names. This provider yields IssueRepository, while
     * issueRepositoryProvider yields IssueService, so keep the two distinct when wiring.
     */

    private Provider<LanguageRepositoryImpl> languageRepositoryImplProvider;


    /**
     * Fully qualified because the simple name LegacyMigrations is already imported from
     * com.calnovo.data.db.legacy. This is the SDK class, not the one held by
     * legacyMigrationsProvider.
     */
    private Provider<com.calnovo.sdk.base.data.db.legacy.LegacyMigrations>
        legacyMigrationsProvider2;






    private Provider<GiapManager> provideGiapManagerProvider;


    private Provider<HtmlRepository> provideHtmlRepositoryProvider;

    private Provider<IssueMapper> provideIssueMapperProvider;


    private Provider<LanguageIdentifierManager> provideLanguageIdentifierManagerProvider;

    private Provider<LibraryConfigurationRepository>
        provideLibraryConfigurationRepository$app_releaseProvider;

    private Provider<NotificationManagerCompat>
        provideNotificationManagerCompat$app_releaseProvider;


    private Provider<PaymentsManager> providePaymentsManagerProvider;




    private Provider<PushNotificationManager> providePushNotificationManager$app_releaseProvider;

    private Provider<ReaderSettings> provideReaderConfigurationRepository$app_releaseProvider;

    private Provider<RecentSearchRepository> provideRecentSearchRepositoryProvider;

    private Provider<RemoteIdInteractor> provideRemoteIdInteractorProvider;





    private Provider<SubscriptionMapper> provideSubscriptionMapperProvider;

    private Provider<SyncLibraryServiceRepository>
        provideSyncLibraryServiceRepository$app_releaseProvider;








    private AccountInteractor accountInteractor() {
      // Builds a new AccountInteractor on every call, so callers that need one shared instance
      // must keep the reference. Arguments are positional and must follow the constructor's
      // parameter order. Several have the same declared type family (providers of repositories and
      // interactors), so a swap may still compile. The helper calls here (calnovoSdkInteractor,
      // launcherShortcutsInteractor, tokenInteractor, deviceLimitInteractor, authAnalytics) also
      // build fresh objects each time.
      return new AccountInteractor(userRepositoryImplProvider.get(),
          provideUserManager$impl_releaseProvider.get(), analyticsTrackerManagerProvider.get(),
          provideRecentSearchRepositoryProvider.get(),
          provideConfigurationRepository$impl_releaseProvider.get(), calnovoSdkInteractor(),
          libraryIssueRepositoryImplProvider.get(), launcherShortcutsInteractor(),
          provideLibraryConfigurationRepository$app_releaseProvider.get(),
          provideReaderConfigurationRepository$app_releaseProvider.get(), tokenInteractor(),
          deviceLimitInteractor(), librarySavedArticlesInteractorProvider.get(), authAnalytics(),
          authManagerProvider.get(), provideSyncLibraryServiceRepository$app_releaseProvider.get());
    }


    private ArticleNavigator articleNavigator() {
      // The Context comes from ApplicationContextModule, so the navigator receives the
      // application-wide context, not an activity's.
      return new ArticleNavigator(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }



    private CountryCurrencyInteractor countryCurrencyInteractor() {
      // Shares provideUserManager$impl_releaseProvider with AccountInteractor and
      // DisplayPreferencesInteractor. Whether they see one instance depends on that provider's
      // binding.
      return new CountryCurrencyInteractor(newsstandsRepositoryImplProvider.get(),
          provideUserManager$impl_releaseProvider.get());
    }

    /**
     * New interactor per call, each wrapping whatever deviceLimitRepositoryImplProvider returns at
     * that moment.
     */
    private DeviceLimitInteractor deviceLimitInteractor() {
      return new DeviceLimitInteractor(deviceLimitRepositoryImplProvider.get());
    }

    private DisplayPreferencesInteractor displayPreferencesInteractor() {
      // Argument order is user manager first, then the publication configuration.
      return new DisplayPreferencesInteractor(provideUserManager$impl_releaseProvider.get(),
          provideConfigurationRepository$impl_releaseProvider.get());
    }
  }
}
