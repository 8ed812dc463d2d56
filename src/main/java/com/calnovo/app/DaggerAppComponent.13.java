/*
 * Builds the objects that fragment screens need and injects them, using Dagger Provider fields
 * held on FragmentCImpl. FragmentCImpl reaches wider-scoped objects through its SingletonCImpl,
 * ActivityRetainedCImpl and ActivityCImpl references. initialize must run before any inject
 * method, because each inject method calls get() on a provider field that initialize assigns, and
 * those fields stay null until then. Most presenters reach their fragment through a DoubleCheck
 * wrapper, so one component hands out a single instance of each, while the categories presenter
 * and its interactor are built anew on every call. Static accessors take a component and return
 * its private providers or delegate to its instance methods.
 */
package com.calnovo.app;

import androidx.fragment.app.Fragment;
import analytics.StorefrontAnalytics;
import configuration.ConfigurationRepository;
import com.calnovo.app.article.presentation.presenter.ArticlesPagePresenter;
import com.calnovo.app.article.presentation.presenter.ArticlesPresenter;
import com.calnovo.app.article.presentation.view.ArticlesPageView;
import com.calnovo.app.article.presentation.view.ArticlesView;
import com.calnovo.app.article.presentation.view.ArticlesViewRenderer;
import com.calnovo.app.article.presentation.view.fragment.ArticlesFragment;
import com.calnovo.app.article.presentation.view.fragment.ArticlesFragmentMembersInjector;
import com.calnovo.app.article.presentation.view.fragment.ArticlesPageFragment;
import com.calnovo.app.article.presentation.view.fragment.ArticlesPageFragmentMembersInjector;
import com.calnovo.app.base.navigator.WebViewNavigator;
import com.calnovo.app.issue.filter.domain.model.FilterType;
import com.calnovo.app.issue.filter.presentation.FilterDialogFragment;
import com.calnovo.app.issue.filter.presentation.FilterIssuesDialogFragmentMembersInjector;
import com.calnovo.app.issue.filter.presentation.FilterIssuesPresenter;
import com.calnovo.app.issue.filter.presentation.FilterPresenter;
import com.calnovo.app.issue.filter.presentation.FilterView;
import com.calnovo.app.issue.latestissues.presentation.LatestIssuePresenter;
import com.calnovo.app.issue.latestissues.presentation.LatestIssuesView;
import com.calnovo.app.issue.latestissues.presentation.ReadLatestIssueDialogFragment;
import com.calnovo.app.issue.latestissues.presentation.ReadLatestIssueDialogFragmentMembersInjector;
import com.calnovo.app.issue.latestissues.presentation.ReadLatestIssueDialogPresenter;
import com.calnovo.app.issue.main.presentation.ForbiddenDownloadDialogFragment;
import com.calnovo.app.issue.main.presentation.ForbiddenDownloadDialogFragmentMembersInjector;
import com.calnovo.app.issue.main.presentation.view.IssueItemLoadListener;
import com.calnovo.app.issue.main.presentation.view.IssueListView;
import com.calnovo.app.issue.main.presentation.view.IssueOptionsBottomSheet;
import com.calnovo.app.issue.main.presentation.view.IssueOptionsBottomSheetMembersInjector;
import com.calnovo.app.issue.main.presentation.view.IssueOptionsBottomSheetPresenter;
import com.calnovo.app.issue.subscription.presentation.MultisubscriptionDialogPresenter;
import com.calnovo.app.issue.subscription.presentation.SubscriptionModesPresenter;
import com.calnovo.app.issue.subscription.presentation.SubscriptionView;
import com.calnovo.app.library.presentation.view.SortingOptionsState;
import com.calnovo.app.library.presentation.view.SortingOptionsView;
import com.calnovo.app.library.presentation.view.custom.SortDialogFragment;
import com.calnovo.app.library.presentation.view.custom.SortDialogFragmentMembersInjector;
import com.calnovo.app.library.presentation.view.fragment.LibraryFragment;
import com.calnovo.app.library.presentation.view.fragment.LibraryFragmentMembersInjector;
import com.calnovo.app.search.category.presentation.view.CategorySortBottomSheet;
import com.calnovo.app.search.category.presentation.view.CategorySortBottomSheetMembersInjector;
import com.calnovo.app.search.main.domain.CategoriesInteractor;
import com.calnovo.app.search.main.presentation.presenter.CategoriesPresenter;
import com.calnovo.app.search.main.presentation.presenter.SearchItemsPresenter;
import com.calnovo.app.search.main.presentation.presenter.SearchResultsPresenter;
import com.calnovo.app.search.main.presentation.view.fragment.SearchFragment;
import com.calnovo.app.search.main.presentation.view.fragment.SearchFragmentMembersInjector;
import com.calnovo.app.search.main.presentation.view.fragment.SearchView2;
import com.calnovo.app.search.main.presentation.view.fragment.categories.CategoriesFragment;
import com.calnovo.app.search.main.presentation.view.fragment.categories.CategoriesFragmentMembersInjector;
import com.calnovo.app.search.main.presentation.view.fragment.categories.CategoriesView;
import com.calnovo.app.search.main.presentation.view.fragment.results.BaseSearchResultsPresenter;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchPublicationsFragment;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchResultsFragment;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchResultsFragmentMembersInjector;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchResultsScreenPresenter;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchResultsView;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchResultsView2;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchStoriesMembersInjector;
import com.calnovo.app.storefront.domain.interactor.StorefrontInteractor;
import com.calnovo.app.storefront.presentation.viewmodel.StorefrontPresenter;
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers;
import com.calnovo.sdk.base.presentation.events.EventManager;
import com.calnovo.sdk.configuration.domain.UserRepository;
import com.calnovo.sdk.coverimage.domain.CoverImageInteractor;
import com.calnovo.sdk.coverimage.presentation.CoverImageContract;
import com.calnovo.sdk.coverimage.presentation.CoverImageFragment;
import com.calnovo.sdk.coverimage.presentation.CoverImageFragment_MembersInjector;
import com.calnovo.sdk.coverimage.presentation.CoverImagePresenter;
import com.calnovo.sdk.story.di.StoryModule;
import com.calnovo.sdk.story.domain.StoryAdViewInteractor;
import com.calnovo.sdk.story.presentation.StoryAdViewContract;
import com.calnovo.sdk.story.presentation.StoryAdViewPresenter;
import com.calnovo.sdk.texttools.presentation.TextToolsContract;
import com.calnovo.sdk.texttools.presentation.TextToolsPresenter;
import com.calnovo.sdk.thankyouforreading.domain.ThankYouForReadingInteractor;
import com.calnovo.sdk.thankyouforreading.presentation.ThankYouForReadingContract;
import com.calnovo.sdk.thankyouforreading.presentation.ThankYouForReadingPresenter;
import dagger.internal.DoubleCheck;
import issues.IssueView;
import library.LibrarySortBottomSheetPresenter;
import repository.CategoryRepository;
import repository.NewsstandsRepository;
import search.SearchItemsMethod;
import storefront.StorefrontView;
import storefront.StorefrontViewActions;
import app.story2.StoryView;

