/*
 * Builds the objects each activity needs and injects them into already created activities. The
 * nested activity-level container reads shared objects from a singleton-level container and a
 * retained-level container, and holds providers for presenters, views and a dialog navigator. Each
 * inject method sets the activity's navigation dispatcher and, for some screens, a presenter or
 * another collaborator, then returns the same instance. The private factory methods build a new
 * helper object on every call, so one presenter build creates its own interactors, navigators and
 * trackers, while repositories and dispatchers come from shared providers.
 */
package com.calnovo.app;

import android.app.Activity;
import com.calnovo.app.base.presentation.activity.BaseActivity_MembersInjector;
import com.calnovo.app.base.presentation.activity.SimpleBaseActivity_MembersInjector;
import com.calnovo.app.base.presentation.activity.WebViewActivity;
import com.calnovo.app.home.presentation.view.activity.HomeView;
import com.calnovo.app.issue.entitlements.CydenexInteractor;
import com.calnovo.app.issue.magazineprofile.domain.interactor.MagazineProfileInteractor;
import com.calnovo.app.issue.main.navigator.IssueListNavigator;
import com.calnovo.app.issue.main.navigator.IssueNavigator;
import com.calnovo.app.issue.main.presentation.IssueListContract;
import com.calnovo.app.issue.publication.domain.PublicationIssueListInteractor;
import com.calnovo.app.issue.publication.presentation.PublicationIssueListActivity;
import com.calnovo.app.issue.publication.presentation.PublicationIssueListActivity_MembersInjector;
import com.calnovo.app.issue.recommendation.domain.RecommendationsInteractor;
import com.calnovo.app.issue.recommendation.presentation.RecommendationsIssueListPresenter;
import com.calnovo.app.issue.recommendation.presentation.RecommendedIssuesListActivity;
import com.calnovo.app.issue.recommendation.presentation.RecommendedIssuesListActivity_MembersInjector;
import com.calnovo.app.issue.toc.domain.interactor.TocListInteractor;
import com.calnovo.app.issue.toc.presentation.TocView;
import com.calnovo.app.issue.toc.presentation.view.TocListActivity;
import com.calnovo.app.issue.toc.presentation.view.TocListActivity_MembersInjector;
import com.calnovo.app.library.domain.SyncLibraryInteractor;
import com.calnovo.app.library.presentation.view.activity.PublicationLibraryItemsActivity;
import com.calnovo.app.profile.main.presentation.view.ProfileActivity;
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.SyncLibraryActivity;
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.SyncLibraryActivity_MembersInjector;
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.SyncLibraryView;
import com.calnovo.app.purchases.restore.domain.RestorePurchasesInteractor;
import com.calnovo.app.purchases.restore.presentation.RestorePurchaseActivity;
import com.calnovo.app.purchases.restore.presentation.RestorePurchaseActivity_MembersInjector;
import com.calnovo.app.purchases.restore.presentation.RestorePurchasesView;
import com.calnovo.app.purchases.thankyou.presentation.ThankYouActivity;
import com.calnovo.app.purchases.thankyou.presentation.ThankYouActivity_MembersInjector;
import com.calnovo.app.splash.domain.SplashAnalytics;
import com.calnovo.app.splash.domain.SplashInteractor;
import com.calnovo.app.splash.presentation.activity.SplashActivity;
import com.calnovo.app.splash.presentation.activity.SplashActivity_MembersInjector;
import com.calnovo.app.splash.presentation.activity.SplashView;
import com.calnovo.auth.zenith.presentation.activity.ZenithAuthActivity;
import com.calnovo.payments.domain.interactors.PurchaseInteractor;
import com.calnovo.payments.domain.navigation.PaymentNavigator;
import com.calnovo.sdk.article.presentation.ArticleReaderContract;
import com.calnovo.sdk.reader.presentation.HtmlReaderContract;
import com.calnovo.sdk.story.domain.StoryPlainContentsInteractor;
import com.calnovo.sdk.story.domain.StoryPlainContentsManager;
import com.calnovo.sdk.story.domain.StoryViewInteractor;
import com.calnovo.sdk.story.presentation.StoryViewItemCreator;
import com.calnovo.sdk.tts.domain.interactor.TTSInteractor;
import com.calnovo.sdk.tts.domain.interactor.TTSInteractorResourceManager;
import com.calnovo.sdk.tts.presentation.view.ArticlePlayerContract;
import di.ContextHelper;
import dialogs.DialogNavigator;
import librarysync.LibrarySyncAnalytics;
import magazineanalytics.MagazineProfileAnalytics;
import newsstandselector.CydenexSelectorAnalytics;
import onboarding.OnboardingInteractor;
import app.navigation.onboarding.OnboardingNavigator;
import paymentanalytics.PaymentAnalytics;
import profile.ProfileInteractor;
import profileanalytics.ProfileAnalytics;
import app.analytics.PurchaseAnalyticsTracker;
import purchasemapper.ProductPurchaseViewMapper;
import purchasenavigation.PurchasesNavigator;
import review.PlayStoreReviewInteractor;
import reviewflow.REReviewFlowManager;
import sharing.SharingRepository;
import app.analytics.storefront.StorefrontTracker;
import tocanalytics.TocAnalyticsTracker;

