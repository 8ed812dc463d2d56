/*
 * Builds an activity-level dependency graph and pushes dependencies into activities. initialize
 * creates one provider per binding. Each is a SwitchingProvider keyed by an integer, and most are
 * wrapped in DoubleCheck so the first get() result is reused for the life of the component. The
 * inject methods then read those providers, or accessors on the singleton and activity-retained
 * components, and pass the values to generated members-injector setters. initialize must run
 * before any inject method reads a provider field, because those fields stay null until it assigns
 * them. Each inject method returns the instance it was given.
 */
package com.calnovo.app;

import android.app.Activity;
import android.content.SharedPreferences;
import com.calnovo.app.aycr.subscriptionpage.presentation.AycrStartReadingActivity;
import com.calnovo.app.aycr.subscriptionpage.presentation.AycrStartReadingActivityMembersInjector;
import com.calnovo.app.base.presentation.activity.BaseActivityMembersInjector;
import com.calnovo.app.base.presentation.activity.SimpleBaseActivityInjector;
import com.calnovo.app.consent.presentation.activity.ConsentActivity;
import com.calnovo.app.deeplink.presentation.DeepLinkActivity;
import com.calnovo.app.home.presentation.presenter.HomePresenter;
import com.calnovo.app.home.presentation.view.activity.HomeActivityMembersInjector;
import com.calnovo.app.home.presentation.view.activity.HomePresenterContract;
import com.calnovo.app.home.presentation.view.activity.HomeView;
import com.calnovo.app.home.presentation.view.activity.HomeActivity;
import com.calnovo.app.issue.campaign.presentation.CampaignIssueListActivity;
import com.calnovo.app.issue.campaign.presentation.CampaignIssueListActivityMembersInjector;
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileActivity;
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileActivityMembersInjector;
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileContract;
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfilePresenter;
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileView;
import com.calnovo.app.issue.main.domain.interactor.BaseIssueListInteractor;
import com.calnovo.app.issue.main.domain.interactor.IssueListInteractor;
import com.calnovo.app.issue.main.presentation.IssueListContract;
import com.calnovo.app.issue.main.presentation.view.IssueCoverActivity;
import com.calnovo.app.issue.main.presentation.view.IssuesListActivity;
import com.calnovo.app.issue.main.presentation.view.IssuesListActivityMembersInjector;
import com.calnovo.app.issue.moreinfo.presentation.IssueMoreInfoActivity;
import com.calnovo.app.issue.toc.presentation.TocListPresenter;
import com.calnovo.app.issue.toc.presentation.TocPresenter2;
import com.calnovo.app.issue.toc.presentation.TocView;
import com.calnovo.app.onboarding.presentation.view.activity.OnboardingActivity;
import com.calnovo.app.onboarding.presentation.view.activity.OnboardingActivityMembersInjector;
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationActivity;
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationActivityMembersInjector;
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationPresenterContract;
import com.calnovo.app.profile.account.base.presentation.presenter.AuthenticationPresenter;
import com.calnovo.app.profile.account.main.presentation.DeleteAccountWebView;
import com.calnovo.app.profile.account.main.presentation.DeleteAccountWebViewMembersInjector;
import com.calnovo.app.profile.followeditem.presentation.FollowedItemsListActivity;
import com.calnovo.app.profile.newsstandselector.presentation.CydenexSelectorActivity;
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.SyncLibraryPresenter;
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.SyncLibraryPresenterContract;
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.SyncLibraryView;
import com.calnovo.app.purchases.main.presentation.activity.GiapMigrationInfoActivity;
import com.calnovo.app.purchases.restore.presentation.RestorePresenter;
import com.calnovo.app.purchases.restore.presentation.RestorePurchasesPresenter;
import com.calnovo.app.purchases.restore.presentation.RestorePurchasesView;
import com.calnovo.app.search.category.presentation.activity.CategoryIssueListActivity;
import com.calnovo.app.search.category.presentation.activity.CategoryIssueListActivityMembersInjector;
import com.calnovo.app.search.main.domain.RecentSearchRepository;
import com.calnovo.app.splash.presentation.activity.SplashView;
import com.calnovo.app.splash.presentation.presenter.SplashPresenter;
import com.calnovo.app.splash.presentation.presenter.SplashPresenterImpl;
import com.calnovo.core.navigation.NavigationDispatcher;
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers;
import com.calnovo.sdk.article.presentation.ArticleReaderContract;
import com.calnovo.sdk.article.presentation.activity.ArticleReaderActivity;
import com.calnovo.sdk.article.presentation.activity.ArticleReaderActivity_MembersInjector;
import com.calnovo.sdk.article.presentation.viewmodel.ArticleReaderPresenter;
import com.calnovo.sdk.base.domain.model.IssueInformation;
import com.calnovo.sdk.base.presentation.events.EventManager;
import com.calnovo.sdk.configuration.domain.UserRepository;
import com.calnovo.sdk.gallery.presentation.GalleryActivity;
import com.calnovo.sdk.gallery.presentation.GalleryActivity_MembersInjector;
import com.calnovo.sdk.reader.di.BaseReaderModule;
import com.calnovo.sdk.reader.presentation.BaseHtmlReaderActivity_MembersInjector;
import com.calnovo.sdk.reader.presentation.BaseReaderActivity_MembersInjector;
import com.calnovo.sdk.reader.presentation.HtmlReaderActivity;
import com.calnovo.sdk.reader.presentation.HtmlReaderActivity_MembersInjector;
import com.calnovo.sdk.reader.presentation.HtmlReaderContract;
import com.calnovo.sdk.reader.presentation.HtmlReaderPresenter;
import com.calnovo.sdk.reader.presentation.PdfReaderActivity;
import com.calnovo.sdk.tts.presentation.presenter.ArticlePlayerPresenter;
import com.calnovo.sdk.tts.presentation.presenter.ArticlePlayerResourceManager;
import com.calnovo.sdk.tts.presentation.view.ArticlePlayerContract;
import com.calnovo.sdk.tts.presentation.view.activity.ArticlePlayerActivity;
import com.calnovo.sdk.tts.presentation.view.activity.ArticlePlayerActivity_MembersInjector;
import configuration.ConfigurationRepository;
import dagger.internal.DoubleCheck;
import di.ActivityModule;
import navigator.DialogNavigator;
import sharing.SharingRepository;

