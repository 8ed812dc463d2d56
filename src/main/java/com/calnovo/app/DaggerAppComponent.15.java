/*
 * Builds the fragment-scoped part of the app's dependency graph. A builder creates a FragmentCImpl
 * for one fragment, linking it to its singleton, retained and activity parents, and the fragment's
 * members are then injected through the inject methods. A SwitchingProvider picks what to build by
 * its numeric id. Each object it builds is a presenter or view, and its arguments come from all
 * three levels: app-wide objects from SingletonCImpl, navigators and interactors from
 * ActivityComponentImpl, and the fragment's own views and interactors from FragmentCImpl. The
 * parent components are passed in by reference, so every fragment component built under one
 * activity shares that activity's and the app's objects.
 */
package com.calnovo.app;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import com.calnovo.app.article.di.ArticlePageModule_ProvidePageViewFactory;
import com.calnovo.app.article.di.ArticlesModule_ProvideViewFactory;
import com.calnovo.app.article.domain.ArticlesInteractor;
import com.calnovo.app.article.domain.SavedArticlesInteractor;
import com.calnovo.app.article.presentation.presenter.ArticlesPagePresenter;
import com.calnovo.app.article.presentation.presenter.ArticlesPresenter;
import com.calnovo.app.article.presentation.view.ArticlesView;
import com.calnovo.app.article.presentation.view.ArticlesViewRenderer;
import com.calnovo.app.base.presentation.mapper.NewsstandsConverter;
import com.calnovo.app.issue.entitlements.mapper.IssueMapper;
import com.calnovo.app.issue.filter.di.FilterTypesModule;
import com.calnovo.app.issue.filter.di.FilterViewModule_ProvideViewFactory;
import com.calnovo.app.issue.filter.presentation.FilterIssuesPresenter;
import com.calnovo.app.issue.filter.presentation.FilterView;
import com.calnovo.app.issue.latestissues.di.LatestIssuesViewModule_ProvideViewFactory;
import com.calnovo.app.issue.latestissues.presentation.LatestIssuesView;
import com.calnovo.app.issue.latestissues.presentation.ReadLatestIssueDialogPresenter;
import com.calnovo.app.issue.main.di.IssueListViewModule_ProvideViewFactory;
import com.calnovo.app.issue.main.presentation.view.IssueListView;
import com.calnovo.app.issue.main.presentation.view.IssueOptionsBottomSheetPresenter;
import com.calnovo.app.issue.subscription.di.SubscriptionModesViewFactory_ProvideViewFactory;
import com.calnovo.app.issue.subscription.presentation.MultisubscriptionDialogPresenter;
import com.calnovo.app.issue.subscription.presentation.SubscriptionView;
import com.calnovo.app.library.di.LibraryViewModule_ProvideViewFactory;
import com.calnovo.app.library.domain.LibraryConfigurationRepository;
import com.calnovo.app.library.presentation.view.SortingOptionsView;
import com.calnovo.app.profile.account.userId.UserIdFragment;
import com.calnovo.app.profile.account.welcome.WelcomeAccountFragment;
import com.calnovo.app.search.main.di.SearchFunctionModule2_ProvideSearchFunctionFactory;
import com.calnovo.app.search.main.di.SearchFunctionModule_ProvideSearchFunctionFactory;
import com.calnovo.app.search.main.di.SearchItemsModule_ProvidePresenterFactory;
import com.calnovo.app.search.main.di.SearchItemsViewModule2_ProvideViewFactory;
import com.calnovo.app.search.main.di.SearchItemsViewModule_ProvideViewFactory;
import com.calnovo.app.search.main.di.SearchMainViewModule_ProvideViewFactory;
import com.calnovo.app.search.main.di.SearchResultsViewModule_ProvideViewFactory;
import com.calnovo.app.search.main.di.SearchStoriesViewModule_ProvideView$app_releaseFactory;
import com.calnovo.app.search.main.domain.SearchResultsInteractor;
import com.calnovo.app.search.main.presentation.presenter.SearchItemsPresenter;
import com.calnovo.app.search.main.presentation.presenter.SearchResultsPresenter;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchResultsListView;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchResultsView;
import com.calnovo.app.storefront.di.StorefrontViewModule_ProvideViewFactory;
import com.calnovo.app.storefront.presentation.viewmodel.StorefrontPresenter;
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers;
import com.calnovo.sdk.CalnovoProPreferences;
import com.calnovo.sdk.configuration.domain.UserRepository;
import com.calnovo.sdk.coverimage.di.CoverImageModule_Companion_ProvideReadAdViewFactory;
import com.calnovo.sdk.coverimage.presentation.CoverImageContract;
import com.calnovo.sdk.coverimage.presentation.CoverImagePresenter;
import com.calnovo.sdk.reader.di.BaseReaderModule;
import com.calnovo.sdk.story.di.StoryAdModule_Companion_ProvideViewFactory;
import com.calnovo.sdk.story.di.StoryModule;
import com.calnovo.sdk.story.presentation.StoryAdViewContract;
import com.calnovo.sdk.story.presentation.StoryAdViewPresenter;
import com.calnovo.sdk.texttools.di.TextToolsDialogModule_Companion_BindViewFactory;
import com.calnovo.sdk.texttools.presentation.TextToolsContract;
import com.calnovo.sdk.texttools.presentation.TextToolsDialogFragment;
import com.calnovo.sdk.texttools.presentation.TextToolsPresenter;
import com.calnovo.sdk.thankyouforreading.di.ThankYouForReadingModule_Companion_ProvideViewFactory;
import com.calnovo.sdk.thankyouforreading.presentation.ThankYouForReadingContract;
import com.calnovo.sdk.thankyouforreading.presentation.ThankYouForReadingFragment;
import com.calnovo.sdk.thankyouforreading.presentation.ThankYouForReadingPresenter;