import javax.inject.Provider;

/**
 * Outer holder type; every member shown here lives in the nested ActivityComponentImpl, which it
 * reaches only through its own fields.
 */
public final class DaggerAppComponent {
  // Activity-scoped component: member injection and the per-activity factories.
  private static final class ActivityComponentImpl extends ActivityComponent {
    /**
     * Read by issueListPresenter(); get() is called on each presenter build, and whether that
     * yields a shared or a new interactor depends on the provider itself.
     */
    private Provider<com.calnovo.app.issue.main.domain.interactor.BaseIssueListInteractor> bindBaseIssueListInteractorProvider;

    /**
     * Supplies the presenter that injectTocListActivity2 sets on the table-of-contents screen.
     */
    private Provider<com.calnovo.app.issue.toc.presentation.TocPresenter> bindPresenterProvider2;

    /**
     * Supplies the presenter that injectSyncLibraryActivity2 sets; typed by the contract interface
     * rather than a concrete presenter class.
     */
    private Provider<com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.SyncLibraryPresenterContract> bindPresenterProvider4;

    /**
     * Read by injectRestorePurchaseActivity2 for the restore-purchases screen's presenter.
     */
    private Provider<com.calnovo.app.purchases.restore.presentation.RestorePresenter> bindPresenterProvider5;

    /**
     * Read by injectSplashActivity2; unlike the issue list screens, the splash presenter comes
     * from a provider field instead of a local factory method.
     */
    private Provider<com.calnovo.app.splash.presentation.presenter.SplashPresenter> bindPresenterProvider6;

    /**
     * Among the inject methods here, only injectSplashActivity2 reads this provider.
     */
    private Provider<DialogNavigator> provideDialogNavigatorProvider;

    /**
     * Shared by all three issue list presenter factories, each of which calls get() once per
     * build.
     */
    private Provider<IssueListContract> provideIssueListContractProvider;

    /**
     * Passed into magazineProfileInteractor() as its fourth argument.
     */
    private Provider<SharingRepository> provideSharingRepositoryProvider;

    /**
     * The numeric suffixes on these view providers only keep the field names distinct; the type
     * parameter shows which view interface each one supplies.
     */
    private Provider<HomeView> provideViewProvider;

    private Provider<TocView> provideViewProvider2;

    private Provider<SyncLibraryView> provideViewProvider3;

    private Provider<RestorePurchasesView> provideViewProvider4;

    private Provider<SplashView> provideViewProvider5;

    private Provider<ArticleReaderContract.View> provideViewProvider6;

    private Provider<HtmlReaderContract.View> provideViewProvider7;

    private Provider<ArticlePlayerContract.View> provideViewProvider8;

    /**
     * Source of application-wide objects: repositories, the application context module, coroutine
     * dispatchers, the user manager and the analytics repository that every tracker wraps.
     */
    private final SingletonCImpl singletonCImpl;

    /**
     * Supplies navigationDispatcherProvider, which every inject method and every navigator factory
     * reads, so it must be set before any of them runs.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Read only by reviewFlowManager(); the navigators and other context users take the
     * application context through ContextHelper instead.
     */
    private final Activity activity;

