/*
 * Wires presentation-layer fragments to their presenters, interactors, analytics and navigators
 * through javax.inject Providers. FragmentCImpl builds objects from three enclosing scopes:
 * singletonCImpl supplies repositories and services, activityRetainedCImpl supplies the navigation
 * dispatcher, and activityCImpl supplies activity-level pieces such as the story interactor and
 * dialog navigator. Each public inject method either does nothing or hands the fragment to a
 * private helper whose name ends in 2. Those helpers set fields through the matching
 * MembersInjector static methods, pulling presenters from Provider fields and building other
 * helpers fresh on each call. Every Provider field a helper reads must be assigned before that
 * helper runs, or its get() call throws a NullPointerException.
 */
package com.calnovo.app;

import androidx.fragment.app.Fragment;
import com.calnovo.app.article.presentation.view.fragment.ArticlesFragment;
import com.calnovo.app.article.presentation.view.fragment.ArticlesPageFragment;
import com.calnovo.app.base.navigator.WebViewNavigator;
import com.calnovo.app.issue.entitlements.validation.subscription.SubscriptionBannerValidationInteractor;
import com.calnovo.app.issue.filter.presentation.FilterIssuesDialogFragment;
import com.calnovo.app.issue.filter.presentation.FilterMenuFragment;
import com.calnovo.app.issue.filter.presentation.FilterOptionFragment;
import com.calnovo.app.issue.filter.presentation.FilterView;
import com.calnovo.app.issue.latestissues.presentation.LatestIssuesView;
import com.calnovo.app.issue.latestissues.presentation.ReadLatestIssueDialogFragment;
import com.calnovo.app.issue.main.presentation.ForbiddenDownloadDialogFragment;
import com.calnovo.app.issue.main.presentation.view.IssueListView;
import com.calnovo.app.issue.main.presentation.view.IssueOptionsBottomSheet;
import com.calnovo.app.issue.subscription.presentation.SubscriptionModesDialogFragment;
import com.calnovo.app.issue.subscription.presentation.SubscriptionModesDialogFragment_MembersInjector;
import com.calnovo.app.issue.subscription.presentation.SubscriptionModesPresenter;
import com.calnovo.app.issue.subscription.presentation.SubscriptionView;
import com.calnovo.app.library.domain.LibraryIssuesInteractor;
import com.calnovo.app.library.domain.LibraryIssuesLoaderInteractor;
import com.calnovo.app.library.domain.LibraryIssuesSyncInteractor;
import com.calnovo.app.library.presentation.view.SortingOptionsView;
import com.calnovo.app.library.presentation.view.custom.LibrarySortBottomSheet;
import com.calnovo.app.library.presentation.view.fragment.LibraryFragment;
import com.calnovo.app.profile.about.main.presentation.AboutFragment;
import com.calnovo.app.profile.account.devices.presentation.DevicesFragment;
import com.calnovo.app.profile.account.main.presentation.AccountDetailsFragment;
import com.calnovo.app.profile.account.main.presentation.AccountFragment;
import com.calnovo.app.profile.main.navigator.ProfileNavigator;
import com.calnovo.app.profile.main.presentation.view.ProfileFragment;
import com.calnovo.app.profile.newsstandselector.domain.NewsstandsSelectorInteractor;
import com.calnovo.app.profile.preferences.display.presentation.DisplayPreferencesFragment;
import com.calnovo.app.profile.preferences.download.presentation.DownloadPreferencesFragment;
import com.calnovo.app.profile.preferences.libraryandstorage.presentation.LibraryPreferencesFragment;
import com.calnovo.app.profile.preferences.main.presentation.PreferencesFragment;
import com.calnovo.app.profile.preferences.notification.presentation.NotificationsPreferencesFragment;
import com.calnovo.app.profile.preferences.reader.presentation.ReaderPreferencesFragment;
import com.calnovo.app.profile.support.presentation.SupportFragment;
import com.calnovo.app.search.category.presentation.view.CategorySortBottomSheet;
import com.calnovo.app.search.main.domain.SearchInteractor;
import com.calnovo.app.search.main.presentation.presenter.SearchItemsPresenter;
import com.calnovo.app.search.main.presentation.presenter.SearchPresenter;
import com.calnovo.app.search.main.presentation.view.fragment.SearchFragment;
import com.calnovo.app.search.main.presentation.view.fragment.SearchView2;
import com.calnovo.app.search.main.presentation.view.fragment.categories.CategoriesFragment;
import com.calnovo.app.search.main.presentation.view.fragment.results.BaseSearchResultsPresenter;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchPublicationsFragment;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchResultsFragment;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchResultsMembersInjector;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchResultsView;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchStoriesFragment;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchStoriesMembersInjector;
import com.calnovo.app.storefront.domain.interactor.StorefrontInteractor;
import com.calnovo.app.storefront.presentation.view.fragment.StorefrontFragment;
import com.calnovo.app.storefront.presentation.view.fragment.StorefrontFragment_MembersInjector;
import com.calnovo.sdk.bookmarks.presentation.BookmarkPdfPageDialogFragment;
import com.calnovo.sdk.coverimage.presentation.CoverImageFragment;
import com.calnovo.sdk.meteredpaywall.domain.analytics.MeteredPaywallAnalytics;
import com.calnovo.sdk.story.di.StoryModule;
import com.calnovo.sdk.story.di.StoryModule_ProvideViewFactory;
import com.calnovo.sdk.story.domain.StoryAdViewInteractor;
import com.calnovo.sdk.story.domain.analytics.StoryViewAnalytics;
import com.calnovo.sdk.story.presentation.StoryAdViewContract;
import com.calnovo.sdk.story.presentation.StoryAdViewFragment;
import com.calnovo.sdk.story.presentation.StoryAdViewFragment_MembersInjector;
import com.calnovo.sdk.story.presentation.StoryViewContract;
import com.calnovo.sdk.story.presentation.StoryViewFragment;
import com.calnovo.sdk.story.presentation.StoryViewFragment_MembersInjector;
import com.calnovo.sdk.story.presentation.StoryViewPresenter;
import com.calnovo.sdk.texttools.presentation.TextToolsContract;
import com.calnovo.sdk.texttools.presentation.TextToolsDialogFragment;
import com.calnovo.sdk.texttools.presentation.TextToolsDialogFragment_MembersInjector;
import com.calnovo.sdk.thankyouforreading.domain.ThankYouForReadingInteractor;
import com.calnovo.sdk.thankyouforreading.presentation.ThankYouForReadingContract;
import com.calnovo.sdk.thankyouforreading.presentation.ThankYouForReadingFragment;
import com.calnovo.sdk.thankyouforreading.presentation.ThankYouForReadingFragment_MembersInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import issuemodel.Issue;
import searchanalytics.SearchItemsAnalytics;
import storefrontanalytics.StorefrontAnalytics;
import storefrontcontract.StorefrontView;
import storefrontcontract.ViewActions;
import app.story2.StoryView;

