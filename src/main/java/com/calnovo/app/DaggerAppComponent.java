package com.calnovo.app;
import analytics.Analytics;
import android.content.SharedPreferences;
import android.content.res.Resources;
import androidx.core.app.NotificationManagerCompat;
import config.PublicationConfig;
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
import com.calnovo.data.repository.UserRepositoryImpl;
import com.calnovo.payments.domain.GiapManager;
import com.calnovo.payments.domain.interactors.CountryCurrencyInteractor;
import com.calnovo.payments.domain.mapper.SubscriptionMapper;
import com.calnovo.sdk.CalnovoProEngine;
import com.calnovo.sdk.article.navigator.ArticleNavigator;
import com.calnovo.sdk.base.data.api.NetworkCache;
import com.calnovo.sdk.base.data.api.RetrofitAdapter;
import com.calnovo.sdk.base.data.db.features.ads.AdRepository;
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
import com.calnovo.services.version.VersionApi;
import connectivity.ConnectivityServiceConnection;
import consentanalytics.ConsentAnalytics;
import consentrepository.ConsentRepository;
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
import resources.ResourcesRepository;
import sync.SyncLibraryServiceRepository;
import user.UserManagerRepository;

import javax.inject.Provider;

public final class DaggerAppComponent {
  /**
   * Provider fields are not final. Each must be assigned before any factory method below runs, or
   * the get() call on it throws NullPointerException.
   */
  private static final class SingletonCImpl extends ApplicationComponent {
    private Provider<AdRepository> adRepositoryProvider;

    private Provider<AnalyticsTrackerManager> analyticsTrackerManagerProvider;

    private Provider<AuthManager> authManagerProvider;

    private Provider<Analytics> bindCalnovoAnalyticsRepositoryProvider;

    private Provider<BookmarkPdfRepository> bookmarkPdfRepositoryProvider;

    private Provider<BookmarkService> bookmarkRepositoryProvider;

    private Provider<BookmarkStoryRepository> bookmarkStoryRepositoryProvider;

    private Provider<CategoryRepositoryImpl> categoryRepositoryImplProvider;

    private Provider<ConnectivityServiceConnection> connectivityServiceConnectionProvider;

    private Provider<ConsentAnalytics> consentAnalyticsProvider;

    private Provider<ConsentInteractor> consentInteractorProvider;

    private Provider<ConsentRepository> consentRepositoryProvider;

    private Provider<ContentManager> contentManagerProvider;

    private Provider<ContentOwnerMigrationRepositoryImpl>
        contentOwnerMigrationRepositoryImplProvider;

    private Provider<DeviceLimitService> deviceLimitServiceProvider;

    private Provider<DeviceRepository> deviceRepositoryProvider;

    private Provider<DownloadMetadataRepository> downloadMetadataRepositoryProvider;

    private Provider<DownloadPriorityRepository> downloadPriorityRepositoryProvider;

    private Provider<DownloaderEngine> downloaderEngineProvider;

    private Provider<EventManager> eventManagerProvider;

    private Provider<FhRemoteIdFormatter> fhRemoteIdFormatterProvider;

    private Provider<GigyaRemoteIdFormatter> gigyaRemoteIdFormatterProvider;

    private Provider<IssueService> issueRepositoryProvider;

    /**
     * The suffix only separates the field names. This provider yields IssueRepository, while
     * issueRepositoryProvider yields IssueService, so keep the two distinct when wiring.
     */
    private Provider<IssueRepository> issueRepositoryProvider2;

    private Provider<LanguageRepositoryImpl> languageRepositoryImplProvider;

    private Provider<LegacyMigrations> legacyMigrationsProvider;

    /**
     * Fully qualified because the simple name LegacyMigrations is already imported from
     * com.calnovo.data.db.legacy. This is the SDK class, not the one held by
     * legacyMigrationsProvider.
     */
    private Provider<com.calnovo.sdk.base.data.db.legacy.LegacyMigrations>
        legacyMigrationsProvider2;

    private Provider<LibraryIssueRepositoryImpl> libraryIssueRepositoryImplProvider;

    private Provider<LibrarySavedArticlesInteractor> librarySavedArticlesInteractorProvider;

    private Provider<NetworkCache> networkCacheProvider;

    private Provider<NewsstandsConverter> newsstandsConverterProvider;