import javax.inject.Provider;

// Part 13 of 19 of the DaggerAppComponent class: the activity component's provider setup and
// member injection into activities. Members used here but not declared here live in the other parts.
public final class DaggerAppComponent {
  /**
   * Activity-scoped graph that holds per-activity providers and performs member injection. It
   * keeps references to the singleton and activity-retained components, so bindings of wider scope
   * are fetched from them instead of being built again here.
   */
  private static final class ActivityComponentImpl extends ActivityC {

    /**
     * Parent graph for application-wide bindings. Inject methods call its static accessors for the
     * event manager, preferences, user repository, analytics and similar shared objects.
     */
    private final SingletonCImpl singletonCImpl;

    /**
     * Self reference handed to every SwitchingProvider, so each provider can reach this
     * component's other provider fields when it builds a value.
     */
    private final ActivityComponentImpl activityCImpl = this;

    /**
     * Read by both MagazineProfileActivity and AycrStartReadingActivity injection. Because it is
     * memoized, both receive the same navigator object when one component instance injects them.
     */
    private Provider<DialogNavigator> provideDialogNavigatorProvider;

    private Provider<HomeView> provideViewProvider;

    /**
     * Typed as the contract interface, but its value is the concrete presenter from
     * homePresenterProvider, cached by DoubleCheck.
     */
    private Provider<HomePresenterContract> bindPresenterProvider;


    /**
     * Holds the unwrapped provider for the concrete interactor.
     * bindBaseIssueListInteractorProvider is the memoized view of the same SwitchingProvider under
     * the base type.
     */
    private Provider<IssueListInteractor> issueListInteractorProvider;

