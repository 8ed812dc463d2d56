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

/**
 * Holds the generated application-wide component; SingletonCImpl keeps a javax.inject Provider
 * field per binding, and its private helper methods assemble objects from those providers.
 */
public final class DaggerAppComponent {
  /**
   * The concrete ApplicationComponent: each Provider field yields its binding on get(), and each
   * helper method below builds a new object with new, taking its arguments from those providers or
   * from other helpers.
   */
  private static final class SingletonCImpl extends ApplicationComponent {


    /**
     * Supplies the AuthManager that accountInteractor passes as its fifteenth constructor
     * argument.
     */
    private Provider<AuthManager> authManagerProvider;











    private Provider<ContentOwnerMigrationRepositoryImpl>
        contentOwnerMigrationRepositoryImplProvider;






    /**
     * Each remote-id formatter type has its own provider, so the two are obtained and swapped
     * independently.
     */
    private Provider<FhRemoteIdFormatter> fhRemoteIdFormatterProvider;

    private Provider<GigyaRemoteIdFormatter> gigyaRemoteIdFormatterProvider;



    private Provider<LanguageRepositoryImpl> languageRepositoryImplProvider;


    /**
     * Fully qualified because the simple name LegacyMigrations is already imported from
     * com.calnovo.data.db.legacy. This is the SDK class, not the one held by
     * legacyMigrationsProvider.
     */
    private Provider<com.calnovo.sdk.base.data.db.legacy.LegacyMigrations>
        legacyMigrationsProvider2;






    /**
     * Google in-app purchase manager binding, reached only through this provider's get().
     */
    private Provider<GiapManager> provideGiapManagerProvider;


    private Provider<HtmlRepository> provideHtmlRepositoryProvider;

    private Provider<IssueMapper> provideIssueMapperProvider;


    private Provider<LanguageIdentifierManager> provideLanguageIdentifierManagerProvider;

    /**
     * Passed to AccountInteractor as its ninth argument, just after the launcher-shortcuts
     * interactor.
     */
    private Provider<LibraryConfigurationRepository>
        provideLibraryConfigurationRepository$app_releaseProvider;

    private Provider<NotificationManagerCompat>
        provideNotificationManagerCompat$app_releaseProvider;


    /**
     * Same PaymentsManager type that ApplicationComponent's paymentsManager() accessor returns.
     */
    private Provider<PaymentsManager> providePaymentsManagerProvider;




    private Provider<PushNotificationManager> providePushNotificationManager$app_releaseProvider;

    /**
     * Typed ReaderSettings despite its name; AccountInteractor receives it as its tenth argument,
     * right after the library configuration repository.
     */
    private Provider<ReaderSettings> provideReaderConfigurationRepository$app_releaseProvider;

    /**
     * AccountInteractor's fourth argument, between the analytics tracker manager and the
     * configuration repository.
     */
    private Provider<RecentSearchRepository> provideRecentSearchRepositoryProvider;

    private Provider<RemoteIdInteractor> provideRemoteIdInteractorProvider;





    private Provider<SubscriptionMapper> provideSubscriptionMapperProvider;

    /**
     * Feeds AccountInteractor's sixteenth and last argument.
     */
    private Provider<SyncLibraryServiceRepository>
        provideSyncLibraryServiceRepository$app_releaseProvider;








    /**
     * Of the sixteen arguments, five come from this class's helper methods (calnovoSdkInteractor,
     * launcherShortcutsInteractor, tokenInteractor, deviceLimitInteractor, authAnalytics) and
     * eleven from Provider fields, whose get() decides per binding whether an instance is shared.
     */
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
     * Builds a new ArticleNavigator on each call from the application Context taken out of
     * applicationContextModule.
     */
    private ArticleNavigator articleNavigator() {
      return new ArticleNavigator(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }



    /**
     * New on each call; pairs the newsstands repository with the user manager, the same user
     * manager provider that accountInteractor and displayPreferencesInteractor read.
     */
    private CountryCurrencyInteractor countryCurrencyInteractor() {
      return new CountryCurrencyInteractor(newsstandsRepositoryImplProvider.get(),
          provideUserManager$impl_releaseProvider.get());
    }

    /**
     * accountInteractor calls this, so each AccountInteractor gets its own DeviceLimitInteractor,
     * while the device-limit repository inside comes from the provider's get().
     */
    private DeviceLimitInteractor deviceLimitInteractor() {
      return new DeviceLimitInteractor(deviceLimitRepositoryImplProvider.get());
    }

    /**
     * Draws on the same user manager and configuration repository providers as AccountInteractor's
     * second and fifth arguments, and returns a new instance on each call.
     */
    private DisplayPreferencesInteractor displayPreferencesInteractor() {
      return new DisplayPreferencesInteractor(provideUserManager$impl_releaseProvider.get(),
          provideConfigurationRepository$impl_releaseProvider.get());
    }
  }
}
