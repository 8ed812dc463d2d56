/*
 * Wires the application's singleton dependency graph. SingletonCImpl, an ApplicationComponent,
 * keeps one javax.inject.Provider field per binding, and initialize fills those fields. Each
 * provider is a ComponentProvider tied back to singletonCImpl by its own integer key. Most are
 * also wrapped in Dagger's DoubleCheck, so the first get() builds the object and later calls
 * return that same instance. Nothing is built while initialize runs, because objects are created
 * only when a provider is first asked. The fields start as null, so initialize has to run before
 * any of them is read.
 */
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


/**
 * Outer holder for the private nested component implementation.
 */
public final class DaggerAppComponent {

  /**
   * Singleton implementation of ApplicationComponent. Its Provider fields are the shared state
   * that every binding lookup goes through, and each stays null until initialize assigns it.
   */
  private static final class SingletonCImpl extends ApplicationComponent {
    /**
     * Each field is typed with what consumers request, but the value stored in it decides caching.
     * A DoubleCheck wrapper hands out one shared object, while a bare ComponentProvider goes back
     * to the component on every get().
     */
    private Provider<ArchiveInteractor> archiveInteractorProvider;
    private Provider<ArticlesInteractor> articlesInteractorProvider;
    private Provider<ArticlesSwipeLoadMoreManager> articlesSwipeLoadMoreManagerProvider;
    private Provider<ZinioAnalyticsRepository> bindCalnovoAnalyticsRepositoryProvider;
    private Provider<ZinioReaderInitializationRepository> bindCalnovoReaderInitializationRepositoryProvider;
    private Provider<DeviceLimitRepositoryImpl> deviceLimitRepositoryImplProvider;
    private Provider<LegacyDatabaseHelper> legacyDatabaseHelperProvider;
    private Provider<ArchiveNetworkRepository> provideArchiveNetworkRepository$app_releaseProvider;
    private Provider<ConfigurationRepository> provideConfigurationRepository$impl_releaseProvider;
    private Provider<HtmlRepository> provideHtmlRepositoryProvider;
    private Provider<Initializer> provideInitializerProvider;

    /**
     * Assigns the provider fields in one pass. Assignment order does not set construction order,
     * because DoubleCheck calls the wrapped provider only on the first get(). Dependencies between
     * objects are therefore resolved at lookup time, not here.
     */
    private void initialize(AndroidResourcesModule androidResourcesModuleParam,
        ApplicationContextModule applicationContextModuleParam,
        ApplicationModule applicationModuleParam, ConfigurationModule configurationModuleParam,
        ReaderModule readerModuleParam, VersionApiModule versionApiModuleParam) {
      // DoubleCheck.provider calls the wrapped provider once under double-checked locking and then
      // keeps returning the stored result. This makes the migrations and the database helper each
      // one shared instance for the component's lifetime.
      legacyMigrationsProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 3));
      legacyDatabaseHelperProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 2));
      // Not wrapped in DoubleCheck, so nothing in this component caches CalnovoApiConfiguration and
      // each get() goes through ComponentProvider again. Wrapping it would change this to one
      // shared instance.
      provideApiConfigurationProvider = new ComponentProvider<>(singletonCImpl, 11);
      provideCalnovoLoggerProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 10));
      savedArticlesRepositoryImplProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 8));
      // Left unwrapped like the API configuration provider, so every get() on
      // librarySavedArticlesInteractorProvider yields whatever ComponentProvider produces for key
      // 7 at that moment, with no cache in this component.
      librarySavedArticlesInteractorProvider = new ComponentProvider<>(singletonCImpl, 7);
      // The raw Provider cast lets the provider stored in librarySavedArticlesInitializerProvider
      // be wrapped as a Provider<Initializer>. Both fields share one inner ComponentProvider, but
      // only get() on provideInitializerProvider returns the cached instance. A get() on the inner
      // field goes straight to ComponentProvider each time.
      provideInitializerProvider = DoubleCheck.provider((Provider) (librarySavedArticlesInitializerProvider = new ComponentProvider<>(singletonCImpl, 6)));
      provideCalnovoSdkRepository$app_releaseProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 25));
      provideReaderConfigurationRepository$app_releaseProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 24));
      providesReflectionManager$app_releaseProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 28));
      // The saved-articles, search-results and articles interactors are unwrapped, so each get()
      // asks ComponentProvider again. By contrast, articlesSwipeLoadMoreManagerProvider below is
      // cached.
      savedArticlesInteractorProvider = new ComponentProvider<>(singletonCImpl, 36);
      searchResultsInteractorProvider = new ComponentProvider<>(singletonCImpl, 31);
      articlesInteractorProvider = new ComponentProvider<>(singletonCImpl, 38);
      articlesSwipeLoadMoreManagerProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 30));
      analyticsTrackerManagerProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 43));
      // consentInteractorProvider is unwrapped, unlike analyticsTrackerManagerProvider just above,
      // which DoubleCheck caches.
      consentInteractorProvider = new ComponentProvider<>(singletonCImpl, 41);
      provideRecentSearchRepositoryProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 45));
      provideLauncherShortcutsRepositoryProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 48));
      // Same paired pattern as the initializer binding. yuspRepositoryImplProvider keeps the bare
      // inner provider, and bindYuspRepositoryProvider holds the cached wrapper over it typed for
      // the bound interface.
      bindYuspRepositoryProvider = DoubleCheck.provider((Provider) (yuspRepositoryImplProvider = new ComponentProvider<>(singletonCImpl, 49)));
      provideLibraryConfigurationRepository$app_releaseProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 51));
      deviceLimitRepositoryImplProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 52));
      zenithWelcomeRendererProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 56));
      zenithRepositoryProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 55));
      authManagerProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 54));
      provideSyncLibraryServiceRepository$app_releaseProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 57));
      tokenCallbackImplProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 44));
      // Paired again: only bindCalnovoReaderInitializationRepositoryProvider caches. The bare
      // calnovoReaderInitializationRepositoryImplProvider, key 23, builds anew on each get().
      bindCalnovoReaderInitializationRepositoryProvider = DoubleCheck.provider((Provider) (calnovoReaderInitializationRepositoryImplProvider = new ComponentProvider<>(singletonCImpl,
          23)));
      provideArchiveNetworkRepository$app_releaseProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 59));
      // archiveInteractorProvider is unwrapped, while the archive network repository assigned just
      // before it is cached by DoubleCheck.
      archiveInteractorProvider = new ComponentProvider<>(singletonCImpl, 58);
      calnovoApplicationInteractorProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 22));
      provideRetrofitAdapterProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 64));
      issueRepositoryProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 63));
      provideUserRepositoryProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 65));
      providerConfigurationRepositoryProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 67));
      provideDownloadIssueRequestFactoryProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 66));
      provideDownloaderLauncherProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 69));
      provideDownloadServiceInteractorProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 68));
      provideEncryptedPreferences$readersdk_releaseProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 71));
      providePdfPasswordRepositoryProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 70));
      provideIssueReaderInteractorProvider = DoubleCheck.provider(new ComponentProvider<>(singletonCImpl, 62));
      // The same bind/impl pairing as the Yusp binding. Only bindSdkContentProvider returns one
      // shared SdkContentProvider.
      bindSdkContentProvider = DoubleCheck.provider((Provider) (sdkContentProviderImplProvider = new ComponentProvider<>(singletonCImpl, 72)));
      // Every provider from here to the end of initialize is wrapped in DoubleCheck, so the
      // engine, preferences, bookmarks, content manager and the HTML and search providers are each
      // built at most once.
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
