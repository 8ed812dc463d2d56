/*
 * Wires per-activity dependency injection: a nested component that, for one Activity, builds
 * presenters, interactors, navigators and analytics helpers from objects held by an app-wide
 * component and an activity-retained component. Each private factory method shown constructs a new
 * object with new on every call, pulling shared repositories through provider get() calls on the
 * app-wide component. Navigators also take a NavigationDispatcher from the retained component.
 * Presenter factories read provider fields that the constructor fills through initialize, so they
 * are only usable once construction has finished. Static accessors that take the component as an
 * argument expose the private factories, module fields and several provider fields to outside
 * code.
 */
package com.calnovo.app;

import activitymodule.ActivityModule;
import android.app.Activity;
import articles.ArticlesNavigator;
import aycr.AycrStartReadingInteractor;
import category.CategoryAnalytics;
import categorylist.CategoryIssueListPresenter;
import com.calnovo.app.base.domain.analytics.AnalyticsTrackerManager;
import com.calnovo.app.base.navigator.ExternalLinksNavigator;
import com.calnovo.app.consent.domain.interactor.AppConsentChecker;
import com.calnovo.app.home.presentation.presenter.HomePresenter;
import com.calnovo.app.home.presentation.view.activity.HomeView;
import com.calnovo.app.issue.campaign.presentation.CampaignIssueListPresenter;
import com.calnovo.app.issue.entitlements.CydenexInteractor;
import com.calnovo.app.issue.entitlements.validation.ValidationInteractor;
import com.calnovo.app.issue.entitlements.validation.subscription.AccessSubscriptionValidationInteractor;
import com.calnovo.app.issue.entitlements.validation.subscription.ClassicSubscriptionValidationInteractor;
import com.calnovo.app.issue.filter.domain.interactor.FilterableIssueListInteractor;
import com.calnovo.app.issue.magazineprofile.domain.interactor.MagazineProfileInteractor;
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfilePresenter;
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileView;
import com.calnovo.app.issue.main.domain.interactor.IssueListInteractor;
import com.calnovo.app.issue.main.navigator.IssueListNavigator;
import com.calnovo.app.issue.main.navigator.IssueNavigator;
import com.calnovo.app.issue.main.presentation.IssueListContract;
import com.calnovo.app.issue.recommendation.domain.RecommendationsInteractor;
import com.calnovo.app.issue.toc.domain.interactor.TocListInteractor;
import com.calnovo.app.issue.toc.presentation.TocListPresenter;
import com.calnovo.app.issue.toc.presentation.TocView;
import com.calnovo.app.library.domain.LibrarySyncInteractor;
import com.calnovo.app.profile.account.base.domain.GuestUserMigrationInteractor;
import com.calnovo.app.profile.account.base.navigator.AuthenticationNavigator;
import com.calnovo.app.profile.account.forcelogout.ForceLogOutInteractor;
import com.calnovo.app.profile.followeditem.domain.interactor.FollowItemInteractor;
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.SyncLibraryPresenter;
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.SyncLibraryView;
import com.calnovo.app.profile.zendesk.navigator.ZendeskNavigator;
import com.calnovo.app.purchases.restore.domain.RestorePurchasesInteractor;
import com.calnovo.app.purchases.restore.presentation.RestorePurchasesPresenter;
import com.calnovo.app.purchases.restore.presentation.RestorePurchasesView;
import com.calnovo.app.search.category.domain.CategoryIssueListInteractor;
import com.calnovo.app.splash.domain.SplashInteractor;
import com.calnovo.app.splash.presentation.activity.SplashView;
import com.calnovo.app.splash.presentation.presenter.SplashPresenterImpl;
import com.calnovo.core.navigation.NavigationDispatcher;
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers;
import com.calnovo.payments.domain.interactors.CountryCurrencyInteractor;
import com.calnovo.payments.domain.interactors.GoogleInAppPurchaseInteractor;
import com.calnovo.payments.domain.interactors.PurchaseInteractor;
import com.calnovo.payments.domain.navigation.PaymentNavigator;
import com.calnovo.sdk.article.analytics.ArticleAnalytics;
import com.calnovo.sdk.article.presentation.ArticleReaderContract;
import com.calnovo.sdk.base.data.db.features.download.DownloadMetadataRepository;
import com.calnovo.sdk.base.data.db.features.issue.IssueRepository;
import com.calnovo.sdk.base.data.db.features.pdfpage.PdfPageRepository;
import com.calnovo.sdk.base.data.db.features.story.StoryRepository;
import com.calnovo.sdk.base.data.db.features.storypdf.StoryPdfRepository;
import com.calnovo.sdk.base.domain.model.IssueInformation;
import com.calnovo.sdk.configuration.domain.UserRepository;
import com.calnovo.sdk.reader.di.BaseReaderModule;
import com.calnovo.sdk.reader.domain.ContentOwnerMigrationRepository;
import com.calnovo.sdk.reader.domain.HtmlReaderInteractor;
import com.calnovo.sdk.reader.domain.ReaderConfigurationRepository;
import com.calnovo.sdk.reader.presentation.HtmlReaderContract;
import com.calnovo.sdk.reader.presentation.HtmlReaderPresenter;
import com.calnovo.sdk.story.domain.StoryPlainContentsInteractor;
import com.calnovo.sdk.story.domain.StoryViewInteractor;
import com.calnovo.sdk.story.presentation.StoryViewItemCreator;
import com.calnovo.sdk.tts.domain.interactor.TTSInteractor;
import com.calnovo.sdk.tts.presentation.presenter.ArticlePlayerResourceManager;
import com.calnovo.sdk.tts.presentation.view.ArticlePlayerContract;
import configuration.ConfigurationRepository;
import connectivity.ConnectivityServiceConnection;
import consent.ConsentRepository;
import app.navigation.consent.ConsentNavigator;
import deeplink.DeeplinkNavigator;
import app.core.DeviceSdkInfo;
import di.ApplicationContextProvider;
import dialog.DialogNavigator;
import filter.FilterIssuesAnalytics;
import follow.FollowItemAnalytics;
import home.HomeAnalytics;
import home.HomeInteractor;
import homenavigation.HomeNavigator;
import iap.GoogleIapRepository;
import newsstands.NewsstandsRepository;
import app.navigation.onboarding.OnboardingNavigator;
import profile.ProfileInteractor;
import app.analytics.PurchaseAnalyticsTracker;
import fenvitec.PurchaseMapper;
import purchases.PurchasesNavigator;
import resources.ResourcesRepository;
import review.PlayStoreReviewInteractor;
import sharing.SharingRepository;
import subscriptionpage.AycrSubscriptionPageNavigator;
import toc.TocAnalyticsTracker;
import tracking.ZinioAnalyticsRepository;
import user.UserManagerRepository;
import yusp.YuspRepository;