    private Provider<IssueListContract> provideIssueListContractProvider;

    private Provider<MagazineProfileView> provideMagazineProfileHybridViewProvider;

    private Provider<SharingRepository> provideSharingRepositoryProvider;

    private Provider<BaseIssueListInteractor> bindBaseIssueListInteractorProvider;

    private Provider<MagazineProfileContract> bindMagazineProfilePresenterProvider;

    /**
     * The numeric suffixes on the provideViewProvider and bindPresenterProvider fields only tell
     * same-named fields apart. They do not match the SwitchingProvider ids; for example,
     * provideViewProvider2 uses id 9.
     */
    private Provider<TocView> provideViewProvider2;

    private Provider<TocPresenter2> bindPresenterProvider2;


    private Provider<SyncLibraryView> provideViewProvider3;

    private Provider<SyncLibraryPresenterContract> bindPresenterProvider4;

    private Provider<RestorePurchasesView> provideViewProvider4;

    private Provider<RestorePresenter> bindPresenterProvider5;

    private Provider<SplashView> provideViewProvider5;

    private Provider<SplashPresenter> bindPresenterProvider6;

    private Provider<ArticleReaderContract.View> provideViewProvider6;

    /**
     * Unlike its neighbours, this binding is not wrapped in DoubleCheck. Every get() call is
     * forwarded to the SwitchingProvider instead of returning a value cached here.
     */
    private Provider<IssueInformation> provideIssueInformationProvider;

    private Provider<ArticleReaderContract.Presenter> bindPresenterProvider7;

    private Provider<HtmlReaderContract.View> provideViewProvider7;

    /**
     * Memoized, so this flag and the story id below are produced once and then stay fixed for the
     * lifetime of this component.
     */
    private Provider<Boolean> provideHasThankYouPageProvider;

    private Provider<Integer> provideStoryIdProvider;

    private Provider<HtmlReaderContract.Presenter> bindPresenterProvider8;

    private Provider<ArticlePlayerContract.View> provideViewProvider8;

    private Provider<ArticlePlayerResourceManager> provideArticlePlayerResourceManagerProvider;

    private Provider<ArticlePlayerContract.ViewActions> bindPresenterProvider9;

    /**
     * Each concrete presenter provider holds the raw SwitchingProvider before DoubleCheck wraps
     * it. The matching bind fields above are the cached views of these same providers.
     */
    private Provider<HomePresenter> homePresenterProvider;


    private Provider<MagazineProfilePresenter> magazineProfilePresenterProvider;

    private Provider<TocListPresenter> tocListPresenterProvider;


    private Provider<SyncLibraryPresenter> syncLibraryPresenterProvider;

    private Provider<RestorePurchasesPresenter> restorePurchasesPresenterProvider;

    private Provider<SplashPresenterImpl> splashPresenterImplProvider;

    private Provider<ArticleReaderPresenter> articleReaderPresenterProvider;

    private Provider<HtmlReaderPresenter> htmlReaderPresenterProvider;

    private Provider<ArticlePlayerPresenter> articlePlayerPresenterProvider;

