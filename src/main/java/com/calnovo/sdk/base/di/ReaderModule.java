/*
 * Builds the reader core's objects, each method constructing one from objects that other methods
 * here return. The graph runs from Context through SharedPreferences and UserRepository to the
 * download, bookmark and PDF password services. The RetrofitAdapter, built on the configured host
 * and the shared OkHttpClient, backs the issue, bookmark and PDF password services. The two
 * configuration methods read CalnovoPro's static state when asked, so CalnovoPro must be set up
 * before anything that needs them is resolved. The module keeps no fields; apart from those reads
 * and the listener INSTANCE, each call constructs a new object.
 */
package com.calnovo.sdk.base.di;

import android.content.Context;
import android.content.SharedPreferences;
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers;
import com.calnovo.sdk.base.domain.connectivity.ConnectivityRepository;
import com.calnovo.sdk.filesystem.FileSystemRepository;
import analytics.Analytics;
import com.calnovo.sdk.AuthManager;
import com.calnovo.sdk.CalnovoApiConfiguration;
import com.calnovo.sdk.CalnovoConfiguration;
import com.calnovo.sdk.CalnovoPro;
import com.calnovo.sdk.CalnovoProAuth;
import com.calnovo.sdk.CalnovoProEngine;
import com.calnovo.sdk.CalnovoProPreferences;
import com.calnovo.sdk.EngineManager;
import com.calnovo.sdk.PreferencesManager;
import com.calnovo.sdk.base.data.api.NetworkCache;
import com.calnovo.sdk.base.data.api.RetrofitAdapter;
import com.calnovo.sdk.bookmarks.domain.BookmarkInteractor;
import com.calnovo.sdk.bookmarks.domain.BookmarkService;
import com.calnovo.sdk.base.data.db.features.download.DownloadPriorityRepository;
import com.calnovo.sdk.base.data.db.features.issue.IssueRepository;
import com.calnovo.sdk.configuration.domain.UserRepository;
import com.calnovo.sdk.downloader.DownloadServiceInteractor;
import com.calnovo.sdk.downloader.DownloaderEngine;
import com.calnovo.sdk.downloader.data.IssueServiceImpl;
import com.calnovo.sdk.downloader.domain.DownloadIssueRequestFactory;
import com.calnovo.sdk.downloader.domain.DownloaderInteractor;
import com.calnovo.sdk.downloader.domain.DownloaderListenerInteractor;
import com.calnovo.sdk.downloader.domain.IssueDownloaderInteractor;
import com.calnovo.sdk.downloader.domain.IssueService;
import com.calnovo.sdk.downloader.presentation.DownloaderLauncher;
import com.calnovo.sdk.notification.NotificationRepository;
import com.calnovo.sdk.pdfpassword.domain.EncryptedPreferences;
import com.calnovo.sdk.pdfpassword.domain.PdfPasswordRepository;
import com.calnovo.sdk.reader.domain.HtmlCleanerInteractor;
import com.calnovo.sdk.reader.domain.ReaderConfigurationRepository;
import com.calnovo.token.data.remote.AuthInterceptors;
import okhttp3.OkHttpClient;

/**
 * The reader SDK's bindings: the pieces the reader core is built from. DaggerAppComponent reaches
 * each through the ReaderModule_*Factory class of the same name.
 */
public final class ReaderModule {

  /**
   * Returns a new dispatcher set per call; provideCalnovoAuth takes one for AuthManager.
   */
  public CoroutineDispatchers provideCoroutineDispatchers() {
    return new CoroutineDispatchers();
  }

  /** The reader's own store: the device, consent and reader user data. */
  public SharedPreferences providePreferences(Context context) {
    // MODE_PRIVATE keeps the file to this app; renaming it would leave stored data behind under
    // the old name.
    return context.getSharedPreferences("calnovo_reader", Context.MODE_PRIVATE);
  }

  public ConnectivityRepository provideConnectivityRepository(Context context) {
    return new ConnectivityRepository(context);
  }

  public FileSystemRepository provideFileSystemRepository(Context context) {
    return new FileSystemRepository(context);
  }

  /** The one HTTP client that the backend adapters and the token service share. */
  public OkHttpClient provideDefaultHttpClient$readersdk_release() {
    // Uses plain OkHttp defaults; provideRetrofitAdapter hands it to RetrofitAdapter together with
    // the auth interceptors and cache.
    return new OkHttpClient();
  }

  /** Set by CalnovoPro.initialize, which the app's reader start runs. */
  public CalnovoApiConfiguration provideApiConfiguration() {
    // The value is read at resolve time, not stored; a null result makes the factory throw
    // NullPointerException.
    return CalnovoPro.Companion.getApiConfiguration();
  }

  public CalnovoConfiguration provideConfiguration() {
    // Follows the same timing as provideApiConfiguration; UserRepository and PreferencesManager
    // both get this configuration.
    return CalnovoPro.Companion.requireConfiguration();
  }

  public UserRepository provideUserRepository(SharedPreferences preferences, CalnovoConfiguration configuration) {
    // UserRepository sits over the "calnovo_reader" store; the preferences, auth, bookmark, issue
    // download and PDF password bindings all take it.
    return new UserRepository(preferences, configuration);
  }

