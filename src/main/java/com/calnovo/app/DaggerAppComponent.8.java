/*
 * Supplies the app's view models and the interactors, analytics trackers and navigators they need,
 * as one inner part of a Hilt component. ViewModelCImpl holds a singleton-scope component and an
 * activity-retained component, and its private factory methods build objects with new, drawing
 * collaborators from those two through their static accessors, mostly by calling get() on a
 * javax.inject.Provider. Navigators take the activity-retained navigation dispatcher, while
 * repositories, the user manager and ids come from the singleton side. getHiltViewModelMap exposes
 * one provider per view model under its class name, and the static get methods let the other
 * component classes reach private factories of a given instance.
 */
package com.calnovo.app;

import androidx.lifecycle.ViewModel;
import checkout.PurchasesNavigator;
import com.calnovo.app.aycr.subscriptionpage.presentation.presenter.AycrStartReadingViewModel;
import com.calnovo.app.base.navigator.WebViewNavigator;
import com.calnovo.app.base.presentation.tutorial.TutorialAnalytics;
import com.calnovo.app.consent.presentation.activity.ConsentActivity;
import com.calnovo.app.consent.presentation.viewmodel.ConsentMainViewModel;
import com.calnovo.app.consent.presentation.viewmodel.ConsentSettingsViewModel;
import com.calnovo.app.deeplink.presentation.DeepLinkViewModel;
import com.calnovo.app.issue.entitlements.CydenexInteractor;
import com.calnovo.app.issue.entitlements.validation.ValidationInteractor;
import com.calnovo.app.issue.entitlements.validation.issue.AccessIssueValidationInteractor;
import com.calnovo.app.issue.entitlements.validation.issue.ClassicIssueValidationInteractor;
import com.calnovo.app.issue.entitlements.validation.subscription.DefaultSubscriptionValidationInteractor;
import com.calnovo.app.issue.entitlements.validation.subscription.TimeSubscriptionValidationInteractor;
import com.calnovo.app.issue.main.navigator.IssueNavigator;
import com.calnovo.app.issue.moreinfo.presentation.IssueMoreInfoViewModel;
import com.calnovo.app.issue.recommendation.domain.RecommendationsInteractor;
import com.calnovo.app.library.domain.LibrarySyncInteractor;
import com.calnovo.app.library.domain.LibraryBookmarksInteractor;
import com.calnovo.app.library.domain.LibraryIssuesInteractor;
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
import com.calnovo.app.profile.followeditem.presentation.FollowedItemsListViewModel;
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
import com.calnovo.app.profile.zendesk.navigator.ZendeskNavigator;
import com.calnovo.app.purchases.thankyou.domain.ThankYouInteractor;
import com.calnovo.app.purchases.thankyou.presentation.ThankYouViewModel;
import com.calnovo.app.splash.domain.SplashAnalytics;
import com.calnovo.app.splash.domain.SplashInteractor;
import com.calnovo.auth.zenith.domain.ForgotPasswordInteractor;
import com.calnovo.auth.zenith.domain.ZenithAnalytics;
import com.calnovo.auth.zenith.domain.ZenithChangePasswordInteractor;
import com.calnovo.auth.zenith.domain.ZenithLoginInteractor;
import com.calnovo.auth.zenith.domain.ZenithRegisterInteractor;
import com.calnovo.auth.zenith.domain.ZenithSaveLoginInteractor;
import com.calnovo.auth.zenith.domain.ZenithVerifyEmailInteractor;
import com.calnovo.auth.zenith.presentation.changepassword.ZenithChangePasswordViewModel;
import com.calnovo.auth.zenith.presentation.forgotpassword.ZenithForgotPasswordViewModel;
import com.calnovo.auth.zenith.presentation.loginform.ZenithLoginViewModel;
import com.calnovo.auth.zenith.presentation.partialform.PartialFhViewModel;
import com.calnovo.auth.zenith.presentation.register.ZenithRegisterViewModel;
import com.calnovo.auth.zenith.presentation.verification.ZenithVerificationViewModel;
import com.calnovo.auth.zenith.presentation.welcome.ZenithWelcomeViewModel;
import com.calnovo.payments.domain.interactors.PurchaseInteractor;
import com.calnovo.sdk.article.presentation.viewmodel.UnlockArticleCardViewModel;
import com.calnovo.sdk.howtonavigate.presentation.HowToNavigateViewModel;
import com.calnovo.sdk.reader.domain.ReaderCustomizationInteractor;
import com.calnovo.sdk.reader.presentation.PdfReaderViewModel;
import app.bribetra.analytics.BribeTraAnalytics;
import app.analytics.cydenex.CydenexTracker;
import app.notifications.NotificationPreferencesUseCase;
import onboarding.OnboardingInteractor;
import app.analytics.PurchaseAnalyticsTracker;
import thankyou.ThankYouAnalytics;
import java.util.Map;