    /**
     * Middle-scope parent. The navigation dispatcher given to DeepLinkActivity, OnboardingActivity
     * and ConsentActivity comes from here rather than from this component.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl;


    // Scoped bindings are wrapped so each is created only once per activity; the number picks
    // what the switching provider builds.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(ActivityModule activityModule, BaseReaderModule baseReaderModule,
        Activity activity) {
      // DoubleCheck.provider stores the first get() result and returns it on every later get(). It
      // uses locking so that concurrent first calls still yield a single instance.
      provideDialogNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl,
          activityRetainedCImpl, activityCImpl, 0));
      provideViewProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl,
          activityRetainedCImpl, activityCImpl, 2));
      // The inner assignment keeps the unwrapped provider in homePresenterProvider, while the
      // outer field gets the memoized one. The raw Provider cast lets the SwitchingProvider built
      // for HomePresenter be stored under the HomePresenterContract type; the method suppresses
      // unchecked warnings for this.
      bindPresenterProvider = DoubleCheck.provider((Provider) (homePresenterProvider =
          new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 1)));
      provideIssueListContractProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl,
          activityRetainedCImpl, activityCImpl, 3));
      provideMagazineProfileHybridViewProvider = DoubleCheck.provider(new SwitchingProvider<>(
          singletonCImpl, activityRetainedCImpl, activityCImpl, 5));
      provideSharingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl,
          activityRetainedCImpl, activityCImpl, 6));
      // Id 4 is the presenter, yet ids 5 and 6, the view and the sharing repository, are assigned
      // just before it. The same view-first order repeats for the toc, sync library, restore,
      // splash and reader screens below.
      bindMagazineProfilePresenterProvider = DoubleCheck.provider((Provider) (magazineProfilePresenterProvider =
          new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 4)));
      bindBaseIssueListInteractorProvider = DoubleCheck.provider((Provider) (issueListInteractorProvider =
          new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 7)));
      provideViewProvider2 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl,
          activityRetainedCImpl, activityCImpl, 9));
      bindPresenterProvider2 = DoubleCheck.provider((Provider) (tocListPresenterProvider =
          new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 8)));
      provideViewProvider3 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl,
          activityRetainedCImpl, activityCImpl, 12));
      bindPresenterProvider4 = DoubleCheck.provider((Provider) (syncLibraryPresenterProvider =
          new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 11)));
      provideViewProvider4 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl,
          activityRetainedCImpl, activityCImpl, 14));
      bindPresenterProvider5 = DoubleCheck.provider((Provider) (restorePurchasesPresenterProvider =
          new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 13)));
      provideViewProvider5 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl,
          activityRetainedCImpl, activityCImpl, 16));
      bindPresenterProvider6 = DoubleCheck.provider((Provider) (splashPresenterImplProvider =
          new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 15)));
      provideViewProvider6 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl,
          activityRetainedCImpl, activityCImpl, 18));
      bindPresenterProvider7 = DoubleCheck.provider((Provider) (articleReaderPresenterProvider =
          new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 17)));
      provideIssueInformationProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl,
          activityCImpl, 20);
      provideViewProvider7 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl,
          activityRetainedCImpl, activityCImpl, 21));
      provideHasThankYouPageProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl,
          activityRetainedCImpl, activityCImpl, 22));
      provideStoryIdProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl,
          activityRetainedCImpl, activityCImpl, 23));
      // The html reader presenter, id 19, is wrapped after its view, thank-you-page flag and story
      // id providers, which are ids 21 to 23. Id 20 is the uncached issue information assigned
      // above.
      bindPresenterProvider8 = DoubleCheck.provider((Provider) (htmlReaderPresenterProvider =
          new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 19)));
      provideViewProvider8 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl,
          activityRetainedCImpl, activityCImpl, 25));
      provideArticlePlayerResourceManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(
          singletonCImpl, activityRetainedCImpl, activityCImpl, 26));
      // The player presenter, id 24, follows its view, id 25, and its resource manager, id 26.
      bindPresenterProvider9 = DoubleCheck.provider((Provider) (articlePlayerPresenterProvider =
          new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 24)));
    }

    /**
     * Only the recent search repository is set here. This method does not read the home presenter
     * or view providers built in initialize.
     */
    private HomeActivity injectHomeActivity2(HomeActivity instance) {
      // The accessor returns an untyped provider, so the cast is required. A binding of another
      // type would throw ClassCastException here, at injection time.
      // Every HomeActivity injected through this component gets the same presenter object, because
      // bindPresenterProvider is memoized.
      HomeActivityMembersInjector.injectRecentSearchRepository(instance,
          (RecentSearchRepository) SingletonCImpl.getRecentSearchRepository(singletonCImpl).get());
      return instance;
    }