import javax.inject.Provider;

/**
 * Outer holder for the component implementations; only the fragment-level one is present here.
 */
public final class DaggerAppComponent {

  // Fragment-scoped component: builds the fragment dependencies and injects them.
  private static final class FragmentCImpl extends FragmentComponent {
    /**
     * Providers for view contracts and presenters. The numeric suffixes only keep names apart and
     * carry no order or meaning, so match a field by its generic type, not its number.
     */
    private Provider<FilterView> provideViewProvider2;

    private Provider<LatestIssuesView> provideViewProvider3;

    private Provider<IssueListView> provideViewProvider4;

    private Provider<SubscriptionView> provideViewProvider5;

    /**
     * Read by the SubscriptionModesDialogFragment helper for its presenter; get() runs once per
     * injection.
     */
    private Provider<SubscriptionModesPresenter> bindPresenterProvider5;

    private Provider<SortingOptionsView> provideViewProvider6;

    private Provider<SearchView2> provideViewProvider7;

    /**
     * The StoryView-typed search view and presenter pair, kept apart from the Issue-typed pair
     * below by the type argument alone.
     */
    private Provider<SearchResultsView<StoryView>> provideViewProvider9;

    /**
     * Typed by StoryView; its Issue-typed counterpart is searchItemsPresenterProvider2, so pick
     * the field whose type parameter matches the result item type.
     */
    private Provider<SearchItemsPresenter<StoryView>> searchItemsPresenterProvider;

    private Provider<StoryAdViewContract.ViewActions> bindPresenterProvider9;

    /**
     * Issue-typed search results view, matching searchItemsPresenterProvider2.
     */
    private Provider<SearchResultsView<Issue>> provideViewProvider10;

    private Provider<SearchItemsPresenter<Issue>> searchItemsPresenterProvider2;

    private Provider<TextToolsContract.ViewActions> bindPresenterProvider10;