import java.util.List;

import javax.inject.Provider;

/**
 * FragmentCImpl is a private nested class, so its members, including the static accessors, can be
 * reached only from code inside DaggerAppComponent.
 */
public final class DaggerAppComponent {
  // Fragment-level component of the app's Dagger graph: holds the providers for fragment
  // screens and injects them into their fragments.
  private static final class FragmentCImpl extends BaseFragmentComponent {
    private final StoryModule storyModule;

    /**
     * Returned by fragmentOf, so code that holds only this component can reach the fragment it
     * serves.
     */
    private final Fragment fragment;

    /**
     * Self-reference passed to every SwitchingProvider in initialize so each one can call back
     * into this component; a field initializer runs before any constructor body, so it is already
     * set when initialize runs.
     */
    private final FragmentCImpl fragmentCImpl = this;

    /**
     * Source of the app-wide providers used below: EventManager, ConfigurationRepository,
     * CoroutineDispatchers, NewsstandsRepository, CategoryRepository and UserRepository.
     */
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Used by categoriesPresenter for the issue list navigator and the category analytics.
     */
    private final ActivityCImpl activityCImpl;

    /**
     * Wrapped in DoubleCheck, so every get() on this component returns the same ArticlesView; also
     * exposed raw through provideViewProviderOf.
     */
    private Provider<ArticlesView> provideViewProvider;

    /**
     * Left unwrapped here; only bindPresenterProvider, its DoubleCheck wrapper, is read by an
     * inject method.
     */
    private Provider<ArticlesPresenter> articlesPresenterProvider;

