/*
 * Builds the app's view models, plus one library repository, on request by mapping an integer id
 * to a constructor call. Each call's arguments are pulled from three component objects: an
 * application-wide one, an activity-retained one and a view-model-level one. A SwitchingProvider
 * is created with those three objects and an id, and each get() call dispatches on the id and
 * assembles a new instance from them. Dependencies reach the constructors either through accessor
 * methods that return them directly or through Provider objects whose get() is called at
 * construction time. The activity component declares Provider fields for the presenters and
 * interactors its screens use.
 */
package com.calnovo.app;
import androidx.lifecycle.SavedStateHandle;
import com.calnovo.app.aycr.subscriptionpage.presentation.presenter.AycrStartReadingViewModel;
import com.calnovo.app.consent.presentation.activity.ConsentActivity;
import com.calnovo.app.consent.presentation.viewmodel.ConsentMainViewModel;
import com.calnovo.app.consent.presentation.viewmodel.ConsentSettingsViewModel;
import com.calnovo.app.deeplink.presentation.DeepLinkViewModel;
import com.calnovo.app.home.presentation.view.activity.HomePresenter;
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileContract;
import com.calnovo.app.issue.main.domain.interactor.BaseIssueListInteractor;
import com.calnovo.app.issue.moreinfo.presentation.IssueMoreInfoViewModel;
import com.calnovo.app.issue.toc.presentation.TocPresenter;
import com.calnovo.app.library.data.LibraryItemsRepository;
import com.calnovo.app.library.presentation.viewmodel.LibraryArticlesViewModel;
import com.calnovo.app.library.presentation.viewmodel.LibraryMagazinesViewModel;
import com.calnovo.app.library.presentation.viewmodel.LibraryRootViewModel;
import com.calnovo.app.onboarding.presentation.view.viewmodel.OnboardingViewModel;
import com.calnovo.app.profile.about.main.presentation.AboutViewModel;
import com.calnovo.app.profile.account.base.presentation.activity.AccountActivityPresenter;
import com.calnovo.app.profile.account.base.presentation.presenter.AuthenticationPresenter;
import com.calnovo.app.profile.account.devices.presentation.DevicesViewModel;
import com.calnovo.app.profile.account.main.presentation.AccountDetailsViewModel;
import com.calnovo.app.profile.account.main.presentation.AccountViewModel;
import com.calnovo.app.profile.account.userId.UserIdViewModel;
import com.calnovo.app.profile.account.welcome.WelcomeAccountViewModel;
import com.calnovo.app.profile.followeditem.presentation.FollowedItemsListViewModel;
import com.calnovo.app.profile.main.presentation.view.ProfileViewModel;
import com.calnovo.app.profile.newsstandselector.presentation.CydenexSelectorViewModel;
import com.calnovo.app.profile.preferences.display.presentation.DisplayPreferencesViewModel;
import com.calnovo.app.profile.preferences.download.presentation.DownloadPreferencesViewModel;
import com.calnovo.app.profile.preferences.libraryandstorage.presentation.LibraryPreferencesViewModel;
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.SyncLibraryPresenterContract;
import com.calnovo.app.profile.preferences.main.presentation.PreferencesViewModel;
import com.calnovo.app.profile.preferences.notification.presentation.NotificationPreferencesMapper;
import com.calnovo.app.profile.preferences.notification.presentation.NotificationsPreferencesViewModel;
import com.calnovo.app.profile.preferences.reader.presentation.ReaderPreferencesViewModel;
import com.calnovo.app.profile.support.presentation.DeviceMetadataMapper;
import com.calnovo.app.profile.support.presentation.SupportViewModel;
import com.calnovo.app.purchases.restore.presentation.RestorePresenter;
import com.calnovo.app.purchases.thankyou.presentation.ThankYouViewModel;
import com.calnovo.app.splash.presentation.presenter.SplashPresenter;
import com.calnovo.auth.zenith.presentation.changepassword.ZenithChangePasswordViewModel;
import com.calnovo.auth.zenith.presentation.forgotpassword.ZenithForgotPasswordViewModel;
import com.calnovo.auth.zenith.presentation.loginform.ZenithLoginViewModel;
import com.calnovo.auth.zenith.presentation.partialform.PartialFhViewModel;
import com.calnovo.auth.zenith.presentation.register.ZenithRegisterViewModel;
import com.calnovo.auth.zenith.presentation.verification.ZenithVerificationViewModel;
import com.calnovo.auth.zenith.presentation.welcome.ZenithWelcomeViewModel;
import com.calnovo.sdk.article.presentation.ArticleReaderContract;
import com.calnovo.sdk.article.presentation.viewmodel.ArticleReaderPresenter;
import com.calnovo.sdk.article.presentation.viewmodel.UnlockArticleCardViewModel;
import com.calnovo.sdk.howtonavigate.presentation.HowToNavigateViewModel;
import com.calnovo.sdk.reader.presentation.PdfReaderViewModel;
import com.calnovo.sdk.tts.presentation.presenter.ArticlePlayerPresenter;