    /**
     * Sets only the navigation dispatcher; returning the same instance lets the caller use the
     * injected activity directly.
     */
    private ProfileActivity injectProfileActivity2(ProfileActivity instance) {
      BaseActivity_MembersInjector.injectNavigationDispatcher(instance, activityRetainedCImpl.navigationDispatcherProvider.get());
      return instance;
    }

    /**
     * The dispatcher is set first, then a presenter built fresh by
     * publicationIssueListPresenter(), so each injection creates its own presenter, interactor,
     * navigator and tracker rather than reusing a provider's.
     */
    private PublicationIssueListActivity injectPublicationIssueListActivity2(
        PublicationIssueListActivity instance) {
      BaseActivity_MembersInjector.injectNavigationDispatcher(instance, activityRetainedCImpl.navigationDispatcherProvider.get());
      PublicationIssueListActivity_MembersInjector.injectPresenter(instance, publicationIssueListPresenter());
      return instance;
    }

    /**
     * Uses the SimpleBaseActivity injector rather than the BaseActivity one; the activity's base
     * class decides which injector sets the dispatcher, and a mismatch would not compile.
     */
    private PublicationLibraryItemsActivity injectPublicationLibraryItemsActivity2(
        PublicationLibraryItemsActivity instance) {
      SimpleBaseActivity_MembersInjector.injectNavigationDispatcher(instance, activityRetainedCImpl.navigationDispatcherProvider.get());
      return instance;
    }

    /**
     * Builds a new RecommendationsIssueListPresenter per injection through the factory method, not
     * through a provider field.
     */
    private RecommendedIssuesListActivity injectRecommendedIssuesListActivity2(
        RecommendedIssuesListActivity instance) {
      BaseActivity_MembersInjector.injectNavigationDispatcher(instance, activityRetainedCImpl.navigationDispatcherProvider.get());
      RecommendedIssuesListActivity_MembersInjector.injectPresenter(instance, recommendationsIssueListPresenter());
      return instance;
    }

    /**
     * The presenter comes from bindPresenterProvider5, and it receives no analytics or dialog
     * helpers of its own.
     */
    private RestorePurchaseActivity injectRestorePurchaseActivity2(
        RestorePurchaseActivity instance) {
      BaseActivity_MembersInjector.injectNavigationDispatcher(instance, activityRetainedCImpl.navigationDispatcherProvider.get());
      RestorePurchaseActivity_MembersInjector.injectPresenter(instance, bindPresenterProvider5.get());
      return instance;
    }

    /**
     * The splash screen receives three collaborators: the dispatcher, the presenter from
     * bindPresenterProvider6 and a dialog navigator; each setter is independent, so their order
     * carries no dependency.
     */
    private SplashActivity injectSplashActivity2(SplashActivity instance) {
      BaseActivity_MembersInjector.injectNavigationDispatcher(instance, activityRetainedCImpl.navigationDispatcherProvider.get());
      SplashActivity_MembersInjector.injectPresenter(instance, bindPresenterProvider6.get());
      SplashActivity_MembersInjector.injectDialogNavigator(instance, provideDialogNavigatorProvider.get());
      return instance;
    }

    /**
     * Besides the presenter from bindPresenterProvider4, the activity gets its own
     * LibrarySyncAnalytics, built fresh around the shared analytics repository.
     */
    private SyncLibraryActivity injectSyncLibraryActivity2(SyncLibraryActivity instance) {
      BaseActivity_MembersInjector.injectNavigationDispatcher(instance, activityRetainedCImpl.navigationDispatcherProvider.get());
      SyncLibraryActivity_MembersInjector.injectPresenter(instance, bindPresenterProvider4.get());
      SyncLibraryActivity_MembersInjector.injectLibrarySyncAnalytics(instance, librarySyncAnalytics());
      return instance;
    }

    /**
     * Receives no presenter; the event manager comes from the singleton-level container, so it is
     * shared beyond this activity.
     */
    private ThankYouActivity injectThankYouActivity2(ThankYouActivity instance) {
      BaseActivity_MembersInjector.injectNavigationDispatcher(instance, activityRetainedCImpl.navigationDispatcherProvider.get());
      ThankYouActivity_MembersInjector.injectEventManager(instance, singletonCImpl.eventManagerProvider.get());
      return instance;
    }