    /**
     * Fully qualified because the simple name ArticlesPresenter is already imported from the
     * presenter package; this field is typed with the view package's ArticlesPresenter instead.
     */
    private Provider<com.calnovo.app.article.presentation.view.ArticlesPresenter> bindPresenterProvider;

    /**
     * Memoized renderer for the articles page, exposed through providePageViewProviderOf.
     */
    private Provider<ArticlesViewRenderer> providePageViewProvider;

    private Provider<ArticlesPagePresenter> articlesPagePresenterProvider;

    /**
     * Wraps articlesPagePresenterProvider and is typed as ArticlesPageView, the type that
     * ArticlesPageFragment's injector receives.
     */
    private Provider<ArticlesPageView> bindPagePresenterProvider;

    private Provider<FilterView> provideViewProvider2;

    /**
     * Memoized, so every get() within this component returns the same List of FilterType; exposed
     * through provideFilterTypesProviderOf.
     */
    private Provider<List<FilterType>> provideFilterTypesProvider;

    private Provider<FilterIssuesPresenter> filterIssuesPresenterProvider;

    /**
     * Memoized FilterPresenter that injectFilterIssuesDialogFragment2 hands to the filter dialog.
     */
    private Provider<FilterPresenter> bindPresenterProvider2;

    private Provider<LatestIssuesView> provideViewProvider3;

    private Provider<ReadLatestIssueDialogPresenter> readLatestIssueDialogPresenterProvider;

    private Provider<LatestIssuePresenter> bindPresenterProvider3;

    private Provider<IssueListView> provideViewProvider4;

    private Provider<IssueOptionsBottomSheetPresenter> issueOptionsBottomSheetPresenterProvider;

    /**
     * Memoized presenter exposed under the IssueItemLoadListener type, which is what
     * IssueOptionsBottomSheet receives.
     */
    private Provider<IssueItemLoadListener> bindPresenterProvider4;

    private Provider<SubscriptionView> provideViewProvider5;

    private Provider<MultisubscriptionDialogPresenter> multisubscriptionDialogPresenterProvider;

    private Provider<SubscriptionModesPresenter> bindPresenterProvider5;

    private Provider<SortingOptionsView> provideViewProvider6;

    private Provider<LibrarySortBottomSheetPresenter> librarySortBottomSheetPresenterProvider;

    /**
     * Exposed as SortingOptionsState; injectLibrarySortBottomSheet2 passes it to
     * SortDialogFragment.
     */
    private Provider<SortingOptionsState> bindPresenterProvider6;

    private Provider<SearchView2> provideViewProvider7;

    private Provider<CategoriesView> provideViewProvider8;

    private Provider<SearchResultsView<StoryView>> provideViewProvider9;

    /**
     * Memoized search function for stories, exposed through provideSearchFunctionProviderOf;
     * provideSearchFunctionProvider2 does the same for issues.
     */
    private Provider<SearchItemsMethod<List<StoryView>>> provideSearchFunctionProvider;

    private Provider<SearchItemsPresenter<StoryView>> searchItemsPresenterProvider;

    private Provider<SearchResultsView<IssueView>> provideViewProvider10;

    private Provider<SearchItemsMethod<List<IssueView>>> provideSearchFunctionProvider2;

    private Provider<SearchItemsPresenter<IssueView>> searchItemsPresenterProvider2;

    /**
     * The DoubleCheck wrapper itself; no separate bind field stands between it and
     * SearchPublicationsFragment.
     */
    private Provider<BaseSearchResultsPresenter> providePresenterProvider;

    /**
     * The dollar sign is a legal Java identifier character; provideViewAppReleaseProviderOf is the
     * accessor for this field.
     */
    private Provider<SearchResultsView2> provideView$app_releaseProvider;

    private Provider<SearchResultsPresenter> searchResultsPresenterProvider;

    /**
     * Memoized SearchResultsScreenPresenter wrapping searchResultsPresenterProvider, read by
     * injectSearchResultsFragment2.
     */
    private Provider<SearchResultsScreenPresenter> bindPresenterProvider7;

    private Provider<StorefrontView> provideViewProvider11;

    private Provider<StorefrontPresenter> storefrontPresenterProvider;

    private Provider<StorefrontViewActions> bindViewActionsProvider;