    /**
     * Source of the storefront presenter, typed as the storefrontcontract ViewActions interface
     * rather than a concrete presenter.
     */
    private Provider<ViewActions> bindViewActionsProvider;

    private Provider<ThankYouForReadingContract.ViewActions> bindPresenterProvider11;

    private Provider<StoryAdViewContract.View> provideViewProvider12;

    /**
     * Presenter source for SearchStoriesFragment, read twice per injection by
     * injectSearchStoriesFragment2.
     */
    private Provider<BaseSearchResultsPresenter> providePresenterProvider;

    private Provider<ThankYouForReadingContract.View> provideViewProvider13;

    /**
     * Parent-scope components. singletonCImpl backs most repository lookups, activityRetainedCImpl
     * the navigation dispatcher, and activityCImpl the story interactor and dialog navigator, so
     * objects built here can outlive neither scope.
     */
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * The fragment this component was built for; view() reads it, so story views are derived from
     * this fragment, not from the instance passed to an inject method.
     */
    private final Fragment fragment;

    /**
     * Module instance passed to StoryModule_ProvideViewFactory when view() resolves the story view
     * contract.
     */
    private final StoryModule storyModule;

    /**
     * Builds a new three-level chain on every call: this interactor wraps a new loader, which
     * wraps a new sync interactor. The library issue store and the SDK repository are fetched once
     * per level, so whether all three levels share one store depends on how those singleton
     * providers are scoped.
     */
    private LibraryIssuesInteractor libraryIssuesInteractor() {
      return new LibraryIssuesInteractor(libraryIssuesLoaderInteractor(), singletonCImpl.libraryConfigurationRepositoryProvider.get(), singletonCImpl.libraryIssueStoreProvider.get(), singletonCImpl.connectivityRepositoryProvider.get(), singletonCImpl.bindCalnovoSdkRepositoryProvider.get(), singletonCImpl.syncLibraryServiceRepositoryProvider.get());
    }

    /**
     * The middle link of the library chain; it receives its own freshly built sync interactor plus
     * archive, newsstand, store, SDK and user-manager dependencies.
     */
    private LibraryIssuesLoaderInteractor libraryIssuesLoaderInteractor() {
      return new LibraryIssuesLoaderInteractor(libraryIssuesSyncInteractor(), singletonCImpl.bindArchiveInteractorProvider.get(), singletonCImpl.bindNewsstandsRepositoryProvider.get(), singletonCImpl.libraryIssueStoreProvider.get(), singletonCImpl.bindCalnovoSdkRepositoryProvider.get(), singletonCImpl.bindUserManagerRepositoryProvider.get());
    }

    /**
     * The innermost link of the library chain, built only from singleton-scope providers, so it
     * has no fragment-level inputs.
     */
    private LibraryIssuesSyncInteractor libraryIssuesSyncInteractor() {
      return new LibraryIssuesSyncInteractor(singletonCImpl.serviceConfigurationProvider.get(), singletonCImpl.libraryIssueStoreProvider.get(), singletonCImpl.bindCalnovoSdkRepositoryProvider.get(), singletonCImpl.bindUserManagerRepositoryProvider.get());
    }

    /**
     * Each call makes a new analytics wrapper around the shared analytics repository;
     * injectStoryViewFragment2 uses it for the paywall analytics field.
     */
    private MeteredPaywallAnalytics meteredPaywallAnalytics() {
      return new MeteredPaywallAnalytics(singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get());
    }

    private NewsstandsSelectorInteractor newsstandsSelectorInteractor() {
      return new NewsstandsSelectorInteractor(singletonCImpl.bindNewsstandsRepositoryProvider.get(), singletonCImpl.bindLanguageRepositoryProvider.get(), singletonCImpl.calnovoSdkInteractor(), singletonCImpl.bindUserManagerRepositoryProvider.get());
    }

    /**
     * Built the same way as webViewNavigator: application context plus the activity-retained
     * navigation dispatcher. Navigation requests therefore go through the dispatcher rather than
     * through this fragment.
     */
    private ProfileNavigator profileNavigator() {
      return new ProfileNavigator(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), activityRetainedCImpl.navigationDispatcherProvider.get());
    }

    /**
     * SearchPresenter is the only caller shown; each presenter gets its own interactor over the
     * shared configuration repository.
     */
    private SearchInteractor searchInteractor() {
      return new SearchInteractor(singletonCImpl.bindConfigurationRepositoryProvider.get());
    }

    private SearchItemsAnalytics searchItemsAnalytics() {
      return new SearchItemsAnalytics(singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get());
    }