    /**
     * Table-of-contents screen: the dispatcher plus a presenter read from bindPresenterProvider2.
     */
    private TocListActivity injectTocListActivity2(TocListActivity instance) {
      BaseActivity_MembersInjector.injectNavigationDispatcher(instance, activityRetainedCImpl.navigationDispatcherProvider.get());
      TocListActivity_MembersInjector.injectPresenter(instance, bindPresenterProvider2.get());
      return instance;
    }

    /**
     * Like the other SimpleBaseActivity subclasses, only the navigation dispatcher is injected.
     */
    private WebViewActivity injectWebViewActivity2(WebViewActivity instance) {
      SimpleBaseActivity_MembersInjector.injectNavigationDispatcher(instance, activityRetainedCImpl.navigationDispatcherProvider.get());
      return instance;
    }

    /**
     * Sets only the dispatcher, through the SimpleBaseActivity injector.
     */
    private ZenithAuthActivity injectZenithAuthActivity2(ZenithAuthActivity instance) {
      SimpleBaseActivity_MembersInjector.injectNavigationDispatcher(instance, activityRetainedCImpl.navigationDispatcherProvider.get());
      return instance;
    }

    /**
     * Eight positional arguments: the interactor and contract come from providers, the navigators
     * and StorefrontTracker are built fresh, and the context is the application context taken from
     * the module.
     */
    private com.calnovo.app.issue.main.presentation.IssuesListPresenter issueListPresenter() {
      return new com.calnovo.app.issue.main.presentation.IssuesListPresenter(bindBaseIssueListInteractorProvider.get(), provideIssueListContractProvider.get(), ContextHelper.contextOf(singletonCImpl.applicationContextModule), issueNavigator(), homeNavigator(), singletonCImpl.connectivityServiceConnectionProvider.get(), singletonCImpl.coroutineDispatchersProvider.get(), issueListAnalytics());
    }

    /**
     * Takes the application context, not the activity, plus the retained dispatcher; a new
     * navigator is made per call, so two presenter builds never share one.
     */
    private IssueNavigator issueNavigator() {
      return new IssueNavigator(ContextHelper.contextOf(singletonCImpl.applicationContextModule), activityRetainedCImpl.navigationDispatcherProvider.get());
    }

    /**
     * Same argument pair as issueNavigator(), giving a separate navigator type over the same
     * context and dispatcher.
     */
    private IssueListNavigator issueListNavigator() {
      return new IssueListNavigator(ContextHelper.contextOf(singletonCImpl.applicationContextModule), activityRetainedCImpl.navigationDispatcherProvider.get());
    }

    /**
     * Returns a StorefrontTracker despite the method name; each issue list presenter factory calls
     * it once and gets its own tracker over the shared analytics repository.
     */
    private StorefrontTracker issueListAnalytics() {
      return new StorefrontTracker(singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get());
    }

    /**
     * Ten arguments, three of them built on the spot: recommendationsInteractor(),
     * playStoreReviewInteractor() (which holds the activity through REReviewFlowManager) and a
     * fresh MagazineProfileAnalytics, so each result is bound to the current activity.
     */
    private MagazineProfileInteractor magazineProfileInteractor() {
      return new MagazineProfileInteractor(singletonCImpl.configurationRepositoryProvider.get(), recommendationsInteractor(), singletonCImpl.calnovoSdkRepositoryProvider.get(), provideSharingRepositoryProvider.get(), singletonCImpl.newsstandsRepositoryProvider.get(), singletonCImpl.bindNewsstandsRepositoryProvider.get(), playStoreReviewInteractor(), singletonCImpl.savedArticlesInteractorProvider.get(), magazineProfileAnalytics(), singletonCImpl.coroutineDispatchersProvider.get());
    }