    /**
     * Memoized CoverImageContract.View, exposed through provideReadAdViewProviderOf.
     */
    private Provider<CoverImageContract.View> provideReadAdViewProvider;

    private Provider<CoverImagePresenter> coverImagePresenterProvider;

    /**
     * Memoized ViewActions wrapping coverImagePresenterProvider; injectCoverImageFragment2 passes
     * its value to CoverImageFragment.
     */
    private Provider<CoverImageContract.ViewActions> bindPresenterProvider8;

    private Provider<StoryAdViewContract.View> provideViewProvider12;

    private Provider<StoryAdViewPresenter> storyAdViewPresenterProvider;

    private Provider<StoryAdViewContract.ViewActions> bindPresenterProvider9;

    /**
     * TextTools view provider; despite the bind prefix it is built the same way as the provideView
     * fields, and it is exposed through bindViewProviderOf.
     */
    private Provider<TextToolsContract.View> bindViewProvider;

    private Provider<TextToolsPresenter> textToolsPresenterProvider;

    private Provider<TextToolsContract.ViewActions> bindPresenterProvider10;

    private Provider<ThankYouForReadingContract.View> provideViewProvider13;

    private Provider<ThankYouForReadingPresenter> thankYouForReadingPresenterProvider;

    private Provider<ThankYouForReadingContract.ViewActions> bindPresenterProvider11;

    /**
     * Each of the five accessors in this group takes a component and delegates to one of its
     * private instance methods, returning that method's result unchanged.
     */
    static StorefrontAnalytics storefrontAnalyticsOf(FragmentCImpl fragmentComponent) {
      return fragmentComponent.storefrontAnalytics();
    }

    static StorefrontInteractor storefrontInteractorOf(FragmentCImpl fragmentComponent) {
      return fragmentComponent.storefrontInteractor();
    }

    static StoryAdViewInteractor storyAdViewInteractorOf(FragmentCImpl fragmentComponent) {
      return fragmentComponent.storyAdViewInteractor();
    }

    static ThankYouForReadingInteractor thankYouForReadingInteractorOf(FragmentCImpl fragmentComponent) {
      return fragmentComponent.thankYouForReadingInteractor();
    }

    static WebViewNavigator webViewNavigatorOf(FragmentCImpl fragmentComponent) {
      return fragmentComponent.webViewNavigator();
    }

    /**
     * Accessors in this group return the field itself as a raw Provider, so a caller's get()
     * yields Object and must be cast; a field read before initialize runs returns null.
     */
    static Provider bindViewProviderOf(FragmentCImpl fragmentComponent) {
      return fragmentComponent.bindViewProvider;
    }

    /**
     * Gives direct access to the fragment field of the given component.
     */
    static Fragment fragmentOf(FragmentCImpl fragmentComponent) {
      return fragmentComponent.fragment;
    }

    static Provider provideFilterTypesProviderOf(FragmentCImpl fragmentComponent) {
      return fragmentComponent.provideFilterTypesProvider;
    }

    static Provider providePageViewProviderOf(FragmentCImpl fragmentComponent) {
      return fragmentComponent.providePageViewProvider;
    }

    static Provider provideReadAdViewProviderOf(FragmentCImpl fragmentComponent) {
      return fragmentComponent.provideReadAdViewProvider;
    }

    static Provider provideSearchFunctionProviderOf(FragmentCImpl fragmentComponent) {
      return fragmentComponent.provideSearchFunctionProvider;
    }

    static Provider provideSearchFunctionProvider2Of(FragmentCImpl fragmentComponent) {
      return fragmentComponent.provideSearchFunctionProvider2;
    }

    static Provider provideViewAppReleaseProviderOf(FragmentCImpl fragmentComponent) {
      return fragmentComponent.provideView$app_releaseProvider;
    }

    static Provider provideViewProviderOf(FragmentCImpl fragmentComponent) {
      return fragmentComponent.provideViewProvider;
    }

    /**
     * bindPresenterProvider is a DoubleCheck wrapper, so injecting two ArticlesFragment instances
     * from one component gives both the same presenter; the instance is returned so the call can
     * be chained.
     */
    private ArticlesFragment injectArticlesFragment2(ArticlesFragment instance) {
      ArticlesFragmentMembersInjector.injectArticlesPresenter(instance, bindPresenterProvider.get());
      return instance;
    }