  public CalnovoProPreferences provideCalnovoPreferences(UserRepository userRepository,
      ConnectivityRepository connectivityRepository, CalnovoProEngine engine, Analytics analytics,
      CalnovoConfiguration configuration) {
    // PreferencesManager takes configuration before engine, the reverse of this method's parameter
    // order; keep the two matched when editing.
    return new PreferencesManager(userRepository, connectivityRepository, configuration, engine, analytics);
  }

  public CalnovoProEngine provideCalnovoEngine(DownloadServiceInteractor downloadServiceInteractor) {
    // EngineManager is built on DownloadServiceInteractor only.
    return new EngineManager(downloadServiceInteractor);
  }

  public CalnovoProAuth provideCalnovoAuth(UserRepository userRepository,
      DownloadServiceInteractor downloadServiceInteractor, Analytics analytics,
      BookmarkInteractor bookmarkInteractor, CoroutineDispatchers dispatchers) {
    // AuthManager combines user data, downloads, analytics, bookmarks and the dispatchers from
    // provideCoroutineDispatchers.
    return new AuthManager(userRepository, downloadServiceInteractor, analytics, bookmarkInteractor, dispatchers);
  }

  /** The reader's backend adapter: the reader's host, with the response cache. */
  public RetrofitAdapter provideRetrofitAdapter(CalnovoApiConfiguration apiConfiguration,
      NetworkCache networkCache, AuthInterceptors authInterceptors, OkHttpClient client) {
    // Only the host comes from the API configuration; the constructor order (host, client,
    // interceptors, cache) differs from this method's parameter order.
    return new RetrofitAdapter(apiConfiguration.getHost(), client, authInterceptors, networkCache);
  }

  public IssueService issueRepository(RetrofitAdapter retrofitAdapter, CalnovoApiConfiguration apiConfiguration) {
    // IssueServiceImpl serves as the IssueService here and receives the whole API configuration,
    // not just the adapter.
    return new IssueServiceImpl(retrofitAdapter, apiConfiguration);
  }

  public BookmarkService bookmarkRepository(RetrofitAdapter retrofitAdapter, UserRepository userRepository) {
    // Bookmark calls go through the same RetrofitAdapter type and UserRepository.
    return new BookmarkService(retrofitAdapter, userRepository);
  }

  public PdfPasswordRepository providePdfPasswordRepository(RetrofitAdapter retrofitAdapter,
      UserRepository userRepository, EncryptedPreferences encryptedPreferences) {
    // Combines the backend adapter with the EncryptedPreferences from
    // provideEncryptedPreferences$readersdk_release.
    return new PdfPasswordRepository(retrofitAdapter, userRepository, encryptedPreferences);
  }

  public EncryptedPreferences provideEncryptedPreferences$readersdk_release(Context context) {
    return new EncryptedPreferences(context);
  }

  public ReaderConfigurationRepository providerConfigurationRepository() {
    // Takes no arguments; DownloadIssueRequestFactory and DownloadServiceInteractor each receive a
    // ReaderConfigurationRepository.
    return new ReaderConfigurationRepository();
  }

  public DownloadIssueRequestFactory provideDownloadIssueRequestFactory(
      ReaderConfigurationRepository readerConfigurationRepository) {
    return new DownloadIssueRequestFactory(readerConfigurationRepository);
  }

  public DownloaderLauncher provideDownloaderLauncher(Context context) {
    return new DownloaderLauncher(context);
  }

  public DownloadServiceInteractor provideDownloadServiceInteractor(
      ConnectivityRepository connectivityRepository, DownloaderLauncher downloaderLauncher,
      ReaderConfigurationRepository readerConfigurationRepository) {
    // Combines the connectivity checks, the launcher from provideDownloaderLauncher and the reader
    // configuration.
    return new DownloadServiceInteractor(connectivityRepository, downloaderLauncher, readerConfigurationRepository);
  }

  public IssueDownloaderInteractor provideIssueReaderInteractor(IssueService issueService,
      UserRepository userRepository, DownloadIssueRequestFactory downloadIssueRequestFactory,
      DownloadServiceInteractor downloadServiceInteractor, PdfPasswordRepository pdfPasswordRepository) {
    // Gathers the issue service, user data, request factory, download service and PDF passwords
    // that issue downloading needs; EngineManager and AuthManager also take the
    // DownloadServiceInteractor type.
    return new IssueDownloaderInteractor(issueService, userRepository, downloadIssueRequestFactory, downloadServiceInteractor, pdfPasswordRepository);
  }

  public HtmlCleanerInteractor provideHtmlCleanerInteractor() {
    return new HtmlCleanerInteractor();
  }

  public DownloaderInteractor provideDownloaderInteractor(DownloaderEngine downloaderEngine,
      DownloadPriorityRepository downloadPriorityRepository, IssueRepository issueRepository) {
    // Joins the DownloaderEngine with the download priority and issue records from the database
    // feature packages.
    return new DownloaderInteractor(downloaderEngine, downloadPriorityRepository, issueRepository);
  }

  /** The one listener set of the process. */
  public DownloaderListenerInteractor provideDownloaderListenerInteractor() {
    // Constructs nothing: every call returns the same INSTANCE, so listeners added through any
    // injected reference reach all holders.
    return DownloaderListenerInteractor.INSTANCE;
  }

  public NotificationRepository provideNotificationRepository(Context context) {
    return new NotificationRepository(context);
  }
}