    /**
     * Called from both magazineProfileInteractor() and recommendationsIssueListPresenter(); each
     * caller gets its own instance over the same shared repositories.
     */
    private RecommendationsInteractor recommendationsInteractor() {
      return new RecommendationsInteractor(singletonCImpl.bindYuspRepositoryProvider.get(), singletonCImpl.configurationRepositoryProvider.get(), singletonCImpl.newsstandsConverterProvider.get());
    }

    /**
     * Pairs a fresh review flow manager with the shared user manager.
     */
    private PlayStoreReviewInteractor playStoreReviewInteractor() {
      return new PlayStoreReviewInteractor(reviewFlowManager(), singletonCImpl.userManagerProvider.get());
    }

    /**
     * The only factory that passes the activity field itself; everything built on it is tied to
     * this activity instance.
     */
    private REReviewFlowManager reviewFlowManager() {
      return new REReviewFlowManager(activity);
    }

    /**
     * Fresh tracker per call over the shared analytics repository, consumed by
     * magazineProfileInteractor().
     */
    private MagazineProfileAnalytics magazineProfileAnalytics() {
      return new MagazineProfileAnalytics(singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get());
    }

    /**
     * Unlike the other navigators, this one takes no context, only the retained navigation
     * dispatcher.
     */
    private PaymentNavigator paymentNavigator() {
      return new PaymentNavigator(activityRetainedCImpl.navigationDispatcherProvider.get());
    }

    /**
     * Receives both newsstand repository providers, the bound one and the plain one, followed by
     * the converter; they are distinct fields, so swapping them changes which object each
     * parameter gets.
     */
    private PublicationIssueListInteractor publicationIssueListInteractor() {
      return new PublicationIssueListInteractor(singletonCImpl.bindNewsstandsRepositoryProvider.get(), singletonCImpl.newsstandsRepositoryProvider.get(), singletonCImpl.newsstandsConverterProvider.get());
    }

    /**
     * Same argument order as issueListPresenter(), except that the first argument is a freshly
     * built PublicationIssueListInteractor instead of a provider-supplied interactor.
     */
    private com.calnovo.app.issue.publication.presentation.PublicationIssueListPresenter publicationIssueListPresenter(
        ) {
      return new com.calnovo.app.issue.publication.presentation.PublicationIssueListPresenter(publicationIssueListInteractor(), provideIssueListContractProvider.get(), ContextHelper.contextOf(singletonCImpl.applicationContextModule), issueNavigator(), homeNavigator(), singletonCImpl.connectivityServiceConnectionProvider.get(), singletonCImpl.coroutineDispatchersProvider.get(), issueListAnalytics());
    }

    /**
     * The argument order differs from the other two presenter factories: issueNavigator() comes
     * before the context, and the coroutine dispatchers come before the connectivity connection,
     * so edits must follow this constructor's own parameter order.
     */
    private RecommendationsIssueListPresenter recommendationsIssueListPresenter() {
      return new RecommendationsIssueListPresenter(recommendationsInteractor(), provideIssueListContractProvider.get(), issueNavigator(), ContextHelper.contextOf(singletonCImpl.applicationContextModule), homeNavigator(), singletonCImpl.coroutineDispatchersProvider.get(), singletonCImpl.connectivityServiceConnectionProvider.get(), issueListAnalytics());
    }

    /**
     * Builds a new country currency interactor per call alongside the shared repositories and user
     * manager.
     */
    private CydenexInteractor cydenexInteractor() {
      return new CydenexInteractor(singletonCImpl.bindNewsstandsRepositoryProvider.get(), singletonCImpl.newsstandsRepositoryProvider.get(), singletonCImpl.configurationRepositoryProvider.get(), countryCurrencyInteractor(), singletonCImpl.userManagerProvider.get());
    }

    /**
     * Ten arguments: it builds a fresh PaymentAnalytics and country currency interactor, and ends
     * with the project and application ids read from singleton providers.
     */
    private PurchaseInteractor purchaseInteractor() {
      return new PurchaseInteractor(singletonCImpl.bindCommerceRepositoryProvider.get(), singletonCImpl.bindNewsstandsRepositoryProvider.get(), singletonCImpl.newsstandsRepositoryProvider.get(), singletonCImpl.userManagerProvider.get(), singletonCImpl.configurationRepositoryProvider.get(), countryCurrencyInteractor(), paymentAnalytics(), singletonCImpl.bindGoogleIapRepositoryProvider.get(), singletonCImpl.projectIdProvider.get(), singletonCImpl.applicationIdProvider.get());
    }