    private ArticlesPageFragment injectArticlesPageFragment2(ArticlesPageFragment instance) {
      ArticlesPageFragmentMembersInjector.injectArticlesPagePresenter(instance, bindPagePresenterProvider.get());
      // getEventManager returns a raw Provider, so get() yields Object and the cast matches the
      // injector's EventManager parameter.
      ArticlesPageFragmentMembersInjector.injectEventManager(instance,
          (EventManager) SingletonCImpl.getEventManager(singletonCImpl).get());
      return instance;
    }

    /**
     * Takes the FilterPresenter from the memoized bindPresenterProvider2 and passes it to the
     * dialog.
     */
    private FilterDialogFragment injectFilterIssuesDialogFragment2(FilterDialogFragment instance) {
      FilterIssuesDialogFragmentMembersInjector.injectPresenter(instance, bindPresenterProvider2.get());
      return instance;
    }

    private ReadLatestIssueDialogFragment injectReadLatestIssueDialogFragment2(
        ReadLatestIssueDialogFragment instance) {
      // The memoized LatestIssuePresenter from bindPresenterProvider3 goes to the dialog.
      ReadLatestIssueDialogFragmentMembersInjector.injectPresenter(instance, bindPresenterProvider3.get());
      return instance;
    }

    private IssueOptionsBottomSheet injectIssueOptionsBottomSheet2(IssueOptionsBottomSheet instance) {
      // Sets the presenter first, then the app-wide EventManager; both come from memoized
      // providers.
      IssueOptionsBottomSheetMembersInjector.injectPresenter(instance, bindPresenterProvider4.get());
      IssueOptionsBottomSheetMembersInjector.injectEventManager(instance,
          (EventManager) SingletonCImpl.getEventManager(singletonCImpl).get());
      return instance;
    }

    /**
     * A SortDialogFragment receives the library sort presenter in its SortingOptionsState form.
     */
    private SortDialogFragment injectLibrarySortBottomSheet2(SortDialogFragment instance) {
      SortDialogFragmentMembersInjector.injectPresenter(instance, bindPresenterProvider6.get());
      return instance;
    }

    private ForbiddenDownloadDialogFragment injectForbiddenDownloadDialogFragment2(
        ForbiddenDownloadDialogFragment instance) {
      // Takes whatever profileNavigator() returns at the moment of injection.
      ForbiddenDownloadDialogFragmentMembersInjector.injectProfileNavigator(instance, profileNavigator());
      return instance;
    }

    private CategorySortBottomSheet injectCategorySortBottomSheet2(
        CategorySortBottomSheet instance) {
      // The raw provider's get() result is cast to ConfigurationRepository before it is passed to
      // the injector.
      CategorySortBottomSheetMembersInjector.injectConfigurationRepository(instance,
          (ConfigurationRepository) SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get());
      return instance;
    }

    private SearchFragment injectSearchFragment2(SearchFragment instance) {
      // searchPresenter() is called once per injection rather than read from a provider field.
      SearchFragmentMembersInjector.injectInjectedPresenter(instance, searchPresenter());
      return instance;
    }

    private CategoriesFragment injectCategoriesFragment2(CategoriesFragment instance) {
      // categoriesPresenter() builds a new presenter for each fragment injected.
      CategoriesFragmentMembersInjector.injectInjectedPresenter(instance, categoriesPresenter());
      return instance;
    }

    /**
     * Not memoized: each call builds a new presenter from the memoized CategoriesView, a fresh
     * interactor, the activity's navigator and analytics, and the app-wide dispatchers; for
     * example, two CategoriesFragment injections from one component yield two presenters that
     * share one CategoriesView.
     */
    private CategoriesPresenter categoriesPresenter() {
      return new CategoriesPresenter(provideViewProvider8.get(), categoriesInteractor(), ActivityCImpl.issueListNavigatorOf(activityCImpl), ActivityCImpl.provideCategoryAnalytics(activityCImpl), (CoroutineDispatchers) SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get());
    }

    private CategoriesInteractor categoriesInteractor() {
      // Each call builds a new interactor over the two singleton-level repositories, cast from raw
      // Provider results.
      return new CategoriesInteractor((NewsstandsRepository) SingletonCImpl.getNewsstandsRepositoryProvider(singletonCImpl).get(), (CategoryRepository) SingletonCImpl.getCategoryRepositoryProvider(singletonCImpl).get());
    }