    /**
     * Pairs the view from provideViewProvider7 with a new interactor, so that provider must be
     * assigned before this runs.
     */
    private SearchPresenter searchPresenter() {
      return new SearchPresenter(provideViewProvider7.get(), searchInteractor());
    }

    private StorefrontAnalytics storefrontAnalytics() {
      return new StorefrontAnalytics(singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get());
    }

    /**
     * Gathers nine inputs: seven from singleton providers, plus categoriesInteractor() and
     * subscriptionBannerValidationInteractor(), both built fresh per call. Each storefront
     * interactor therefore gets its own banner validator.
     */
    private StorefrontInteractor storefrontInteractor() {
      return new StorefrontInteractor(singletonCImpl.serviceConfigurationProvider.get(), singletonCImpl.bindYuspRepositoryProvider.get(), singletonCImpl.bindNewsstandsRepositoryProvider.get(), singletonCImpl.bindUserManagerRepositoryProvider.get(), singletonCImpl.bindResourceRepositoryProvider.get(), singletonCImpl.bindConfigurationRepositoryProvider.get(), singletonCImpl.newsstandsConverterProvider.get(), categoriesInteractor(), subscriptionBannerValidationInteractor());
    }

    /**
     * Combines file system, user and ad use-case providers; no fragment-level input.
     */
    private StoryAdViewInteractor storyAdViewInteractor() {
      return new StoryAdViewInteractor(singletonCImpl.fileSystemRepositoryProvider.get(), singletonCImpl.userRepositoryProvider.get(), singletonCImpl.adUseCaseProvider.get());
    }

    private StoryViewAnalytics storyViewAnalytics() {
      return new StoryViewAnalytics(singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get());
    }

    /**
     * Gathers eight inputs across all three scopes: the view from view(), the story interactor
     * from the activity scope, the SDK navigator and several singleton providers, plus a new
     * StoryViewAnalytics. Calling it twice yields two presenters.
     */
    private StoryViewPresenter storyViewPresenter() {
      return new StoryViewPresenter(view(), activityCImpl.storyViewInteractor(), singletonCImpl.sdkNavigator(), singletonCImpl.fileSystemRepositoryProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get(), singletonCImpl.getArticleInteractorProvider.get(), singletonCImpl.userRepositoryProvider.get(), storyViewAnalytics());
    }

    /**
     * Checks subscription-banner eligibility from fulfillment, entitlement and user-manager
     * repositories; storefrontInteractor() creates one per storefront interactor.
     */
    private SubscriptionBannerValidationInteractor subscriptionBannerValidationInteractor() {
      return new SubscriptionBannerValidationInteractor(singletonCImpl.bindFulfillmentRepositoryProvider.get(), singletonCImpl.bindEntitlementRepositoryProvider.get(), singletonCImpl.bindUserManagerRepositoryProvider.get());
    }

    private ThankYouForReadingInteractor thankYouForReadingInteractor() {
      return new ThankYouForReadingInteractor(singletonCImpl.bindIssueRepositoryProvider.get());
    }

    /**
     * Resolves the story view contract from the component's own fragment field through
     * StoryModule, so the presenter's view is tied to the fragment this component was created for.
     */
    private StoryViewContract.View view() {
      return StoryModule_ProvideViewFactory.provideView(storyModule, fragment);
    }