import javax.inject.Provider;

/**
 * Outer holder for the component implementations; the activity-level one is the only nested type
 * declared here, and it is private so only code in this outer class can construct it.
 */
public final class DaggerAppComponent {
  /**
   * One instance per Activity. It keeps references to its parent components instead of copying
   * their contents, so every singleton and retained dependency is looked up again through those
   * parents each time a factory method runs.
   */
  private static final class ActivityComponentImpl extends ActivityC {
    /**
     * App-wide parent component; almost every factory reads repositories, analytics and the
     * application context module through static accessors on this class.
     */
    private final SingletonCImpl singletonCImpl;
    /**
     * Activity-retained parent, used here only to obtain the NavigationDispatcher that every
     * navigator factory passes in.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl;
    /**
     * The Activity this component was built for, exposed through getActivity. The navigator
     * factories do not use it; they receive the application context instead.
     */
    private final Activity activity;

    /**
     * Module instance supplied at construction, stored so getActivityModule can hand it out.
     */
    private final ActivityModule activityModule;


    /**
     * Reader module instance supplied at construction and exposed through getBaseReaderModule.
     */
    private final BaseReaderModule baseReaderModule;

    /**
     * Parameters arrive already built by the caller; none are checked for null here, so a null
     * module or activity would only fail later, when something uses it.
     */
    private ActivityComponentImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityModule activityModuleParam, BaseReaderModule baseReaderModuleParam, Activity activityParam) {
      // Both parent references are assigned before initialize runs, so provider wiring set up
      // during initialize can reach the parents.
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      // The module and activity fields are stored first as well, because initialize is the last
      // statement and anything it triggers that reads these fields must find them assigned.
      this.activityModule = activityModuleParam;
      this.baseReaderModule = baseReaderModuleParam;
      this.activity = activityParam;
      // Fills the non-final provider fields below. A factory called before this returns, such as
      // campaignIssueListPresenter reading provideIssueListContractProvider, would dereference a
      // null field and throw NullPointerException.
      initialize(activityModuleParam, baseReaderModuleParam, activityParam);
    }