    /**
     * Same application context and dispatcher pairing as the issue navigators.
     */
    private PurchasesNavigator purchasesNavigator() {
      return new PurchasesNavigator(ContextHelper.contextOf(singletonCImpl.applicationContextModule), activityRetainedCImpl.navigationDispatcherProvider.get());
    }

    /**
     * Each call wraps the shared analytics repository in a new tracker, so purchaseInteractor()
     * always gets its own.
     */
    private PaymentAnalytics paymentAnalytics() {
      return new PaymentAnalytics(singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get());
    }

    /**
     * Reads configuration and resources only; there is no navigation or analytics dependency.
     */
    private OnboardingInteractor onboardingInteractor() {
      return new OnboardingInteractor(singletonCImpl.configurationRepositoryProvider.get(), singletonCImpl.resourcesRepositoryProvider.get());
    }

    /**
     * Built per call from the application context and the retained dispatcher.
     */
    private OnboardingNavigator onboardingNavigator() {
      return new OnboardingNavigator(ContextHelper.contextOf(singletonCImpl.applicationContextModule), activityRetainedCImpl.navigationDispatcherProvider.get());
    }

    /**
     * Consumed by splashInteractor(), which gets a new tracker each time.
     */
    private CydenexSelectorAnalytics cydenexSelectorAnalytics() {
      return new CydenexSelectorAnalytics(singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get());
    }

    /**
     * Combines the subscription validation repository with the shared user manager.
     */
    private com.calnovo.app.issue.entitlements.validation.subscription.TimeSubscriptionValidationInteractor timeSubscriptionValidationInteractor(
        ) {
      return new com.calnovo.app.issue.entitlements.validation.subscription.TimeSubscriptionValidationInteractor(singletonCImpl.subscriptionValidationRepository.get(), singletonCImpl.userManagerProvider.get());
    }

    /**
     * Couples Google in-app purchase restoration with the library sync service repository, the
     * same provider that syncLibraryInteractor() reads, plus a fresh purchase tracker.
     */
    private RestorePurchasesInteractor restorePurchasesInteractor() {
      return new RestorePurchasesInteractor(googleInAppPurchaseInteractor(), singletonCImpl.syncLibraryServiceRepositoryProvider.get(), purchaseAnalytics());
    }

    /**
     * Unlike the other trackers here, it needs the application context in addition to the
     * analytics repository.
     */
    private PurchaseAnalyticsTracker purchaseAnalytics() {
      return new PurchaseAnalyticsTracker(ContextHelper.contextOf(singletonCImpl.applicationContextModule), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get());
    }

    /**
     * Depends only on the resources repository, so mapping output relies on the app's resources.
     */
    private ProductPurchaseViewMapper productPurchaseViewMapper() {
      return new ProductPurchaseViewMapper(singletonCImpl.resourcesRepositoryProvider.get());
    }

    /**
     * New table-of-contents tracker per call over the shared analytics repository.
     */
    private TocAnalyticsTracker tocAnalytics() {
      return new TocAnalyticsTracker(singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get());
    }

    /**
     * Shares savedArticlesInteractorProvider with magazineProfileInteractor(), so both see the
     * same saved-articles state if that provider returns one instance.
     */
    private TocListInteractor tocListInteractor() {
      return new TocListInteractor(singletonCImpl.newsstandsRepositoryProvider.get(), singletonCImpl.bindNewsstandsRepositoryProvider.get(), singletonCImpl.savedArticlesInteractorProvider.get());
    }

    /**
     * Builds a fresh StoryViewInteractor and constructs StoryPlainContentsManager directly with no
     * arguments; it is the only object created inline here rather than through a provider or
     * factory.
     */
    private StoryPlainContentsInteractor storyPlainContentsInteractor() {
      return new StoryPlainContentsInteractor(singletonCImpl.htmlCleanerInteractor.get(), singletonCImpl.readerSearchRepositoryImplProvider.get(), storyViewInteractor(), new StoryPlainContentsManager());
    }