import javax.inject.Provider;

/**
 * Final container class; ViewModelCImpl is nested in it as a private static class, so only code
 * inside DaggerAppComponent can create or name it.
 */
public final class DaggerAppComponent {
  /**
   * View-model-level implementation of ViewModelC. None of the factory methods below caches its
   * result, so each call returns a new object, and two consumers share an interactor only if the
   * singleton or activity-retained side hands out a shared dependency.
   */
  private static final class ViewModelCImpl extends ViewModelC {
    /**
     * Source of app-wide dependencies; the factory methods pass this instance to SingletonCImpl's
     * static accessors, and being final it is fixed once at construction.
     */
    private final SingletonCImpl singletonCImpl;

    /**
     * Activity-retained scope; the navigator factories read the navigation dispatcher provider
     * from it.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * One Provider per view model follows; getHiltViewModelMap files each one under the view
     * model's fully qualified class name, so adding a view model means adding a field here and a
     * matching entry there.
     */
    private Provider<AboutViewModel> aboutViewModelProvider;

    private Provider<AccountDetailsViewModel> accountDetailsViewModelProvider;

    private Provider<AccountViewModel> accountViewModelProvider;

    private Provider<AycrStartReadingViewModel> aycrStartReadingViewModelProvider;

    private Provider<ConsentActivity.ConsentViewModel> consentViewModelProvider;

    private Provider<ConsentMainViewModel> consentMainViewModelProvider;

    private Provider<ConsentSettingsViewModel> consentSettingsViewModelProvider;

    private Provider<DeepLinkViewModel> deepLinkViewModelProvider;

    private Provider<DevicesViewModel> devicesViewModelProvider;

    private Provider<DisplayPreferencesViewModel> displayPreferencesViewModelProvider;

    private Provider<DownloadPreferencesViewModel> downloadPreferencesViewModelProvider;

    private Provider<FollowedItemsListViewModel> followedItemsListViewModelProvider;

    private Provider<HowToNavigateViewModel> howToNavigateViewModelProvider;

    private Provider<IssueMoreInfoViewModel> issueMoreInfoViewModelProvider;

    private Provider<LibraryArticlesViewModel> libraryArticlesViewModelProvider;

    private Provider<LibraryMagazinesViewModel> libraryMagazinesViewModelProvider;

    private Provider<LibraryPreferencesViewModel> libraryPreferencesViewModelProvider;

    private Provider<LibraryRootViewModel> libraryRootViewModelProvider;

    private Provider<CydenexSelectorViewModel> cydenexSelectorViewModelProvider;

    private Provider<NotificationsPreferencesViewModel> notificationsPreferencesViewModelProvider;

    private Provider<OnboardingViewModel> onboardingViewModelProvider;

    private Provider<PartialFhViewModel> partialFhViewModelProvider;

    private Provider<PdfReaderViewModel> pdfReaderViewModelProvider;

    private Provider<PreferencesViewModel> preferencesViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<ReaderPreferencesViewModel> readerPreferencesViewModelProvider;

    private Provider<SupportViewModel> supportViewModelProvider;

    private Provider<ThankYouViewModel> thankYouViewModelProvider;

    private Provider<UnlockArticleCardViewModel> unlockArticleCardViewModelProvider;

    private Provider<UserIdViewModel> userIdViewModelProvider;

    private Provider<WelcomeAccountViewModel> welcomeAccountViewModelProvider;

    private Provider<ZenithChangePasswordViewModel> zenithChangePasswordViewModelProvider;

    private Provider<ZenithForgotPasswordViewModel> zenithForgotPasswordViewModelProvider;

    private Provider<ZenithLoginViewModel> zenithLoginViewModelProvider;

    private Provider<ZenithRegisterViewModel> zenithRegisterViewModelProvider;