    /**
     * These provider fields are not final and are set only in initialize(), which the constructor
     * calls, so they are assigned before any factory method calls get() on them.
     */

    private Provider<HomeView> provideViewProvider;

    /**
     * Numbered view providers (this one and the later ones ending in 3 to 8) each hold a different
     * view type; the suffix only keeps the field names distinct.
     */
    private Provider<TocView> provideViewProvider2;

    private Provider<TocListPresenter> tocListPresenterProvider;

    private Provider<IssueListInteractor> issueListInteractorProvider;

    private Provider<MagazineProfilePresenter> magazineProfilePresenterProvider;

    /**
     * Read with get() by both campaignIssueListPresenter and categoryIssueListPresenter, so
     * whatever this provider returns is the contract handed to both list presenters.
     */
    private Provider<IssueListContract> provideIssueListContractProvider;

    private Provider<MagazineProfileView> provideMagazineProfileHybridViewProvider;

    /**
     * Exposed raw through getIssueInformationProvider; callers receive Object from get() and must
     * cast to IssueInformation themselves.
     */
    private Provider<IssueInformation> provideIssueInformationProvider;

    /**
     * Holds a boxed Integer; exposed raw through getStoryIdProvider.
     */
    private Provider<Integer> provideStoryIdProvider;

    private Provider<ArticlePlayerResourceManager> provideArticlePlayerResourceManagerProvider;

    private Provider<DialogNavigator> provideDialogNavigatorProvider;

    private Provider<SharingRepository> provideSharingRepositoryProvider;

    /**
     * Holds a boxed Boolean and is exposed raw through getHasThankYouPageProvider.
     */
    private Provider<Boolean> provideHasThankYouPageProvider;

    private Provider<SyncLibraryView> provideViewProvider3;

    private Provider<SyncLibraryPresenter> syncLibraryPresenterProvider;

    private Provider<RestorePurchasesView> provideViewProvider4;

    private Provider<RestorePurchasesPresenter> restorePurchasesPresenterProvider;

    private Provider<SplashView> provideViewProvider5;

    private Provider<SplashPresenterImpl> splashPresenterImplProvider;

    private Provider<ArticleReaderContract.View> provideViewProvider6;

    private Provider<HtmlReaderContract.View> provideViewProvider7;

    private Provider<ArticlePlayerContract.View> provideViewProvider8;

    /**
     * Kept alongside bindPresenterProvider8, which is typed by the reader contract's Presenter
     * interface.
     */
    private Provider<HtmlReaderPresenter> htmlReaderPresenterProvider;

    private Provider<HtmlReaderContract.Presenter> bindPresenterProvider8;

    /**
     * Typed by the player contract's ViewActions interface rather than by a concrete class.
     */
    private Provider<ArticlePlayerContract.ViewActions> bindPresenterProvider9;

    /**
     * Builds a new interactor on each call from four app-wide dependencies. The casts are needed
     * because the app-wide accessors return providers whose get() result is not typed as these
     * classes.
     */
    private AccessSubscriptionValidationInteractor accessSubscriptionValidationInteractor() {
      return new AccessSubscriptionValidationInteractor((EntitlementRepository) SingletonCImpl.getBindEntitlementRepositoryProvider(singletonCImpl).get(), (NewsstandsService) SingletonCImpl.getBindNewsstandsRepositoryProvider(singletonCImpl).get(), (FulfillmentRepository) SingletonCImpl.getBindFulfillmentRepositoryProvider(singletonCImpl).get(), (UserManagerRepository) SingletonCImpl.getUserManager(singletonCImpl).get());
    }

    /**
     * New analytics wrapper per call around the shared analytics repository; categoryAnalytics,
     * filterIssuesAnalytics and followItemAnalytics are built the same way.
     */
    private ArticleAnalytics articleAnalytics() {
      return new ArticleAnalytics((ZinioAnalyticsRepository) SingletonCImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get());
    }