import configuration.ConfigurationRepository;
import library.LibraryPresenter;
import navigation.DialogNavigator;
import payments.PaymentsManager;
import resources.ResourcesRepository;
import search.SearchItemsMethod;
import storefront.StorefrontView;
import toc.TocAnalytics;
import user.UserManager;

import java.util.List;

import javax.inject.Provider;

// The rest of these scopes, parked until the classes they wire are in the build; the builders,
// the view components and the shells of FragmentCImpl and its SwitchingProvider stand in
// DaggerAppComponent.java.
public final class DaggerAppComponent {
  // ActivityCBuilder.build():
    public ActivityC build() {
      // Each build call creates a new TocAnalytics and BaseReaderModule, so no two activity
      // components share these objects. The singleton and retained components are passed through,
      // so they are shared.
      return new ActivityComponentImpl(singletonCImpl, activityRetainedCImpl, new TocAnalytics(), new BaseReaderModule(), activity);
    }

  // FragmentCBuilder.build():
    public FragmentComponent build() {
      // A new StoryModule is created for each fragment component, while the three parent
      // components are passed by reference. The fragment given to the builder becomes the source
      // for every view this component builds.
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, new StoryModule(), fragment);
    }

  /**
   * One instance serves one fragment. It keeps references to all three parent components, because
   * the builders in its SwitchingProvider read objects from each level.
   */
  private static final class FragmentCImpl extends FragmentComponent {
    /**
     * Kept after construction so code in this component can still reach the module passed to the
     * builder. The same module is also handed to initialize.
     */
    private final StoryModule storyModule;
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;
    private final ActivityComponentImpl activityCImpl;
    /**
     * A named reference to this instance, so nested code can pass it to static accessors such as
     * FragmentCImpl.fragmentOf.
     */
    private final FragmentCImpl fragmentCImpl = this;
    /**
     * Every view factory in the switch reads this fragment through fragmentOf, so each view is
     * built for the fragment this component was created for.
     */
    private final Fragment fragment;

    /**
     * Parent components come first, because a fragment component cannot exist without the activity
     * and app components above it.
     */
    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl,
        StoryModule storyModuleParam, Fragment fragmentParam) {
      // All fields are assigned before initialize runs, so any field it reads is already set
      // rather than null.
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragment = fragmentParam;
      this.storyModule = storyModuleParam;
      // Runs last, after every field is set. It receives the module and fragment directly as
      // arguments.
      initialize(storyModuleParam, fragmentParam);
    }

    /**
     * Does no work itself and passes the fragment on to injectTextToolsDialogFragment2.
     */
    @Override
    public void injectTextToolsDialogFragment(TextToolsDialogFragment textToolsDialogFragment) {
      // The numbered helper carries out the injection. This override only meets the
      // FragmentComponent contract.
      injectTextToolsDialogFragment2(textToolsDialogFragment);
    }

    /**
     * Passes the fragment on to the matching numbered helper, in the same way as the text tools
     * case.
     */
    @Override
    public void injectThankYouForReadingFragment(
        ThankYouForReadingFragment thankYouForReadingFragment) {
      injectThankYouForReadingFragment2(thankYouForReadingFragment);
    }

    /**
     * The body is empty, so a UserIdFragment gets no members from this component even though the
     * method exists.
     */
    @Override
    public void injectUserIdFragment(UserIdFragment userIdFragment) {
    }

    /**
     * Also empty, so calling it leaves a WelcomeAccountFragment unchanged.
     */
    @Override
    public void injectWelcomeAccountFragment(WelcomeAccountFragment welcomeAccountFragment) {
    }

    // SwitchingProvider.get():
      public T get() {
        // The id picks which object to build, and a new instance is built on each call. The result
        // is cast unchecked to T, so a caller that asks for the wrong type only fails later, with
        // a ClassCastException where the value is used.
        switch (id) {
          case 0: // com.calnovo.app.article.presentation.presenter.ArticlesPresenter
          // The view is taken from a fragment-level provider, while the interactor comes from the
          // singleton component. As a result, presenters in different fragments share one
          // ArticlesInteractor source but each uses its own view.
          return (T) new ArticlesPresenter((ArticlesView) FragmentCImpl.provideViewProviderOf(fragmentCImpl).get(), (ArticlesInteractor) SingletonCImpl.getArticlesInteractorProvider(singletonCImpl).get());

          case 1:
          // Builds the articles view from this component's fragment and nothing else, so it needs
          // no other bindings.
          return (T) ArticlesModule_ProvideViewFactory.provideView(FragmentCImpl.fragmentOf(fragmentCImpl));

          case 2: // com.calnovo.app.article.presentation.presenter.ArticlesPagePresenter
          // The CalnovoSdkInteractor comes from a direct getter call, not from a provider's get().
          // The other five arguments are read through providers, with casts to their declared
          // types.
          return (T) new ArticlesPagePresenter((ArticlesViewRenderer) FragmentCImpl.providePageViewProviderOf(fragmentCImpl).get(), (ArticlesInteractor) SingletonCImpl.getArticlesInteractorProvider(singletonCImpl).get(), SingletonCImpl.getCalnovoSdkInteractor(singletonCImpl), (SavedArticlesInteractor) SingletonCImpl.getSavedArticlesInteractorProvider(singletonCImpl).get(), (NewsstandsConverter) SingletonCImpl.getNewsstandsConverterProvider(singletonCImpl).get(), (CoroutineDispatchers) SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get());

          case 3:
          // Builds the page view from the fragment through the article page module.
          return (T) ArticlePageModule_ProvidePageViewFactory.providePageView(FragmentCImpl.fragmentOf(fragmentCImpl));

          case 4: // com.calnovo.app.issue.filter.presentation.FilterIssuesPresenter
          // Mixes scopes: the view and filter types come from this fragment, and resources and
          // dispatchers come from the app. The filter types arrive as a raw List cast, so their
          // element type is not checked here.
          return (T) new FilterIssuesPresenter((FilterView) FragmentCImpl.getProvideViewProvider2(fragmentCImpl).get(), FragmentCImpl.newsstandsSelectorInteractorFrom(fragmentCImpl), FragmentCImpl.categoriesInteractorFrom(fragmentCImpl), (ResourcesRepository) SingletonCImpl.getResourcesRepositoryProvider(singletonCImpl).get(), (List) FragmentCImpl.filterTypesProviderOf(fragmentCImpl).get(), (CoroutineDispatchers) SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get());

          case 5:
          // Builds the filter view from the fragment.
          return (T) FilterViewModule_ProvideViewFactory.provideView(FragmentCImpl.fragmentOf(fragmentCImpl));

          case 6:
          // The filter types are computed from the fragment by a companion function on
          // FilterTypesModule, so they can differ from one fragment to the next.
          return (T) FilterTypesModule.Companion.provideFilterTypes(FragmentCImpl.fragmentOf(fragmentCImpl));

          case 7: // com.calnovo.app.issue.latestissues.presentation.ReadLatestIssueDialogPresenter
          // The home navigator comes from the activity component, so this dialog presenter
          // navigates within the activity that holds the fragment.
          return (T) new ReadLatestIssueDialogPresenter((LatestIssuesView) FragmentCImpl.getProvideViewProvider3(fragmentCImpl).get(), ActivityComponentImpl.homeNavigatorOf(activityCImpl), SingletonCImpl.getCalnovoSdkInteractor(singletonCImpl), (CoroutineDispatchers) SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get());

          case 8:
          // Builds the latest-issues view from the fragment.
          return (T) LatestIssuesViewModule_ProvideViewFactory.provideView(FragmentCImpl.fragmentOf(fragmentCImpl));

          case 9: // com.calnovo.app.issue.main.presentation.view.IssueOptionsBottomSheetPresenter
          // The library issues interactor comes from a FragmentCImpl helper, not a provider, so it
          // is fetched again on each call.
          return (T) new IssueOptionsBottomSheetPresenter((IssueListView) FragmentCImpl.getProvideViewProvider4(fragmentCImpl).get(), FragmentCImpl.libraryIssuesInteractorFrom(fragmentCImpl), (CoroutineDispatchers) SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get());

          case 10:
          // Builds the issue list view from the fragment.
          return (T) IssueListViewModule_ProvideViewFactory.provideView(FragmentCImpl.fragmentOf(fragmentCImpl));

          case 11: // com.calnovo.app.issue.subscription.presentation.MultisubscriptionDialogPresenter
          // Sixteen constructor arguments drawn from every level. Purchase, validation and
          // navigator objects come from the activity, the web-view navigator from this fragment,
          // and the user, configuration, payments and mapper objects from the app. The arguments
          // are positional, so any reordering in the presenter's constructor must be matched here.
          return (T) new MultisubscriptionDialogPresenter((SubscriptionView) FragmentCImpl.getProvideViewProvider5(fragmentCImpl).get(), (UserManager) SingletonCImpl.getUserManagerProvider(singletonCImpl).get(), (ConfigurationRepository) SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get(), ActivityComponentImpl.purchaseInteractorOf(activityCImpl), ActivityComponentImpl.cydenexInteractorOf(activityCImpl), ActivityComponentImpl.magazineProfileInteractorOf(activityCImpl), (IssueMapper) SingletonCImpl.getIssueMapperProvider(singletonCImpl).get(), ActivityComponentImpl.purchasesNavigatorOf(activityCImpl), FragmentCImpl.webViewNavigatorOf(fragmentCImpl), ActivityComponentImpl.provideAuthenticationNavigator(activityCImpl), ActivityComponentImpl.productPurchaseViewMapperOf(activityCImpl), ActivityComponentImpl.validationInteractorOf(activityCImpl), (PaymentsManager) SingletonCImpl.getPaymentsManagerProvider(singletonCImpl).get(), (CoroutineDispatchers) SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get(), ActivityComponentImpl.getMultisubscriptionNavigator(activityCImpl), ActivityComponentImpl.paymentNavigatorOf(activityCImpl));

          case 12:
          // Builds the subscription view through the subscription modes view module, using the
          // fragment.
          return (T) SubscriptionModesViewFactory_ProvideViewFactory.provideView(FragmentCImpl.fragmentOf(fragmentCImpl));

          case 13: // library.LibraryPresenter
          // Only two dependencies: the sorting view, and the library configuration repository from
          // the app.
          return (T) new LibraryPresenter((SortingOptionsView) FragmentCImpl.getProvideViewProvider6(fragmentCImpl).get(), (LibraryConfigurationRepository) SingletonCImpl.getLibraryConfigurationRepositoryProvider(singletonCImpl).get());

          case 14:
          // Builds the sorting options view from the fragment through the library view module.
          return (T) LibraryViewModule_ProvideViewFactory.provideView(FragmentCImpl.fragmentOf(fragmentCImpl));

          case 15:
          // Builds the main search view from the fragment. No case in this switch builds a
          // presenter that uses it.
          return (T) SearchMainViewModule_ProvideViewFactory.provideView(FragmentCImpl.fragmentOf(fragmentCImpl));

          case 16:
          // Builds the search results view from the fragment through its own module.
          return (T) SearchResultsViewModule_ProvideViewFactory.provideView(FragmentCImpl.fragmentOf(fragmentCImpl));

          case 17:
          // The module receives the fragment plus two SearchItemsPresenter providers rather than
          // built presenters. Construction therefore waits until the module calls get() on one of
          // them.
          return (T) SearchItemsModule_ProvidePresenterFactory.providePresenter(FragmentCImpl.fragmentOf(fragmentCImpl), FragmentCImpl.getSearchItemsPresenterProvider(fragmentCImpl), FragmentCImpl.getSearchItemsPresenterProvider2(fragmentCImpl));

          case 18: // com.calnovo.app.search.main.presentation.presenter.SearchItemsPresenter
          // The first SearchItemsPresenter variant. Its view comes from getProvideViewProvider9
          // and its search function from searchFunctionProviderOf.
          return (T) new SearchItemsPresenter<>((SearchResultsView) FragmentCImpl.getProvideViewProvider9(fragmentCImpl).get(), (SearchItemsMethod) FragmentCImpl.searchFunctionProviderOf(fragmentCImpl).get(), ActivityComponentImpl.issueNavigatorOf(activityCImpl), FragmentCImpl.searchItemsAnalyticsFrom(fragmentCImpl), SingletonCImpl.getCalnovoSdkInteractor(singletonCImpl), (SavedArticlesInteractor) SingletonCImpl.getSavedArticlesInteractorProvider(singletonCImpl).get(), (CoroutineDispatchers) SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get(), (ResourcesRepository) SingletonCImpl.getResourcesRepositoryProvider(singletonCImpl).get());

          case 19:
          // Builds a view from the fragment through SearchItemsViewModule.
          return (T) SearchItemsViewModule_ProvideViewFactory.provideView(FragmentCImpl.fragmentOf(fragmentCImpl));

          case 20:
          // Wraps the app-wide SearchResultsInteractor into a SearchItemsMethod through
          // SearchFunctionModule.
          return (T) SearchFunctionModule_ProvideSearchFunctionFactory.provideSearchFunction((SearchResultsInteractor) SingletonCImpl.getSearchResultsInteractorProvider(singletonCImpl).get());

          case 21: // com.calnovo.app.search.main.presentation.presenter.SearchItemsPresenter
          // Same class and shared arguments as the earlier variant, but it uses
          // getProvideViewProvider10 and searchFunctionProvider2Of. This gives a second presenter
          // with its own view and search function.
          return (T) new SearchItemsPresenter<>((SearchResultsView) FragmentCImpl.getProvideViewProvider10(fragmentCImpl).get(), (SearchItemsMethod) FragmentCImpl.searchFunctionProvider2Of(fragmentCImpl).get(), ActivityComponentImpl.issueNavigatorOf(activityCImpl), FragmentCImpl.searchItemsAnalyticsFrom(fragmentCImpl), SingletonCImpl.getCalnovoSdkInteractor(singletonCImpl), (SavedArticlesInteractor) SingletonCImpl.getSavedArticlesInteractorProvider(singletonCImpl).get(), (CoroutineDispatchers) SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get(), (ResourcesRepository) SingletonCImpl.getResourcesRepositoryProvider(singletonCImpl).get());

          case 22:
          // The view factory for the second variant, built from the fragment through the second
          // view module.
          return (T) SearchItemsViewModule2_ProvideViewFactory.provideView(FragmentCImpl.fragmentOf(fragmentCImpl));

          case 23:
          // The second search function. It uses the same app-wide interactor as the first, but
          // goes through SearchFunctionModule2.
          return (T) SearchFunctionModule2_ProvideSearchFunctionFactory.provideSearchFunction((SearchResultsInteractor) SingletonCImpl.getSearchResultsInteractorProvider(singletonCImpl).get());

          case 24: // com.calnovo.app.search.main.presentation.presenter.SearchResultsPresenter
          // The view comes from releaseViewProviderOf, and the interactor is the same app-wide
          // SearchResultsInteractor the search functions use.
          return (T) new SearchResultsPresenter((SearchResultsListView) FragmentCImpl.releaseViewProviderOf(fragmentCImpl).get(), (SearchResultsInteractor) SingletonCImpl.getSearchResultsInteractorProvider(singletonCImpl).get(), (CoroutineDispatchers) SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get());

          case 25:
          // Builds the stories view from the fragment through the stories view module.
          return (T) SearchStoriesViewModule_ProvideView$app_releaseFactory.provideView$app_release(FragmentCImpl.fragmentOf(fragmentCImpl));

          case 26: // com.calnovo.app.storefront.presentation.viewmodel.StorefrontPresenter
          // Mixes scopes: the storefront interactor, view and analytics come from this fragment,
          // most navigators from the activity, and configuration, user and saved-articles objects
          // from the app. The dialog navigator is the only activity-level argument read through a
          // provider's get().
          return (T) new StorefrontPresenter(FragmentCImpl.storefrontInteractorOf(fragmentCImpl), (StorefrontView) FragmentCImpl.getProvideViewProvider11(fragmentCImpl).get(), ActivityComponentImpl.provideDeeplinkNavigator(activityCImpl), ActivityComponentImpl.issueListNavigatorOf(activityCImpl), ActivityComponentImpl.issueNavigatorOf(activityCImpl), ActivityComponentImpl.provideAycrSubscriptionPageNavigator(activityCImpl), ActivityComponentImpl.homeNavigatorOf(activityCImpl), ActivityComponentImpl.getArticlesNavigator(activityCImpl), (DialogNavigator) ActivityComponentImpl.getDialogNavigatorProvider(activityCImpl).get(), ActivityComponentImpl.externalLinksNavigatorOf(activityCImpl), ActivityComponentImpl.provideAuthenticationNavigator(activityCImpl), SingletonCImpl.getCalnovoSdkInteractor(singletonCImpl), ActivityComponentImpl.recommendationsInteractorOf(activityCImpl), (ConfigurationRepository) SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get(), ActivityComponentImpl.playStoreReviewInteractorOf(activityCImpl), (UserManager) SingletonCImpl.getUserManagerProvider(singletonCImpl).get(), (CoroutineDispatchers) SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get(), (ResourcesRepository) SingletonCImpl.getResourcesRepositoryProvider(singletonCImpl).get(), ActivityComponentImpl.getAccessSubscriptionValidationInteractor(activityCImpl), (SavedArticlesInteractor) SingletonCImpl.getSavedArticlesInteractorProvider(singletonCImpl).get(), FragmentCImpl.storefrontAnalyticsOf(fragmentCImpl));

          case 27:
          // Builds the storefront view from the fragment.
          return (T) StorefrontViewModule_ProvideViewFactory.provideView(FragmentCImpl.fragmentOf(fragmentCImpl));

          case 28: // com.calnovo.sdk.coverimage.presentation.CoverImagePresenter
          // Two arguments, interactor first and view second, which is the reverse of most
          // presenters in this switch.
          return (T) new CoverImagePresenter(FragmentCImpl.coverImageInteractorFrom(fragmentCImpl), (CoverImageContract.View) FragmentCImpl.readAdViewProviderOf(fragmentCImpl).get());

          case 29:
          // Builds the cover image view through a companion factory method of CoverImageModule.
          return (T) CoverImageModule_Companion_ProvideReadAdViewFactory.provideReadAdView(FragmentCImpl.fragmentOf(fragmentCImpl));

          case 30: // com.calnovo.sdk.story.presentation.StoryAdViewPresenter
          // The interactor comes from a fragment-level helper and the view from
          // getProvideViewProvider12.
          return (T) new StoryAdViewPresenter(FragmentCImpl.storyAdViewInteractorOf(fragmentCImpl), (StoryAdViewContract.View) FragmentCImpl.getProvideViewProvider12(fragmentCImpl).get(), (CoroutineDispatchers) SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get());

          case 31:
          // Builds the story ad view from the fragment through StoryAdModule's companion.
          return (T) StoryAdModule_Companion_ProvideViewFactory.provideView(FragmentCImpl.fragmentOf(fragmentCImpl));

          case 32: // com.calnovo.sdk.texttools.presentation.TextToolsPresenter
          // The only presenter here with a single dependency, its view, which comes from
          // bindViewProviderOf.
          return (T) new TextToolsPresenter((TextToolsContract.View) FragmentCImpl.bindViewProviderOf(fragmentCImpl).get());

          case 33:
          // Binds the text tools view from the fragment through TextToolsDialogModule's companion.
          return (T) TextToolsDialogModule_Companion_BindViewFactory.bindView(FragmentCImpl.fragmentOf(fragmentCImpl));

          case 34: // com.calnovo.sdk.thankyouforreading.presentation.ThankYouForReadingPresenter
          // Preferences and the user repository come from the app component, and the interactor
          // from this fragment.
          return (T) new ThankYouForReadingPresenter((ThankYouForReadingContract.View) FragmentCImpl.getProvideViewProvider13(fragmentCImpl).get(), FragmentCImpl.thankYouForReadingInteractorOf(fragmentCImpl), (CalnovoProPreferences) SingletonCImpl.getCalnovoProPreferencesProvider(singletonCImpl).get(), (UserRepository) SingletonCImpl.getUserRepositoryProvider(singletonCImpl).get(), (CoroutineDispatchers) SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get());

          case 35:
          // Builds the thank-you view from the fragment through the module's companion.
          return (T) ThankYouForReadingModule_Companion_ProvideViewFactory.provideView(FragmentCImpl.fragmentOf(fragmentCImpl));
          // An id outside 0 to 35 throws an AssertionError carrying that id, so a provider set up
          // with an unknown id fails on its first get().
          default: throw new AssertionError(id);
        }
      }
  }

}