    /**
     * Same inputs as profileNavigator: application context and the shared navigation dispatcher.
     */
    private WebViewNavigator webViewNavigator() {
      return new WebViewNavigator(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), activityRetainedCImpl.navigationDispatcherProvider.get());
    }

    /**
     * These fragments need nothing from this component, so the call is a no-op and leaves the
     * instance untouched.
     */
    @Override
    public void injectAboutFragment(AboutFragment aboutFragment) {
    }

    @Override
    public void injectAccountDetailsFragment(AccountDetailsFragment accountDetailsFragment) {
    }

    @Override
    public void injectAccountFragment(AccountFragment accountFragment) {
    }

    /**
     * Non-empty inject methods forward to a private helper that sets fields and returns the
     * instance; the returned value is discarded here.
     */
    @Override
    public void injectArticlesFragment(ArticlesFragment articlesFragment) {
      injectArticlesFragment2(articlesFragment);
    }

    @Override
    public void injectArticlesPageFragment(ArticlesPageFragment articlesPageFragment) {
      injectArticlesPageFragment2(articlesPageFragment);
    }

    @Override
    public void injectBookmarkPdfPageDialogFragment(
        BookmarkPdfPageDialogFragment bookmarkPdfPageDialogFragment) {
    }

    @Override
    public void injectCategoriesFragment(CategoriesFragment categoriesFragment) {
      injectCategoriesFragment2(categoriesFragment);
    }

    @Override
    public void injectCategorySortBottomSheet(
        CategorySortBottomSheet categorySortBottomSheet) {
      injectCategorySortBottomSheet2(categorySortBottomSheet);
    }

    @Override
    public void injectCoverImageFragment(CoverImageFragment coverImageFragment) {
      injectCoverImageFragment2(coverImageFragment);
    }

    @Override
    public void injectDevicesFragment(DevicesFragment devicesFragment) {
    }

    @Override
    public void injectDisplayPreferencesFragment(
        DisplayPreferencesFragment displayPreferencesFragment) {
    }

    @Override
    public void injectDownloadPreferencesFragment(
        DownloadPreferencesFragment downloadPreferencesFragment) {
    }

    /**
     * Forwards to its injection helper, like the other non-empty inject methods.
     */
    @Override
    public void injectFilterIssuesDialogFragment(FilterIssuesDialogFragment filterIssuesDialogFragment) {
      injectFilterIssuesDialogFragment2(filterIssuesDialogFragment);
    }

    @Override
    public void injectFilterMenuFragment(FilterMenuFragment filterMenuFragment) {
    }

    @Override
    public void injectFilterOptionFragment(FilterOptionFragment filterOptionFragment) {
    }

    @Override
    public void injectForbiddenDownloadDialogFragment(
        ForbiddenDownloadDialogFragment forbiddenDownloadDialogFragment) {
      injectForbiddenDownloadDialogFragment2(forbiddenDownloadDialogFragment);
    }

    @Override
    public void injectIssueOptionsBottomSheet(IssueOptionsBottomSheet issueOptionsBottomSheet) {
      injectIssueOptionsBottomSheet2(issueOptionsBottomSheet);
    }

    @Override
    public void injectLibraryFragment(LibraryFragment libraryFragment) {
      injectLibraryFragment2(libraryFragment);
    }

    @Override
    public void injectLibraryPreferencesFragment(
        LibraryPreferencesFragment libraryPreferencesFragment) {
    }

    @Override
    public void injectLibrarySortBottomSheet(LibrarySortBottomSheet librarySortBottomSheet) {
      injectLibrarySortBottomSheet2(librarySortBottomSheet);
    }

    @Override
    public void injectNotificationsPreferencesFragment(
        NotificationsPreferencesFragment notificationsPreferencesFragment) {
    }

    @Override
    public void injectPreferencesFragment(PreferencesFragment preferencesFragment) {
    }

    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {
    }

    @Override
    public void injectReadLatestIssueDialogFragment(
        ReadLatestIssueDialogFragment readLatestIssueDialogFragment) {
      injectReadLatestIssueDialogFragment2(readLatestIssueDialogFragment);
    }

    @Override
    public void injectReaderPreferencesFragment(
        ReaderPreferencesFragment readerPreferencesFragment) {
    }

    @Override
    public void injectSearchFragment(SearchFragment searchFragment) {
      injectSearchFragment2(searchFragment);
    }

    @Override
    public void injectSearchPublicationsFragment(
        SearchPublicationsFragment searchPublicationsFragment) {
      injectSearchPublicationsFragment2(searchPublicationsFragment);
    }

    /**
     * SearchResultsFragment and SearchStoriesFragment each go to their own helper, so a change to
     * one injection path does not reach the other.
     */
    @Override
    public void injectSearchResultsFragment(SearchResultsFragment searchResultsFragment) {
      injectSearchResultsFragment2(searchResultsFragment);
    }

    @Override
    public void injectSearchStoriesFragment(SearchStoriesFragment searchStoriesFragment) {
      injectSearchStoriesFragment2(searchStoriesFragment);
    }

    @Override
    public void injectStorefrontFragment(StorefrontFragment storefrontFragment) {
      injectStorefrontFragment2(storefrontFragment);
    }

    @Override
    public void injectStoryAdViewFragment(StoryAdViewFragment storyAdViewFragment) {
      injectStoryAdViewFragment2(storyAdViewFragment);
    }

    @Override
    public void injectStoryViewFragment(StoryViewFragment storyViewFragment) {
      injectStoryViewFragment2(storyViewFragment);
    }

    @Override
    public void injectSubscriptionModesDialogFragment(
        SubscriptionModesDialogFragment subscriptionModesDialogFragment) {
      injectSubscriptionModesDialogFragment2(subscriptionModesDialogFragment);
    }

    @Override
    public void injectSupportFragment(SupportFragment supportFragment) {
    }

    /**
     * Sets the presenter and the event manager on a stories results fragment before returning the
     * same instance.
     */
    private SearchStoriesFragment injectSearchStoriesFragment2(SearchStoriesFragment instance) {
      // The presenter is set through two injectors, each with its own get() call; whether both
      // receive the same object depends on how providePresenterProvider is scoped.
      SearchStoriesMembersInjector.injectPresenter(instance, providePresenterProvider.get());
      SearchResultsMembersInjector.injectPresenter(instance, providePresenterProvider.get());
      // The event manager comes from the singleton scope, so every fragment injected here shares
      // whatever that provider returns.
      SearchResultsMembersInjector.injectEventManager(instance, singletonCImpl.eventManagerImplProvider.get());
      return instance;
    }

    /**
     * The presenter goes in before the event manager; both come from providers, so no
     * fragment-level object is built here.
     */
    private StorefrontFragment injectStorefrontFragment2(StorefrontFragment instance) {
      StorefrontFragment_MembersInjector.injectPresenter(instance, bindViewActionsProvider.get());
      StorefrontFragment_MembersInjector.injectEventManager(instance, singletonCImpl.eventManagerImplProvider.get());
      return instance;
    }

    /**
     * Presenter from bindPresenterProvider9, plus the shared event manager.
     */
    private StoryAdViewFragment injectStoryAdViewFragment2(StoryAdViewFragment instance) {
      StoryAdViewFragment_MembersInjector.injectPresenter(instance, bindPresenterProvider9.get());
      StoryAdViewFragment_MembersInjector.injectEventManager(instance, singletonCImpl.eventManagerImplProvider.get());
      return instance;
    }

    /**
     * Unlike the provider-based helpers, this one builds a new presenter and a new paywall
     * analytics object each time it runs.
     */
    private StoryViewFragment injectStoryViewFragment2(StoryViewFragment instance) {
      // storyViewPresenter() reads provideCoroutineDispatchersProvider and other singleton
      // providers, so those must be ready before a story fragment is injected.
      StoryViewFragment_MembersInjector.injectPresenter(instance, storyViewPresenter());
      StoryViewFragment_MembersInjector.injectEventManager(instance, singletonCImpl.eventManagerImplProvider.get());
      // The metered paywall analytics wraps the same analytics repository as the story analytics
      // inside the presenter, but as a separate object.
      StoryViewFragment_MembersInjector.injectMeteredPaywallAnalytics(instance, meteredPaywallAnalytics());
      return instance;
    }

    /**
     * Sets three fields: presenter, dialog navigator from the activity scope, and resource
     * repository from the singleton scope.
     */
    private SubscriptionModesDialogFragment injectSubscriptionModesDialogFragment2(
        SubscriptionModesDialogFragment instance) {
      SubscriptionModesDialogFragment_MembersInjector.injectPresenter(instance, bindPresenterProvider5.get());
      // The dialog navigator is activity-scoped, so this dialog must be injected while an activity
      // component exists.
      SubscriptionModesDialogFragment_MembersInjector.injectDialogNavigator(instance, activityCImpl.provideDialogNavigatorProvider.get());
      SubscriptionModesDialogFragment_MembersInjector.injectResourcesRepository(instance, singletonCImpl.bindResourceRepositoryProvider.get());
      return instance;
    }

    /**
     * Sets only the text-tools presenter from bindPresenterProvider10; no event manager is
     * injected.
     */
    private TextToolsDialogFragment injectTextToolsDialogFragment2(
        TextToolsDialogFragment instance) {
      TextToolsDialogFragment_MembersInjector.injectPresenter(instance, bindPresenterProvider10.get());
      return instance;
    }

    /**
     * Sets the presenter from bindPresenterProvider11 and the shared event manager, then returns
     * the same instance.
     */
    private ThankYouForReadingFragment injectThankYouForReadingFragment2(
        ThankYouForReadingFragment instance) {
      ThankYouForReadingFragment_MembersInjector.injectPresenter(instance, bindPresenterProvider11.get());
      ThankYouForReadingFragment_MembersInjector.injectEventManager(instance, singletonCImpl.eventManagerImplProvider.get());
      return instance;
    }
  }
}