    /**
     * Every navigator factory in this class follows this shape: application context from the
     * app-wide context module plus the retained component's NavigationDispatcher, so navigators
     * built for different activities under the same retained scope receive whatever dispatcher
     * that scope's provider returns.
     */
    private ArticlesNavigator articlesNavigator() {
      return new ArticlesNavigator(ApplicationContextProvider.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
    }

    private AuthenticationNavigator authenticationNavigator() {
      return new AuthenticationNavigator(ApplicationContextProvider.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
    }

    /**
     * Combines the resources and configuration repositories only; unlike the navigators it needs
     * nothing from the retained component.
     */
    private AycrStartReadingInteractor aycrStartReadingInteractor() {
      return new AycrStartReadingInteractor((ResourcesRepository) SingletonCImpl.getResourcesRepository(singletonCImpl).get(), (ConfigurationRepository) SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get());
    }

    private AycrSubscriptionPageNavigator aycrSubscriptionPageNavigator() {
      return new AycrSubscriptionPageNavigator(ApplicationContextProvider.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
    }

    /**
     * Assembles the campaign list presenter from ten arguments. Five of them (filterable
     * interactor, issue navigator, home navigator, filter analytics, list analytics) come from
     * this component's own factories, so each presenter built here gets its own fresh instances of
     * those and shares only what the app-wide providers return.
     */
    private CampaignIssueListPresenter campaignIssueListPresenter() {
      return new CampaignIssueListPresenter(provideIssueListContractProvider.get(), filterableIssueListInteractor(), ApplicationContextProvider.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), issueNavigator(), homeNavigator(), (ConnectivityServiceConnection) SingletonCImpl.getConnectivityServiceConnection(singletonCImpl).get(), filterIssuesAnalytics(), (ResourcesRepository) SingletonCImpl.getResourcesRepository(singletonCImpl).get(), (CoroutineDispatchers) SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get(), issueListAnalytics());
    }

    private CategoryAnalytics categoryAnalytics() {
      return new CategoryAnalytics((ZinioAnalyticsRepository) SingletonCImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get());
    }

    /**
     * Reads the newsstands dependency through two accessors, getBindNewsstandsRepositoryProvider
     * cast to NewsstandsService and getNewsstandsRepository cast to NewsstandsRepository, so the
     * interactor receives two separately typed collaborators.
     */
    private CategoryIssueListInteractor categoryIssueListInteractor() {
      return new CategoryIssueListInteractor((NewsstandsService) SingletonCImpl.getBindNewsstandsRepositoryProvider(singletonCImpl).get(), (NewsstandsRepository) SingletonCImpl.getNewsstandsRepository(singletonCImpl).get(), (YuspRepository) SingletonCImpl.getBindYuspRepositoryProvider(singletonCImpl).get());
    }

    /**
     * Same pattern as campaignIssueListPresenter but with eleven arguments; it adds
     * categoryAnalytics and swaps in categoryIssueListInteractor, and its argument order differs
     * (navigator before context), so the two cannot be swapped without matching each constructor.
     */
    private CategoryIssueListPresenter categoryIssueListPresenter() {
      return new CategoryIssueListPresenter(provideIssueListContractProvider.get(), categoryIssueListInteractor(), issueNavigator(), ApplicationContextProvider.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), homeNavigator(), (ConnectivityServiceConnection) SingletonCImpl.getConnectivityServiceConnection(singletonCImpl).get(), filterIssuesAnalytics(), (ResourcesRepository) SingletonCImpl.getResourcesRepository(singletonCImpl).get(), categoryAnalytics(), (CoroutineDispatchers) SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get(), issueListAnalytics());
    }

    /**
     * Needs only fulfillment and user data, two of the four dependencies the access variant above
     * uses.
     */
    private ClassicSubscriptionValidationInteractor classicSubscriptionValidationInteractor() {
      return new ClassicSubscriptionValidationInteractor((FulfillmentRepository) SingletonCImpl.getBindFulfillmentRepositoryProvider(singletonCImpl).get(), (UserManagerRepository) SingletonCImpl.getUserManager(singletonCImpl).get());
    }

    /**
     * The method name and the returned type differ; callers inside this class must use
     * consentCheckInteractor to obtain an AppConsentChecker.
     */
    private AppConsentChecker consentCheckInteractor() {
      return new AppConsentChecker((ConfigurationRepository) SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get(), (ConsentRepository) SingletonCImpl.getConsentRepository(singletonCImpl).get());
    }

    private ConsentNavigator consentNavigator() {
      return new ConsentNavigator(ApplicationContextProvider.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
    }

    /**
     * Also invoked from googleInAppPurchaseInteractor, which embeds a newly built instance in each
     * purchase interactor it creates.
     */
    private CountryCurrencyInteractor countryCurrencyInteractor() {
      return new CountryCurrencyInteractor((NewsstandsRepository) SingletonCImpl.getNewsstandsRepository(singletonCImpl).get(), (UserManagerRepository) SingletonCImpl.getUserManager(singletonCImpl).get());
    }

    private DeeplinkNavigator deeplinkNavigator() {
      return new DeeplinkNavigator(ApplicationContextProvider.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
    }

    private ExternalLinksNavigator externalLinksNavigator() {
      return new ExternalLinksNavigator(ApplicationContextProvider.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
    }

    private FilterIssuesAnalytics filterIssuesAnalytics() {
      return new FilterIssuesAnalytics((ZinioAnalyticsRepository) SingletonCImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get());
    }

    /**
     * Used by campaignIssueListPresenter; takes the same two newsstands dependencies as
     * categoryIssueListInteractor but no recommendation repository.
     */
    private FilterableIssueListInteractor filterableIssueListInteractor() {
      return new FilterableIssueListInteractor((NewsstandsService) SingletonCImpl.getBindNewsstandsRepositoryProvider(singletonCImpl).get(), (NewsstandsRepository) SingletonCImpl.getNewsstandsRepository(singletonCImpl).get());
    }

    private FollowItemAnalytics followItemAnalytics() {
      return new FollowItemAnalytics((ZinioAnalyticsRepository) SingletonCImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get());
    }

    /**
     * Builds a FollowItemAnalytics through followItemAnalytics, so the interactor and its
     * analytics helper are created together and both reach the same shared analytics repository
     * provider.
     */
    private FollowItemInteractor followItemInteractor() {
      return new FollowItemInteractor((NewsstandsService) SingletonCImpl.getBindNewsstandsRepositoryProvider(singletonCImpl).get(), (NewsstandsRepository) SingletonCImpl.getNewsstandsRepository(singletonCImpl).get(), (UserManagerRepository) SingletonCImpl.getUserManager(singletonCImpl).get(), followItemAnalytics());
    }

    /**
     * Account interactor and auth analytics come from direct static calls on the app-wide
     * component rather than through a provider get(), unlike the configuration and user
     * dependencies passed beside them.
     */
    private ForceLogOutInteractor forceLogOutInteractor() {
      return new ForceLogOutInteractor(SingletonCImpl.getAccountInteractor(singletonCImpl), (ConfigurationRepository) SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get(), (UserManagerRepository) SingletonCImpl.getUserManager(singletonCImpl).get(), SingletonCImpl.getAuthAnalytics(singletonCImpl));
    }

    /**
     * First argument is a freshly built CountryCurrencyInteractor; the rest are app-wide
     * providers, with authentication and commerce dependencies cast to their service and
     * repository types.
     */
    private GoogleInAppPurchaseInteractor googleInAppPurchaseInteractor() {
      return new GoogleInAppPurchaseInteractor(countryCurrencyInteractor(), (AuthenticationService) SingletonCImpl.getBindAuthenticationRepositoryProvider(singletonCImpl).get(), (GoogleIapRepository) SingletonCImpl.getBindGoogleIapRepositoryProvider(singletonCImpl).get(), (UserManagerRepository) SingletonCImpl.getUserManager(singletonCImpl).get(), (CommerceRepository) SingletonCImpl.getBindCommerceRepositoryProvider(singletonCImpl).get());
    }

    /**
     * Mixes five dependencies: user, configuration, authentication and content-owner migration
     * from the app-wide component, plus profileAnalytics from this component.
     */
    private GuestUserMigrationInteractor guestUserMigrationInteractor() {
      return new GuestUserMigrationInteractor((UserManagerRepository) SingletonCImpl.getUserManager(singletonCImpl).get(), (ConfigurationRepository) SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get(), (AuthenticationService) SingletonCImpl.getBindAuthenticationRepositoryProvider(singletonCImpl).get(), profileAnalytics(), (ContentOwnerMigrationRepository) SingletonCImpl.getContentOwnerMigrationRepository(singletonCImpl).get());
    }

    /**
     * Unlike the other analytics factories it also receives the application context.
     */
    private HomeAnalytics homeAnalytics() {
      return new HomeAnalytics(ApplicationContextProvider.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), (ZinioAnalyticsRepository) SingletonCImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get());
    }

    /**
     * Constructs a new DeviceSdkInfo inline on every call instead of taking one from a provider.
     */
    private HomeInteractor homeInteractor() {
      return new HomeInteractor(ApplicationContextProvider.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), (AnalyticsTrackerManager) SingletonCImpl.getAnalyticsTrackerManager(singletonCImpl).get(), (UserManagerRepository) SingletonCImpl.getUserManager(singletonCImpl).get(), (ConfigurationRepository) SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get(), new DeviceSdkInfo());
    }

    private HomeNavigator homeNavigator() {
      return new HomeNavigator(ApplicationContextProvider.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
    }

    /**
     * Draws seven repositories from the app-wide component, covering issue, story, story PDF, PDF
     * page, download metadata, user and reader configuration data; nothing here is
     * activity-specific.
     */
    private HtmlReaderInteractor htmlReaderInteractor() {
      return new HtmlReaderInteractor((IssueRepository) SingletonCImpl.getIssueRepository(singletonCImpl).get(), (StoryRepository) SingletonCImpl.getStoryRepositoryProvider(singletonCImpl).get(), (StoryPdfRepository) SingletonCImpl.getStoryPdfRepositoryProvider(singletonCImpl).get(), (PdfPageRepository) SingletonCImpl.getPdfPageRepository(singletonCImpl).get(), (DownloadMetadataRepository) SingletonCImpl.getDownloadMetadataRepository(singletonCImpl).get(), (UserRepository) SingletonCImpl.getUserRepository(singletonCImpl).get(), (ReaderConfigurationRepository) SingletonCImpl.getProviderConfigurationRepository(singletonCImpl).get());
    }

    /**
     * Static bridges like this let code elsewhere in the outer class call the private instance
     * factories; each call returns a new object because the wrapped method uses new.
     */
    static ExternalLinksNavigator externalLinksNavigatorOf(ActivityComponentImpl c) {
      return c.externalLinksNavigator();
    }

    static FollowItemInteractor followItemInteractorOf(ActivityComponentImpl c) {
      return c.followItemInteractor();
    }

    static GoogleInAppPurchaseInteractor googleInAppPurchaseInteractorOf(ActivityComponentImpl c) {
      return c.googleInAppPurchaseInteractor();
    }

    static GuestUserMigrationInteractor guestUserMigrationInteractorOf(ActivityComponentImpl c) {
      return c.guestUserMigrationInteractor();
    }

    static HomeAnalytics homeAnalyticsOf(ActivityComponentImpl c) {
      return c.homeAnalytics();
    }

    static HomeInteractor homeInteractorOf(ActivityComponentImpl c) {
      return c.homeInteractor();
    }

    static HomeNavigator homeNavigatorOf(ActivityComponentImpl c) {
      return c.homeNavigator();
    }

    static HtmlReaderInteractor htmlReaderInteractorOf(ActivityComponentImpl c) {
      return c.htmlReaderInteractor();
    }

    static IssueListNavigator issueListNavigatorOf(ActivityComponentImpl c) {
      return c.issueListNavigator();
    }

    static IssueNavigator issueNavigatorOf(ActivityComponentImpl c) {
      return c.issueNavigator();
    }

    static MagazineProfileInteractor magazineProfileInteractorOf(ActivityComponentImpl c) {
      return c.magazineProfileInteractor();
    }

    /**
     * Delegates to cydenexInteractor on the given component; the result is a new instance only if
     * that method builds one, as the other factories here do.
     */
    static CydenexInteractor cydenexInteractorOf(ActivityComponentImpl c) {
      return c.cydenexInteractor();
    }

    static OnboardingNavigator onboardingNavigatorOf(ActivityComponentImpl c) {
      return c.onboardingNavigator();
    }

    static PaymentNavigator paymentNavigatorOf(ActivityComponentImpl c) {
      return c.paymentNavigator();
    }

    static PlayStoreReviewInteractor playStoreReviewInteractorOf(ActivityComponentImpl c) {
      return c.playStoreReviewInteractor();
    }

    static PurchaseMapper productPurchaseViewMapperOf(ActivityComponentImpl c) {
      return c.productPurchaseViewMapper();
    }

    static ProfileInteractor profileInteractorOf(ActivityComponentImpl c) {
      return c.profileInteractor();
    }

    static PurchaseAnalyticsTracker purchaseAnalyticsOf(ActivityComponentImpl c) {
      return c.purchaseAnalytics();
    }

    static PurchaseInteractor purchaseInteractorOf(ActivityComponentImpl c) {
      return c.purchaseInteractor();
    }

    static PurchasesNavigator purchasesNavigatorOf(ActivityComponentImpl c) {
      return c.purchasesNavigator();
    }

    static RecommendationsInteractor recommendationsInteractorOf(ActivityComponentImpl c) {
      return c.recommendationsInteractor();
    }

    static RestorePurchasesInteractor restorePurchasesInteractorOf(ActivityComponentImpl c) {
      return c.restorePurchasesInteractor();
    }

    static SplashInteractor splashInteractorOf(ActivityComponentImpl c) {
      return c.splashInteractor();
    }

    static StoryPlainContentsInteractor storyPlainContentsInteractorOf(ActivityComponentImpl c) {
      return c.storyPlainContentsInteractor();
    }

    static StoryViewInteractor storyViewInteractorOf(ActivityComponentImpl c) {
      return c.storyViewInteractor();
    }

    static StoryViewItemCreator storyViewItemCreatorOf(ActivityComponentImpl c) {
      return c.storyViewItemCreator();
    }

    /**
     * Returns the stored module reference as is; nothing is rebuilt or copied.
     */
    static ActivityModule getActivityModule(ActivityComponentImpl c) {
      return c.activityModule;
    }

    /**
     * Returns the same Activity passed to the constructor, for callers that need the activity
     * rather than the application context.
     */
    static Activity getActivity(ActivityComponentImpl c) {
      return c.activity;
    }

    static BaseReaderModule getBaseReaderModule(ActivityComponentImpl c) {
      return c.baseReaderModule;
    }

    /**
     * Exposed under the name syncLibraryInteractorOf but typed as LibrarySyncInteractor.
     */
    static LibrarySyncInteractor syncLibraryInteractorOf(ActivityComponentImpl c) {
      return c.syncLibraryInteractor();
    }

    static TocAnalyticsTracker tocAnalyticsOf(ActivityComponentImpl c) {
      return c.tocAnalytics();
    }

    static TocListInteractor tocListInteractorOf(ActivityComponentImpl c) {
      return c.tocListInteractor();
    }

    static TTSInteractor tTSInteractorOf(ActivityComponentImpl c) {
      return c.tTSInteractor();
    }

    static ValidationInteractor validationInteractorOf(ActivityComponentImpl c) {
      return c.validationInteractor();
    }

    static ZendeskNavigator zendeskNavigatorOf(ActivityComponentImpl c) {
      return c.zendeskNavigator();
    }

    /**
     * Returns the provider object itself, not its value, so callers decide when to call get().
     * Because the return type is the raw Provider, the result of get() must be cast.
     */
    static Provider getStoryIdProvider(ActivityComponentImpl c) {
      return c.provideStoryIdProvider;
    }

    static Provider getIssueInformationProvider(ActivityComponentImpl c) {
      return c.provideIssueInformationProvider;
    }

    static Provider getMagazineProfileHybridViewProvider(ActivityComponentImpl c) {
      return c.provideMagazineProfileHybridViewProvider;
    }

    /**
     * Returns a field that initialize assigns; calling this on a component still under
     * construction would return null.
     */
    static Provider getDialogNavigatorProvider(ActivityComponentImpl c) {
      return c.provideDialogNavigatorProvider;
    }

    static Provider getArticlePlayerResourceManagerProvider(ActivityComponentImpl c) {
      return c.provideArticlePlayerResourceManagerProvider;
    }

    /**
     * Last of the raw provider accessors; like the others it hands out the field directly, so
     * every caller shares the same provider instance held by this component.
     */
    static Provider getHasThankYouPageProvider(ActivityComponentImpl c) {
      return c.provideHasThankYouPageProvider;
    }
  }
}