    private Provider<PublicationConfig> provideConfigurationRepository$impl_releaseProvider;

    private Provider<GiapManager> provideGiapManagerProvider;

    private Provider<HtmlCleanerInteractor> provideHtmlCleanerInteractorProvider;

    private Provider<HtmlRepository> provideHtmlRepositoryProvider;

    private Provider<IssueMapper> provideIssueMapperProvider;

    private Provider<IssueDownloaderInteractor> provideIssueReaderInteractorProvider;

    private Provider<LanguageIdentifierManager> provideLanguageIdentifierManagerProvider;

    private Provider<LibraryConfigurationRepository>
        provideLibraryConfigurationRepository$app_releaseProvider;

    private Provider<NotificationManagerCompat>
        provideNotificationManagerCompat$app_releaseProvider;

    private Provider<NotificationRepository> provideNotificationRepositoryProvider;

    private Provider<PaymentsManager> providePaymentsManagerProvider;

    private Provider<PdfPasswordRepository> providePdfPasswordRepositoryProvider;

    /**
     * Both this and provideUserPreferencesProvider have type SharedPreferences, so the compiler
     * will not catch one being passed where the other is meant.
     */
    private Provider<SharedPreferences> providePreferencesProvider;

    /**
     * Boxed as Integer. Passing get() to an int parameter unboxes it, and a null value would throw
     * NullPointerException there.
     */
    private Provider<Integer> provideProjectId$app_releaseProvider;

    private Provider<PushNotificationManager> providePushNotificationManager$app_releaseProvider;

    private Provider<ReaderSettings> provideReaderConfigurationRepository$app_releaseProvider;

    private Provider<RecentSearchRepository> provideRecentSearchRepositoryProvider;

    private Provider<RemoteIdInteractor> provideRemoteIdInteractorProvider;

    private Provider<Resources> provideResourcesProvider;

    private Provider<ResourcesRepository> provideResourcesRepository$impl_releaseProvider;

    private Provider<RetrofitAdapter2> provideRetrofitAdapter$app_releaseProvider;

    private Provider<RetrofitAdapter> provideRetrofitAdapterProvider;

    private Provider<SubscriptionMapper> provideSubscriptionMapperProvider;

    private Provider<SyncLibraryServiceRepository>
        provideSyncLibraryServiceRepository$app_releaseProvider;

    private Provider<UserManagerRepository> provideUserManager$impl_releaseProvider;

    private Provider<SharedPreferences> provideUserPreferencesProvider;

    private Provider<UserRepository> provideUserRepositoryProvider;

    private Provider<VersionApi> provideVersionAPIProvider;

    private Provider<CalnovoProEngine> provideCalnovoEngineProvider;

    private Provider<UserRepositoryImpl> userRepositoryImplProvider;

    /**
     * Final fields, so they are fixed once the component is constructed and shared by every
     * factory method.
     */
    private final ConfigurationModule configurationModule;

    private final ApplicationContextModule applicationContextModule;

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

    /**
     * Wraps the shared Analytics binding. A new wrapper is made per call, while the underlying
     * Analytics comes from the same provider as AuthAnalytics.
     */
    private ArticleAnalytics articleAnalytics() {
      return new ArticleAnalytics(bindCalnovoAnalyticsRepositoryProvider.get());
    }

    private ArticleNavigator articleNavigator() {
      // The Context comes from ApplicationContextModule, so the navigator receives the
      // application-wide context, not an activity's.
      return new ArticleNavigator(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Uses the same Analytics provider as articleAnalytics(), so both report through one analytics
     * binding.
     */
    private AuthAnalytics authAnalytics() {
      return new AuthAnalytics(bindCalnovoAnalyticsRepositoryProvider.get());
    }

    private BookmarkInteractor bookmarkInteractor() {
      // Positional arguments; the order must match the BookmarkInteractor constructor.
      // readerAnalytics() is called inline, so each interactor gets its own analytics wrapper.
      return new BookmarkInteractor(provideUserRepositoryProvider.get(), bookmarkStoryRepositoryProvider.get(), bookmarkPdfRepositoryProvider.get(), bookmarkRepositoryProvider.get(), provideFileSystemRepositoryProvider.get(), provideCalnovoPreferencesProvider.get(), provideApiConfigurationProvider.get(), readerAnalytics(), pdfPageRepositoryProvider.get());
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