    private Provider<ZenithVerificationViewModel> zenithVerificationViewModelProvider;

    private Provider<ZenithWelcomeViewModel> zenithWelcomeViewModelProvider;

    /**
     * A new tracker on each call, combining the result of di.b_2.a on the application context
     * module with the analytics repository bound in the singleton component.
     */
    private PurchaseAnalyticsTracker purchaseAnalytics() {
      return new PurchaseAnalyticsTracker(di.b_2.a(SingletonCImpl.getApplicationContextModule(singletonCImpl)),SingletonCImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get());
    }

    /**
     * Ten constructor arguments in fixed order. paymentAnalytics() is called again for each
     * PurchaseInteractor, and the project id and application id are read through get() at every
     * construction.
     */
    private PurchaseInteractor purchaseInteractor() {
      // Two cydenex sources are passed, one from the bound provider and one from the plain
      // repository accessor. Their positions in the constructor must not be swapped. The country
      // currency interactor is passed without .get(), because its accessor returns the object
      // itself.
      return new PurchaseInteractor(SingletonCImpl.getBindCommerceRepositoryProvider(singletonCImpl).get(),SingletonCImpl.getBindNewsstandsRepositoryProvider(singletonCImpl).get(),SingletonCImpl.getNewsstandsRepository(singletonCImpl).get(),SingletonCImpl.getUserManager(singletonCImpl).get(),SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get(),SingletonCImpl.getCountryCurrencyInteractor(singletonCImpl),paymentAnalytics(),SingletonCImpl.getBindGoogleIapRepositoryProvider(singletonCImpl).get(),SingletonCImpl.getProjectId(singletonCImpl).get(),SingletonCImpl.getApplicationId(singletonCImpl).get());
    }