    private SearchResultsFragment injectSearchResultsFragment2(
        SearchResultsFragment instance) {
      // bindPresenterProvider7 wraps searchResultsPresenterProvider in DoubleCheck, so repeated
      // injection in this component reuses one presenter.
      SearchResultsFragmentMembersInjector.injectPresenter(instance, bindPresenterProvider7.get());
      return instance;
    }

    private SearchPublicationsFragment injectSearchPublicationsFragment2(
        SearchPublicationsFragment instance) {
      // SearchPublicationsFragment goes through SearchStoriesMembersInjector and gets its
      // presenter from providePresenterProvider, the memoized BaseSearchResultsPresenter.
      SearchStoriesMembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }

    private CoverImageInteractor coverImageInteractor() {
      // Each call returns a new interactor over the app-wide UserRepository.
      return new CoverImageInteractor((UserRepository) SingletonCImpl.getUserRepository(singletonCImpl).get());
    }

    private CoverImageFragment injectCoverImageFragment2(CoverImageFragment instance) {
      // Sets the memoized cover image ViewActions, then the EventManager.
      CoverImageFragment_MembersInjector.injectPresenter(instance, bindPresenterProvider8.get());
      CoverImageFragment_MembersInjector.injectEventManager(instance,
          (EventManager) SingletonCImpl.getEventManager(singletonCImpl).get());
      return instance;
    }

    private LibraryFragment injectLibraryFragment2(LibraryFragment instance) {
      // LibraryFragment receives only the EventManager from this component.
      LibraryFragmentMembersInjector.injectEventManager(instance,
          (EventManager) SingletonCImpl.getEventManager(singletonCImpl).get());
      return instance;
    }

