/*
 * Holds the view-model-scoped part of a Hilt/Dagger object graph: one instance is built for each
 * view model creation, from the singleton component, the activity-retained component, a
 * SavedStateHandle and a ViewModelLifecycle. The constructor fills one Provider field per view
 * model, and each is a SwitchingProvider tagged with an integer id that picks which binding it
 * builds. Private factory methods build navigators, analytics wrappers, interactors and mappers
 * afresh on each call. They pull shared dependencies from provider fields on singletonCImpl and
 * activityRetainedCImpl. Static accessors at the end let code that holds a ViewModelCImpl reach
 * some of those private factories.
 */
package com.calnovo.app;
import androidx.lifecycle.SavedStateHandle;
import com.calnovo.app.aycr.subscriptionpage.presentation.presenter.AycrStartReadingViewModel;
import com.calnovo.app.consent.presentation.activity.ConsentActivity;
import com.calnovo.app.consent.presentation.viewmodel.ConsentMainViewModel;
import com.calnovo.app.consent.presentation.viewmodel.ConsentSettingsViewModel;
import com.calnovo.app.deeplink.presentation.DeepLinkViewModel;
import com.calnovo.app.issue.entitlements.CydenexInteractor;
import com.calnovo.app.issue.main.navigator.IssueListNavigator;
import com.calnovo.app.issue.main.navigator.IssueNavigator;
import com.calnovo.app.issue.moreinfo.presentation.IssueMoreInfoViewModel;
import com.calnovo.app.library.data.LibraryItemsRepository;
import com.calnovo.app.library.domain.ArchiveInteractor;
import com.calnovo.app.library.domain.LibraryBookmarksInteractor;
import com.calnovo.app.library.domain.LibraryConfigurationRepository;
import com.calnovo.app.library.domain.LibraryIssuesInteractor;
import com.calnovo.app.library.domain.LibraryIssuesLoaderInteractor;
import com.calnovo.app.library.domain.LibraryIssuesSyncInteractor;
import com.calnovo.app.library.navigator.LibraryNavigator;
import com.calnovo.app.library.presentation.viewmodel.LibraryArticlesViewModel;
import com.calnovo.app.library.presentation.viewmodel.LibraryMagazinesViewModel;
import com.calnovo.app.library.presentation.viewmodel.LibraryRootViewModel;
import com.calnovo.app.onboarding.presentation.view.viewmodel.OnboardingViewModel;
import com.calnovo.app.profile.about.main.presentation.AboutViewModel;
import com.calnovo.app.profile.account.devices.presentation.DevicesViewModel;
import com.calnovo.app.profile.account.main.presentation.AccountDetailsViewModel;
import com.calnovo.app.profile.account.main.presentation.AccountViewModel;
import com.calnovo.app.profile.account.userId.UserIdViewModel;
import com.calnovo.app.profile.account.welcome.WelcomeAccountViewModel;
import com.calnovo.app.profile.followeditem.domain.interactor.FollowItemInteractor;
import com.calnovo.app.profile.followeditem.domain.interactor.FollowedItemsListInteractor;
import com.calnovo.app.profile.followeditem.presentation.FollowedItemsListViewModel;
import com.calnovo.app.profile.main.navigator.ProfileNavigator;
import com.calnovo.app.profile.main.presentation.view.ProfileViewModel;
import com.calnovo.app.profile.newsstandselector.domain.NewsstandsSelectorInteractor;
import com.calnovo.app.profile.newsstandselector.presentation.CydenexSelectorViewModel;
import com.calnovo.app.profile.preferences.display.presentation.DisplayPreferencesViewModel;
import com.calnovo.app.profile.preferences.download.presentation.DownloadPreferencesViewModel;
import com.calnovo.app.profile.preferences.libraryandstorage.presentation.LibraryPreferencesViewModel;
import com.calnovo.app.profile.preferences.main.presentation.PreferencesViewModel;
import com.calnovo.app.profile.preferences.notification.presentation.NotificationsPreferencesViewModel;
import com.calnovo.app.profile.preferences.reader.presentation.ReaderPreferencesViewModel;
import com.calnovo.app.profile.support.presentation.SupportViewModel;
import com.calnovo.app.purchases.main.domain.ProductPriceInteractor;
import com.calnovo.app.purchases.thankyou.presentation.ThankYouViewModel;
import com.calnovo.auth.zenith.domain.PartialFhLoginInteractor;
import com.calnovo.auth.zenith.presentation.changepassword.ZenithChangePasswordViewModel;
import com.calnovo.auth.zenith.presentation.forgotpassword.ZenithForgotPasswordViewModel;
import com.calnovo.auth.zenith.presentation.loginform.ZenithLoginViewModel;
import com.calnovo.auth.zenith.presentation.partialform.PartialFhViewModel;
import com.calnovo.auth.zenith.presentation.register.ZenithRegisterViewModel;
import com.calnovo.auth.zenith.presentation.verification.ZenithVerificationViewModel;
import com.calnovo.auth.zenith.presentation.welcome.ZenithWelcomeViewModel;
import com.calnovo.core.navigation.NavigationDispatcher;
import com.calnovo.payments.domain.navigation.PaymentNavigator;
import com.calnovo.payments.domain.mapper.PriceMapper;
import com.calnovo.sdk.article.presentation.viewmodel.UnlockArticleCardViewModel;
import com.calnovo.sdk.base.data.db.features.issue.IssueRepository;
import com.calnovo.sdk.base.data.db.features.pdfpage.PdfPageRepository;
import com.calnovo.sdk.base.data.db.features.story.StoryRepository;
import com.calnovo.sdk.base.data.db.features.storypdf.StoryPdfRepository;
import com.calnovo.sdk.base.domain.connectivity.ConnectivityRepository;
import com.calnovo.sdk.filesystem.FileSystemRepository;
import com.calnovo.sdk.howtonavigate.presentation.HowToNavigateViewModel;
import com.calnovo.sdk.reader.domain.PdfReaderInteractor;
import com.calnovo.sdk.reader.presentation.PdfReaderViewModel;
import com.calnovo.app.base.navigator.ExternalLinksNavigator;
import app.repository.AccountStore;
import app.repository.CategoryStore;
import app.repository.IssueStore;
import app.reader.api.ReaderSdk;
import app.navigation.onboarding.OnboardingNavigator;
import app.bribetra.analytics.BribeTraAnalytics;
import app.analytics.cydenex.CydenexTracker;
import app.notifications.NotificationPreferencesUseCase;
import fenvitec.PurchaseMapper;
import config.PublicationConfig;
import analytics.AnalyticsRepository;
import issuemoreinfo.IssueMoreInfoAnalytics;
import magazineprofile.MagazineProfileAnalytics;
import deeplink.DeepLinkInteractor;
import home.HomeNavigator;
import preferences.PreferencesAnalytics;
import user.UserManagerRepository;
import payment.PaymentAnalytics;
import resources.ResourcesRepository;
import onboarding.OnboardingInteractor;
import logging.AppLogger;
import profile.AppInformationRepository;
import profile.ProfileInteractor;
import service.AuthenticationService;
import service.NewsstandsService;
import sync.SyncLibraryServiceRepository;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerAppComponent {

  /**
   * One instance serves a single view model's dependency requests, since Hilt creates a
   * ViewModelComponent per ViewModel; state here is not shared across view models.
   */
  private static final class ViewModelCImpl extends ViewModelComponentBase {

    /**
     * Like the other provider fields, this is assigned only in the constructor and never
     * reassigned in the code here; calling get() before construction finishes would throw
     * NullPointerException.
     */
    private Provider<AboutViewModel> aboutViewModelProvider;

    private Provider<AccountDetailsViewModel> accountDetailsViewModelProvider;

    private Provider<AccountViewModel> accountViewModelProvider;

    private Provider<AycrStartReadingViewModel> aycrStartReadingViewModelProvider;



    private Provider<ConsentActivity.ConsentViewModel> consentViewModelProvider;

    private Provider<DeepLinkViewModel> deepLinkViewModelProvider;

    private Provider<DevicesViewModel> devicesViewModelProvider;

    private Provider<DisplayPreferencesViewModel> displayPreferencesViewModelProvider;

    private Provider<DownloadPreferencesViewModel> downloadPreferencesViewModelProvider;

    private Provider<FollowedItemsListViewModel> followedItemsListViewModelProvider;

    private Provider<HowToNavigateViewModel> howToNavigateViewModelProvider;

    private Provider<IssueMoreInfoViewModel> issueMoreInfoViewModelProvider;

    private Provider<LibraryArticlesViewModel> libraryArticlesViewModelProvider;

    /**
     * The only non-view-model binding kept as a field here. It is wrapped in DoubleCheck, so
     * within one ViewModelCImpl every request for it yields the same LibraryItemsRepository.
     */
    private Provider<LibraryItemsRepository> libraryItemsRepositoryProvider;

    private Provider<LibraryMagazinesViewModel> libraryMagazinesViewModelProvider;

    private Provider<LibraryPreferencesViewModel> libraryPreferencesViewModelProvider;

    private Provider<LibraryRootViewModel> libraryRootViewModelProvider;

    private Provider<CydenexSelectorViewModel> cydenexSelectorViewModelProvider;

    private Provider<NotificationsPreferencesViewModel> notificationsPreferencesViewModelProvider;



    private Provider<PdfReaderViewModel> pdfReaderViewModelProvider;

    private Provider<PreferencesViewModel> preferencesViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<ReaderPreferencesViewModel> readerPreferencesViewModelProvider;

    private Provider<SupportViewModel> supportViewModelProvider;

    private Provider<ThankYouViewModel> thankYouViewModelProvider;

    private Provider<UnlockArticleCardViewModel> unlockArticleCardViewModelProvider;

    private Provider<UserIdViewModel> userIdViewModelProvider;

    private Provider<WelcomeAccountViewModel> welcomeAccountViewModelProvider;







    /**
     * A field initializer runs before the constructor body, so this reference is already set when
     * the constructor passes it to each SwitchingProvider.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Parent scope for application-wide bindings; the factory methods below read its provider
     * fields and its applicationContextModule.
     */
    private final SingletonCImpl singletonCImpl;

    /**
     * Parent scope that supplies bindNavigationDispatcherProvider, which every navigator factory
     * here needs.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl;

    // Each provider id selects the binding that SwitchingProvider builds.
    private ViewModelCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
      // These two fields must be set before any provider's get() runs, because the factory methods
      // SwitchingProvider may call read them rather than the constructor arguments.
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      // The id is the only link between a field and its binding, so changing a number here without
      // the matching case in SwitchingProvider wires the field to a different object.
      this.aboutViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.accountDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.accountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.aycrStartReadingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.consentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.deepLinkViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.devicesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.displayPreferencesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.downloadPreferencesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.followedItemsListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.howToNavigateViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.issueMoreInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.libraryArticlesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      // DoubleCheck.provider memoizes the first get() result with double-checked locking. The
      // first call builds through SwitchingProvider id 16, and later calls, even from other
      // threads, return that same object.
      this.libraryItemsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16));
      this.libraryMagazinesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.libraryPreferencesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.libraryRootViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.cydenexSelectorViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.notificationsPreferencesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.pdfReaderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.preferencesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.readerPreferencesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.supportViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.thankYouViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.unlockArticleCardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.userIdViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.welcomeAccountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
    }

    /**
     * Each call builds a new navigator from the application Context and the NavigationDispatcher.
     * The dispatcher comes from the activity-retained component, not the singleton one, so what it
     * is tied to follows that component's lifetime.
     */
    private IssueListNavigator issueListNavigator() {
      return new IssueListNavigator(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (NavigationDispatcher) activityRetainedCImpl.bindNavigationDispatcherProvider.get());
    }

    /**
     * A new analytics wrapper per call around the singleton analytics repository binding. The cast
     * narrows get() to AnalyticsRepository, so a binding of another type fails here with
     * ClassCastException.
     */
    private IssueMoreInfoAnalytics issueMoreInfoAnalytics() {
      return new IssueMoreInfoAnalytics((AnalyticsRepository) singletonCImpl.bindAnalyticsRepositoryProvider.get());
    }

    /**
     * Same Context-plus-dispatcher construction as issueListNavigator; only the navigator type
     * differs.
     */
    private IssueNavigator issueNavigator() {
      return new IssueNavigator(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (NavigationDispatcher) activityRetainedCImpl.bindNavigationDispatcherProvider.get());
    }

    /**
     * Mixes provider lookups with two direct factory calls on the singleton component:
     * libraryAnalytics() and appReaderSdkRepository(). The reader dependency comes through that
     * method here instead of through appReaderSdkRepositoryProvider as in the library issue
     * interactors below.
     */
    private LibraryBookmarksInteractor libraryBookmarksInteractor() {
      return new LibraryBookmarksInteractor((LibraryConfigurationRepository)singletonCImpl.libraryConfigurationRepositoryProvider.get(), (IssueStore)singletonCImpl.libraryIssueRepositoryProvider.get(), singletonCImpl.libraryAnalytics(), (ConnectivityRepository)singletonCImpl.connectivityRepositoryProvider.get(), singletonCImpl.appReaderSdkRepository());
    }

    /**
     * Top of a three-level chain. For example, one call here runs libraryIssuesLoaderInteractor(),
     * which runs libraryIssuesSyncInteractor(), so three new interactor objects are built. The
     * IssueStore and ReaderSdk are fetched again from the same singleton providers at each level.
     */
    private LibraryIssuesInteractor libraryIssuesInteractor() {
      return new LibraryIssuesInteractor(libraryIssuesLoaderInteractor(), (LibraryConfigurationRepository)singletonCImpl.libraryConfigurationRepositoryProvider.get(), (IssueStore)singletonCImpl.libraryIssueRepositoryProvider.get(), (ConnectivityRepository)singletonCImpl.connectivityRepositoryProvider.get(), (ReaderSdk)singletonCImpl.appReaderSdkRepositoryProvider.get(), (SyncLibraryServiceRepository)singletonCImpl.syncLibraryServiceRepositoryProvider.get());
    }

    /**
     * Builds a fresh sync interactor on every call and passes it in as the first argument. The
     * newsstandsRepositoryProvider result is cast to AccountStore, while
     * libraryIssuesSyncInteractor casts bindNewsstandsRepositoryProvider to NewsstandsService.
     */
    private LibraryIssuesLoaderInteractor libraryIssuesLoaderInteractor() {
      return new LibraryIssuesLoaderInteractor(libraryIssuesSyncInteractor(), (ArchiveInteractor)singletonCImpl.archiveInteractorProvider.get(), (AccountStore)singletonCImpl.newsstandsRepositoryProvider.get(), (IssueStore)singletonCImpl.libraryIssueRepositoryProvider.get(), (ReaderSdk)singletonCImpl.appReaderSdkRepositoryProvider.get(), (UserManagerRepository)singletonCImpl.userManagerProvider.get());
    }

    /**
     * Bottom of the library issue chain; it takes only singleton-scoped providers and no other
     * factory method here.
     */
    private LibraryIssuesSyncInteractor libraryIssuesSyncInteractor() {
      return new LibraryIssuesSyncInteractor((NewsstandsService)singletonCImpl.bindNewsstandsRepositoryProvider.get(), (IssueStore)singletonCImpl.libraryIssueRepositoryProvider.get(), (ReaderSdk)singletonCImpl.appReaderSdkRepositoryProvider.get(), (UserManagerRepository)singletonCImpl.userManagerProvider.get());
    }

    /**
     * Built like the other Context-plus-dispatcher navigators, with a fresh instance per call.
     */
    private LibraryNavigator libraryNavigator() {
      return new LibraryNavigator(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (NavigationDispatcher) activityRetainedCImpl.bindNavigationDispatcherProvider.get());
    }

    /**
     * Fresh wrapper over the shared analytics repository binding, the same construction as the
     * other analytics factories here.
     */
    private MagazineProfileAnalytics magazineProfileAnalytics() {
      return new MagazineProfileAnalytics((AnalyticsRepository) singletonCImpl.bindAnalyticsRepositoryProvider.get());
    }

    private CydenexInteractor cydenexInteractor() {
      // Needs both cydenex providers: the service binding for NewsstandsService and the
      // repository binding for AccountStore. The country-currency interactor comes from a
      // singleton factory method, not a provider field.
      return new CydenexInteractor((NewsstandsService)singletonCImpl.bindNewsstandsRepositoryProvider.get(), (AccountStore)singletonCImpl.newsstandsRepositoryProvider.get(), (PublicationConfig)singletonCImpl.configurationRepositoryProvider.get(), singletonCImpl.countryCurrencyInteractor(), (UserManagerRepository)singletonCImpl.userManagerProvider.get());
    }

    /**
     * Returns a CydenexTracker under the name cydenexSelectorAnalytics; callers look it up by this
     * method name, not by the type name.
     */
    private CydenexTracker cydenexSelectorAnalytics() {
      return new CydenexTracker((AnalyticsRepository) singletonCImpl.bindAnalyticsRepositoryProvider.get());
    }

    /**
     * Draws the account store and the category store from two different singleton providers and
     * obtains the reader dependency through appReaderSdkRepository(). The user manager completes
     * its four arguments.
     */
    private NewsstandsSelectorInteractor newsstandsSelectorInteractor() {
      return new NewsstandsSelectorInteractor((AccountStore)singletonCImpl.newsstandsRepositoryProvider.get(), (CategoryStore)singletonCImpl.languageRepositoryProvider.get(), singletonCImpl.appReaderSdkRepository(), (UserManagerRepository)singletonCImpl.userManagerProvider.get());
    }

    /**
     * Returns a NotificationPreferencesUseCase under an interactor-style name. It needs the user
     * manager, the authentication service binding and the publication configuration.
     */
    private NotificationPreferencesUseCase notificationPreferencesInteractor() {
      return new NotificationPreferencesUseCase((UserManagerRepository)singletonCImpl.userManagerProvider.get(), (AuthenticationService)singletonCImpl.bindAuthenticationRepositoryProvider.get(), (PublicationConfig)singletonCImpl.configurationRepositoryProvider.get());
    }

    /**
     * Needs only configuration and resources, so it is independent of the user, network and
     * navigation bindings.
     */
    private OnboardingInteractor onboardingInteractor() {
      return new OnboardingInteractor((PublicationConfig)singletonCImpl.configurationRepositoryProvider.get(), (ResourcesRepository)singletonCImpl.resourcesRepositoryProvider.get());
    }

    /**
     * Another Context-plus-dispatcher navigator, built the same way as the library, issue and
     * profile navigators.
     */
    private OnboardingNavigator onboardingNavigator() {
      return new OnboardingNavigator(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (NavigationDispatcher) activityRetainedCImpl.bindNavigationDispatcherProvider.get());
    }

    /**
     * Takes the newsstands service binding and the authentication service binding, both from
     * singleton providers, and nothing from the activity-retained scope.
     */
    private PartialFhLoginInteractor partialFhLoginInteractor() {
      return new PartialFhLoginInteractor((NewsstandsService)singletonCImpl.bindNewsstandsRepositoryProvider.get(), (AuthenticationService)singletonCImpl.bindAuthenticationRepositoryProvider.get());
    }

    /**
     * Fresh analytics wrapper; all analytics factories here share the one
     * bindAnalyticsRepositoryProvider.
     */
    private PaymentAnalytics paymentAnalytics() {
      return new PaymentAnalytics((AnalyticsRepository) singletonCImpl.bindAnalyticsRepositoryProvider.get());
    }

    /**
     * Unlike the other navigators, this one gets no application Context; its only dependency is
     * the activity-retained NavigationDispatcher.
     */
    private PaymentNavigator paymentNavigator() {
      return new PaymentNavigator((NavigationDispatcher) activityRetainedCImpl.bindNavigationDispatcherProvider.get());
    }

    /**
     * Reaches the singleton component through static accessors that take the instance as an
     * argument, not through direct field reads. getBookmarkInteractor returns the object directly,
     * while the other five accessors return providers that are then asked with get().
     */
    private PdfReaderInteractor pdfReaderInteractor() {
      return new PdfReaderInteractor((FileSystemRepository)SingletonCImpl.getFileSystemRepositoryProvider(singletonCImpl).get(), SingletonCImpl.getBookmarkInteractor(singletonCImpl), (IssueRepository)SingletonCImpl.getIssueRepository(singletonCImpl).get(), (StoryRepository)SingletonCImpl.getStoryRepositoryProvider(singletonCImpl).get(), (StoryPdfRepository)SingletonCImpl.getStoryPdfRepositoryProvider(singletonCImpl).get(), (PdfPageRepository)SingletonCImpl.getPdfPageRepository(singletonCImpl).get());
    }

    /**
     * Same fresh-wrapper pattern over the shared analytics repository as the other analytics
     * factories.
     */
    private PreferencesAnalytics preferencesAnalytics() {
      return new PreferencesAnalytics((AnalyticsRepository) singletonCImpl.bindAnalyticsRepositoryProvider.get());
    }

    private ProductPriceInteractor productPriceInteractor() {
      // Combines the country-currency interactor, both cydenex providers, the user manager and a
      // PriceMapper obtained through a static singleton accessor.
      return new ProductPriceInteractor(singletonCImpl.countryCurrencyInteractor(), (AccountStore)singletonCImpl.newsstandsRepositoryProvider.get(), (NewsstandsService)singletonCImpl.bindNewsstandsRepositoryProvider.get(), (UserManagerRepository)singletonCImpl.userManagerProvider.get(), (PriceMapper)SingletonCImpl.getPriceMapper(singletonCImpl).get());
    }

    /**
     * Returns a PurchaseMapper under the name productPurchaseViewMapper; its only input is the
     * resources repository binding.
     */
    private PurchaseMapper productPurchaseViewMapper() {
      return new PurchaseMapper((ResourcesRepository)singletonCImpl.resourcesRepositoryProvider.get());
    }

    private BribeTraAnalytics profileAnalytics() {
      // Returns BribeTraAnalytics under the name profileAnalytics. It shares the analytics
      // repository binding with the other analytics wrappers.
      return new BribeTraAnalytics((AnalyticsRepository) singletonCImpl.bindAnalyticsRepositoryProvider.get());
    }

    /**
     * Takes six singleton-scoped dependencies, including the logger and the connectivity
     * repository. The userRepositoryImplProvider result is cast to SessionStore, so that binding
     * must produce a SessionStore or the cast throws.
     */
    private ProfileInteractor profileInteractor() {
      return new ProfileInteractor((SessionStore)singletonCImpl.userRepositoryImplProvider.get(), (UserManagerRepository)singletonCImpl.userManagerProvider.get(), (AppInformationRepository)singletonCImpl.appInformationRepositoryProvider.get(), (ConnectivityRepository)singletonCImpl.connectivityRepositoryProvider.get(), (PublicationConfig)singletonCImpl.configurationRepositoryProvider.get(), (AppLogger)singletonCImpl.loggerProvider.get());
    }

    /**
     * Context-plus-dispatcher navigator; each call yields a new ProfileNavigator that shares the
     * activity-retained dispatcher.
     */
    private ProfileNavigator profileNavigator() {
      return new ProfileNavigator(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (NavigationDispatcher) activityRetainedCImpl.bindNavigationDispatcherProvider.get());
    }

    /**
     * These static accessors give code that holds a ViewModelCImpl reference access to private
     * factory methods. Each one only forwards to the instance method of the same name, so
     * behaviour and per-call instancing are whatever that method does.
     */
    static DeepLinkInteractor deepLinkInteractorFrom(final ViewModelCImpl viewModelCImpl) {
      return viewModelCImpl.deepLinkInteractor();
    }

    /**
     * Forwards to followItemInteractor() on the given component and adds no caching.
     */
    static FollowItemInteractor followItemInteractorFrom(final ViewModelCImpl viewModelCImpl) {
      return viewModelCImpl.followItemInteractor();
    }

    /**
     * Forwards to followedItemsListInteractor(); the argument must be non-null or the call throws
     * NullPointerException.
     */
    static FollowedItemsListInteractor followedItemsListInteractorFrom(
        final ViewModelCImpl viewModelCImpl) {
      return viewModelCImpl.followedItemsListInteractor();
    }

    /**
     * Forwards to homeNavigator() on the supplied component instance.
     */
    static HomeNavigator homeNavigatorFrom(final ViewModelCImpl viewModelCImpl) {
      return viewModelCImpl.homeNavigator();
    }

    /**
     * Exposes issueListNavigator(), so each call here also builds a new navigator from the Context
     * and the activity-retained dispatcher.
     */
    static IssueListNavigator issueListNavigatorFrom(final ViewModelCImpl viewModelCImpl) {
      return viewModelCImpl.issueListNavigator();
    }

    /**
     * Exposes issueMoreInfoAnalytics(); each call returns a new wrapper around the same singleton
     * analytics repository binding.
     */
    static IssueMoreInfoAnalytics issueMoreInfoAnalyticsFrom(final ViewModelCImpl viewModelCImpl) {
      return viewModelCImpl.issueMoreInfoAnalytics();
    }
  }
}