    /**
     * Pairs the application context module result with the activity-retained navigation
     * dispatcher; purchasesNavigator, webViewNavigator and zendeskNavigator all share this shape
     * and differ only in the class constructed.
     */
    private PurchasesNavigator purchasesNavigator() {
      return new PurchasesNavigator(di.b_2.a(SingletonCImpl.getApplicationContextModule(singletonCImpl)),ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
    }

    // Static accessors used by the other component classes.
    static IssueNavigator getIssueNavigator(ViewModelCImpl viewModelCImpl) {
      // Takes an explicit instance because issueNavigator is private; the result is whatever that
      // factory builds on the given ViewModelCImpl.
      return viewModelCImpl.issueNavigator();
    }

    static LibraryBookmarksInteractor getLibraryBookmarksInteractor(ViewModelCImpl viewModelCImpl) {
      return viewModelCImpl.libraryBookmarksInteractor();
    }

    static LibraryIssuesInteractor getLibraryIssuesInteractor(ViewModelCImpl viewModelCImpl) {
      return viewModelCImpl.libraryIssuesInteractor();
    }

    static LibraryNavigator getLibraryNavigator(ViewModelCImpl viewModelCImpl) {
      return viewModelCImpl.libraryNavigator();
    }

    /**
     * Named for magazine profile analytics but typed BribeTraAnalytics; callers reach it only by
     * this name.
     */
    static BribeTraAnalytics getMagazineProfileAnalytics(ViewModelCImpl viewModelCImpl) {
      return viewModelCImpl.magazineProfileAnalytics();
    }

    static CydenexInteractor getCydenexInteractor(ViewModelCImpl viewModelCImpl) {
      return viewModelCImpl.cydenexInteractor();
    }

    /**
     * Returns the same kind of object splashInteractor receives from cydenexSelectorAnalytics(),
     * but from a separate call.
     */
    static CydenexTracker getCydenexSelectorAnalytics(ViewModelCImpl viewModelCImpl) {
      return viewModelCImpl.cydenexSelectorAnalytics();
    }

    static NewsstandsSelectorInteractor getNewsstandsSelectorInteractor(ViewModelCImpl viewModelCImpl) {
      return viewModelCImpl.newsstandsSelectorInteractor();
    }

    /**
     * Exposed under an interactor name, while its type is NotificationPreferencesUseCase.
     */
    static NotificationPreferencesUseCase getNotificationPreferencesInteractor(ViewModelCImpl viewModelCImpl) {
      return viewModelCImpl.notificationPreferencesInteractor();
    }

    static OnboardingInteractor getOnboardingInteractor(ViewModelCImpl viewModelCImpl) {
      return viewModelCImpl.onboardingInteractor();
    }

    /**
     * Eight arguments in fixed order: user manager, newsstands repository, the access, classic and
     * time subscription validators, then the access and classic issue validators and the default
     * subscription validator. The last three take no arguments and are created inline, so they
     * carry no injected dependencies; the three subscription validators come from factory methods,
     * where any dependency they need is wired.
     */
    private ValidationInteractor validationInteractor() {
      return new ValidationInteractor(SingletonCImpl.getUserManager(singletonCImpl).get(),SingletonCImpl.getBindNewsstandsRepositoryProvider(singletonCImpl).get(),accessSubscriptionValidationInteractor(),classicSubscriptionValidationInteractor(),timeSubscriptionValidationInteractor(),new AccessIssueValidationInteractor(),new ClassicIssueValidationInteractor(),new DefaultSubscriptionValidationInteractor());
    }

    /**
     * Combines the user repository and the provider configuration repository; get() is called at
     * construction, so the interactor receives those objects rather than their providers.
     */
    private ReaderCustomizationInteractor readerCustomizationInteractor() {
      return new ReaderCustomizationInteractor(SingletonCImpl.getUserRepository(singletonCImpl).get(),SingletonCImpl.getProviderConfigurationRepository(singletonCImpl).get());
    }

    /**
     * Built from the user manager plus the sync library service repository; like the other
     * factories it is not cached, so each caller gets a separate instance.
     */
    private LibrarySyncInteractor syncLibraryInteractor() {
      return new LibrarySyncInteractor(SingletonCImpl.getUserManager(singletonCImpl).get(),SingletonCImpl.getSyncLibraryServiceRepository(singletonCImpl).get());
    }

    /**
     * Takes three singleton-side values, among them the configuration repository and the
     * newsstands converter; nothing comes from the activity-retained side.
     */
    private RecommendationsInteractor recommendationsInteractor() {
      return new RecommendationsInteractor(SingletonCImpl.getBindYuspRepositoryProvider(singletonCImpl).get(),SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get(),SingletonCImpl.getNewsstandsConverter(singletonCImpl).get());
    }

    /**
     * validationInteractor passes this as its fifth argument; it needs the fulfillment repository
     * and the user manager.
     */
    private TimeSubscriptionValidationInteractor timeSubscriptionValidationInteractor() {
      return new TimeSubscriptionValidationInteractor(SingletonCImpl.getBindFulfillmentRepositoryProvider(singletonCImpl).get(),SingletonCImpl.getUserManager(singletonCImpl).get());
    }

    /**
     * Built exactly like purchasesNavigator, so a change to where the dispatcher comes from should
     * be made in all three navigator factories together.
     */
    private WebViewNavigator webViewNavigator() {
      return new WebViewNavigator(di.b_2.a(SingletonCImpl.getApplicationContextModule(singletonCImpl)),ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
    }

    /**
     * Third navigator of the same shape, again tied to the activity-retained dispatcher.
     */
    private ZendeskNavigator zendeskNavigator() {
      return new ZendeskNavigator(di.b_2.a(SingletonCImpl.getApplicationContextModule(singletonCImpl)),ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
    }

    /**
     * splashInteractor calls this for its seventh argument, so each splash interactor gets a new
     * SplashAnalytics over the analytics repository.
     */
    private SplashAnalytics splashAnalytics() {
      return new SplashAnalytics(SingletonCImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get());
    }

    /**
     * Position four, the sdk interactor, is passed as its accessor returns it, with no get().
     * Positions seven, eight, ten, fifteen and sixteen come from this class's own factory methods,
     * and the other twelve come from singleton accessors. For example, forceLogOutInteractor()
     * fills slot fifteen and consentCheckInteractor() slot sixteen, right before the consent
     * analytics in slot seventeen.
     */
    private SplashInteractor splashInteractor() {
      // Seventeen arguments are matched by position, so reordering the constructor means
      // reordering this list. SplashAnalytics, the cydenex selector analytics, the guest
      // migration, force log-out and consent check interactors are built fresh for each
      // SplashInteractor. Values from singletonCImpl come through its accessors.
      return new SplashInteractor(SingletonCImpl.getBindAuthenticationRepositoryProvider(singletonCImpl).get(),SingletonCImpl.getBindVersionServiceProvider(singletonCImpl).get(),SingletonCImpl.getNewsstandsRepository(singletonCImpl).get(),SingletonCImpl.getCalnovoSdkInteractor(singletonCImpl),SingletonCImpl.getUserManager(singletonCImpl).get(),SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get(),splashAnalytics(),cydenexSelectorAnalytics(),SingletonCImpl.getResourcesRepository(singletonCImpl).get(),guestUserMigrationInteractor(),SingletonCImpl.getRemoteIdInteractor(singletonCImpl).get(),SingletonCImpl.getAppInformationRepository(singletonCImpl).get(),SingletonCImpl.getProjectId(singletonCImpl).get(),SingletonCImpl.getEnvironmentRepositoryProvider(singletonCImpl).get(),forceLogOutInteractor(),consentCheckInteractor(),SingletonCImpl.getConsentAnalytics(singletonCImpl).get());
    }

    /**
     * Same construction as splashAnalytics and thankYouAnalytics: a single analytics repository
     * argument, with a new object on each call.
     */
    private TutorialAnalytics tutorialAnalytics() {
      return new TutorialAnalytics(SingletonCImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get());
    }


    /**
     * Wraps the result of commonLoginInteractor(). zenithLoginInteractor and
     * zenithVerifyEmailInteractor each call this, so each one gets its own
     * ZenithSaveLoginInteractor.
     */
    private ZenithSaveLoginInteractor zenithSaveLoginInteractor() {
      // two separate instances.
      return new ZenithSaveLoginInteractor(commonLoginInteractor());
    }

    /**
     * Five arguments in order: auth service, device repository, configuration repository,
     * save-login interactor and application id. The save-login interactor in fourth place is built
     * anew here, separate from the one email verification receives.
     */
    private ZenithLoginInteractor zenithLoginInteractor() {
      // provider. The application id is read from the same singleton accessor that
      // purchaseInteractor uses.
      return new ZenithLoginInteractor(SingletonCImpl.getZenithAuthServiceProvider(singletonCImpl).get(),SingletonCImpl.getDeviceRepository(singletonCImpl).get(),SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get(),zenithSaveLoginInteractor(),SingletonCImpl.getApplicationId(singletonCImpl).get());
    }

    /**
     * Uses the same auth service and device repository accessors as zenithLoginInteractor, but
     * takes no configuration repository or application id, only its own save-login interactor.
     */
    private ZenithVerifyEmailInteractor zenithVerifyEmailInteractor() {
      // ZenithLoginInteractor.
      return new ZenithVerifyEmailInteractor(SingletonCImpl.getZenithAuthServiceProvider(singletonCImpl).get(),SingletonCImpl.getDeviceRepository(singletonCImpl).get(),zenithSaveLoginInteractor());
    }

    private ZenithChangePasswordInteractor zenithChangePasswordInteractor() {
    }



    /**
     * Two singleton-side values, the commerce repository and the user manager; the commerce
     * repository comes from the same bound provider that purchaseInteractor reads first.
     */
    private ThankYouInteractor thankYouInteractor() {
      return new ThankYouInteractor(SingletonCImpl.getBindCommerceRepositoryProvider(singletonCImpl).get(),SingletonCImpl.getUserManager(singletonCImpl).get());
    }

    /**
     * One analytics repository argument, read from the bound provider on each call.
     */
    private ThankYouAnalytics thankYouAnalytics() {
      return new ThankYouAnalytics(SingletonCImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get());
    }

    /**
     * Overrides ViewModelC's lookup table with thirty-seven name and provider pairs, one for each
     * provider field. This method calls no get(), so no view model is created here; creation
     * happens only when a caller later asks a provider for its instance.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Each key is the view model's fully qualified binary class name, so the nested
      // ConsentViewModel appears with a dollar sign, as Class.getName gives it. A key that does
      // not match the class name exactly leaves that view model's provider unreachable by name,
      // and the pairs are listed in the same order as the fields.
      return ba.r_2.<String, Provider<ViewModel>>b(37).f("com.calnovo.app.profile.about.main.presentation.AboutViewModel",aboutViewModelProvider).f("com.calnovo.app.profile.account.main.presentation.AccountDetailsViewModel",accountDetailsViewModelProvider).f("com.calnovo.app.profile.account.main.presentation.AccountViewModel",accountViewModelProvider).f("com.calnovo.app.aycr.subscriptionpage.presentation.presenter.AycrStartReadingViewModel",aycrStartReadingViewModelProvider).f("com.calnovo.app.consent.presentation.activity.ConsentActivity$ConsentViewModel",consentViewModelProvider).f("com.calnovo.app.consent.presentation.viewmodel.ConsentMainViewModel",consentMainViewModelProvider).f("com.calnovo.app.consent.presentation.viewmodel.ConsentSettingsViewModel",consentSettingsViewModelProvider).f("com.calnovo.app.deeplink.presentation.DeepLinkViewModel",deepLinkViewModelProvider).f("com.calnovo.app.profile.account.devices.presentation.DevicesViewModel",devicesViewModelProvider).f("com.calnovo.app.profile.preferences.display.presentation.DisplayPreferencesViewModel",displayPreferencesViewModelProvider).f("com.calnovo.app.profile.preferences.download.presentation.DownloadPreferencesViewModel",downloadPreferencesViewModelProvider).f("com.calnovo.app.profile.followeditem.presentation.FollowedItemsListViewModel",followedItemsListViewModelProvider).f("com.calnovo.sdk.howtonavigate.presentation.HowToNavigateViewModel",howToNavigateViewModelProvider).f("com.calnovo.app.issue.moreinfo.presentation.IssueMoreInfoViewModel",issueMoreInfoViewModelProvider).f("com.calnovo.app.library.presentation.viewmodel.LibraryArticlesViewModel",libraryArticlesViewModelProvider).f("com.calnovo.app.library.presentation.viewmodel.LibraryMagazinesViewModel",libraryMagazinesViewModelProvider).f("com.calnovo.app.profile.preferences.libraryandstorage.presentation.LibraryPreferencesViewModel",libraryPreferencesViewModelProvider).f("com.calnovo.app.library.presentation.viewmodel.LibraryRootViewModel",libraryRootViewModelProvider).f("com.calnovo.app.profile.newsstandselector.presentation.CydenexSelectorViewModel",cydenexSelectorViewModelProvider).f("com.calnovo.app.profile.preferences.notification.presentation.NotificationsPreferencesViewModel",notificationsPreferencesViewModelProvider).f("com.calnovo.app.onboarding.presentation.view.viewmodel.OnboardingViewModel",onboardingViewModelProvider).f("com.calnovo.auth.zenith.presentation.partialform.PartialFhViewModel",partialFhViewModelProvider).f("com.calnovo.sdk.reader.presentation.PdfReaderViewModel",pdfReaderViewModelProvider).f("com.calnovo.app.profile.preferences.main.presentation.PreferencesViewModel",preferencesViewModelProvider).f("com.calnovo.app.profile.main.presentation.view.ProfileViewModel",profileViewModelProvider).f("com.calnovo.app.profile.preferences.reader.presentation.ReaderPreferencesViewModel",readerPreferencesViewModelProvider).f("com.calnovo.app.profile.support.presentation.SupportViewModel",supportViewModelProvider).f("com.calnovo.app.purchases.thankyou.presentation.ThankYouViewModel",thankYouViewModelProvider).f("com.calnovo.sdk.article.presentation.viewmodel.UnlockArticleCardViewModel",unlockArticleCardViewModelProvider).f("com.calnovo.app.profile.account.userId.UserIdViewModel",userIdViewModelProvider).f("com.calnovo.app.profile.account.welcome.WelcomeAccountViewModel",welcomeAccountViewModelProvider).f("com.calnovo.auth.zenith.presentation.changepassword.ZenithChangePasswordViewModel",zenithChangePasswordViewModelProvider).f("com.calnovo.auth.zenith.presentation.forgotpassword.ZenithForgotPasswordViewModel",zenithForgotPasswordViewModelProvider).f("com.calnovo.auth.zenith.presentation.loginform.ZenithLoginViewModel",zenithLoginViewModelProvider).f("com.calnovo.auth.zenith.presentation.register.ZenithRegisterViewModel",zenithRegisterViewModelProvider).f("com.calnovo.auth.zenith.presentation.verification.ZenithVerificationViewModel",zenithVerificationViewModelProvider).f("com.calnovo.auth.zenith.presentation.welcome.ZenithWelcomeViewModel",zenithWelcomeViewModelProvider).a();
    }

  }
}