    /**
     * Assigns every provider field; for most screens it builds a memoized view provider, then an
     * unwrapped presenter SwitchingProvider, then a DoubleCheck wrapper around that presenter
     * provider that the inject methods read.
     */
    private void initialize(final StoryModule storyModuleParam, final Fragment fragmentParam) {
      // Each SwitchingProvider gets all four components and an integer id; the ids from 0 to 35
      // are each used once in this method.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<ArticlesView>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 1));
      // This is the same object that bindPresenterProvider wraps on the next step, so that wrapper
      // must be assigned after it.
      this.articlesPresenterProvider = new SwitchingProvider<ArticlesPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 0);
      this.bindPresenterProvider = DoubleCheck.provider(articlesPresenterProvider);
      this.providePageViewProvider = DoubleCheck.provider(new SwitchingProvider<ArticlesViewRenderer>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 3));
      this.articlesPagePresenterProvider = new SwitchingProvider<ArticlesPagePresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 2);
      this.bindPagePresenterProvider = DoubleCheck.provider(articlesPagePresenterProvider);
      this.provideViewProvider2 = DoubleCheck.provider(new SwitchingProvider<FilterView>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 5));
      // The filter types get their own memoized provider, built alongside the filter view before
      // the filter presenter provider.
      this.provideFilterTypesProvider = DoubleCheck.provider(new SwitchingProvider<List<FilterType>>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 6));
      this.filterIssuesPresenterProvider = new SwitchingProvider<FilterIssuesPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 4);
      this.bindPresenterProvider2 = DoubleCheck.provider(filterIssuesPresenterProvider);
      this.provideViewProvider3 = DoubleCheck.provider(new SwitchingProvider<LatestIssuesView>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 8));
      this.readLatestIssueDialogPresenterProvider = new SwitchingProvider<ReadLatestIssueDialogPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 7);
      this.bindPresenterProvider3 = DoubleCheck.provider(readLatestIssueDialogPresenterProvider);
      this.provideViewProvider4 = DoubleCheck.provider(new SwitchingProvider<IssueListView>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 10));
      this.issueOptionsBottomSheetPresenterProvider = new SwitchingProvider<IssueOptionsBottomSheetPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 9);
      this.bindPresenterProvider4 = DoubleCheck.provider(issueOptionsBottomSheetPresenterProvider);
      this.provideViewProvider5 = DoubleCheck.provider(new SwitchingProvider<SubscriptionView>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 12));
      this.multisubscriptionDialogPresenterProvider = new SwitchingProvider<MultisubscriptionDialogPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 11);
      this.bindPresenterProvider5 = DoubleCheck.provider(multisubscriptionDialogPresenterProvider);
      this.provideViewProvider6 = DoubleCheck.provider(new SwitchingProvider<SortingOptionsView>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 14));
      this.librarySortBottomSheetPresenterProvider = new SwitchingProvider<LibrarySortBottomSheetPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 13);
      this.bindPresenterProvider6 = DoubleCheck.provider(librarySortBottomSheetPresenterProvider);
      this.provideViewProvider7 = DoubleCheck.provider(new SwitchingProvider<SearchView2>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 15));
      this.provideViewProvider8 = DoubleCheck.provider(new SwitchingProvider<CategoriesView>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 16));
      // Two search chains follow, one for StoryView and one for IssueView; each has a memoized
      // results view and a memoized search function, but its SearchItemsPresenter provider is not
      // wrapped in DoubleCheck here.
      this.provideViewProvider9 = DoubleCheck.provider(new SwitchingProvider<SearchResultsView<StoryView>>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 19));
      this.provideSearchFunctionProvider = DoubleCheck.provider(new SwitchingProvider<SearchItemsMethod<List<StoryView>>>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 20));
      this.searchItemsPresenterProvider = new SwitchingProvider<SearchItemsPresenter<StoryView>>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 18);
      this.provideViewProvider10 = DoubleCheck.provider(new SwitchingProvider<SearchResultsView<IssueView>>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 22));
      this.provideSearchFunctionProvider2 = DoubleCheck.provider(new SwitchingProvider<SearchItemsMethod<List<IssueView>>>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 23));
      this.searchItemsPresenterProvider2 = new SwitchingProvider<SearchItemsPresenter<IssueView>>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 21);
      // Unlike the other presenters, this one is wrapped directly when it is created, with no
      // separate unwrapped field.
      this.providePresenterProvider = DoubleCheck.provider(new SwitchingProvider<BaseSearchResultsPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 17));
      this.provideView$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<SearchResultsView2>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 25));
      this.searchResultsPresenterProvider = new SwitchingProvider<SearchResultsPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 24);
      // Screen-level search presenter: the view (id 25) is memoized and the presenter (id 24)
      // reaches fragments only through this wrapper.
      this.bindPresenterProvider7 = DoubleCheck.provider(searchResultsPresenterProvider);
      this.provideViewProvider11 = DoubleCheck.provider(new SwitchingProvider<StorefrontView>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 27));
      this.storefrontPresenterProvider = new SwitchingProvider<StorefrontPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 26);
      // The storefront presenter is wrapped and exposed as StorefrontViewActions, following the
      // same view-then-presenter-then-wrapper order.
      this.bindViewActionsProvider = DoubleCheck.provider(storefrontPresenterProvider);
      this.provideReadAdViewProvider = DoubleCheck.provider(new SwitchingProvider<CoverImageContract.View>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 29));
      this.coverImagePresenterProvider = new SwitchingProvider<CoverImagePresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 28);
      // Cover image chain: view id 29, presenter id 28, and this DoubleCheck wrapper is what
      // injectCoverImageFragment2 reads.
      this.bindPresenterProvider8 = DoubleCheck.provider(coverImagePresenterProvider);
      this.provideViewProvider12 = DoubleCheck.provider(new SwitchingProvider<StoryAdViewContract.View>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 31));
      this.storyAdViewPresenterProvider = new SwitchingProvider<StoryAdViewPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 30);
      // Story ad view chain, built in the same view, presenter, wrapper order.
      this.bindPresenterProvider9 = DoubleCheck.provider(storyAdViewPresenterProvider);
      // The text tools view is stored in bindViewProvider, the field that bindViewProviderOf
      // returns.
      this.bindViewProvider = DoubleCheck.provider(new SwitchingProvider<TextToolsContract.View>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 33));
      this.textToolsPresenterProvider = new SwitchingProvider<TextToolsPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 32);
      this.bindPresenterProvider10 = DoubleCheck.provider(textToolsPresenterProvider);
      this.provideViewProvider13 = DoubleCheck.provider(new SwitchingProvider<ThankYouForReadingContract.View>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 35));
      this.thankYouForReadingPresenterProvider = new SwitchingProvider<ThankYouForReadingPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 34);
      // Last assignment; after it every provider field is set and the inject methods can call
      // get() on any of them.
      this.bindPresenterProvider11 = DoubleCheck.provider(thankYouForReadingPresenterProvider);
    }
  }
}