    /**
     * No members are set. The instance is returned unchanged, so this call only passes it through.
     */
    private AuthenticationActivity injectAuthenticationActivity2(AuthenticationActivity instance) {
      return instance;
    }

    /**
     * Pass-through as well: nothing is written before the instance is returned.
     */
    private IssueCoverActivity injectIssueCoverActivity2(IssueCoverActivity instance) {
      return instance;
    }

    private MagazineProfileActivity injectMagazineProfileActivity2(
        MagazineProfileActivity instance) {
      // The presenter comes from the memoized binding. A second injection on the same component
      // reuses the existing presenter instead of building a new one.
      MagazineProfileActivityMembersInjector.injectPresenter(instance, bindMagazineProfilePresenterProvider.get());
      MagazineProfileActivityMembersInjector.injectDialogNavigator(instance, provideDialogNavigatorProvider.get());
      // The singleton accessor yields an untyped provider, so its result is cast to EventManager.
      // A different bound type fails here with ClassCastException.
      MagazineProfileActivityMembersInjector.injectEventManager(instance,
          (EventManager) SingletonCImpl.getEventManager(singletonCImpl).get());
      return instance;
    }

    private IssuesListActivity injectIssuesListActivity2(IssuesListActivity instance) {
      return instance;
    }

    private CategoryIssueListActivity injectCategoryIssueListActivity2(
        CategoryIssueListActivity instance) {
      return instance;
    }

    private GalleryActivity injectGalleryActivity2(GalleryActivity instance) {
      // Preferences are read through the singleton graph's provider, then cast to
      // SharedPreferences before the setter receives them.
      GalleryActivity_MembersInjector.injectSharedPreferences(instance,
          (SharedPreferences) SingletonCImpl.getPreferences(singletonCImpl).get());
      return instance;
    }

    private PdfReaderActivity injectPdfReaderActivity2(PdfReaderActivity instance) {
      // Only the three base reader members are set for the PDF reader. The two HTML-based readers
      // below repeat these same three calls before adding their own.
      BaseReaderActivity_MembersInjector.injectEventManager(instance,
          (EventManager) SingletonCImpl.getEventManager(singletonCImpl).get());
      // getReaderAnalytics returns the object itself rather than a provider, so no get() or cast
      // is needed.
      BaseReaderActivity_MembersInjector.injectReaderAnalytics(instance, SingletonCImpl.getReaderAnalytics(singletonCImpl));
      BaseReaderActivity_MembersInjector.injectUserRepository(instance,
          (UserRepository) SingletonCImpl.getUserRepository(singletonCImpl).get());
      return instance;
    }

    /**
     * Setters run from the base reader class, through the HTML reader base, to the subclass
     * presenter last.
     */
    private ArticleReaderActivity injectArticleReaderActivity2(ArticleReaderActivity instance) {
      BaseReaderActivity_MembersInjector.injectEventManager(instance,
          (EventManager) SingletonCImpl.getEventManager(singletonCImpl).get());
      BaseReaderActivity_MembersInjector.injectReaderAnalytics(instance, SingletonCImpl.getReaderAnalytics(singletonCImpl));
      BaseReaderActivity_MembersInjector.injectUserRepository(instance,
          (UserRepository) SingletonCImpl.getUserRepository(singletonCImpl).get());
      BaseHtmlReaderActivity_MembersInjector.injectArticleAnalytics(instance, articleAnalytics());
      // bindPresenterProvider7 is memoized, so re-injecting through the same component hands back
      // the same article reader presenter.
      ArticleReaderActivity_MembersInjector.injectMainPresenter(instance, bindPresenterProvider7.get());
      return instance;
    }