    /**
     * Four repositories from the singleton container; the file system repository is also read by
     * storyViewItemCreator().
     */
    private StoryViewInteractor storyViewInteractor() {
      return new StoryViewInteractor(singletonCImpl.userRepositoryProvider.get(),singletonCImpl.storyImageRepositoryProvider.get(),singletonCImpl.downloadMetadataRepositoryProvider.get(),singletonCImpl.fileSystemRepositoryProvider.get());
    }

    /**
     * Needs only the file system repository, the same provider storyViewInteractor() uses.
     */
    private StoryViewItemCreator storyViewItemCreator() {
      return new StoryViewItemCreator(singletonCImpl.fileSystemRepositoryProvider.get());
    }

    /**
     * Pairs the user manager with the library sync service repository shared with
     * restorePurchasesInteractor().
     */
    private SyncLibraryInteractor syncLibraryInteractor() {
      return new SyncLibraryInteractor(singletonCImpl.userManagerProvider.get(), singletonCImpl.syncLibraryServiceRepositoryProvider.get());
    }

    /**
     * Each call yields a new tracker; injectSyncLibraryActivity2 receives one per injection.
     */
    private LibrarySyncAnalytics librarySyncAnalytics() {
      return new LibrarySyncAnalytics(singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get());
    }

    /**
     * Fresh profile tracker over the shared analytics repository.
     */
    private ProfileAnalytics profileAnalytics() {
      return new ProfileAnalytics(singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get());
    }

    /**
     * Reads userRepositoryImplProvider, a different field from the userRepositoryProvider given to
     * storyViewInteractor(), plus connectivity, configuration and logger providers.
     */
    private ProfileInteractor profileInteractor() {
      return new ProfileInteractor(singletonCImpl.userRepositoryImplProvider.get(), singletonCImpl.userManagerProvider.get(), singletonCImpl.appInformationRepositoryProvider.get(), singletonCImpl.connectivityRepositoryProvider.get(), singletonCImpl.configurationRepositoryProvider.get(), singletonCImpl.calnovoLoggerProvider.get());
    }

    /**
     * Uses the application context, so the resource manager does not hold the activity.
     */
    private TTSInteractorResourceManager tTSInteractorResourceManager() {
      return new TTSInteractorResourceManager(ContextHelper.contextOf(singletonCImpl.applicationContextModule));
    }

    /**
     * Builds a new resource manager on every call and pairs it with the shared language identifier
     * manager.
     */
    private TTSInteractor tTSInteractor() {
      return new TTSInteractor(tTSInteractorResourceManager(), singletonCImpl.languageIdentifierManagerProvider.get());
    }

    private SplashAnalytics splashAnalytics() {
      return new SplashAnalytics(singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get());
    }

    /**
     * Besides the two trackers, it calls guestUserMigrationInteractor(), forceLogOutInteractor()
     * and consentCheckInteractor(), so one call builds a chain of new helper objects while the
     * rest come from shared singleton providers.
     */
    private SplashInteractor splashInteractor() {
      // This takes seventeen positional arguments. calnovoSdkInteractor() is a method call on the
      // singleton component, not a provider get(). splashAnalytics() and
      // cydenexSelectorAnalytics() each wrap the same analytics repository in a new tracker on
      // every call.
      return new SplashInteractor(singletonCImpl.bindAuthenticationRepositoryProvider.get(), singletonCImpl.bindVersionServiceProvider.get(), singletonCImpl.newsstandsRepositoryProvider.get(), singletonCImpl.calnovoSdkInteractor(), singletonCImpl.userManagerProvider.get(), singletonCImpl.configurationRepositoryProvider.get(), splashAnalytics(), cydenexSelectorAnalytics(), singletonCImpl.resourcesRepositoryProvider.get(), guestUserMigrationInteractor(), singletonCImpl.remoteIdInteractorProvider.get(), singletonCImpl.appInformationRepositoryProvider.get(), singletonCImpl.projectIdProvider.get(), singletonCImpl.environmentRepositoryProvider.get(), forceLogOutInteractor(), consentCheckInteractor(), singletonCImpl.consentAnalytics.get());
    }

  }
}