import dagger.hilt.android.ViewModelLifecycle;

import javax.inject.Provider;

// This segment of the generated application component holds the view-model component with its
// switching provider, which builds each view model by its index, and the provider fields of the
// activity component. The other members used here are declared in other segments.
public final class DaggerAppComponent {

  /**
   * A single Provider class serves every view-model binding in this component: an instance's
   * behaviour is fixed by the id it is built with, so one class stands in for dozens of
   * binding-specific Provider types. The type parameter is never checked against the id; get()
   * casts the new object to T unchecked, so pairing an id with the wrong T only fails with a
   * ClassCastException where the result is first used as T.
   */
  private static final class SwitchingProvider<T> implements Provider<T> {
    /**
     * The three component references are the sources every case draws on: singletonCImpl for
     * application-wide objects such as the user manager and coroutine dispatchers,
     * activityRetainedCImpl for the bind and Zenith navigators, and viewModelCImpl for
     * per-view-model objects such as the SavedStateHandle, interactors, navigators and analytics.
     */
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;
    private final ViewModelCImpl viewModelCImpl;
    /**
     * Selects which case of get() runs; it is final, so a given provider always builds the same
     * type, for example id 16 always yields a LibraryItemsRepository.
     */
    private final int id;
    /**
     * Only stores its arguments; no dependency is resolved until get() is called, so the component
     * objects just need to be usable by the time get() runs.
     */
    SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.viewModelCImpl = viewModelCImpl;
      this.id = id;
    }
    /**
     * Creates a new object on every call, since each case ends in a constructor call; any reuse of
     * one instance has to come from whoever holds this provider. Java evaluates arguments left to
     * right, so for case 1 the configuration repository provider is asked first, then the profile
     * navigator is resolved, then the auth analytics.
     */
    public T get() {
      // Each case returns directly, so no case falls through into the next one.
      switch (id) {
          // The first argument is the value di.b_2.a returns for the application context module, a
          // pattern repeated in many cases below; the rest mixes two application-wide repositories
          // read through get() with four objects resolved per view model.
          case 0: // com.calnovo.app.profile.about.main.presentation.AboutViewModel 
          return (T) new AboutViewModel(di.b_2.a(SingletonCImpl.getApplicationContextModule(singletonCImpl)), SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get(), SingletonCImpl.getResourcesRepository(singletonCImpl).get(), ViewModelCImpl.resolveProfileInteractor(viewModelCImpl), ViewModelCImpl.resolveProfileNavigator(viewModelCImpl), ViewModelCImpl.resolveWebViewNavigator(viewModelCImpl), ViewModelCImpl.resolveAboutAnalytics(viewModelCImpl));

          // Beyond the profile navigator it needs nothing per view model: the configuration
          // repository and auth analytics both come from the application-wide component.
          case 1: // com.calnovo.app.profile.account.main.presentation.AccountDetailsViewModel 
          return (T) new AccountDetailsViewModel(SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get(), ViewModelCImpl.resolveProfileNavigator(viewModelCImpl), SingletonCImpl.getAuthAnalytics(singletonCImpl));

          // Together with case 7, the only cases here that take the bind navigator from the
          // activity-retained component, reading it through its Provider's get().
          case 2: // com.calnovo.app.profile.account.main.presentation.AccountViewModel 
          return (T) new AccountViewModel(di.b_2.a(SingletonCImpl.getApplicationContextModule(singletonCImpl)), SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get(), SingletonCImpl.getAccountInteractor(singletonCImpl), ViewModelCImpl.resolveProfileInteractor(viewModelCImpl), ViewModelCImpl.resolveProfileNavigator(viewModelCImpl), ActivityRetainedCImpl.getBindNavigatorProvider(activityRetainedCImpl).get(), SingletonCImpl.getAuthAnalytics(singletonCImpl), SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get());

          // Takes sixteen arguments; the issue mapper and payments manager come from the
          // application-wide component, while the interactors, the product purchase view mapper,
          // the navigators and the analytics are resolved per view model, and the SavedStateHandle
          // belongs to this particular view-model instance.
          case 3: // com.calnovo.app.aycr.subscriptionpage.presentation.presenter.AycrStartReadingViewModel 
          return (T) new AycrStartReadingViewModel(di.b_2.a(SingletonCImpl.getApplicationContextModule(singletonCImpl)), ViewModelCImpl.getSavedStateHandle(viewModelCImpl), ViewModelCImpl.resolveAycrStartReadingInteractor(viewModelCImpl), SingletonCImpl.getResourcesRepository(singletonCImpl).get(), ViewModelCImpl.cydenexInteractorOf(viewModelCImpl), ViewModelCImpl.resolveValidationInteractor(viewModelCImpl), ViewModelCImpl.resolveProductPriceInteractor(viewModelCImpl), ViewModelCImpl.resolveProductPurchaseViewMapper(viewModelCImpl), ViewModelCImpl.resolvePurchasesNavigator(viewModelCImpl), ViewModelCImpl.resolvePurchaseAnalytics(viewModelCImpl), ViewModelCImpl.resolveAycrStartReadingAnalytics(viewModelCImpl), SingletonCImpl.getIssueMapper(singletonCImpl).get(), SingletonCImpl.getPaymentsManager(singletonCImpl).get(), ViewModelCImpl.resolvePurchaseInteractor(viewModelCImpl), ViewModelCImpl.resolvePaymentNavigator(viewModelCImpl), SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get());

          // Builds a class nested in ConsentActivity; its four navigator and interactor arguments
          // come from the view-model component, while consent analytics is read through a Provider
          // on the application-wide component.
          case 4: // com.calnovo.app.consent.presentation.activity.ConsentActivity.ConsentViewModel 
          return (T) new ConsentActivity.ConsentViewModel(ViewModelCImpl.resolveSplashInteractor(viewModelCImpl), ViewModelCImpl.homeNavigatorFrom(viewModelCImpl), ViewModelCImpl.resolveConsentNavigator(viewModelCImpl), ViewModelCImpl.resolveOnboardingNavigator(viewModelCImpl), SingletonCImpl.getConsentAnalytics(singletonCImpl).get());



          // Takes seven arguments, six of them navigators (home, bind, issue, profile, articles
          // and issue list), plus the deep link interactor.
          case 7: // com.calnovo.app.deeplink.presentation.DeepLinkViewModel 
          return (T) new DeepLinkViewModel(ViewModelCImpl.homeNavigatorFrom(viewModelCImpl), ActivityRetainedCImpl.getBindNavigatorProvider(activityRetainedCImpl).get(), ViewModelCImpl.issueNavigatorOf(viewModelCImpl), ViewModelCImpl.resolveProfileNavigator(viewModelCImpl), ViewModelCImpl.resolveArticlesNavigator(viewModelCImpl), ViewModelCImpl.issueListNavigatorFrom(viewModelCImpl), ViewModelCImpl.deepLinkInteractorFrom(viewModelCImpl));

          // Draws only on the application-wide component; the device limit interactor and auth
          // analytics are returned directly, and only the user manager goes through a Provider's
          // get().
          case 8: // com.calnovo.app.profile.account.devices.presentation.DevicesViewModel 
          return (T) new DevicesViewModel(SingletonCImpl.getDeviceLimitInteractor(singletonCImpl), SingletonCImpl.getAuthAnalytics(singletonCImpl), SingletonCImpl.getUserManager(singletonCImpl).get());

          // Cases 9, 10, 17, 20, 24 and 26 all take the preferences analytics resolved from the
          // view-model component.
          case 9: // com.calnovo.app.profile.preferences.display.presentation.DisplayPreferencesViewModel 
          return (T) new DisplayPreferencesViewModel(SingletonCImpl.getDisplayPreferencesInteractor(singletonCImpl), ViewModelCImpl.resolvePreferencesAnalytics(viewModelCImpl));

          case 10: // com.calnovo.app.profile.preferences.download.presentation.DownloadPreferencesViewModel 
          return (T) new DownloadPreferencesViewModel(SingletonCImpl.getReaderConfigurationRepository(singletonCImpl).get(), ViewModelCImpl.resolvePreferencesAnalytics(viewModelCImpl));

          // Both followed-item interactors are resolved per view model, while the user manager and
          // dispatcher provider are application-wide and read through get().
          case 11: // com.calnovo.app.profile.followeditem.presentation.FollowedItemsListViewModel 
          return (T) new FollowedItemsListViewModel(ViewModelCImpl.getSavedStateHandle(viewModelCImpl), di.b_2.a(SingletonCImpl.getApplicationContextModule(singletonCImpl)), ViewModelCImpl.followedItemsListInteractorFrom(viewModelCImpl), ViewModelCImpl.followItemInteractorFrom(viewModelCImpl), SingletonCImpl.getUserManager(singletonCImpl).get(), ViewModelCImpl.issueNavigatorOf(viewModelCImpl), ViewModelCImpl.homeNavigatorFrom(viewModelCImpl), SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get());

          // Needs only the context value and the reader customization interactor from the
          // view-model component.
          case 12: // com.calnovo.sdk.howtonavigate.presentation.HowToNavigateViewModel 
          return (T) new HowToNavigateViewModel(di.b_2.a(SingletonCImpl.getApplicationContextModule(singletonCImpl)), ViewModelCImpl.resolveReaderCustomizationInteractor(viewModelCImpl));

          // Draws only on the view-model component: the SavedStateHandle, the more-info analytics
          // and the issue list navigator.
          case 13: // com.calnovo.app.issue.moreinfo.presentation.IssueMoreInfoViewModel 
          return (T) new IssueMoreInfoViewModel(ViewModelCImpl.getSavedStateHandle(viewModelCImpl), ViewModelCImpl.issueMoreInfoAnalyticsFrom(viewModelCImpl), ViewModelCImpl.issueListNavigatorFrom(viewModelCImpl));

          // Four arguments come through application-wide Providers (library saved-articles
          // interactor, saved-articles interactor, connectivity repository and dispatchers), the
          // SDK interactor is returned directly, and the home navigator is the only per-view-model
          // dependency.
          case 14: // com.calnovo.app.library.presentation.viewmodel.LibraryArticlesViewModel 
          return (T) new LibraryArticlesViewModel(di.b_2.a(SingletonCImpl.getApplicationContextModule(singletonCImpl)), SingletonCImpl.getLibrarySavedArticlesInteractor(singletonCImpl).get(), SingletonCImpl.getCalnovoSdkInteractor(singletonCImpl), SingletonCImpl.getSavedArticlesInteractorProvider(singletonCImpl).get(), SingletonCImpl.getConnectivityRepositoryProvider(singletonCImpl).get(), ViewModelCImpl.homeNavigatorFrom(viewModelCImpl), SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get());

          // The largest constructor here, with twenty arguments. Its LibraryItemsRepository is
          // taken through the view-model component's provider rather than built inline, and the
          // library issues and bookmarks interactor lookups are also passed as separate arguments
          // of their own.
          case 15: // com.calnovo.app.library.presentation.viewmodel.LibraryMagazinesViewModel 
          return (T) new LibraryMagazinesViewModel(di.b_2.a(SingletonCImpl.getApplicationContextModule(singletonCImpl)), ViewModelCImpl.getSavedStateHandle(viewModelCImpl), SingletonCImpl.getUserManager(singletonCImpl).get(), ViewModelCImpl.resolveSyncLibraryInteractor(viewModelCImpl), ViewModelCImpl.getLibraryItemsRepositoryProvider(viewModelCImpl).get(), ViewModelCImpl.libraryIssuesInteractorOf(viewModelCImpl), SingletonCImpl.getCalnovoSdkInteractor(singletonCImpl), SingletonCImpl.getArchiveInteractor(singletonCImpl).get(), ViewModelCImpl.libraryBookmarksInteractorOf(viewModelCImpl), SingletonCImpl.getPushNotificationManager(singletonCImpl).get(), SingletonCImpl.getLibraryAnalytics(singletonCImpl), ViewModelCImpl.magazineProfileAnalyticsOf(viewModelCImpl), ViewModelCImpl.homeNavigatorFrom(viewModelCImpl), ViewModelCImpl.libraryNavigatorOf(viewModelCImpl), ViewModelCImpl.issueNavigatorOf(viewModelCImpl), ViewModelCImpl.issueListNavigatorFrom(viewModelCImpl), SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get(), SingletonCImpl.getTutorialRepositoryProvider(singletonCImpl).get(), ViewModelCImpl.resolveTutorialAnalytics(viewModelCImpl), SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get());

          // The only case that builds a repository rather than a view model, so this switch serves
          // other view-model-level bindings too; it uses the same library issues and bookmarks
          // interactor lookups as case 15, plus the application-wide dispatcher provider.
          case 16: // com.calnovo.app.library.data.LibraryItemsRepository 
          return (T) new LibraryItemsRepository(ViewModelCImpl.libraryIssuesInteractorOf(viewModelCImpl), ViewModelCImpl.libraryBookmarksInteractorOf(viewModelCImpl), SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get());

          // Reads four application-wide objects, the SDK repository among them, through Provider
          // get() calls, then adds the preferences analytics and profile navigator from the
          // view-model component.
          case 17: // com.calnovo.app.profile.preferences.libraryandstorage.presentation.LibraryPreferencesViewModel 
          return (T) new LibraryPreferencesViewModel(SingletonCImpl.getResourcesRepository(singletonCImpl).get(), SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get(), SingletonCImpl.getUserManager(singletonCImpl).get(), SingletonCImpl.getCalnovoSdkRepository(singletonCImpl).get(), ViewModelCImpl.resolvePreferencesAnalytics(viewModelCImpl), ViewModelCImpl.resolveProfileNavigator(viewModelCImpl));

          // Apart from the context value it needs only application-wide objects, with library
          // analytics returned directly rather than through a Provider.
          case 18: // com.calnovo.app.library.presentation.viewmodel.LibraryRootViewModel 
          return (T) new LibraryRootViewModel(di.b_2.a(SingletonCImpl.getApplicationContextModule(singletonCImpl)), SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get(), SingletonCImpl.getUserManager(singletonCImpl).get(), SingletonCImpl.getLibraryAnalytics(singletonCImpl));

          // Pairs the newsstand selector interactor with a categories interactor, both resolved
          // per view model, alongside the selector analytics and home navigator.
          case 19: // com.calnovo.app.profile.newsstandselector.presentation.CydenexSelectorViewModel 
          return (T) new CydenexSelectorViewModel(di.b_2.a(SingletonCImpl.getApplicationContextModule(singletonCImpl)), ViewModelCImpl.newsstandsSelectorInteractorOf(viewModelCImpl), ViewModelCImpl.cydenexSelectorAnalyticsOf(viewModelCImpl), ViewModelCImpl.homeNavigatorFrom(viewModelCImpl), ViewModelCImpl.resolveCategoriesInteractor(viewModelCImpl), SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get());

          // The NotificationPreferencesMapper is built with new on the spot, so each view model
          // gets its own mapper instead of one held by a component; case 27 does the same with
          // DeviceMetadataMapper.
          case 20: // com.calnovo.app.profile.preferences.notification.presentation.NotificationsPreferencesViewModel 
          return (T) new NotificationsPreferencesViewModel(SingletonCImpl.getResourcesRepository(singletonCImpl).get(), ViewModelCImpl.notificationPreferencesInteractorOf(viewModelCImpl), new NotificationPreferencesMapper(), ViewModelCImpl.resolvePreferencesAnalytics(viewModelCImpl));

          // Takes three arguments: the onboarding interactor and home navigator from the
          // view-model component and the dispatcher provider.
          case 21: // com.calnovo.app.onboarding.presentation.view.viewmodel.OnboardingViewModel 
          return (T) new OnboardingViewModel(ViewModelCImpl.onboardingInteractorOf(viewModelCImpl), ViewModelCImpl.homeNavigatorFrom(viewModelCImpl), SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get());

          // Cases 22, 34 and 35 are the only ones here that take the Zenith navigator from the
          // activity-retained component, and it is returned directly rather than through a
          // Provider.
          case 22: // com.calnovo.auth.zenith.presentation.partialform.PartialFhViewModel 
          // one place.
          return (T) new PartialFhViewModel(di.b_2.a(SingletonCImpl.getApplicationContextModule(singletonCImpl)), ViewModelCImpl.getSavedStateHandle(viewModelCImpl), SingletonCImpl.getAuthAnalytics(singletonCImpl), ViewModelCImpl.resolveZenithAnalytics(viewModelCImpl), ActivityRetainedCImpl.getZenithNavigator(activityRetainedCImpl), SingletonCImpl.getUserManager(singletonCImpl).get(), ViewModelCImpl.resolvePartialFhLoginInteractor(viewModelCImpl), SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get());

          // Every argument except the context value, the SavedStateHandle and the PDF reader
          // interactor comes from the application-wide component, including the user and PDF
          // password repositories and the SDK navigator.
          case 23: // com.calnovo.sdk.reader.presentation.PdfReaderViewModel 
          return (T) new PdfReaderViewModel(di.b_2.a(SingletonCImpl.getApplicationContextModule(singletonCImpl)), ViewModelCImpl.getSavedStateHandle(viewModelCImpl), ViewModelCImpl.resolvePdfReaderInteractor(viewModelCImpl), SingletonCImpl.getUserRepository(singletonCImpl).get(), SingletonCImpl.getPdfPasswordRepository(singletonCImpl).get(), SingletonCImpl.getSdkNavigator(singletonCImpl), SingletonCImpl.getReaderAnalytics(singletonCImpl), SingletonCImpl.getEventManager(singletonCImpl).get(), SingletonCImpl.getCalnovoPreferences(singletonCImpl).get(), SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get());

          // Mixes consent objects with preference ones: the consent check interactor and consent
          // navigator are resolved per view model, and consent analytics comes through the same
          // application-wide Provider that case 4 uses.
          case 24: // com.calnovo.app.profile.preferences.main.presentation.PreferencesViewModel 
          return (T) new PreferencesViewModel(SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get(), SingletonCImpl.getUserManager(singletonCImpl).get(), ViewModelCImpl.resolvePreferencesAnalytics(viewModelCImpl), ViewModelCImpl.resolveProfileNavigator(viewModelCImpl), ViewModelCImpl.resolveConsentCheckInteractor(viewModelCImpl), ViewModelCImpl.resolveConsentNavigator(viewModelCImpl), SingletonCImpl.getConsentAnalytics(singletonCImpl).get());

          // Takes both the profile navigator and the purchases navigator, plus the countries
          // repository read through an application-wide binding provider.
          case 25: // com.calnovo.app.profile.main.presentation.view.ProfileViewModel 
          return (T) new ProfileViewModel(SingletonCImpl.getResourcesRepository(singletonCImpl).get(), SingletonCImpl.getUserManager(singletonCImpl).get(), SingletonCImpl.getNewsstandsRepository(singletonCImpl).get(), SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get(), ViewModelCImpl.resolveProfileInteractor(viewModelCImpl), ViewModelCImpl.resolveProfileNavigator(viewModelCImpl), ViewModelCImpl.issueListNavigatorFrom(viewModelCImpl), ViewModelCImpl.resolveProfileAnalytics(viewModelCImpl), SingletonCImpl.getBindCountriesRepositoryProvider(singletonCImpl).get(), ViewModelCImpl.resolvePurchasesNavigator(viewModelCImpl));

          case 26: // com.calnovo.app.profile.preferences.reader.presentation.ReaderPreferencesViewModel 
          return (T) new ReaderPreferencesViewModel(SingletonCImpl.getResourcesRepository(singletonCImpl).get(), SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get(), SingletonCImpl.getReaderConfigurationRepository(singletonCImpl).get(), ViewModelCImpl.resolvePreferencesAnalytics(viewModelCImpl));

          // Eleven arguments, four of them navigators resolved per view model (profile, web view,
          // external links and Zendesk); the DeviceMetadataMapper is created with new in place, as
          // the notification mapper is in case 20.
          case 27: // com.calnovo.app.profile.support.presentation.SupportViewModel 
          return (T) new SupportViewModel(di.b_2.a(SingletonCImpl.getApplicationContextModule(singletonCImpl)), SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get(), SingletonCImpl.getResourcesRepository(singletonCImpl).get(), ViewModelCImpl.resolveProfileAnalytics(viewModelCImpl), ViewModelCImpl.resolveProfileInteractor(viewModelCImpl), ViewModelCImpl.resolveProfileNavigator(viewModelCImpl), ViewModelCImpl.resolveWebViewNavigator(viewModelCImpl), ViewModelCImpl.externalLinksNavigatorFrom(viewModelCImpl), ViewModelCImpl.resolveZendeskNavigator(viewModelCImpl), new DeviceMetadataMapper(), SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get());

          // Combines the thank-you interactor with the recommendations interactor and the sync
          // library interactor, the latter also used by case 15; the issue navigator comes after
          // the dispatcher provider, so argument order follows the constructor's parameter list,
          // not any grouping by source.
          case 28: // com.calnovo.app.purchases.thankyou.presentation.ThankYouViewModel 
          return (T) new ThankYouViewModel(ViewModelCImpl.getSavedStateHandle(viewModelCImpl), di.b_2.a(SingletonCImpl.getApplicationContextModule(singletonCImpl)), ViewModelCImpl.resolveThankYouInteractor(viewModelCImpl), ViewModelCImpl.homeNavigatorFrom(viewModelCImpl), SingletonCImpl.getCalnovoSdkInteractor(singletonCImpl), ViewModelCImpl.resolveRecommendationsInteractor(viewModelCImpl), SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get(), ViewModelCImpl.resolveThankYouAnalytics(viewModelCImpl), ViewModelCImpl.issueNavigatorOf(viewModelCImpl), ViewModelCImpl.resolveSyncLibraryInteractor(viewModelCImpl));

          // The smallest case: one argument, the application-wide preferences read through a
          // Provider.
          case 29: // com.calnovo.sdk.article.presentation.viewmodel.UnlockArticleCardViewModel 
          return (T) new UnlockArticleCardViewModel(SingletonCImpl.getCalnovoPreferences(singletonCImpl).get());

          // Reuses the profile interactor resolved per view model, as cases 0, 2, 25 and 27 do,
          // together with auth analytics.
          case 30: // com.calnovo.app.profile.account.userId.UserIdViewModel 
          return (T) new UserIdViewModel(ViewModelCImpl.resolveProfileInteractor(viewModelCImpl), SingletonCImpl.getAuthAnalytics(singletonCImpl));

          // Both the user manager and the auth manager come through application-wide Providers;
          // cases 35 and 36 take the same auth manager provider.
          case 31: // com.calnovo.app.profile.account.welcome.WelcomeAccountViewModel 
          return (T) new WelcomeAccountViewModel(di.b_2.a(SingletonCImpl.getApplicationContextModule(singletonCImpl)), ViewModelCImpl.getSavedStateHandle(viewModelCImpl), SingletonCImpl.getAuthAnalytics(singletonCImpl), SingletonCImpl.getUserManager(singletonCImpl).get(), SingletonCImpl.getAuthManagerProvider(singletonCImpl).get());

          // Cases 32 and 33 share one shape: the context value, a Zenith interactor of their own,
          // Zenith analytics and the dispatcher provider, with no SavedStateHandle and no
          // navigator.
          case 32: // com.calnovo.auth.zenith.presentation.changepassword.ZenithChangePasswordViewModel 
          return (T) new ZenithChangePasswordViewModel(di.b_2.a(SingletonCImpl.getApplicationContextModule(singletonCImpl)), ViewModelCImpl.resolveZenithChangePasswordInteractor(viewModelCImpl), ViewModelCImpl.resolveZenithAnalytics(viewModelCImpl), SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get());

          case 33: // com.calnovo.auth.zenith.presentation.forgotpassword.ZenithForgotPasswordViewModel 
          return (T) new ZenithForgotPasswordViewModel(di.b_2.a(SingletonCImpl.getApplicationContextModule(singletonCImpl)), ViewModelCImpl.resolveZenithForgotPasswordInteractor(viewModelCImpl), ViewModelCImpl.resolveZenithAnalytics(viewModelCImpl), SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get());

          // Unlike cases 32 and 33, the login form also takes a SavedStateHandle and the
          // activity-retained Zenith navigator alongside its interactor.
          case 34: // com.calnovo.auth.zenith.presentation.loginform.ZenithLoginViewModel 
          return (T) new ZenithLoginViewModel(di.b_2.a(SingletonCImpl.getApplicationContextModule(singletonCImpl)), ViewModelCImpl.getSavedStateHandle(viewModelCImpl), ViewModelCImpl.resolveZenithAnalytics(viewModelCImpl), ActivityRetainedCImpl.getZenithNavigator(activityRetainedCImpl), SingletonCImpl.getUserManager(singletonCImpl).get(), ViewModelCImpl.resolveZenithLoginInteractor(viewModelCImpl), SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get());

          // Eleven arguments: besides the register interactor and Zenith navigator it needs the
          // auth manager, the configuration and resources repositories and a web view navigator.
          case 35: // com.calnovo.auth.zenith.presentation.register.ZenithRegisterViewModel 
          return (T) new ZenithRegisterViewModel(di.b_2.a(SingletonCImpl.getApplicationContextModule(singletonCImpl)), ViewModelCImpl.getSavedStateHandle(viewModelCImpl), ViewModelCImpl.resolveZenithRegisterInteractor(viewModelCImpl), ViewModelCImpl.resolveZenithAnalytics(viewModelCImpl), ActivityRetainedCImpl.getZenithNavigator(activityRetainedCImpl), SingletonCImpl.getAuthManagerProvider(singletonCImpl).get(), SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get(), SingletonCImpl.getResourcesRepository(singletonCImpl).get(), ViewModelCImpl.resolveWebViewNavigator(viewModelCImpl), SingletonCImpl.getUserManager(singletonCImpl).get(), SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get());

          // Takes a SavedStateHandle and the auth manager like case 35, but no Zenith navigator.
          case 36: // com.calnovo.auth.zenith.presentation.verification.ZenithVerificationViewModel 
          return (T) new ZenithVerificationViewModel(di.b_2.a(SingletonCImpl.getApplicationContextModule(singletonCImpl)), ViewModelCImpl.getSavedStateHandle(viewModelCImpl), ViewModelCImpl.resolveZenithVerifyEmailInteractor(viewModelCImpl), SingletonCImpl.getUserManager(singletonCImpl).get(), ViewModelCImpl.resolveZenithAnalytics(viewModelCImpl), SingletonCImpl.getAuthManagerProvider(singletonCImpl).get(), SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get());
      }
    }
  }


  /**
   * Holds Provider fields for presenters and interactors used by activity screens; most are
   * declared with an interface or contract type, so the concrete object behind each depends on how
   * the field is set.
   */
  private static final class ActivityComponentImpl extends ActivityC {
    /**
     * Typed to the concrete ArticlePlayerPresenter class rather than to an interface, unlike the
     * bind-prefixed fields below.
     */
    private Provider<ArticlePlayerPresenter> articlePlayerPresenterProvider;

    /**
     * Separate from bindPresenterProvider7: this one yields the concrete ArticleReaderPresenter
     * class, while that one is typed to the ArticleReaderContract.Presenter interface.
     */
    private Provider<ArticleReaderPresenter> articleReaderPresenterProvider;


    /**
     * Typed to the base issue list interactor, so holders receive whatever implementation is bound
     * to that type.
     */
    private Provider<BaseIssueListInteractor> bindBaseIssueListInteractorProvider;

    /**
     * Yields the magazine profile presenter through its contract type rather than a concrete
     * class.
     */
    private Provider<MagazineProfileContract> bindMagazineProfilePresenterProvider;

    /**
     * The bindPresenterProvider fields differ only by numeric suffix; the declared type
     * (HomePresenter, TocPresenter, AccountActivityPresenter, SyncLibraryPresenterContract,
     * RestorePresenter, SplashPresenter and ArticleReaderContract.Presenter, for no suffix and
     * then 2 through 7) is the reliable guide to what each one yields.
     */
    private Provider<HomePresenter> bindPresenterProvider;

    /**
     * Suffix 2 is the table-of-contents presenter provider, typed to TocPresenter.
     */
    private Provider<TocPresenter> bindPresenterProvider2;

    /**
     * Suffix 3 yields the AccountActivityPresenter.
     */
    private Provider<AccountActivityPresenter> bindPresenterProvider3;

    /**
     * Typed to a contract interface rather than to a presenter class, like
     * bindMagazineProfilePresenterProvider.
     */
    private Provider<SyncLibraryPresenterContract> bindPresenterProvider4;

    /**
     * Suffix 5 yields the RestorePresenter.
     */
    private Provider<RestorePresenter> bindPresenterProvider5;

    /**
     * Suffix 6 yields the SplashPresenter.
     */
    private Provider<SplashPresenter> bindPresenterProvider6;

    /**
     * Typed to the Presenter nested in ArticleReaderContract, distinct from
     * articleReaderPresenterProvider above.
     */
    private Provider<ArticleReaderContract.Presenter> bindPresenterProvider7;
  }
}