    /**
     * Same sequence as the article reader. Only the presenter provider read in the last step
     * differs.
     */
    private HtmlReaderActivity injectHtmlReaderActivity2(HtmlReaderActivity instance) {
      BaseReaderActivity_MembersInjector.injectEventManager(instance,
          (EventManager) SingletonCImpl.getEventManager(singletonCImpl).get());
      BaseReaderActivity_MembersInjector.injectReaderAnalytics(instance, SingletonCImpl.getReaderAnalytics(singletonCImpl));
      BaseReaderActivity_MembersInjector.injectUserRepository(instance,
          (UserRepository) SingletonCImpl.getUserRepository(singletonCImpl).get());
      BaseHtmlReaderActivity_MembersInjector.injectArticleAnalytics(instance, articleAnalytics());
      // The first get() on this memoized provider builds the html reader presenter; later calls
      // return the cached one.
      HtmlReaderActivity_MembersInjector.injectMainPresenter(instance, bindPresenterProvider8.get());
      return instance;
    }

    private AycrStartReadingActivity injectAycrStartReadingActivity2(
        AycrStartReadingActivity instance) {
      // This is the same cached navigator object that injectMagazineProfileActivity2 uses when
      // both run on one component.
      AycrStartReadingActivityMembersInjector.injectDialogNavigator(instance, provideDialogNavigatorProvider.get());
      return instance;
    }

    private ArticlePlayerActivity injectArticlePlayerActivity2(ArticlePlayerActivity instance) {
      // The player presenter comes from the memoized binding, so it is built on this call at the
      // latest and reused afterwards.
      ArticlePlayerActivity_MembersInjector.injectPresenter(instance, bindPresenterProvider9.get());
      return instance;
    }

    private DeepLinkActivity injectDeepLinkActivity2(DeepLinkActivity instance) {
      // The dispatcher is fetched from the activity-retained component, not from this one. Its
      // accessor yields an untyped provider, hence the cast.
      SimpleBaseActivityInjector.injectNavigationDispatcher(instance,
          (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
      return instance;
    }

    private FollowedItemsListActivity injectFollowedItemsListActivity2(
        FollowedItemsListActivity instance) {
      return instance;
    }

    private OnboardingActivity injectOnboardingActivity2(OnboardingActivity instance) {
      // Same dispatcher source and cast as in DeepLinkActivity and ConsentActivity injection.
      SimpleBaseActivityInjector.injectNavigationDispatcher(instance,
          (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
      // initialized above.
      return instance;
    }

    private ConsentActivity injectConsentActivity2(ConsentActivity instance) {
      SimpleBaseActivityInjector.injectNavigationDispatcher(instance,
          (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
      return instance;
    }

    /**
     * Pass-through: no member is written before the instance is returned.
     */
    private CampaignIssueListActivity injectCampaignIssueListActivity2(
        CampaignIssueListActivity instance) {
      return instance;
    }

    private IssueMoreInfoActivity injectIssueMoreInfoActivity2(IssueMoreInfoActivity instance) {
      return instance;
    }

    /**
     * Pass-through, like the other empty inject methods here.
     */
    private GiapMigrationInfoActivity injectGiapMigrationInfoActivity2(
        GiapMigrationInfoActivity instance) {
      return instance;
    }

    private CydenexSelectorActivity injectCydenexSelectorActivity2(
        CydenexSelectorActivity instance) {
      return instance;
    }

    private DeleteAccountWebView injectDeleteAccountWebView2(DeleteAccountWebView instance) {
      // The account interactor and auth analytics come back as objects. The coroutine dispatchers
      // and configuration repository come through providers whose results are cast.
      DeleteAccountWebViewMembersInjector.injectAccountInteractor(instance, SingletonCImpl.getAccountInteractor(singletonCImpl));
      DeleteAccountWebViewMembersInjector.injectCoroutineDispatchers(instance,
          (CoroutineDispatchers) SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get());
      DeleteAccountWebViewMembersInjector.injectConfigurationRepository(instance,
          (ConfigurationRepository) SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get());
      DeleteAccountWebViewMembersInjector.injectAuthAnalytics(instance, SingletonCImpl.getAuthAnalytics(singletonCImpl));
      return instance;
    }
  }
}
