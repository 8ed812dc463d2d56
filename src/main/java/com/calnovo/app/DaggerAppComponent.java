/*
 * Builds and holds the app's whole dependency graph with Dagger and Hilt. A Builder creates the
 * application-wide SingletonCImpl, which hands out builders for retained and service components. A
 * retained component builds activity components, and those build fragment, view and view-model
 * components, each keeping references to its parents. Every component turns a numeric id into an
 * object through its own SwitchingProvider: ids wrapped in DoubleCheck are built once per
 * component, and the rest are rebuilt on every request. Inject methods push the results into the
 * application, services, activities and fragments, often casting the host to its view interface.
 * Construction only creates providers, so nothing is built until an inject method, an accessor or
 * Hilt's view-model factory first asks for it.
 */
package com.calnovo.app;

import aycr.AycrStartReadingInteractor;
import app.analytics.PurchaseAnalyticsTracker;
import app.analytics.subscription.SubscriptionOfferTracker;
import com.calnovo.app.aycr.subscriptionpage.presentation.AycrStartReadingActivity;
import com.calnovo.app.aycr.subscriptionpage.presentation.AycrStartReadingActivityMembersInjector;
import com.calnovo.app.aycr.subscriptionpage.presentation.AycrStartReadingActivity_GeneratedInjector;
import com.calnovo.app.aycr.subscriptionpage.presentation.presenter.AycrStartReadingViewModel;
import com.calnovo.app.purchases.main.domain.ProductPriceInteractor;
import fenvitec.PurchaseMapper;
import app.bribetra.analytics.BribeTraAnalytics;
import com.calnovo.app.issue.entitlements.CydenexInteractor;
import com.calnovo.app.issue.entitlements.mapper.IssueMapper;
import com.calnovo.app.issue.entitlements.mapper.IssueMapperImpl;
import com.calnovo.app.issue.entitlements.validation.ValidationInteractor;
import com.calnovo.app.issue.entitlements.validation.issue.AccessIssueValidationInteractor;
import com.calnovo.app.issue.entitlements.validation.issue.ClassicIssueValidationInteractor;
import com.calnovo.app.issue.entitlements.validation.subscription.AccessSubscriptionValidationInteractor;
import com.calnovo.app.issue.entitlements.validation.subscription.ClassicSubscriptionValidationInteractor;
import com.calnovo.app.issue.entitlements.validation.subscription.DefaultSubscriptionValidationInteractor;
import com.calnovo.app.issue.entitlements.validation.subscription.TimeSubscriptionValidationInteractor;
import com.calnovo.app.issue.magazineprofile.domain.interactor.MagazineProfileInteractor;
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileActivity;
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileActivityMembersInjector;
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileActivity_GeneratedInjector;
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfilePresenter;
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileView;
import com.calnovo.app.issue.main.di.IssueMainModule;
import com.calnovo.app.issue.main.di.IssueMapperModule;
import com.calnovo.app.issue.main.domain.interactor.SharingRepositoryInteractor;
import com.calnovo.app.issue.subscription.di.SubscriptionModesViewFactory;
import com.calnovo.app.issue.subscription.presentation.MultisubscriptionDialogPresenter;
import com.calnovo.app.issue.subscription.presentation.SubscriptionModesDialogFragment;
import com.calnovo.app.issue.subscription.presentation.SubscriptionModesDialogFragmentComponent;
import com.calnovo.app.issue.subscription.presentation.SubscriptionModesDialogFragmentMembersInjector;
import com.calnovo.app.library.domain.LibraryIssuesLoaderInteractor;
import com.calnovo.app.library.domain.LibraryIssuesSyncInteractor;
import com.calnovo.app.library.domain.LibrarySyncInteractor;
import com.calnovo.app.purchases.navigation.PurchasesNavigator;
import com.calnovo.app.purchases.summary.domain.PaymentProfileInteractor;
import com.calnovo.app.purchases.summary.presentation.PaymentSummaryActivity;
import com.calnovo.app.purchases.summary.presentation.PaymentSummaryActivity_GeneratedInjector;
import com.calnovo.app.purchases.summary.presentation.PaymentSummaryPresenter;
import com.calnovo.app.purchases.thankyou.domain.ThankYouInteractor;
import com.calnovo.app.purchases.thankyou.presentation.ThankYouActivity;
import com.calnovo.app.purchases.thankyou.presentation.ThankYouActivity_GeneratedInjector;
import com.calnovo.app.purchases.thankyou.presentation.ThankYouActivity_MembersInjector;
import com.calnovo.app.purchases.thankyou.presentation.ThankYouViewModel;
import com.calnovo.payments.domain.interactors.CountryCurrencyInteractor;
import com.calnovo.payments.domain.interactors.PurchaseInteractor;
import com.calnovo.payments.domain.navigation.PaymentNavigator;
import com.calnovo.payments.repository.GiapPaymentsRepository;
import analytics.ThankYouAnalytics;
import iap.GoogleIapRepository;
import payment.PaymentAnalytics;
import payments.PaymentsManager;
import paymentsdi.PaymentsModule_ProvideGiapManagerFactory;
import review.PlayStoreReviewInteractor;
import reviewflow.REReviewFlowManager;
import sharing.SharingAnalytics;
import analytics.Analytics;
import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.view.View;
import androidx.fragment.app.Fragment;
import android.app.Application;
import android.content.Context;
import navigation.DialogNavigator;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import app.config.ResourceCodeResolver;
import app.repository.SessionStore;
import appdatabase.AppDatabaseModule_ProvideDatabaseFactory;
import application.ApplicationModule;
import application.ApplicationModule_ProvideFirebaseRemoteConfig$app_releaseFactory;
import application.ApplicationModule_ProvideRetrofitAdapter$app_releaseFactory;
import com.calnovo.core.navigation.NavigationDispatcher;
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers;
import com.calnovo.data.db.AppDatabase;
import com.calnovo.data.repository.LibraryIssueRepositoryImpl;
import com.calnovo.data.repository.NewsstandsRepositoryImpl;
import com.calnovo.data.repository.UserRepositoryImpl;
import com.calnovo.sdk.base.data.api.NetworkCache;
import com.calnovo.sdk.base.data.api.RetrofitAdapter;
import com.calnovo.sdk.CalnovoApiConfiguration;
import com.calnovo.sdk.CalnovoProAuth;
import com.calnovo.sdk.CalnovoProContent;
import com.calnovo.sdk.CalnovoProEngine;
import com.calnovo.sdk.CalnovoProPreferences;
import com.calnovo.sdk.CalnovoProReader;
import com.calnovo.sdk.base.data.db.legacy.LegacyDatabase;
import com.calnovo.sdk.base.data.db.legacy.LegacyDatabaseInitializer;
import com.calnovo.sdk.base.data.db.legacy.LegacyMigrations;
import com.calnovo.sdk.base.di.ReaderModule_BookmarkRepositoryFactory;
import com.calnovo.sdk.base.di.ReaderModule_IssueRepositoryFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideApiConfigurationFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideCalnovoAuthFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideCalnovoEngineFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideCalnovoPreferencesFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideConfigurationFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideDownloadIssueRequestFactoryFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideDownloadServiceInteractorFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideDownloaderInteractorFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideDownloaderLauncherFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideDownloaderListenerInteractorFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideEncryptedPreferences$readersdk_releaseFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideHtmlCleanerInteractorFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideIssueReaderInteractorFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideNotificationRepositoryFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvidePdfPasswordRepositoryFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideRetrofitAdapterFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideUserRepositoryFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProviderConfigurationRepositoryFactory;
import com.calnovo.sdk.bookmarks.domain.BookmarkInteractor;
import com.calnovo.sdk.bookmarks.domain.BookmarkService;
import com.calnovo.sdk.configuration.domain.UserRepository;
import com.calnovo.sdk.content.ContentManager;
import com.calnovo.sdk.content.SdkContentProviderImpl;
import com.calnovo.sdk.base.domain.connectivity.NetworkChangeReceiver;
import com.calnovo.sdk.downloader.DownloadServiceInteractor;
import com.calnovo.sdk.downloader.DownloaderEngine;
import com.calnovo.sdk.downloader.di.DownloaderServiceModule_Companion_ProvideActionsFactory;
import com.calnovo.sdk.downloader.domain.DownloadEventsInteractor;
import com.calnovo.sdk.downloader.domain.DownloadIssueRequestFactory;
import com.calnovo.sdk.downloader.domain.DownloaderInteractor;
import com.calnovo.sdk.downloader.domain.DownloaderListenerInteractor;
import com.calnovo.sdk.downloader.domain.IssueDownloaderInteractor;
import com.calnovo.sdk.downloader.domain.IssueService;
import com.calnovo.sdk.downloader.presentation.DownloaderLauncher;
import com.calnovo.sdk.downloader.presentation.DownloaderService;
import com.calnovo.sdk.downloader.presentation.DownloaderServiceContract;
import com.calnovo.sdk.downloader.presentation.DownloaderServicePresenter;
import com.calnovo.sdk.downloader.presentation.DownloaderService_GeneratedInjector;
import com.calnovo.sdk.downloader.presentation.DownloaderService_MembersInjector;
import com.calnovo.sdk.notification.NotificationRepository;
import com.calnovo.sdk.pdfpassword.domain.EncryptedPreferences;
import com.calnovo.sdk.pdfpassword.domain.PdfPasswordRepository;
import com.calnovo.sdk.reader.domain.HtmlCleanerInteractor;
import com.calnovo.sdk.reader.domain.ReaderConfigurationRepository;
import com.calnovo.sdk.reader.domain.ReaderSearchRepository;
import com.calnovo.sdk.reader.domain.ReaderSearchRepositoryImpl;
import com.calnovo.sdk.reader.domain.SdkContentProvider;
import com.calnovo.sdk.reader.domain.analytics.ReaderAnalytics;
import com.calnovo.sdk.base.navigator.SdkNavigator;
import com.calnovo.sdk.howtonavigate.presentation.HowToNavigateActivity;
import com.calnovo.sdk.howtonavigate.presentation.HowToNavigateActivity_GeneratedInjector;
import com.calnovo.sdk.howtonavigate.presentation.HowToNavigateViewModel;
import com.calnovo.sdk.reader.domain.PdfReaderInteractor;
import com.calnovo.sdk.reader.domain.ReaderCustomizationInteractor;
import com.calnovo.sdk.reader.presentation.BaseReaderActivity_MembersInjector;
import com.calnovo.sdk.reader.presentation.PdfReaderActivity;
import com.calnovo.sdk.reader.presentation.PdfReaderActivity_GeneratedInjector;
import com.calnovo.sdk.reader.presentation.PdfReaderViewModel;
import com.calnovo.token.data.Token;
import app.repository.LibraryStore;
import com.calnovo.app.article.domain.SavedArticlesInteractor;
import com.calnovo.app.article.domain.ArticlesInteractor;
import com.calnovo.app.article.di.ArticlePageModule_ProvidePageViewFactory;
import com.calnovo.app.article.di.ArticlesModule_ProvideViewFactory;
import com.calnovo.app.article.presentation.presenter.ArticlesPagePresenter;
import com.calnovo.app.article.presentation.presenter.ArticlesPresenter;
import com.calnovo.app.article.presentation.view.ArticlesPageView;
import com.calnovo.app.article.presentation.view.ArticlesView;
import com.calnovo.app.article.presentation.view.ArticlesViewRenderer;
import com.calnovo.app.article.presentation.view.fragment.ArticlesFragment;
import com.calnovo.app.article.presentation.view.fragment.ArticlesFragmentMembersInjector;
import com.calnovo.app.article.presentation.view.fragment.ArticlesFragment_GeneratedInjector;
import com.calnovo.app.article.presentation.view.fragment.ArticlesPageFragment;
import com.calnovo.app.article.presentation.view.fragment.ArticlesPageFragmentMembersInjector;
import com.calnovo.app.article.presentation.view.fragment.ArticlesPageFragment_GeneratedInjector;
import com.calnovo.app.base.presentation.mapper.NewsstandsConverter;
import com.calnovo.app.library.data.LibrarySavedArticlesInitializer;
import com.calnovo.app.library.domain.LibrarySavedArticlesInteractor;
import com.calnovo.data.repository.SavedArticlesRepositoryImpl;
import com.calnovo.sdk.article.analytics.ArticleAnalytics;
import com.calnovo.services.savedarticles.services.SavedArticlesService;
import initializer.AppInitializer;
import startup.CalnovoApplicationInitializer;
import com.calnovo.app.base.domain.analytics.AnalyticsTrackerManager;
import com.calnovo.app.article.domain.ArticlesSwipeLoadMoreManager;
import com.calnovo.app.article.domain.SavedArticleListenerImpl;
import com.calnovo.app.initialization.domain.interactor.CalnovoApplicationInteractor;
import com.calnovo.app.reader.data.CalnovoReaderInitializationRepositoryImpl;
import display.DisplayPreferencesInteractor;
import com.calnovo.app.base.navigator.ExternalLinksNavigator;
import com.calnovo.app.base.navigator.WebViewNavigator;
import com.calnovo.app.base.presentation.activity.BaseActivityMembersInjector;
import com.calnovo.app.consent.domain.interactor.AppConsentChecker;
import com.calnovo.app.consent.domain.interactor.ConsentInteractor;
import com.calnovo.app.consent.presentation.viewmodel.ConsentMainViewModel;
import com.calnovo.app.consent.presentation.viewmodel.ConsentSettingsViewModel;
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationActivity;
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationActivityInjector;
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationActivityMembersInjector;
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationPresenterContract;
import com.calnovo.app.profile.account.base.presentation.presenter.AuthenticationPresenter;
import com.calnovo.auth.domain.AuthAnalytics;
import com.calnovo.auth.domain.AuthRepository;
import com.calnovo.auth.domain.AuthRepositoryRegistry;
import com.calnovo.auth.domain.CommonLoginInteractor;
import com.calnovo.auth.zenith.data.ZenithNavigator;
import com.calnovo.auth.zenith.data.ZenithRepository;
import com.calnovo.auth.zenith.data.api.ZenithAuthService;
import com.calnovo.auth.zenith.domain.ForgotPasswordInteractor;
import com.calnovo.auth.zenith.domain.PartialFhLoginInteractor;
import com.calnovo.auth.zenith.domain.ZenithAnalytics;
import com.calnovo.auth.zenith.domain.ZenithChangePasswordInteractor;
import com.calnovo.auth.zenith.domain.ZenithLoginInteractor;
import com.calnovo.auth.zenith.domain.ZenithRegisterInteractor;
import com.calnovo.auth.zenith.domain.ZenithSaveLoginInteractor;
import com.calnovo.auth.zenith.domain.ZenithVerifyEmailInteractor;
import com.calnovo.auth.zenith.presentation.activity.ZenithAuthActivity;
import com.calnovo.auth.zenith.presentation.activity.ZenithAuthActivityInjector;
import com.calnovo.auth.zenith.presentation.changepassword.ZenithChangePasswordViewModel;
import com.calnovo.auth.zenith.presentation.forgotpassword.ZenithForgotPasswordViewModel;
import com.calnovo.auth.zenith.presentation.loginform.ZenithLoginViewModel;
import com.calnovo.auth.zenith.presentation.partialform.PartialFhViewModel;
import com.calnovo.auth.zenith.presentation.register.ZenithRegisterViewModel;
import com.calnovo.auth.zenith.presentation.verification.ZenithVerificationViewModel;
import com.calnovo.auth.zenith.presentation.welcome.ZenithWelcomeRenderer;
import com.calnovo.auth.zenith.presentation.welcome.ZenithWelcomeViewModel;
import java.util.Optional;
import reflection.ReflectionManager;
import app.analytics.storefront.StorefrontTracker;
import app.core.DeviceSdkInfo;
import app.reader.api.CalnovoSdk;
import app.repository.AccountStore;
import app.repository.CategoryStore;
import com.calnovo.app.home.presentation.presenter.HomePresenter;
import com.calnovo.app.home.presentation.view.activity.HomeActivity;
import com.calnovo.app.home.presentation.view.activity.HomeActivityMembersInjector;
import com.calnovo.app.home.presentation.view.activity.HomeActivity_GeneratedInjector;
import com.calnovo.app.home.presentation.view.activity.HomePresenterContract;
import com.calnovo.app.home.presentation.view.activity.HomeView;
import com.calnovo.app.issue.main.navigator.IssueListNavigator;
import com.calnovo.app.issue.main.navigator.IssueNavigator;
import com.calnovo.app.onboarding.presentation.view.activity.OnboardingActivity;
import com.calnovo.app.onboarding.presentation.view.activity.OnboardingActivityMembersInjector;
import com.calnovo.app.onboarding.presentation.view.activity.OnboardingActivity_GeneratedInjector;
import com.calnovo.app.onboarding.presentation.view.viewmodel.OnboardingViewModel;
import com.calnovo.app.reader.domain.interactor.CalnovoSdkInteractor;
import com.calnovo.app.search.main.domain.CategoriesInteractor;
import com.calnovo.app.storefront.di.StorefrontModule;
import com.calnovo.app.storefront.domain.interactor.StorefrontInteractor;
import com.calnovo.app.storefront.presentation.view.fragment.StorefrontFragment;
import com.calnovo.app.storefront.presentation.view.fragment.StorefrontFragment_GeneratedInjector;
import com.calnovo.app.storefront.presentation.view.fragment.StorefrontFragment_MembersInjector;
import com.calnovo.app.storefront.presentation.viewmodel.StorefrontPresenter;
import com.calnovo.data.repository.CategoryRepositoryImpl;
import contract.StorefrontView;
import contract.StorefrontViewActions;
import home.HomeAnalytics;
import home.HomeInteractor;
import navigation.HomeNavigator;
import onboarding.OnboardingInteractor;
import category.CategoryAnalytics;
import categorylist.CategoryIssueListPresenter;
import com.calnovo.app.issue.campaign.presentation.CampaignIssueListActivity;
import com.calnovo.app.issue.campaign.presentation.CampaignIssueListActivityComponent;
import com.calnovo.app.issue.campaign.presentation.CampaignIssueListActivityMembersInjector;
import com.calnovo.app.issue.campaign.presentation.CampaignIssueListPresenter;
import com.calnovo.app.issue.filter.di.FilterTypesModule;
import com.calnovo.app.issue.filter.di.FilterViewModule_ProvideViewFactory;
import com.calnovo.app.issue.filter.domain.interactor.FilterableIssueListInteractor;
import com.calnovo.app.issue.filter.presentation.FilterDialogFragment;
import com.calnovo.app.issue.filter.presentation.FilterIssuesDialogFragmentComponent;
import com.calnovo.app.issue.filter.presentation.FilterIssuesDialogFragmentMembersInjector;
import com.calnovo.app.issue.filter.presentation.FilterIssuesPresenter;
import com.calnovo.app.profile.newsstandselector.domain.NewsstandsSelectorInteractor;
import com.calnovo.app.profile.newsstandselector.presentation.CydenexSelectorActivity;
import com.calnovo.app.profile.newsstandselector.presentation.CydenexSelectorActivity_GeneratedInjector;
import com.calnovo.app.home.service.HomeRefreshService;
import com.calnovo.app.home.service.HomeRefreshService_GeneratedInjector;
import com.calnovo.app.profile.newsstandselector.presentation.CydenexSelectorViewModel;
import com.calnovo.app.issue.main.domain.interactor.IssueListInteractor;
import com.calnovo.app.issue.main.presentation.IssueListContract;
import com.calnovo.app.issue.main.presentation.IssuesListPresenter;
import com.calnovo.app.issue.main.presentation.view.IssuesListActivity;
import com.calnovo.app.issue.main.presentation.view.IssuesListActivityComponent;
import com.calnovo.app.issue.main.presentation.view.IssuesListActivityMembersInjector;
import com.calnovo.app.issue.publication.domain.PublicationIssueListInteractor;
import com.calnovo.app.issue.publication.presentation.PublicationIssueListActivity;
import com.calnovo.app.issue.publication.presentation.PublicationIssueListActivityComponent;
import com.calnovo.app.issue.publication.presentation.PublicationIssueListActivityMembersInjector;
import com.calnovo.app.issue.publication.presentation.PublicationIssueListPresenter;
import com.calnovo.app.issue.recommendation.domain.RecommendationsInteractor;
import com.calnovo.app.issue.recommendation.presentation.RecommendationsIssueListPresenter;
import com.calnovo.app.issue.recommendation.presentation.RecommendedIssuesListActivity;
import com.calnovo.app.issue.recommendation.presentation.RecommendedIssuesListActivityComponent;
import com.calnovo.app.issue.recommendation.presentation.RecommendedIssuesListActivityMembersInjector;
import com.calnovo.app.search.category.domain.CategoryIssueListInteractor;
import com.calnovo.app.search.category.presentation.activity.CategoryIssueListActivity;
import com.calnovo.app.search.category.presentation.activity.CategoryIssueListActivityComponent;
import com.calnovo.app.search.category.presentation.activity.CategoryIssueListActivityMembersInjector;
import com.calnovo.recommendations_yusp.data.YuspRepositoryImpl;
import connectivity.ConnectivityServiceConnection;
import filter.FilterIssuesAnalytics;
import follow.FollowItemAnalytics;
import com.calnovo.app.profile.followeditem.domain.interactor.FollowItemInteractor;
import com.calnovo.app.profile.followeditem.domain.interactor.FollowedItemsListInteractor;
import com.calnovo.app.profile.followeditem.presentation.FollowedItemsListActivity;
import com.calnovo.app.profile.followeditem.presentation.FollowedItemsListActivity_GeneratedInjector;
import com.calnovo.app.profile.followeditem.presentation.FollowedItemsListViewModel;
import yusp.YuspRepository;
import com.calnovo.sdk.texttools.presentation.TextToolsContract;
import com.calnovo.sdk.texttools.presentation.TextToolsDialogFragment;
import com.calnovo.sdk.texttools.presentation.TextToolsDialogFragment_GeneratedInjector;
import com.calnovo.sdk.texttools.presentation.TextToolsDialogFragment_MembersInjector;
import com.calnovo.sdk.texttools.presentation.TextToolsPresenter;
import com.calnovo.sdk.base.data.db.SdkDatabase;
import com.calnovo.sdk.base.data.db.features.ads.AdRepository;
import com.calnovo.sdk.base.data.db.features.bookmarkpdf.BookmarkPdfRepository;
import com.calnovo.sdk.base.data.db.features.bookmarkstory.BookmarkStoryRepository;
import com.calnovo.sdk.base.data.db.features.download.DownloadMetadataRepository;
import com.calnovo.sdk.base.data.db.features.download.DownloadPriorityRepository;
import com.calnovo.sdk.base.data.db.features.issue.IssueRepository;
import com.calnovo.sdk.base.data.db.features.pdfpage.PdfPageRepository;
import com.calnovo.sdk.base.data.db.features.publication.PublicationRepository;
import com.calnovo.sdk.base.data.db.features.story.StoryRepository;
import com.calnovo.sdk.base.data.db.features.storyimage.StoryImageRepository;
import com.calnovo.sdk.base.data.db.features.storypdf.StoryPdfRepository;
import com.calnovo.sdk.base.data.db.features.storysearchcontent.StorySearchContentRepository;
import com.calnovo.sdk.base.di.DatabaseModule_Companion_ProvideDatabaseFactory;
import com.calnovo.sdk.base.di.ReaderModule;
import com.calnovo.sdk.base.di.ReaderModule_ProvideConnectivityRepositoryFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideCoroutineDispatchersFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideDefaultHttpClient$readersdk_releaseFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvideFileSystemRepositoryFactory;
import com.calnovo.sdk.base.di.ReaderModule_ProvidePreferencesFactory;
import com.calnovo.sdk.base.domain.connectivity.ConnectivityRepository;
import com.calnovo.sdk.base.presentation.events.EventManager;
import com.calnovo.sdk.filesystem.FileSystemRepository;
import com.calnovo.services.devicelimit.service.DeviceLimitService;
import com.calnovo.services.service.AuthenticationServiceImpl;
import com.calnovo.services.service.CommerceServiceImpl;
import com.calnovo.services.service.EntitlementServiceImpl;
import com.calnovo.services.service.FeaturedArticlesServiceImpl;
import com.calnovo.services.service.FulfillmentServiceImpl;
import com.calnovo.services.service.LatestNewsServiceImpl;
import com.calnovo.services.service.NewsstandsServiceImpl;
import com.calnovo.services.version.VersionApi;
import com.calnovo.services.version.VersionServiceImpl;
import com.calnovo.token.data.TokenRepositoryImpl;
import com.calnovo.token.data.remote.AuthInterceptors;
import com.calnovo.token.data.remote.AuthRetrofit;
import com.calnovo.token.domain.TokenInteractor;
import com.calnovo.token.domain.TokenRepository;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import config.KeyIndexLookup;
import config.PublicationConfig;
import consent.ConsentAnalytics;
import consentrepository.ConsentRepository;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import device.DeviceRepository;
import java.util.Map;
import java.util.Set;
import modules.AndroidResourcesModule;
import modules.AndroidResourcesModule_ProvideResourcesFactory;
import modules.AndroidResourcesModule_ProvideUserPreferencesFactory;
import modules.ConfigurationModule;
import modules.ConfigurationModule_ProvideRemoteConfigFactory;
import modules.ConfigurationModule_ProvideResourcesRepositoryFactory;
import modules.ConfigurationModule_ProvideUserManagerFactory;
import okhttp3.OkHttpClient;
import remote.FeaturedArticlesRepository;
import remote.LatestNewsRepository;
import resources.ResourcesRepository;
import services.AuthenticationService;
import services.CommerceRepository;
import services.EntitlementRepository;
import services.FulfillmentRepository;
import services.NewsstandsService;
import services.VersionService;
import user.UserManagerRepository;
import version.VersionApiModule;
import version.VersionApiModule_ProvideVersionApiFactory;

import javax.inject.Provider;
import com.calnovo.sdk.wiki.domain.WikiResourceManager;
import com.calnovo.sdk.wiki.domain.WikiInteractor;
import com.calnovo.sdk.reader.presentation.WebViewReaderPresenter;
import com.calnovo.sdk.reader.presentation.ReaderWebViewContract;
import com.calnovo.sdk.reader.domain.ReaderWebViewResourceManager;
import app.analytics.cydenex.CydenexTracker;
import app.core.LocalEnvironmentProviderImpl;
import app.more.analytics.MoreAnalytics;
import app.navigation.consent.ConsentNavigator;
import app.navigation.onboarding.OnboardingNavigator;
import app.reader.api.ReaderSettings;
import appinfo.AppInformationRepository;
import com.calnovo.app.consent.presentation.activity.ConsentActivity;
import com.calnovo.app.deeplink.presentation.DeepLinkActivity;
import com.calnovo.app.profile.main.presentation.view.ProfileActivity;
import com.calnovo.app.profile.main.presentation.view.ProfileActivityComponent;
import com.calnovo.app.deeplink.presentation.DeepLinkActivity_GeneratedInjector;
import com.calnovo.app.deeplink.presentation.DeepLinkViewModel;
import articles.ArticlesNavigator;
import deeplink.DeepLinkInteractor;
import com.calnovo.app.consent.presentation.activity.ConsentActivity_GeneratedInjector;
import com.calnovo.app.library.data.LibraryPreferencesDataSource;
import com.calnovo.app.library.domain.LibraryConfigurationRepository;
import com.calnovo.app.profile.account.base.data.TokenCallbackImpl;
import com.calnovo.app.profile.account.base.domain.GuestUserMigrationInteractor;
import com.calnovo.app.profile.account.devices.data.DeviceLimitRepositoryImpl;
import com.calnovo.app.profile.account.forcelogout.ForceLogOutInteractor;
import com.calnovo.app.profile.account.main.domain.AccountInteractor;
import com.calnovo.app.reader.data.ReaderConfigurationRepositoryImpl;
import com.calnovo.app.search.main.domain.RecentSearchRepository;
import com.calnovo.app.splash.di.SplashModule_ProvideRemoteIdInteractorFactory;
import com.calnovo.app.splash.domain.SplashAnalytics;
import com.calnovo.app.splash.domain.SplashInteractor;
import com.calnovo.app.splash.presentation.activity.SplashActivity;
import com.calnovo.app.splash.presentation.activity.SplashActivity_GeneratedInjector;
import com.calnovo.app.splash.presentation.activity.SplashActivity_MembersInjector;
import com.calnovo.app.splash.presentation.activity.SplashView;
import com.calnovo.app.splash.presentation.presenter.SplashPresenter;
import com.calnovo.app.splash.presentation.presenter.SplashPresenterImpl;
import com.calnovo.sdk.reader.domain.ContentOwnerMigrationRepositoryImpl;
import devicelimit.DeviceLimitInteractor;
import remoteid.Auth0RemoteIdFormatter;
import remoteid.FhRemoteIdFormatter;
import remoteid.GigyaRemoteIdFormatter;
import remoteid.UnknownRemoteIdFormatter;
import shortcuts.LauncherShortcutsInteractor;
import shortcutsdata.LauncherShortcutsRepository;
import sync.SyncLibraryServiceRepository;
import androidx.core.app.NotificationManagerCompat;
import categoryanalytics.AccessSubscriptionNavigator;
import com.calnovo.app.base.presentation.tutorial.TutorialAnalytics;
import com.calnovo.app.base.presentation.tutorial.TutorialPreferences;
import com.calnovo.app.issue.latestissues.presentation.LatestIssuesView;
import com.calnovo.app.issue.latestissues.presentation.ReadLatestIssueDialogFragment;
import com.calnovo.app.issue.latestissues.presentation.ReadLatestIssueDialogFragmentMembersInjector;
import com.calnovo.app.issue.latestissues.presentation.ReadLatestIssueDialogFragment_GeneratedInjector;
import com.calnovo.app.issue.latestissues.presentation.ReadLatestIssueDialogPresenter;
import com.calnovo.app.issue.main.presentation.view.IssueListView;
import com.calnovo.app.issue.main.presentation.view.IssueOptionsBottomSheet;
import com.calnovo.app.issue.main.presentation.view.IssueOptionsBottomSheetPresenter;
import com.calnovo.app.issue.main.presentation.view.IssueOptionsBottomSheet_GeneratedInjector;
import com.calnovo.app.issue.moreinfo.presentation.IssueMoreInfoActivity;
import com.calnovo.app.issue.moreinfo.presentation.IssueMoreInfoComponent;
import com.calnovo.app.issue.moreinfo.presentation.IssueMoreInfoViewModel;
import com.calnovo.app.issue.toc.domain.interactor.TocListInteractor;
import com.calnovo.app.issue.toc.presentation.TocListPresenter;
import com.calnovo.app.issue.toc.presentation.TocView;
import com.calnovo.app.issue.toc.presentation.view.TocListActivity;
import com.calnovo.app.issue.toc.presentation.view.TocListActivity_GeneratedInjector;
import com.calnovo.app.issue.toc.presentation.view.TocListActivity_MembersInjector;
import com.calnovo.app.library.data.LibraryItemsRepository;
import com.calnovo.app.library.domain.ArchiveInteractor;
import com.calnovo.app.library.domain.LibraryBookmarksInteractor;
import com.calnovo.app.library.domain.LibraryIssuesInteractor;
import com.calnovo.app.library.navigator.LibraryNavigator;
import com.calnovo.app.library.presentation.view.SortingOptionsView;
import com.calnovo.app.library.presentation.view.activity.PublicationLibraryItemsActivity;
import com.calnovo.app.library.presentation.view.activity.PublicationLibraryItemsActivity_GeneratedInjector;
import com.calnovo.app.library.presentation.view.custom.SortDialogFragment;
import com.calnovo.app.library.presentation.view.custom.SortDialogFragment_GeneratedInjector;
import com.calnovo.app.library.presentation.view.fragment.LibraryFragment;
import com.calnovo.app.library.presentation.view.fragment.LibraryFragment_GeneratedInjector;
import com.calnovo.app.library.presentation.viewmodel.LibraryArticlesViewModel;
import com.calnovo.app.library.presentation.viewmodel.LibraryMagazinesViewModel;
import com.calnovo.app.library.presentation.viewmodel.LibraryRootViewModel;
import com.calnovo.app.profile.main.navigator.ProfileNavigator;
import com.calnovo.app.profile.main.presentation.view.ProfileFragment;
import com.calnovo.app.profile.main.presentation.view.ProfileFragmentComponent;
import com.calnovo.app.profile.main.presentation.view.ProfileViewModel;
import com.calnovo.app.search.main.di.SearchFunctionModule2_ProvideSearchFunctionFactory;
import com.calnovo.app.search.main.di.SearchFunctionModule_ProvideSearchFunctionFactory;
import com.calnovo.app.search.main.di.SearchItemsModule_ProvidePresenterFactory;
import com.calnovo.app.search.main.di.SearchItemsViewModule2_ProvideViewFactory;
import com.calnovo.app.search.main.di.SearchItemsViewModule_ProvideViewFactory;
import com.calnovo.app.search.main.di.SearchResultsViewModule_ProvideViewFactory;
import com.calnovo.app.search.main.domain.SearchInteractor;
import com.calnovo.app.search.main.domain.SearchResultsInteractor;
import com.calnovo.app.search.main.presentation.presenter.CategoriesPresenter;
import com.calnovo.app.search.main.presentation.presenter.SearchItemsPresenter;
import com.calnovo.app.search.main.presentation.presenter.SearchPresenter;
import com.calnovo.app.search.main.presentation.presenter.SearchResultsPresenter;
import com.calnovo.app.search.main.presentation.view.fragment.SearchFragment;
import com.calnovo.app.search.main.presentation.view.fragment.SearchFragment_GeneratedInjector;
import com.calnovo.app.search.main.presentation.view.fragment.SearchView;
import com.calnovo.app.search.main.presentation.view.fragment.categories.CategoriesFragment;
import com.calnovo.app.search.main.presentation.view.fragment.categories.CategoriesFragment_GeneratedInjector;
import com.calnovo.app.search.main.presentation.view.fragment.categories.CategoriesView;
import com.calnovo.app.search.main.presentation.view.fragment.results.BaseSearchResultsPresenter;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchPublicationsFragment;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchPublicationsFragment_GeneratedInjector;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchResultsFragment;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchResultsFragmentMembersInjector;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchResultsFragment_GeneratedInjector;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchResultsMembersInjector;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchResultsView;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchStoriesFragment;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchStoriesFragment_GeneratedInjector;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchStoriesMembersInjector;
import issuemoreinfo.IssueMoreInfoAnalytics;
import library.LibraryAnalytics;
import library.LibrarySortBottomSheetPresenter;
import profile.ProfileInteractor;
import push.PushNotificationManager;
import searchanalytics.SearchItemsAnalytics;
import toc.TocAnalyticsTracker;
import com.calnovo.sdk.ReaderManager;

import app.notifications.NotificationPreferencesUseCase;
import com.calnovo.app.article.presentation.view.ArticlesActivity;
import com.calnovo.app.article.presentation.view.ArticlesActivity_GeneratedInjector;
import com.calnovo.app.profile.about.main.presentation.AboutFragment;
import com.calnovo.app.profile.about.main.presentation.AboutFragmentComponent;
import com.calnovo.app.profile.about.main.presentation.AboutViewModel;
import com.calnovo.app.profile.account.devices.presentation.DevicesFragment;
import com.calnovo.app.profile.account.devices.presentation.DevicesFragmentComponent;
import com.calnovo.app.profile.account.devices.presentation.DevicesViewModel;
import com.calnovo.app.profile.account.main.presentation.AccountDetailsFragment;
import com.calnovo.app.profile.account.main.presentation.AccountDetailsFragmentComponent;
import com.calnovo.app.profile.account.main.presentation.AccountDetailsViewModel;
import com.calnovo.app.profile.account.main.presentation.AccountFragment;
import com.calnovo.app.profile.account.main.presentation.AccountFragmentComponent;
import com.calnovo.app.profile.account.main.presentation.AccountViewModel;
import com.calnovo.app.profile.account.main.presentation.DeleteAccountWebView;
import com.calnovo.app.profile.account.main.presentation.DeleteAccountWebViewComponent;
import com.calnovo.app.profile.account.main.presentation.DeleteAccountWebViewMembersInjector;
import com.calnovo.app.profile.account.userId.UserIdFragment;
import com.calnovo.app.profile.account.userId.UserIdFragmentComponent;
import com.calnovo.app.profile.account.userId.UserIdViewModel;
import com.calnovo.app.profile.preferences.download.presentation.DownloadPreferencesFragment;
import com.calnovo.app.profile.preferences.download.presentation.DownloadPreferencesFragmentComponent;
import com.calnovo.app.profile.preferences.download.presentation.DownloadPreferencesViewModel;
import com.calnovo.app.profile.preferences.display.presentation.DisplayPreferencesFragment;
import com.calnovo.app.profile.preferences.display.presentation.DisplayPreferencesFragmentComponent;
import com.calnovo.app.profile.preferences.display.presentation.DisplayPreferencesViewModel;
import com.calnovo.app.profile.preferences.main.presentation.PreferencesFragment;
import com.calnovo.app.profile.preferences.main.presentation.PreferencesFragmentComponent;
import com.calnovo.app.profile.preferences.main.presentation.PreferencesViewModel;
import com.calnovo.app.profile.preferences.reader.presentation.ReaderPreferencesFragment;
import com.calnovo.app.profile.preferences.reader.presentation.ReaderPreferencesFragmentComponent;
import com.calnovo.app.profile.preferences.reader.presentation.ReaderPreferencesViewModel;
import com.calnovo.app.profile.preferences.libraryandstorage.presentation.LibraryPreferencesFragment;
import com.calnovo.app.profile.preferences.libraryandstorage.presentation.LibraryPreferencesFragmentComponent;
import com.calnovo.app.profile.preferences.libraryandstorage.presentation.LibraryPreferencesViewModel;
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.LibrarySyncService;
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.LibrarySyncServiceComponent;
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.SyncLibraryActivity;
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.SyncLibraryActivityComponent;
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.SyncLibraryPresenter;
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.SyncLibraryView;
import com.calnovo.app.profile.preferences.notification.presentation.NotificationPreferencesMapper;
import com.calnovo.app.profile.preferences.notification.presentation.NotificationsPreferencesFragment;
import com.calnovo.app.profile.preferences.notification.presentation.NotificationsPreferencesFragmentComponent;
import com.calnovo.app.profile.preferences.notification.presentation.NotificationsPreferencesViewModel;
import com.calnovo.app.profile.support.presentation.DeviceMetadataMapper;
import com.calnovo.app.profile.support.presentation.SupportFragment;
import com.calnovo.app.profile.support.presentation.SupportFragmentComponent;
import com.calnovo.app.profile.support.presentation.SupportViewModel;
import com.calnovo.app.profile.zendesk.navigator.ZendeskNavigator;
import com.calnovo.app.search.category.presentation.view.CategorySortBottomSheet;
import com.calnovo.app.search.category.presentation.view.CategorySortBottomSheetComponent;
import com.calnovo.app.search.category.presentation.view.CategorySortBottomSheetMembersInjector;
import librarysync.LibrarySyncAnalytics;
import preferences.PreferencesAnalytics;
import android.content.Context;
import com.calnovo.sdk.article.domain.ArticleInteractor;
import com.calnovo.sdk.article.domain.ArticleService;
import com.calnovo.sdk.article.navigator.ArticleNavigator;
import com.calnovo.sdk.article.presentation.ArticleReaderContract;
import com.calnovo.sdk.article.presentation.activity.ArticleReaderActivity;
import com.calnovo.sdk.article.presentation.activity.ArticleReaderActivity_GeneratedInjector;
import com.calnovo.sdk.article.presentation.activity.ArticleReaderActivity_MembersInjector;
import com.calnovo.sdk.article.presentation.viewmodel.ArticleReaderPresenter;
import com.calnovo.sdk.article.presentation.viewmodel.UnlockArticleCardViewModel;
import com.calnovo.sdk.base.presentation.utils.LanguageIdentifierManager;
import com.calnovo.sdk.meteredpaywall.domain.analytics.MeteredPaywallAnalytics;
import com.calnovo.sdk.reader.presentation.BaseHtmlReaderActivity_MembersInjector;
import com.calnovo.sdk.reader.presentation.BaseReaderActivity_MembersInjector;
import com.calnovo.sdk.story.domain.StoryPlainContentsInteractor;
import com.calnovo.sdk.story.domain.StoryPlainContentsManager;
import com.calnovo.sdk.story.domain.StoryViewInteractor;
import com.calnovo.sdk.story.domain.analytics.StoryViewAnalytics;
import com.calnovo.sdk.story.presentation.StoryViewContract;
import com.calnovo.sdk.story.presentation.StoryViewFragment;
import com.calnovo.sdk.story.presentation.StoryViewFragment_GeneratedInjector;
import com.calnovo.sdk.story.presentation.StoryViewFragment_MembersInjector;
import com.calnovo.sdk.thankyouforreading.domain.ThankYouForReadingInteractor;
import com.calnovo.sdk.thankyouforreading.presentation.ThankYouForReadingContract;
import com.calnovo.sdk.thankyouforreading.presentation.ThankYouForReadingFragment;
import com.calnovo.sdk.thankyouforreading.presentation.ThankYouForReadingFragment_GeneratedInjector;
import com.calnovo.sdk.thankyouforreading.presentation.ThankYouForReadingFragment_MembersInjector;
import com.calnovo.sdk.thankyouforreading.presentation.ThankYouForReadingPresenter;
import com.calnovo.sdk.story.presentation.StoryViewPresenter;
import com.calnovo.sdk.tts.domain.interactor.TTSInteractor;
import com.calnovo.sdk.tts.domain.interactor.TTSInteractorResourceManager;
import com.calnovo.sdk.tts.presentation.presenter.ArticlePlayerPresenter;
import com.calnovo.sdk.tts.presentation.presenter.ArticlePlayerResourceManager;
import com.calnovo.sdk.tts.presentation.view.ArticlePlayerContract;
import com.calnovo.sdk.tts.presentation.view.activity.ArticlePlayerActivity;
import com.calnovo.sdk.tts.presentation.view.activity.ArticlePlayerActivity_GeneratedInjector;
import com.calnovo.sdk.tts.presentation.view.activity.ArticlePlayerActivity_MembersInjector;

/**
 * Outer holder for the generated component implementation.
 */
// Dependency-injection component: builders and implementations for the service, activity,
// view-model, view and fragment scopes.
@SuppressWarnings("unchecked")
public final class DaggerAppComponent {
  /**
   * No instances are ever made. builder() is the only entry point, and all component state lives
   * in the nested classes.
   */
  private DaggerAppComponent() {
  }

  /**
   * Each call returns a fresh Builder with no modules set. The caller must supply at least
   * applicationContextModule before build(), or build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Takes the application's context module, which has no default, and any module to replace; the
   * others are made with their no-argument constructors.
   */
  public static final class Builder {
    /**
     * Each module field stays null until its setter runs. build() replaces the nulls with default
     * instances, except applicationContextModule, which has no default.
     */
    private AndroidResourcesModule androidResourcesModule;

    private ApplicationContextModule applicationContextModule;

    private ApplicationModule applicationModule;

    private ConfigurationModule configurationModule;

    private ReaderModule readerModule;

    private VersionApiModule versionApiModule;

    private Builder() {
    }

    /**
     * Rejects null with a NullPointerException from checkNotNull, and a second call replaces the
     * first module. The other five setters follow the same rule.
     */
    public Builder androidResourcesModule(AndroidResourcesModule androidResourcesModule) {
      this.androidResourcesModule = Preconditions.checkNotNull(androidResourcesModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder configurationModule(ConfigurationModule configurationModule) {
      this.configurationModule = Preconditions.checkNotNull(configurationModule);
      return this;
    }

    public Builder readerModule(ReaderModule readerModule) {
      this.readerModule = Preconditions.checkNotNull(readerModule);
      return this;
    }

    public Builder versionApiModule(VersionApiModule versionApiModule) {
      this.versionApiModule = Preconditions.checkNotNull(versionApiModule);
      return this;
    }

    /**
     * Fills missing modules into the Builder's own fields, so the Builder keeps the defaults it
     * made. Calling build() twice therefore gives two separate SingletonCImpl graphs that share
     * the same module objects but none of each other's cached bindings.
     */
    public ApplicationComponent build() {
      if (androidResourcesModule == null) {
        this.androidResourcesModule = new AndroidResourcesModule();
      }
      // Throws IllegalStateException when applicationContextModule() was never called. The
      // application context feeds most bindings below, including preferences, databases and every
      // navigator. The check sits after the resources default, so that field may already be filled
      // when it throws.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      if (configurationModule == null) {
        this.configurationModule = new ConfigurationModule();
      }
      if (readerModule == null) {
        this.readerModule = new ReaderModule();
      }
      if (versionApiModule == null) {
        this.versionApiModule = new VersionApiModule();
      }
      // Arguments follow the constructor's parameter order (resources, context, application,
      // configuration, reader, version), not the order in which the fields are declared.
      return new SingletonCImpl(androidResourcesModule, applicationContextModule, applicationModule, configurationModule, readerModule, versionApiModule);
    }
  }

  /**
   * Makes one ServiceCImpl per Android service. The singleton graph is shared, and the service is
   * the only input that changes per instance.
   */
  private static final class ServiceCBuilder implements ServiceComponent.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ServiceComponent build() {
      // Throws IllegalStateException if service() wasn't called first. The service becomes the
      // root for the receiver, the service actions and the downloader presenter.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Needs no input. Every build() makes a new retained component and, with it, a new
   * NavigationDispatcher, because that dispatcher is cached per retained component.
   */
  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponent.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedComponent build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Collects the two per-view-model inputs that Hilt supplies before it creates a view model. Both
   * are required.
   */
  private static final class ViewModelCBuilder implements ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelC build() {
      // Both checks throw IllegalStateException when a setter was skipped. Only the handle is
      // handed on to view models, and only to those whose constructor takes it, such as
      // FollowedItemsListViewModel and PdfReaderViewModel.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Created by a retained component, so every activity component it builds shares that component's
   * cached NavigationDispatcher.
   */
  private static final class ActivityCBuilder implements ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityC build() {
      // Throws IllegalStateException without an activity. Several screens later cast this activity
      // to their view interface, so it must be the screen being injected.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builds view components under one activity component. The view is required, but nothing
   * downstream reads it.
   */
  private static final class ViewCBuilder implements ViewComponent.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewComponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Like ViewCBuilder, but the view hangs under a fragment component, which it passes on together
   * with the other three parents.
   */
  private static final class ViewWithFragmentCBuilder implements ViewWithFragmentComponent.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewWithFragmentComponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * The fragment given here is the one FragmentCImpl casts to view interfaces such as SearchView,
   * CategoriesView and LatestIssuesView, so it must be the fragment being injected.
   */
  private static final class FragmentCBuilder implements FragmentComponent.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Only links a view inside a fragment to its parent components. It implements no injector
   * interface, so views built here receive nothing, and the view argument is not kept.
   */
  private static final class ViewWithFragmentCImpl extends ViewWithFragmentComponent {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  /**
   * One instance per fragment. It caches providers only for the storefront and articles screens;
   * every other inject method builds its presenter fresh from singleton and activity helpers. The
   * fragment is both the injection target and, through casts, the view its presenter talks to.
   */
  private static final class FragmentCImpl extends FragmentComponent implements StorefrontFragment_GeneratedInjector,
      TextToolsDialogFragment_GeneratedInjector, ArticlesFragment_GeneratedInjector, ArticlesPageFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector, CategoriesFragment_GeneratedInjector, SearchResultsFragment_GeneratedInjector,
      SearchPublicationsFragment_GeneratedInjector, SearchStoriesFragment_GeneratedInjector, LibraryFragment_GeneratedInjector,
      SortDialogFragment_GeneratedInjector, IssueOptionsBottomSheet_GeneratedInjector, ProfileFragmentComponent,
      ReadLatestIssueDialogFragment_GeneratedInjector, SubscriptionModesDialogFragmentComponent,
      AboutFragmentComponent, DevicesFragmentComponent, AccountDetailsFragmentComponent,
      AccountFragmentComponent, UserIdFragmentComponent, DownloadPreferencesFragmentComponent,
      LibraryPreferencesFragmentComponent, NotificationsPreferencesFragmentComponent, SupportFragmentComponent,
      PreferencesFragmentComponent, ReaderPreferencesFragmentComponent, DisplayPreferencesFragmentComponent,
      FilterIssuesDialogFragmentComponent,
      CategorySortBottomSheetComponent,
      StoryViewFragment_GeneratedInjector, ThankYouForReadingFragment_GeneratedInjector {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Field initializers run before the constructor body, so this is already non-null when
     * initialize() passes it to each SwitchingProvider.
     */
    private final FragmentCImpl fragmentCImpl = this;

    /**
     * Kept so that SwitchingProvider cases and inject methods can cast it to a view interface. The
     * casts assume the instance being injected is this same fragment, and a fragment that lacks
     * the interface fails with ClassCastException.
     */
    private final Fragment fragment;


    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragment = fragmentParam;
      initialize(fragmentParam);
    }

    /**
     * Cached storefront view (id 12). StorefrontPresenter (id 28) reads it back through
     * getProvideViewProvider11, so the presenter and the screen see one StorefrontView.
     */
    private Provider<StorefrontView> provideViewProvider11;

    private Provider<StorefrontPresenter> storefrontPresenterProvider;

    private Provider<StorefrontViewActions> bindViewActionsProvider;

    /**
     * The articles list and the articles page each get a view provider and a presenter provider.
     * Both view providers are cached, so a presenter built from them keeps the same view object
     * across get() calls.
     */
    private Provider<ArticlesView> provideViewProvider;

    private Provider<ArticlesPresenter> articlesPresenterProvider;

    private Provider<com.calnovo.app.article.presentation.view.ArticlesPresenter> bindPresenterProvider;

    private Provider<ArticlesViewRenderer> providePageViewProvider;

    private Provider<ArticlesPagePresenter> articlesPagePresenterProvider;

    private Provider<ArticlesPageView> bindPagePresenterProvider;

    /**
     * Only creates providers and resolves nothing, so the order of these assignments is free as
     * long as all are set before the first injection. The ids match this class's
     * SwitchingProvider: 0 and 1 are the articles presenter and view, 2 and 3 the page presenter
     * and renderer, 12 the storefront view and 28 the storefront presenter.
     */
    private void initialize(final Fragment fragmentParam) {
      this.provideViewProvider11 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 12));
      // The assignment inside the parentheses stores the bare presenter provider, and the raw cast
      // lets DoubleCheck cache it as a StorefrontViewActions provider. The cast is unchecked, so
      // StorefrontPresenter must implement that interface or injection fails with
      // ClassCastException at runtime.
      this.bindViewActionsProvider = DoubleCheck.provider((Provider) (storefrontPresenterProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 28)));
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<ArticlesView>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 1));
      this.articlesPresenterProvider = new SwitchingProvider<ArticlesPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 0);
      // bindPresenterProvider keeps the first ArticlesPresenter for the life of this component;
      // articlesPresenterProvider on its own would build a new presenter on each get().
      this.bindPresenterProvider = DoubleCheck.provider((Provider) articlesPresenterProvider);
      this.providePageViewProvider = DoubleCheck.provider(new SwitchingProvider<ArticlesViewRenderer>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 3));
      this.articlesPagePresenterProvider = new SwitchingProvider<ArticlesPagePresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 2);
      this.bindPagePresenterProvider = DoubleCheck.provider((Provider) articlesPagePresenterProvider);
    }

    /**
     * Returns the cached provider rather than a value, so case 28 resolves the storefront view
     * only when the presenter is actually built.
     */
    static Provider getProvideViewProvider11(FragmentCImpl fragmentCImpl) {
      return fragmentCImpl.provideViewProvider11;
    }

    static Fragment getFragment(FragmentCImpl fragmentCImpl) {
      return fragmentCImpl.fragment;
    }

    /**
     * Builds a new StorefrontInteractor on each call over the singleton newsstands service, user
     * manager, config, converter and a new CategoriesInteractor. Only case 28 calls it, and that
     * presenter is cached, so one interactor lives per fragment component.
     */
    private StorefrontInteractor storefrontInteractor() {
      return new StorefrontInteractor((NewsstandsService) SingletonCImpl.getBindNewsstandsRepositoryProvider(singletonCImpl).get(), (UserManagerRepository) SingletonCImpl.getUserManager(singletonCImpl).get(), (PublicationConfig) SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get(), (NewsstandsConverter) SingletonCImpl.getNewsstandsConverterProvider(singletonCImpl).get(), SingletonCImpl.getCategoriesInteractor(singletonCImpl));
    }

    static StorefrontInteractor storefrontInteractorOf(FragmentCImpl fragmentCImpl) {
      return fragmentCImpl.storefrontInteractor();
    }

    static Provider provideViewProviderOf(FragmentCImpl fragmentCImpl) {
      return fragmentCImpl.provideViewProvider;
    }

    static Provider providePageViewProviderOf(FragmentCImpl fragmentCImpl) {
      return fragmentCImpl.providePageViewProvider;
    }

    /**
     * Delegates to the private helper, which sets the fields and returns the same instance.
     */
    @Override
    public void injectArticlesFragment(ArticlesFragment articlesFragment) {
      injectArticlesFragment2(articlesFragment);
    }

    @Override
    public void injectArticlesPageFragment(ArticlesPageFragment articlesPageFragment) {
      injectArticlesPageFragment2(articlesPageFragment);
    }

    /**
     * Takes the presenter from bindPresenterProvider, which caches per fragment component. Case 0
     * in turn reads the cached view from provideViewProvider, so fragment, presenter and view stay
     * paired.
     */
    private ArticlesFragment injectArticlesFragment2(ArticlesFragment instance) {
      ArticlesFragmentMembersInjector.injectArticlesPresenter(instance, bindPresenterProvider.get());
      return instance;
    }

    /**
     * The page fragment gets the cached page presenter and the app-wide EventManager. That
     * EventManager is a singleton shared with the storefront, library, reader and service
     * components.
     */
    private ArticlesPageFragment injectArticlesPageFragment2(ArticlesPageFragment instance) {
      ArticlesPageFragmentMembersInjector.injectArticlesPagePresenter(instance, bindPagePresenterProvider.get());
      ArticlesPageFragmentMembersInjector.injectEventManager(instance,
          (EventManager) SingletonCImpl.getEventManager(singletonCImpl).get());
      return instance;
    }

    @Override
    public void injectSearchFragment(SearchFragment instance) {
      // The search screen is its own view (SearchMainViewModule).
      instance.setInjectedPresenter(new SearchPresenter((SearchView) fragment, new SearchInteractor((PublicationConfig) SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get())));
      // The RecentSearchRepository is the cached singleton, the same instance that
      // AccountInteractor receives.
      instance.setRecentSearchRepository((RecentSearchRepository) SingletonCImpl.getRecentSearchRepository(singletonCImpl).get());
    }

    /**
     * Builds a new CategoriesPresenter per injection. The fragment is cast to CategoriesView, the
     * navigator comes new from the activity component, and AccessSubscriptionNavigator wraps the
     * shared Analytics.
     */
    @Override
    public void injectCategoriesFragment(CategoriesFragment instance) {
      instance.setInjectedPresenter(new CategoriesPresenter((CategoriesView) fragment, SingletonCImpl.getCategoriesInteractor(singletonCImpl), ActivityCImpl.issueListNavigatorOf(activityCImpl), new AccessSubscriptionNavigator(SingletonCImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get()), (CoroutineDispatchers) SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get()));
    }

    /**
     * SearchResultsViewModule_ProvideViewFactory derives the view from the fragment. The
     * interactor and dispatchers are singletons, so only the presenter is new.
     */
    @Override
    public void injectSearchResultsFragment(SearchResultsFragment instance) {
      SearchResultsFragmentMembersInjector.injectPresenter(instance, new SearchResultsPresenter(SearchResultsViewModule_ProvideViewFactory.provideView(fragment), (SearchResultsInteractor) SingletonCImpl.getSearchResultsInteractorProvider(singletonCImpl).get(), (CoroutineDispatchers) SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get()));
    }

    /**
     * Calls searchItemsPresenter(), so which of its two presenters this fragment gets is decided
     * by SearchItemsModule_ProvidePresenterFactory from this fragment.
     */
    @Override
    public void injectSearchPublicationsFragment(SearchPublicationsFragment instance) {
      SearchStoriesMembersInjector.injectPresenter(instance, searchItemsPresenter());
    }

    @Override
    public void injectSearchStoriesFragment(SearchStoriesFragment instance) {
      // The stories tab overrides the presenter property: its own field and the base's get the same presenter.
      BaseSearchResultsPresenter presenter = searchItemsPresenter();
      // Reusing the local matters: calling searchItemsPresenter() twice would build two unrelated
      // presenters, one for each injected field.
      SearchStoriesMembersInjector.injectPresenter(instance, presenter);
      SearchResultsMembersInjector.injectPresenter(instance, presenter);
      SearchResultsMembersInjector.injectEventManager(instance, (EventManager) SingletonCImpl.getEventManager(singletonCImpl).get());
    }

    /** A results tab's presenter: the stories search on the stories tab, else the publications one. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private BaseSearchResultsPresenter searchItemsPresenter() {
      // Fetched once and captured by both lambdas, so whichever presenter is built uses the same
      // singleton SearchResultsInteractor.
      SearchResultsInteractor interactor = (SearchResultsInteractor) SingletonCImpl.getSearchResultsInteractorProvider(singletonCImpl).get();
      // Neither lambda runs here. Each builds its presenter, with its own new
      // SearchItemsAnalytics, IssueNavigator and CalnovoSdkInteractor, only when get() is called
      // on it. The two lambdas differ only in the view factory and the search-function factory
      // they use.
      Provider<BaseSearchResultsPresenter> publications = () -> new SearchItemsPresenter((SearchResultsView) SearchItemsViewModule_ProvideViewFactory.provideView(fragment), SearchFunctionModule_ProvideSearchFunctionFactory.provideSearchFunction(interactor), ActivityCImpl.issueNavigatorOf(activityCImpl), searchItemsAnalytics(), SingletonCImpl.getCalnovoSdkInteractor(singletonCImpl), (SavedArticlesInteractor) SingletonCImpl.getSavedArticlesInteractorProvider(singletonCImpl).get(), (CoroutineDispatchers) SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get(), (ResourcesRepository) SingletonCImpl.getResourcesRepository(singletonCImpl).get());
      Provider<BaseSearchResultsPresenter> stories = () -> new SearchItemsPresenter((SearchResultsView) SearchItemsViewModule2_ProvideViewFactory.provideView(fragment), SearchFunctionModule2_ProvideSearchFunctionFactory.provideSearchFunction(interactor), ActivityCImpl.issueNavigatorOf(activityCImpl), searchItemsAnalytics(), SingletonCImpl.getCalnovoSdkInteractor(singletonCImpl), (SavedArticlesInteractor) SingletonCImpl.getSavedArticlesInteractorProvider(singletonCImpl).get(), (CoroutineDispatchers) SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get(), (ResourcesRepository) SingletonCImpl.getResourcesRepository(singletonCImpl).get());
      // The factory receives the fragment plus both suppliers and returns one presenter, typed
      // here as BaseSearchResultsPresenter.
      return SearchItemsModule_ProvidePresenterFactory.providePresenter(fragment, publications, stories);
    }

    /**
     * New per call over the shared Analytics, so each search presenter holds its own tracker
     * object.
     */
    private SearchItemsAnalytics searchItemsAnalytics() {
      return new SearchItemsAnalytics(SingletonCImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get());
    }

    /**
     * Sets only the EventManager. The library's view models (LibraryRootViewModel and the others)
     * come from the view-model map.
     */
    @Override
    public void injectLibraryFragment(LibraryFragment instance) {
      instance.setEventManager((EventManager) SingletonCImpl.getEventManager(singletonCImpl).get());
    }

    /**
     * The dialog is cast to SortingOptionsView. The repository is the cached
     * LibraryPreferencesDataSource from singleton case 51, so this dialog and
     * LibraryIssuesInteractor work on the same object.
     */
    @Override
    public void injectSortDialogFragment(SortDialogFragment instance) {
      instance.setPresenter(new LibrarySortBottomSheetPresenter((SortingOptionsView) fragment, (LibraryConfigurationRepository) SingletonCImpl.getLibraryConfigurationRepository(singletonCImpl).get()));
    }

    /**
     * The sheet is cast to IssueListView and gets a new LibraryIssuesInteractor, which in turn
     * builds its own loader and sync interactors over the singleton stores.
     */
    @Override
    public void injectIssueOptionsBottomSheet(IssueOptionsBottomSheet instance) {
      // IssueOptionsBottomSheetModule binds the presenter as the sheet's IssueItemLoadListener.
      instance.setPresenter(new IssueOptionsBottomSheetPresenter((IssueListView) fragment, SingletonCImpl.getLibraryIssuesInteractor(singletonCImpl), (CoroutineDispatchers) SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get()));
    }

    @Override
    public void injectProfileFragment(ProfileFragment fragment) {
      // Nothing to set: the screen takes its view model from Hilt's factory.
    }

    // The profile's screens take only their view models, from Hilt's factory.
    @Override
    public void injectAboutFragment(AboutFragment fragment) {
    }

    @Override
    public void injectDevicesFragment(DevicesFragment fragment) {
    }

    @Override
    public void injectAccountDetailsFragment(AccountDetailsFragment fragment) {
    }

    @Override
    public void injectAccountFragment(AccountFragment fragment) {
    }

    @Override
    public void injectUserIdFragment(UserIdFragment fragment) {
    }

    @Override
    public void injectDownloadPreferencesFragment(DownloadPreferencesFragment fragment) {
    }

    @Override
    public void injectLibraryPreferencesFragment(LibraryPreferencesFragment fragment) {
    }

    @Override
    public void injectNotificationsPreferencesFragment(NotificationsPreferencesFragment fragment) {
    }

    @Override
    public void injectDisplayPreferencesFragment(
        DisplayPreferencesFragment displayPreferencesFragment) {
    }

    @Override
    public void injectPreferencesFragment(PreferencesFragment preferencesFragment) {
    }

    @Override
    public void injectReaderPreferencesFragment(
        ReaderPreferencesFragment readerPreferencesFragment) {
    }

    @Override
    public void injectSupportFragment(SupportFragment fragment) {
    }

    /**
     * Only the configuration is injected; this component gives CategorySortBottomSheet no
     * presenter.
     */
    @Override
    public void injectCategorySortBottomSheet(CategorySortBottomSheet instance) {
      CategorySortBottomSheetMembersInjector.injectConfigurationRepository(instance, (PublicationConfig) SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get());
    }
    /** The issue lists' filter dialog is its own view; its filter types come from its arguments. */
    @Override
    public void injectFilterIssuesDialogFragment(FilterDialogFragment instance) {
      injectFilterIssuesDialogFragment2(instance);
    }

    /**
     * The selector interactor is built inline from the same four singletons that
     * ViewModelCImpl.newsstandsSelectorInteractor uses, but it is a separate instance per dialog.
     * Both the view and the filter types are derived from the fragment while the presenter is
     * built, so the fragment must be fully set up before injection.
     */
    private FilterDialogFragment injectFilterIssuesDialogFragment2(FilterDialogFragment instance) {
      NewsstandsSelectorInteractor newsstandsSelectorInteractor = new NewsstandsSelectorInteractor((AccountStore) SingletonCImpl.getNewsstandsRepository(singletonCImpl).get(), (CategoryStore) singletonCImpl.categoryRepositoryImplProvider.get(), (CalnovoSdk) SingletonCImpl.getCalnovoSdkRepository(singletonCImpl).get(), (UserManagerRepository) SingletonCImpl.getUserManager(singletonCImpl).get());
      FilterIssuesDialogFragmentMembersInjector.injectPresenter(instance, new FilterIssuesPresenter(FilterViewModule_ProvideViewFactory.provideView(fragment), newsstandsSelectorInteractor, SingletonCImpl.getCategoriesInteractor(singletonCImpl), (ResourcesRepository) SingletonCImpl.getResourcesRepository(singletonCImpl).get(), FilterTypesModule.Companion.provideFilterTypes(fragment), (CoroutineDispatchers) SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get()));
      return instance;
    }

    /**
     * The dialog is cast to LatestIssuesView. Its HomeNavigator comes from the activity component
     * and so posts to the retained NavigationDispatcher.
     */
    @Override
    public void injectReadLatestIssueDialogFragment(ReadLatestIssueDialogFragment instance) {
      ReadLatestIssueDialogFragmentMembersInjector.injectPresenter(instance, new ReadLatestIssueDialogPresenter((LatestIssuesView) fragment, ActivityCImpl.homeNavigatorOf(activityCImpl), SingletonCImpl.getCalnovoSdkInteractor(singletonCImpl), (CoroutineDispatchers) SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get()));
    }

    @Override
    public void injectStorefrontFragment(StorefrontFragment storefrontFragment) {
      injectStorefrontFragment2(storefrontFragment);
    }

    /**
     * TextToolsPresenter takes only the view, and a new one is built for each injection.
     */
    @Override
    public void injectTextToolsDialogFragment(TextToolsDialogFragment textToolsDialogFragment) {
      // The dialog is its own view.
      TextToolsDialogFragment_MembersInjector.injectPresenter(textToolsDialogFragment, new TextToolsPresenter((TextToolsContract.View) fragment));
    }

    /**
     * The presenter comes from ActivityCImpl.multisubscriptionDialogPresenterOf, with this
     * fragment as its view source. The DialogNavigator wraps the host activity, not the fragment,
     * and is new per injection rather than the activity's cached one.
     */
    @Override
    public void injectSubscriptionModesDialogFragment(SubscriptionModesDialogFragment instance) {
      SubscriptionModesDialogFragmentMembersInjector.injectPresenter(instance, ActivityCImpl.multisubscriptionDialogPresenterOf(activityCImpl, fragment));
      SubscriptionModesDialogFragmentMembersInjector.injectDialogNavigator(instance, new DialogNavigator(ActivityCImpl.getActivity(activityCImpl)));
      // Unlike its neighbours, this line passes the Provider result without a cast, because
      // Provider<ResourcesRepository> already types it.
      SubscriptionModesDialogFragmentMembersInjector.injectResourcesRepository(instance, SingletonCImpl.getResourcesRepository(singletonCImpl).get());
    }

    /** Each story page gets its own presenter; the page is its own view. */
    @Override
    public void injectStoryViewFragment(StoryViewFragment instance) {
      // Fetched once for the two analytics wrappers below. The provider is cached, so this saves a
      // second lookup, not a second object.
      Analytics analytics = SingletonCImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get();
      StoryViewFragment_MembersInjector.injectPresenter(instance, new StoryViewPresenter((StoryViewContract.View) fragment, SingletonCImpl.getStoryViewInteractor(singletonCImpl), (CoroutineDispatchers) SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get(), (UserRepository) SingletonCImpl.getUserRepositoryProvider(singletonCImpl).get(), new StoryViewAnalytics(analytics)));
      // The application context feeds LanguageIdentifierManager and ReaderWebViewResourceManager,
      // while WebViewReaderPresenter receives the Application object itself. Both come from the
      // same ApplicationContextModule.
      Context context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
      // The fragment is also cast to ReaderWebViewContract.View, so one page is driven by two
      // presenters. WikiInteractor and its resource manager are new per page.
      StoryViewFragment_MembersInjector.injectWebViewPresenter(instance, new WebViewReaderPresenter(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)), (ReaderWebViewContract.View) fragment, new WikiInteractor(new WikiResourceManager()), SingletonCImpl.getHtmlCleanerInteractorProvider(singletonCImpl).get(), new LanguageIdentifierManager(context), new ReaderWebViewResourceManager(context), (CoroutineDispatchers) SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get()));
      StoryViewFragment_MembersInjector.injectEventManager(instance, (EventManager) SingletonCImpl.getEventManager(singletonCImpl).get());
      StoryViewFragment_MembersInjector.injectMeteredPaywallAnalytics(instance, new MeteredPaywallAnalytics(analytics));
    }

    @Override
    public void injectThankYouForReadingFragment(ThankYouForReadingFragment thankYouForReadingFragment) {
      // The fragment is cast to ThankYouForReadingContract.View. The interactor is new per
      // injection over the SdkDatabase IssueRepository (issueRepositoryProvider2), not the reader
      // backend's IssueService.
      ThankYouForReadingFragment_MembersInjector.injectPresenter(thankYouForReadingFragment, new ThankYouForReadingPresenter((ThankYouForReadingContract.View) fragment, thankYouForReadingInteractor(), (CalnovoProPreferences) SingletonCImpl.getCalnovoProPreferencesProvider(singletonCImpl).get(), (UserRepository) SingletonCImpl.getUserRepositoryProvider(singletonCImpl).get(), (CoroutineDispatchers) SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get()));
    }

    private ThankYouForReadingInteractor thankYouForReadingInteractor() {
      return new ThankYouForReadingInteractor(SingletonCImpl.getIssueRepositoryProvider(singletonCImpl).get());
    }

    /**
     * bindViewActionsProvider is cached, so injecting through the same fragment component again
     * yields the same StorefrontPresenter. Its first get() also resolves provideViewProvider11 for
     * the view.
     */
    private StorefrontFragment injectStorefrontFragment2(StorefrontFragment instance) {
      StorefrontFragment_MembersInjector.injectPresenter(instance, bindViewActionsProvider.get());
      StorefrontFragment_MembersInjector.injectEventManager(instance, (EventManager) SingletonCImpl.getEventManager(singletonCImpl).get());
      return instance;
    }

    /**
     * Fragments use the activity component's view-model factory, so a fragment's view models share
     * the activity's key set and the same singleton and retained components.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }


    /**
     * Each call makes a new builder, and every component built from it links back to this fragment
     * component.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    // Creates the fragment-scoped binding selected by id.
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final FragmentCImpl fragmentCImpl;

      /**
       * Fixed at construction and matched in get(). An id with no case throws AssertionError at
       * the first get(), not when the provider is created.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
          FragmentCImpl fragmentCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.fragmentCImpl = fragmentCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // StorefrontModule derives the view from the fragment. This id is cached in
          // provideViewProvider11.
          case 12:
          return (T) StorefrontModule.Companion.provideView(FragmentCImpl.getFragment(fragmentCImpl));

          // The view comes from the cached id-1 provider, so even a second ArticlesPresenter built
          // through the bare provider would share that view.
          case 0: // com.calnovo.app.article.presentation.presenter.ArticlesPresenter
          return (T) new ArticlesPresenter((ArticlesView) FragmentCImpl.provideViewProviderOf(fragmentCImpl).get(), (ArticlesInteractor) SingletonCImpl.getArticlesInteractorProvider(singletonCImpl).get());

          // Reached only through provideViewProvider, which caches the result.
          case 1:
          return (T) ArticlesModule_ProvideViewFactory.provideView(FragmentCImpl.getFragment(fragmentCImpl));

          // Builds the page presenter over the cached id-3 renderer. CalnovoSdkInteractor is new
          // per call; the remaining inputs are singletons.
          case 2: // com.calnovo.app.article.presentation.presenter.ArticlesPagePresenter
          return (T) new ArticlesPagePresenter((ArticlesViewRenderer) FragmentCImpl.providePageViewProviderOf(fragmentCImpl).get(), (ArticlesInteractor) SingletonCImpl.getArticlesInteractorProvider(singletonCImpl).get(), SingletonCImpl.getCalnovoSdkInteractor(singletonCImpl), (SavedArticlesInteractor) SingletonCImpl.getSavedArticlesInteractorProvider(singletonCImpl).get(), (NewsstandsConverter) SingletonCImpl.getNewsstandsConverterProvider(singletonCImpl).get(), (CoroutineDispatchers) SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get());

          case 3:
          return (T) ArticlePageModule_ProvidePageViewFactory.providePageView(FragmentCImpl.getFragment(fragmentCImpl));

          // Pulls a new StorefrontInteractor, new activity navigators and the cached storefront
          // view. Within this file it is reached only through bindViewActionsProvider, so it runs
          // at most once per fragment component.
          case 28: // com.calnovo.app.storefront.presentation.viewmodel.StorefrontPresenter
          return (T) new StorefrontPresenter(FragmentCImpl.storefrontInteractorOf(fragmentCImpl), (StorefrontView) FragmentCImpl.getProvideViewProvider11(fragmentCImpl).get(), ActivityCImpl.issueListNavigatorOf(activityCImpl), ActivityCImpl.issueNavigatorOf(activityCImpl), ActivityCImpl.externalLinksNavigatorOf(activityCImpl), SingletonCImpl.getCalnovoSdkInteractor(singletonCImpl), (CoroutineDispatchers) SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get(), (SavedArticlesInteractor) SingletonCImpl.getSavedArticlesInteractorProvider(singletonCImpl).get(), new StorefrontTracker(SingletonCImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get()));

          // Any other id is a wiring error and fails on first use.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Links a plain view to its activity component. Like the view-with-fragment component, it
   * injects nothing and does not keep the view.
   */
  private static final class ViewCImpl extends ViewComponent {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  // Activity-scoped component: holds the activity's providers and builds its navigators,
  // interactors and analytics from the singleton and retained components.
  private static final class ActivityCImpl extends ActivityC implements AuthenticationActivityInjector, ZenithAuthActivityInjector,
      HomeActivity_GeneratedInjector, OnboardingActivity_GeneratedInjector, IssuesListActivityComponent,
      PublicationIssueListActivityComponent, RecommendedIssuesListActivityComponent,
      CategoryIssueListActivityComponent, CampaignIssueListActivityComponent,
      SplashActivity_GeneratedInjector, ConsentActivity_GeneratedInjector, DeepLinkActivity_GeneratedInjector, ProfileActivityComponent,
      PublicationLibraryItemsActivity_GeneratedInjector, TocListActivity_GeneratedInjector,
      IssueMoreInfoComponent, MagazineProfileActivity_GeneratedInjector, ThankYouActivity_GeneratedInjector,
      ArticlesActivity_GeneratedInjector, SyncLibraryActivityComponent, DeleteAccountWebViewComponent,
      ArticleReaderActivity_GeneratedInjector, ArticlePlayerActivity_GeneratedInjector,
      PdfReaderActivity_GeneratedInjector, HowToNavigateActivity_GeneratedInjector,
      AycrStartReadingActivity_GeneratedInjector, PaymentSummaryActivity_GeneratedInjector,
      CydenexSelectorActivity_GeneratedInjector, FollowedItemsListActivity_GeneratedInjector {
    /**
     * Set before the constructor body runs, so initialize() can hand it to the SwitchingProviders.
     */
    private final ActivityCImpl activityCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The activity is this component's root. Several screens cast it to their view or contract
     * interface (SplashView, HomeView, TocView, IssueListContract and others), and helpers such as
     * DialogNavigator and REReviewFlowManager wrap it.
     */
    private final Activity activity;

    private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activityParam;
      initialize(activityParam);
    }

    /**
     * Each bind field caches a presenter; the bare provider beside it would build a fresh
     * presenter on every get(). Cached presenters live as long as this activity component.
     */
    private Provider<AuthenticationPresenterContract> bindPresenterProvider3;

    private Provider<AuthenticationPresenter> authenticationPresenterProvider;

    private Provider<HomePresenterContract> bindPresenterProvider;

    private Provider<HomePresenter> homePresenterProvider;

    private Provider<DialogNavigator> provideDialogNavigatorProvider;

    private Provider<SplashPresenter> bindPresenterProvider6;

    private Provider<SplashPresenterImpl> splashPresenterImplProvider;

    /**
     * Caches only four bindings per activity: the dialog navigator (id 0), the splash presenter
     * (15), the home presenter (4) and the authentication presenter (10). Nothing is resolved
     * here.
     */
    private void initialize(final Activity activityParam) {
      provideDialogNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl,
          activityRetainedCImpl, activityCImpl, 0));
      bindPresenterProvider6 = DoubleCheck.provider((Provider) (splashPresenterImplProvider =
          new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 15)));
      // homePresenterProvider keeps the bare provider; bindPresenterProvider memoizes the first
      // HomePresenter for the whole component.
      bindPresenterProvider = DoubleCheck.provider((Provider) (homePresenterProvider =
          new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 4)));
      bindPresenterProvider3 = DoubleCheck.provider((Provider) (authenticationPresenterProvider =
          new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 10)));
    }

    @Override
    public void injectAuthenticationActivity(AuthenticationActivity authenticationActivity) {
      injectAuthenticationActivity2(authenticationActivity);
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
      injectSplashActivity2(splashActivity);
    }

    @Override
    public void injectConsentActivity(ConsentActivity consentActivity) {
      injectConsentActivity2(consentActivity);
    }

    /**
     * Sets the base-class dispatcher first, then the splash fields. Both the presenter and the
     * dialog navigator are the cached instances, so this navigator is the one case 0 built around
     * this activity.
     */
    private SplashActivity injectSplashActivity2(SplashActivity instance) {
      BaseActivityMembersInjector.injectNavigationDispatcher(instance, navigationDispatcher());
      SplashActivity_MembersInjector.injectPresenter(instance, bindPresenterProvider6.get());
      SplashActivity_MembersInjector.injectDialogNavigator(instance, provideDialogNavigatorProvider.get());
      return instance;
    }

    /**
     * The consent screen gets only the dispatcher. Its ConsentViewModel comes from the view-model
     * map.
     */
    private ConsentActivity injectConsentActivity2(ConsentActivity instance) {
      BaseActivityMembersInjector.injectNavigationDispatcher(instance, navigationDispatcher());
      return instance;
    }

    /**
     * Only the dispatcher is set. DeepLinkViewModel, served by the view-model map, navigates
     * through the same retained dispatcher.
     */
    @Override
    public void injectDeepLinkActivity(DeepLinkActivity instance) {
      BaseActivityMembersInjector.injectNavigationDispatcher(instance, navigationDispatcher());
    }

    @Override
    public void injectProfileActivity(ProfileActivity instance) {
      BaseActivityMembersInjector.injectNavigationDispatcher(instance, navigationDispatcher());
    }

    @Override
    public void injectCydenexSelectorActivity(CydenexSelectorActivity instance) {
      injectCydenexSelectorActivity2(instance);
    }

    private CydenexSelectorActivity injectCydenexSelectorActivity2(
        CydenexSelectorActivity instance) {
      BaseActivityMembersInjector.injectNavigationDispatcher(instance, navigationDispatcher());
      return instance;
    }

    @Override
    public void injectFollowedItemsListActivity(FollowedItemsListActivity instance) {
      injectFollowedItemsListActivity2(instance);
    }

    private FollowedItemsListActivity injectFollowedItemsListActivity2(
        FollowedItemsListActivity instance) {
      BaseActivityMembersInjector.injectNavigationDispatcher(instance, navigationDispatcher());
      return instance;
    }

    /**
     * The activity itself is passed as the presenter's view, without a cast. A new DialogNavigator
     * is built here rather than taking the cached provideDialogNavigatorProvider.
     * PaymentProfileInteractor uses the app's Retrofit adapter, the user manager and the project
     * id.
     */
    @Override
    public void injectPaymentSummaryActivity(PaymentSummaryActivity instance) {
      BaseActivityMembersInjector.injectNavigationDispatcher(instance, navigationDispatcher());
      instance.setDialogNavigator(new DialogNavigator(activity));
      instance.setPresenter(new PaymentSummaryPresenter(instance, new PaymentProfileInteractor(SingletonCImpl.getRetrofitAdapterNetworkProvider(singletonCImpl).get(),
          SingletonCImpl.getUserManager(singletonCImpl).get(), SingletonCImpl.getProjectIdProvider(singletonCImpl).get()),
          SingletonCImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get(), SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get()));
    }

    @Override
    public void injectPublicationLibraryItemsActivity(PublicationLibraryItemsActivity instance) {
      BaseActivityMembersInjector.injectNavigationDispatcher(instance, navigationDispatcher());
    }

    /**
     * The screen's IssueMoreInfoViewModel comes from the map, where it receives the
     * SavedStateHandle.
     */
    @Override
    public void injectIssueMoreInfoActivity(IssueMoreInfoActivity instance) {
      BaseActivityMembersInjector.injectNavigationDispatcher(instance, navigationDispatcher());
    }

    /**
     * tocListPresenter() builds a new presenter for each injection, with the activity as TocView.
     */
    @Override
    public void injectTocListActivity(TocListActivity instance) {
      BaseActivityMembersInjector.injectNavigationDispatcher(instance, navigationDispatcher());
      TocListActivity_MembersInjector.injectPresenter(instance, tocListPresenter());
    }

    @Override
    public void injectArticlesActivity(ArticlesActivity instance) {
      BaseActivityMembersInjector.injectNavigationDispatcher(instance, navigationDispatcher());
    }

    /**
     * SyncLibraryPresenter gets a new ProfileInteractor, HomeNavigator, ZendeskNavigator and
     * LibrarySyncInteractor. The ZendeskNavigator shares this activity's dispatcher.
     */
    @Override
    public void injectSyncLibraryActivity(SyncLibraryActivity instance) {
      BaseActivityMembersInjector.injectNavigationDispatcher(instance, navigationDispatcher());
      // The view is the activity itself.
      instance.setPresenter(new SyncLibraryPresenter((SyncLibraryView) activity, SingletonCImpl.getProfileInteractor(singletonCImpl), homeNavigator(), new ZendeskNavigator(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), navigationDispatcher()), (CoroutineDispatchers) SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get(), SingletonCImpl.getLibrarySyncInteractor(singletonCImpl)));
      // The analytics are set apart from the presenter. Each injection gets a new
      // LibrarySyncAnalytics over the shared Analytics.
      instance.setLibrarySyncAnalytics(new LibrarySyncAnalytics(SingletonCImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get()));
    }

    /**
     * The web view gets a new AccountInteractor. Each call of that builder assembles a large
     * graph: a CalnovoSdkInteractor, a device-limit interactor, a token interactor, launcher
     * shortcuts and the cached stores.
     */
    @Override
    public void injectDeleteAccountWebView(DeleteAccountWebView instance) {
      DeleteAccountWebViewMembersInjector.injectAccountInteractor(instance, SingletonCImpl.getAccountInteractor(singletonCImpl));
      DeleteAccountWebViewMembersInjector.injectCoroutineDispatchers(instance, (CoroutineDispatchers) SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get());
      DeleteAccountWebViewMembersInjector.injectConfigurationRepository(instance, (PublicationConfig) SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get());
      DeleteAccountWebViewMembersInjector.injectAuthAnalytics(instance, SingletonCImpl.getAuthAnalytics(singletonCImpl));
    }

    /**
     * The interactor and tracker are new per call; the stores, the saved-articles interactor and
     * the dispatchers are singletons.
     */
    private TocListPresenter tocListPresenter() {
      // The view is the activity itself.
      return new TocListPresenter((TocView) activity, new TocListInteractor((AccountStore) SingletonCImpl.getNewsstandsRepository(singletonCImpl).get(), (NewsstandsService) SingletonCImpl.getBindNewsstandsRepositoryProvider(singletonCImpl).get(), (SavedArticlesInteractor) SingletonCImpl.getSavedArticlesInteractorProvider(singletonCImpl).get()), SingletonCImpl.getCalnovoSdkInteractor(singletonCImpl), new TocAnalyticsTracker(SingletonCImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get()), (CoroutineDispatchers) SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get());
    }

    /**
     * Both the consent and onboarding navigators take the Application rather than the plain
     * context, plus this component's dispatcher.
     */
    private ConsentNavigator consentNavigator() {
      return new ConsentNavigator(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)), navigationDispatcher());
    }

    private OnboardingNavigator onboardingNavigator() {
      return new OnboardingNavigator(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)), navigationDispatcher());
    }

    /**
     * Static accessors for the nested SwitchingProvider. Each call builds a new navigator.
     */
    static ConsentNavigator consentNavigatorOf(ActivityCImpl c) {
      return c.consentNavigator();
    }

    static OnboardingNavigator onboardingNavigatorOf(ActivityCImpl c) {
      return c.onboardingNavigator();
    }

    static HomeNavigator homeNavigatorOf(ActivityCImpl c) {
      return c.homeNavigator();
    }

    @Override
    public void injectHomeActivity(HomeActivity homeActivity) {
      injectHomeActivity2(homeActivity);
    }

    @Override
    public void injectOnboardingActivity(OnboardingActivity activity) {
      injectOnboardingActivity2(activity);
    }

    /**
     * Reads the dispatcher straight from the retained provider, the same object
     * navigationDispatcher() returns. The home presenter is the cached id-4 instance.
     */
    private HomeActivity injectHomeActivity2(HomeActivity instance) {
      BaseActivityMembersInjector.injectNavigationDispatcher(instance,
          (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
      HomeActivityMembersInjector.injectPresenter(instance, bindPresenterProvider.get());
      return instance;
    }

    /**
     * OnboardingInteractor is new per injection and built from config and resources only.
     */
    private OnboardingActivity injectOnboardingActivity2(OnboardingActivity instance) {
      BaseActivityMembersInjector.injectNavigationDispatcher(instance,
          (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
      OnboardingActivityMembersInjector.injectInteractor(instance, onboardingInteractor());
      return instance;
    }

    private OnboardingInteractor onboardingInteractor() {
      return new OnboardingInteractor((PublicationConfig) SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get(), (ResourcesRepository) SingletonCImpl.getResourcesRepository(singletonCImpl).get());
    }

    /**
     * New per call. Only case 4 uses it, and that presenter is cached, so one tracker lives per
     * activity component.
     */
    private HomeAnalytics homeAnalytics() {
      return new HomeAnalytics(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), (Analytics) SingletonCImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get());
    }

    /**
     * New per call, with a new DeviceSdkInfo. Only the cached home presenter uses it.
     */
    private HomeInteractor homeInteractor() {
      return new HomeInteractor(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), (AnalyticsTrackerManager) SingletonCImpl.getAnalyticsTrackerManager(singletonCImpl).get(), (UserManagerRepository) SingletonCImpl.getUserManager(singletonCImpl).get(), (PublicationConfig) SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get(), new DeviceSdkInfo());
    }

    static HomeInteractor homeInteractorOf(ActivityCImpl c) {
      return c.homeInteractor();
    }

    static HomeAnalytics homeAnalyticsOf(ActivityCImpl c) {
      return c.homeAnalytics();
    }

    /**
     * All three navigators are new per call over the application context and the retained
     * dispatcher. Several screens in one activity can therefore hold different navigator objects
     * that still post to one dispatcher.
     */
    private IssueNavigator issueNavigator() {
      return new IssueNavigator(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
    }

    private IssueListNavigator issueListNavigator() {
      return new IssueListNavigator(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
    }

    private ExternalLinksNavigator externalLinksNavigator() {
      return new ExternalLinksNavigator(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
    }

    static IssueNavigator issueNavigatorOf(ActivityCImpl c) {
      return c.issueNavigator();
    }

    static IssueListNavigator issueListNavigatorOf(ActivityCImpl c) {
      return c.issueListNavigator();
    }

    static ExternalLinksNavigator externalLinksNavigatorOf(ActivityCImpl c) {
      return c.externalLinksNavigator();
    }

    static Activity getActivity(ActivityCImpl c) {
      return c.activity;
    }

    private HomeNavigator homeNavigator() {
      return new HomeNavigator(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
    }

    /**
     * Each list presenter gets its own tracker; the Analytics behind it is shared.
     */
    private StorefrontTracker storefrontTracker() {
      return new StorefrontTracker(SingletonCImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get());
    }

    /** Each list screen is its own IssueListContract. */
    private IssueListContract issueListContract() {
      // Throws ClassCastException if the injected list activity doesn't implement
      // IssueListContract. All five list presenters below depend on this cast.
      return (IssueListContract) activity;
    }

    /**
     * Interactor, navigators and tracker are new per presenter; the newsstands service, account
     * store, converter, connectivity connection and dispatchers are singletons.
     * PublicationIssueListPresenter below is wired the same way with its own interactor type.
     */
    private IssuesListPresenter issueListPresenter() {
      return new IssuesListPresenter(new IssueListInteractor((NewsstandsService) SingletonCImpl.getBindNewsstandsRepositoryProvider(singletonCImpl).get(), (AccountStore) SingletonCImpl.getNewsstandsRepository(singletonCImpl).get(), (NewsstandsConverter) SingletonCImpl.getNewsstandsConverterProvider(singletonCImpl).get()), issueListContract(), ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), issueNavigator(), homeNavigator(), (ConnectivityServiceConnection) SingletonCImpl.getConnectivityServiceConnectionProvider(singletonCImpl).get(), (CoroutineDispatchers) SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get(), storefrontTracker());
    }

    private PublicationIssueListPresenter publicationIssueListPresenter() {
      return new PublicationIssueListPresenter(new PublicationIssueListInteractor((NewsstandsService) SingletonCImpl.getBindNewsstandsRepositoryProvider(singletonCImpl).get(), (AccountStore) SingletonCImpl.getNewsstandsRepository(singletonCImpl).get(), (NewsstandsConverter) SingletonCImpl.getNewsstandsConverterProvider(singletonCImpl).get()), issueListContract(), ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), issueNavigator(), homeNavigator(), (ConnectivityServiceConnection) SingletonCImpl.getConnectivityServiceConnectionProvider(singletonCImpl).get(), (CoroutineDispatchers) SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get(), storefrontTracker());
    }

    /**
     * The argument order differs from the issues list: the issue navigator comes before the
     * context, and the dispatchers before the connectivity connection. The parameter types differ,
     * so a swap would not compile.
     */
    private RecommendationsIssueListPresenter recommendationsIssueListPresenter() {
      return new RecommendationsIssueListPresenter(new RecommendationsInteractor((YuspRepository) SingletonCImpl.getYuspRepositoryProvider(singletonCImpl).get(), (PublicationConfig) SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get(), (NewsstandsConverter) SingletonCImpl.getNewsstandsConverterProvider(singletonCImpl).get()), issueListContract(), issueNavigator(), ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), homeNavigator(), (CoroutineDispatchers) SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get(), (ConnectivityServiceConnection) SingletonCImpl.getConnectivityServiceConnectionProvider(singletonCImpl).get(), storefrontTracker());
    }

    /**
     * One Analytics object feeds both FilterIssuesAnalytics and CategoryAnalytics. The interactor
     * combines the newsstands service, the account store and the Yusp repository.
     */
    private CategoryIssueListPresenter categoryIssueListPresenter() {
      Analytics analytics = SingletonCImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get();
      return new CategoryIssueListPresenter(issueListContract(), new CategoryIssueListInteractor((NewsstandsService) SingletonCImpl.getBindNewsstandsRepositoryProvider(singletonCImpl).get(), (AccountStore) SingletonCImpl.getNewsstandsRepository(singletonCImpl).get(), (YuspRepository) SingletonCImpl.getYuspRepositoryProvider(singletonCImpl).get()), issueNavigator(), ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), homeNavigator(), (ConnectivityServiceConnection) SingletonCImpl.getConnectivityServiceConnectionProvider(singletonCImpl).get(), new FilterIssuesAnalytics(analytics), (ResourcesRepository) SingletonCImpl.getResourcesRepository(singletonCImpl).get(), new CategoryAnalytics(analytics), (CoroutineDispatchers) SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get(), storefrontTracker());
    }

    /**
     * Uses the generic FilterableIssueListInteractor, which takes only the newsstands service and
     * the account store.
     */
    private CampaignIssueListPresenter campaignIssueListPresenter() {
      return new CampaignIssueListPresenter(issueListContract(), new FilterableIssueListInteractor((NewsstandsService) SingletonCImpl.getBindNewsstandsRepositoryProvider(singletonCImpl).get(), (AccountStore) SingletonCImpl.getNewsstandsRepository(singletonCImpl).get()), ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), issueNavigator(), homeNavigator(), (ConnectivityServiceConnection) SingletonCImpl.getConnectivityServiceConnectionProvider(singletonCImpl).get(), new FilterIssuesAnalytics(SingletonCImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get()), (ResourcesRepository) SingletonCImpl.getResourcesRepository(singletonCImpl).get(), (CoroutineDispatchers) SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get(), storefrontTracker());
    }

    /**
     * Returns the retained component's cached dispatcher, the same one the view-model navigators
     * use.
     */
    private NavigationDispatcher navigationDispatcher() {
      return (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get();
    }

    /**
     * Every list screen gets the shared dispatcher and a presenter built fresh for this injection.
     * The activity component caches none of these presenters.
     */
    @Override
    public void injectIssuesListActivity(IssuesListActivity instance) {
      BaseActivityMembersInjector.injectNavigationDispatcher(instance, navigationDispatcher());
      IssuesListActivityMembersInjector.injectPresenter(instance, issueListPresenter());
    }

    @Override
    public void injectPublicationIssueListActivity(PublicationIssueListActivity instance) {
      BaseActivityMembersInjector.injectNavigationDispatcher(instance, navigationDispatcher());
      PublicationIssueListActivityMembersInjector.injectPresenter(instance, publicationIssueListPresenter());
    }

    @Override
    public void injectRecommendedIssuesListActivity(RecommendedIssuesListActivity instance) {
      BaseActivityMembersInjector.injectNavigationDispatcher(instance, navigationDispatcher());
      RecommendedIssuesListActivityMembersInjector.injectPresenter(instance, recommendationsIssueListPresenter());
    }

    @Override
    public void injectCategoryIssueListActivity(CategoryIssueListActivity instance) {
      BaseActivityMembersInjector.injectNavigationDispatcher(instance, navigationDispatcher());
      CategoryIssueListActivityMembersInjector.injectPresenter(instance, categoryIssueListPresenter());
    }

    @Override
    public void injectCampaignIssueListActivity(CampaignIssueListActivity instance) {
      BaseActivityMembersInjector.injectNavigationDispatcher(instance, navigationDispatcher());
      CampaignIssueListActivityMembersInjector.injectPresenter(instance, campaignIssueListPresenter());
    }

    /** The reader bases' fields, then the reader's presenter; the activity is its own view. */
    @Override
    public void injectArticleReaderActivity(ArticleReaderActivity instance) {
      // The reader base classes' fields are set before the activity's own presenter.
      BaseReaderActivity_MembersInjector.injectEventManager(instance, (EventManager) SingletonCImpl.getEventManager(singletonCImpl).get());
      BaseReaderActivity_MembersInjector.injectReaderAnalytics(instance, SingletonCImpl.getReaderAnalytics(singletonCImpl));
      BaseReaderActivity_MembersInjector.injectUserRepository(instance, (UserRepository) SingletonCImpl.getUserRepositoryProvider(singletonCImpl).get());
      BaseHtmlReaderActivity_MembersInjector.injectArticleAnalytics(instance, SingletonCImpl.getArticleAnalytics(singletonCImpl));
      // The activity is cast to ArticleReaderContract.View. ArticleInteractor comes from the
      // cached singleton provider that creates ArticleService on the reader's Retrofit adapter.
      // ArticleAnalytics and ArticleNavigator are new per call.
      ArticleReaderActivity_MembersInjector.injectMainPresenter(instance, new ArticleReaderPresenter((ArticleReaderContract.View) activity, SingletonCImpl.getArticleInteractorProvider(singletonCImpl).get(), SingletonCImpl.getCalnovoProPreferencesProvider(singletonCImpl).get(), (UserRepository) SingletonCImpl.getUserRepositoryProvider(singletonCImpl).get(), SingletonCImpl.getNetworkCache(singletonCImpl).get(), SingletonCImpl.getArticleAnalytics(singletonCImpl), SingletonCImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get(), (CoroutineDispatchers) SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get(), SingletonCImpl.getArticleNavigator(singletonCImpl)));
    }

    /** The player reads the story's text aloud with the device's speech engine. */
    @Override
    public void injectArticlePlayerActivity(ArticlePlayerActivity instance) {
      // Taken once and used for the TTS resource manager and the language identifier.
      // ArticlePlayerResourceManager gets the activity itself instead.
      Context context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
      BaseActivityMembersInjector.injectNavigationDispatcher(instance, navigationDispatcher());
      // Built per injection over the cached HTML cleaner and search repository, a new
      // StoryViewInteractor and a new StoryPlainContentsManager.
      StoryPlainContentsInteractor storyPlainContentsInteractor = new StoryPlainContentsInteractor(SingletonCImpl.getHtmlCleanerInteractorProvider(singletonCImpl).get(), SingletonCImpl.getReaderSearchRepositoryProvider(singletonCImpl).get(), SingletonCImpl.getStoryViewInteractor(singletonCImpl), new StoryPlainContentsManager());
      ArticlePlayerActivity_MembersInjector.injectPresenter(instance, new ArticlePlayerPresenter((ArticlePlayerContract.View) activity, new TTSInteractor(new TTSInteractorResourceManager(context), new LanguageIdentifierManager(context)), (CoroutineDispatchers) SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get(), new ArticlePlayerResourceManager(activity), storyPlainContentsInteractor, (UserRepository) SingletonCImpl.getUserRepositoryProvider(singletonCImpl).get()));
    }

    /**
     * The DialogNavigator is new per injection, not the cached one. The EventManager is the shared
     * singleton.
     */
    @Override
    public void injectMagazineProfileActivity(MagazineProfileActivity instance) {
      BaseActivityMembersInjector.injectNavigationDispatcher(instance, navigationDispatcher());
      MagazineProfileActivityMembersInjector.injectPresenter(instance, magazineProfilePresenter());
      MagazineProfileActivityMembersInjector.injectDialogNavigator(instance, new DialogNavigator(activity));
      MagazineProfileActivityMembersInjector.injectEventManager(instance, SingletonCImpl.getEventManager(singletonCImpl).get());
    }

    /**
     * AycrStartReadingViewModel comes from the map; only the dispatcher and a new DialogNavigator
     * are set here.
     */
    @Override
    public void injectAycrStartReadingActivity(AycrStartReadingActivity instance) {
      BaseActivityMembersInjector.injectNavigationDispatcher(instance, navigationDispatcher());
      AycrStartReadingActivityMembersInjector.injectDialogNavigator(instance, new DialogNavigator(activity));
    }

    @Override
    public void injectThankYouActivity(ThankYouActivity instance) {
      BaseActivityMembersInjector.injectNavigationDispatcher(instance, navigationDispatcher());
      ThankYouActivity_MembersInjector.injectEventManager(instance, SingletonCImpl.getEventManager(singletonCImpl).get());
    }

    /** The issue page's presenter; the page itself is its view (IssueMainModule). */
    private MagazineProfilePresenter magazineProfilePresenter() {
      // Pulls singleton helpers that are new per call (cydenexInteractor, validationInteractor,
      // purchaseInteractor) plus the cached issue mapper and payments manager. PaymentNavigator
      // and the purchase, issue and list navigators are new, but all of them post to this
      // activity's dispatcher.
      return new MagazineProfilePresenter(IssueMainModule.Companion.provideMagazineProfileHybridView(activity), magazineProfileInteractor(),
          SingletonCImpl.getCalnovoSdkInteractor(singletonCImpl), singletonCImpl.cydenexInteractor(), singletonCImpl.provideIssueMapperProvider.get(),
          singletonCImpl.validationInteractor(), singletonCImpl.purchaseInteractor(), singletonCImpl.providePaymentsManagerProvider.get(),
          new PaymentNavigator(navigationDispatcher()), purchasesNavigator(), issueNavigator(), issueListNavigator(),
          SingletonCImpl.getBindNewsstandsRepositoryProvider(singletonCImpl).get(), SingletonCImpl.getNewsstandsConverterProvider(singletonCImpl).get(),
          SingletonCImpl.getSavedArticlesInteractorProvider(singletonCImpl).get(), SingletonCImpl.getUserManager(singletonCImpl).get(),
          SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get(), SingletonCImpl.getResourcesRepository(singletonCImpl).get(),
          SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get());
    }

    /**
     * Analytics, config and context are read once and reused for the nested
     * RecommendationsInteractor, SharingRepositoryInteractor and analytics wrappers. The review
     * flow manager wraps this activity, so the interactor is tied to it.
     */
    private MagazineProfileInteractor magazineProfileInteractor() {
      Analytics analytics = SingletonCImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get();
      PublicationConfig config = SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get();
      Context context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
      return new MagazineProfileInteractor(config,
          new RecommendationsInteractor(SingletonCImpl.getYuspRepositoryProvider(singletonCImpl).get(), config, SingletonCImpl.getNewsstandsConverterProvider(singletonCImpl).get()),
          singletonCImpl.provideCalnovoSdkRepository$app_releaseProvider.get(),
          IssueMainModule.Companion.provideSharingRepository(new SharingRepositoryInteractor(SingletonCImpl.getReflectionManager(singletonCImpl).get(), config, new SharingAnalytics(analytics), context)),
          SingletonCImpl.getNewsstandsRepository(singletonCImpl).get(), SingletonCImpl.getBindNewsstandsRepositoryProvider(singletonCImpl).get(),
          new PlayStoreReviewInteractor(new REReviewFlowManager(activity), SingletonCImpl.getUserManager(singletonCImpl).get()),
          SingletonCImpl.getSavedArticlesInteractorProvider(singletonCImpl).get(), new BribeTraAnalytics(analytics),
          SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get());
    }




    /**
     * Built over the plain context here, while ViewModelCImpl.purchasesNavigator passes the
     * Application. Both use the retained dispatcher.
     */
    private PurchasesNavigator purchasesNavigator() {
      return new PurchasesNavigator(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), navigationDispatcher());
    }

    /**
     * Static so that FragmentCImpl can call it with the dialog fragment. The view is derived from
     * that fragment, and the rest comes from this activity and the singleton.
     * navigationDispatcher() is called twice but returns the same cached dispatcher both times.
     */
    static MultisubscriptionDialogPresenter multisubscriptionDialogPresenterOf(ActivityCImpl c, Fragment fragment) {
      return new MultisubscriptionDialogPresenter(SubscriptionModesViewFactory.provideView(fragment), SingletonCImpl.getUserManager(c.singletonCImpl).get(),
          SingletonCImpl.getConfigurationRepositoryProvider(c.singletonCImpl).get(), c.singletonCImpl.purchaseInteractor(), c.purchasesNavigator(),
          new WebViewNavigator(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(c.singletonCImpl)), c.navigationDispatcher()),
          c.singletonCImpl.providePaymentsManagerProvider.get(), SingletonCImpl.getCoroutineDispatchersProvider(c.singletonCImpl).get(), new PaymentNavigator(c.navigationDispatcher()));
    }

    /**
     * Sets only the reader base fields. PdfReaderViewModel comes from the map together with the
     * SavedStateHandle.
     */
    @Override
    public void injectPdfReaderActivity(PdfReaderActivity instance) {
      BaseReaderActivity_MembersInjector.injectEventManager(instance, (EventManager) SingletonCImpl.getEventManager(singletonCImpl).get());
      BaseReaderActivity_MembersInjector.injectReaderAnalytics(instance, SingletonCImpl.getReaderAnalytics(singletonCImpl));
      BaseReaderActivity_MembersInjector.injectUserRepository(instance, (UserRepository) SingletonCImpl.getUserRepositoryProvider(singletonCImpl).get());
    }

    /**
     * Sets nothing. HowToNavigateViewModel is among the keys served by getHiltViewModelMap.
     */
    @Override
    public void injectHowToNavigateActivity(HowToNavigateActivity instance) {
    }

    @Override
    public void injectZenithAuthActivity(ZenithAuthActivity zenithAuthActivity) {
      injectZenithAuthActivity2(zenithAuthActivity);
    }

    /**
     * The presenter is the cached id-10 instance, built from the singleton AuthRepositoryRegistry
     * and user manager.
     */
    private AuthenticationActivity injectAuthenticationActivity2(AuthenticationActivity instance) {
      BaseActivityMembersInjector.injectNavigationDispatcher(instance,
          (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
      AuthenticationActivityMembersInjector.injectPresenter(instance, bindPresenterProvider3.get());
      return instance;
    }

    /**
     * Only the dispatcher is set. The Zenith view models get their ZenithNavigator from the
     * retained component, which uses this same dispatcher.
     */
    private ZenithAuthActivity injectZenithAuthActivity2(ZenithAuthActivity instance) {
      BaseActivityMembersInjector.injectNavigationDispatcher(instance,
          (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
      return instance;
    }

    // Creates the activity-scoped binding selected by id.
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ActivityCImpl activityCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // The navigator wraps this activity and is cached per activity component, so the splash
          // screen's navigator always targets its own activity.
          case 0: // navigation.DialogNavigator, on the activity itself
          return (T) new DialogNavigator(ActivityCImpl.getActivity(activityCImpl));

          // Built once per activity component. SplashInteractor is new here and pulls a large
          // singleton graph: authentication, version, SDK, guest migration, force logout and
          // consent.
          case 15: // com.calnovo.app.splash.presentation.presenter.SplashPresenterImpl
          // The view is the activity itself.
          return (T) new SplashPresenterImpl((SplashView) ActivityCImpl.getActivity(activityCImpl), SingletonCImpl.getSplashInteractor(singletonCImpl), ActivityCImpl.consentNavigatorOf(activityCImpl), ActivityCImpl.onboardingNavigatorOf(activityCImpl), ActivityCImpl.homeNavigatorOf(activityCImpl), (CoroutineDispatchers) SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get());

          case 4: // com.calnovo.app.home.presentation.presenter.HomePresenter
          // The view is the activity itself.
          return (T) new HomePresenter((HomeView) ActivityCImpl.getActivity(activityCImpl), ActivityCImpl.homeInteractorOf(activityCImpl), ActivityCImpl.homeAnalyticsOf(activityCImpl));

          // The presenter takes no view at build time. The registry it gets holds the single
          // ZenithRepository.
          case 10: // com.calnovo.app.profile.account.base.presentation.presenter.AuthenticationPresenter
          return (T) new AuthenticationPresenter((AuthRepositoryRegistry) SingletonCImpl.getAuthManagerProvider(singletonCImpl).get(), (UserManagerRepository) SingletonCImpl.getUserManager(singletonCImpl).get());

          default: throw new AssertionError(id);
        }
      }
    }

    /**
     * Each call makes a new factory with a new ViewModelCBuilder. Hilt creates one ViewModelCImpl
     * per view model through that builder, so caching a view model in that component would gain
     * nothing.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /** The class names of the view models that ViewModelCImpl builds. */
    @Override
    public Set<String> getViewModelKeys() {
      // The set must match the keys of ViewModelCImpl.getHiltViewModelMap; today both hold the
      // same 36 names. Adding a view model means adding its name to both.
      return ImmutableSet.<String>of(
          "com.calnovo.app.consent.presentation.activity.ConsentActivity$ConsentViewModel",
          "com.calnovo.app.deeplink.presentation.DeepLinkViewModel",
          "com.calnovo.app.issue.moreinfo.presentation.IssueMoreInfoViewModel",
          "com.calnovo.app.library.presentation.viewmodel.LibraryArticlesViewModel",
          "com.calnovo.app.library.presentation.viewmodel.LibraryMagazinesViewModel",
          "com.calnovo.app.library.presentation.viewmodel.LibraryRootViewModel",
          "com.calnovo.app.profile.main.presentation.view.ProfileViewModel",
          "com.calnovo.app.profile.about.main.presentation.AboutViewModel",
          "com.calnovo.app.profile.account.main.presentation.AccountDetailsViewModel",
          "com.calnovo.app.profile.account.main.presentation.AccountViewModel",
          "com.calnovo.app.profile.account.devices.presentation.DevicesViewModel",
          "com.calnovo.app.profile.preferences.download.presentation.DownloadPreferencesViewModel",
          "com.calnovo.app.profile.preferences.libraryandstorage.presentation.LibraryPreferencesViewModel",
          "com.calnovo.app.profile.preferences.notification.presentation.NotificationsPreferencesViewModel",
          "com.calnovo.app.profile.preferences.display.presentation.DisplayPreferencesViewModel",
          "com.calnovo.app.profile.preferences.main.presentation.PreferencesViewModel",
          "com.calnovo.app.profile.preferences.reader.presentation.ReaderPreferencesViewModel",
          "com.calnovo.app.profile.newsstandselector.presentation.CydenexSelectorViewModel",
          "com.calnovo.app.profile.followeditem.presentation.FollowedItemsListViewModel",
          "com.calnovo.app.profile.support.presentation.SupportViewModel",
          "com.calnovo.app.profile.account.userId.UserIdViewModel",
          "com.calnovo.app.consent.presentation.viewmodel.ConsentMainViewModel",
          "com.calnovo.app.consent.presentation.viewmodel.ConsentSettingsViewModel",
          "com.calnovo.app.onboarding.presentation.view.viewmodel.OnboardingViewModel",
          "com.calnovo.app.purchases.thankyou.presentation.ThankYouViewModel",
          "com.calnovo.sdk.howtonavigate.presentation.HowToNavigateViewModel",
          "com.calnovo.sdk.reader.presentation.PdfReaderViewModel",
          "com.calnovo.app.aycr.subscriptionpage.presentation.presenter.AycrStartReadingViewModel",
          "com.calnovo.auth.zenith.presentation.partialform.PartialFhViewModel",
          "com.calnovo.auth.zenith.presentation.changepassword.ZenithChangePasswordViewModel",
          "com.calnovo.auth.zenith.presentation.forgotpassword.ZenithForgotPasswordViewModel",
          "com.calnovo.auth.zenith.presentation.loginform.ZenithLoginViewModel",
          "com.calnovo.auth.zenith.presentation.register.ZenithRegisterViewModel",
          "com.calnovo.auth.zenith.presentation.verification.ZenithVerificationViewModel",
          "com.calnovo.auth.zenith.presentation.welcome.ZenithWelcomeViewModel",
          "com.calnovo.sdk.article.presentation.viewmodel.UnlockArticleCardViewModel");
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Each fragment gets its own FragmentCImpl from a new builder. Those fragment components share
     * this activity component and its retained parent.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  /**
   * One instance per view model. Its SwitchingProviders are uncached, so each view model is built
   * fresh, and its helpers create new navigators and interactors over the singleton and retained
   * components.
   */
  private static final class ViewModelCImpl extends ViewModelC {
    /**
     * The handle of the single view model this component serves. It is passed to the view models
     * that take one, such as LibraryMagazinesViewModel, ThankYouViewModel and the Zenith forms.
     */
    private final SavedStateHandle savedStateHandle;

    /**
     * Set before initialize() runs, so each SwitchingProvider below gets a non-null component.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private ViewModelCImpl(
        SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam, viewModelLifecycleParam);
    }

    private Provider<ConsentActivity.ConsentViewModel> consentViewModelProvider;

    private Provider<DeepLinkViewModel> deepLinkViewModelProvider;

    private Provider<IssueMoreInfoViewModel> issueMoreInfoViewModelProvider;

    private Provider<LibraryArticlesViewModel> libraryArticlesViewModelProvider;

    private Provider<LibraryMagazinesViewModel> libraryMagazinesViewModelProvider;

    /** Cached per view-model component, as the part does. */
    private Provider<LibraryItemsRepository> libraryItemsRepositoryProvider;

    private Provider<LibraryRootViewModel> libraryRootViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<AboutViewModel> aboutViewModelProvider;

    private Provider<AccountDetailsViewModel> accountDetailsViewModelProvider;

    private Provider<AccountViewModel> accountViewModelProvider;

    private Provider<DevicesViewModel> devicesViewModelProvider;

    private Provider<DownloadPreferencesViewModel> downloadPreferencesViewModelProvider;

    private Provider<LibraryPreferencesViewModel> libraryPreferencesViewModelProvider;

    private Provider<NotificationsPreferencesViewModel> notificationsPreferencesViewModelProvider;

    private Provider<DisplayPreferencesViewModel> displayPreferencesViewModelProvider;

    private Provider<PreferencesViewModel> preferencesViewModelProvider;

    private Provider<ReaderPreferencesViewModel> readerPreferencesViewModelProvider;

    private Provider<CydenexSelectorViewModel> cydenexSelectorViewModelProvider;

    private Provider<FollowedItemsListViewModel> followedItemsListViewModelProvider;

    private Provider<UnlockArticleCardViewModel> unlockArticleCardViewModelProvider;

    private Provider<SupportViewModel> supportViewModelProvider;

    private Provider<UserIdViewModel> userIdViewModelProvider;

    private Provider<ConsentMainViewModel> consentMainViewModelProvider;

    private Provider<ConsentSettingsViewModel> consentSettingsViewModelProvider;

    private Provider<OnboardingViewModel> onboardingViewModelProvider;

    private Provider<ThankYouViewModel> thankYouViewModelProvider;

    private Provider<AycrStartReadingViewModel> aycrStartReadingViewModelProvider;

    private Provider<PartialFhViewModel> partialFhViewModelProvider;

    private Provider<ZenithChangePasswordViewModel> zenithChangePasswordViewModelProvider;

    private Provider<ZenithForgotPasswordViewModel> zenithForgotPasswordViewModelProvider;

    private Provider<ZenithLoginViewModel> zenithLoginViewModelProvider;

    private Provider<ZenithRegisterViewModel> zenithRegisterViewModelProvider;

    private Provider<ZenithVerificationViewModel> zenithVerificationViewModelProvider;

    private Provider<ZenithWelcomeViewModel> zenithWelcomeViewModelProvider;

    private Provider<HowToNavigateViewModel> howToNavigateViewModelProvider;

    private Provider<PdfReaderViewModel> pdfReaderViewModelProvider;

    /**
     * Creates one uncached provider per view model plus one cached LibraryItemsRepository (id 16).
     * These ids are local to this class: id 4 here is ConsentViewModel, unrelated to id 4 in
     * ActivityCImpl or in the singleton.
     */
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.consentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.deepLinkViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.issueMoreInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.libraryArticlesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.libraryMagazinesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      // The only cached binding in this component: one LibraryItemsRepository per view-model
      // component, used by LibraryMagazinesViewModel (case 15).
      this.libraryItemsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16));
      this.libraryRootViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.aboutViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.accountDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.accountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.devicesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.downloadPreferencesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.libraryPreferencesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.notificationsPreferencesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.supportViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.userIdViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.displayPreferencesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.preferencesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.readerPreferencesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.cydenexSelectorViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.followedItemsListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.unlockArticleCardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.consentMainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.consentSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.onboardingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.thankYouViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.aycrStartReadingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.partialFhViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.zenithChangePasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.zenithForgotPasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.zenithLoginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.zenithRegisterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.zenithVerificationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.zenithWelcomeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.howToNavigateViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.pdfReaderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
    }

    static SavedStateHandle getSavedStateHandle(ViewModelCImpl viewModelCImpl) {
      return viewModelCImpl.savedStateHandle;
    }

    /**
     * Navigators here take the plain context or the Application depending on the navigator, but
     * all share the retained component's dispatcher, which is also the activity's dispatcher.
     */
    private ExternalLinksNavigator externalLinksNavigator() {
      return new ExternalLinksNavigator(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
    }

    private HomeNavigator homeNavigator() {
      return new HomeNavigator(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
    }

    private ConsentNavigator consentNavigator() {
      return new ConsentNavigator(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
    }

    private OnboardingNavigator onboardingNavigator() {
      return new OnboardingNavigator(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)), (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
    }

    private android.content.Context context() {
      return ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
    }

    private NavigationDispatcher navigationDispatcher() {
      return (NavigationDispatcher) ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get();
    }

    /**
     * These static helpers return new objects on each call, and the SwitchingProvider cases call
     * them once per argument, so two view models never share a navigator object.
     */
    static IssueNavigator issueNavigatorOf(ViewModelCImpl c) {
      return new IssueNavigator(c.context(), c.navigationDispatcher());
    }

    static IssueListNavigator issueListNavigatorFrom(ViewModelCImpl c) {
      return new IssueListNavigator(c.context(), c.navigationDispatcher());
    }

    /**
     * New per call, so each FollowItemInteractor gets its own tracker over the shared Analytics.
     */
    private FollowItemAnalytics followItemAnalytics() {
      return new FollowItemAnalytics(SingletonCImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get());
    }

    private FollowItemInteractor followItemInteractor() {
      return new FollowItemInteractor((NewsstandsService) SingletonCImpl.getBindNewsstandsRepositoryProvider(singletonCImpl).get(), (AccountStore) SingletonCImpl.getNewsstandsRepository(singletonCImpl).get(), (UserManagerRepository) SingletonCImpl.getUserManager(singletonCImpl).get(), followItemAnalytics());
    }

    private FollowedItemsListInteractor followedItemsListInteractor() {
      return new FollowedItemsListInteractor((NewsstandsService) SingletonCImpl.getBindNewsstandsRepositoryProvider(singletonCImpl).get(), (AccountStore) SingletonCImpl.getNewsstandsRepository(singletonCImpl).get(), (NewsstandsConverter) SingletonCImpl.getNewsstandsConverterProvider(singletonCImpl).get());
    }

    static FollowItemInteractor followItemInteractorFrom(final ViewModelCImpl viewModelCImpl) {
      return viewModelCImpl.followItemInteractor();
    }

    static FollowedItemsListInteractor followedItemsListInteractorFrom(
        final ViewModelCImpl viewModelCImpl) {
      return viewModelCImpl.followedItemsListInteractor();
    }

    static ArticlesNavigator resolveArticlesNavigator(ViewModelCImpl c) {
      return new ArticlesNavigator(c.context(), c.navigationDispatcher());
    }

    static LibraryNavigator libraryNavigatorOf(ViewModelCImpl c) {
      return new LibraryNavigator(c.context(), c.navigationDispatcher());
    }

    static ProfileNavigator resolveProfileNavigator(ViewModelCImpl c) {
      return new ProfileNavigator(c.context(), c.navigationDispatcher());
    }

    static PurchasesNavigator resolvePurchasesNavigator(ViewModelCImpl c) {
      return c.purchasesNavigator();
    }

    /**
     * Passes the Application, unlike ActivityCImpl.purchasesNavigator, which passes the plain
     * context.
     */
    private PurchasesNavigator purchasesNavigator() {
      return new PurchasesNavigator(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)),ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
    }

    /**
     * Returns the cached provider, so get() yields the component's single LibraryItemsRepository.
     */
    static Provider<LibraryItemsRepository> getLibraryItemsRepositoryProvider(ViewModelCImpl c) {
      return c.libraryItemsRepositoryProvider;
    }

    /** Each view model's issues interactor: new per call, over the singleton stores. */
    static LibraryIssuesInteractor libraryIssuesInteractorOf(ViewModelCImpl c) {
      return SingletonCImpl.getLibraryIssuesInteractor(c.singletonCImpl);
    }

    /**
     * New per call. LibraryMagazinesViewModel and the repository from case 16 each get their own
     * instance over the shared connectivity repository and SDK.
     */
    static LibraryBookmarksInteractor libraryBookmarksInteractorOf(ViewModelCImpl c) {
      return new LibraryBookmarksInteractor((ConnectivityRepository) SingletonCImpl.getConnectivityRepositoryProvider(c.singletonCImpl).get(), (CalnovoSdk) SingletonCImpl.getCalnovoSdkRepository(c.singletonCImpl).get());
    }

    /**
     * The singleton builds a new LibrarySyncInteractor, with a new LibraryIssuesLoaderInteractor,
     * on every call.
     */
    static LibrarySyncInteractor resolveSyncLibraryInteractor(ViewModelCImpl c) {
      return SingletonCImpl.getLibrarySyncInteractor(c.singletonCImpl);
    }

    static ProfileInteractor resolveProfileInteractor(ViewModelCImpl c) {
      return SingletonCImpl.getProfileInteractor(c.singletonCImpl);
    }

    static AuthAnalytics authAnalyticsOf(ViewModelCImpl c) {
      return SingletonCImpl.getAuthAnalytics(c.singletonCImpl);
    }

    static PreferencesAnalytics resolvePreferencesAnalytics(ViewModelCImpl c) {
      return new PreferencesAnalytics(SingletonCImpl.getBindCalnovoAnalyticsRepositoryProvider(c.singletonCImpl).get());
    }

    static ZendeskNavigator zendeskNavigatorOf(ViewModelCImpl c) {
      return new ZendeskNavigator(c.context(), c.navigationDispatcher());
    }
    static ConsentNavigator resolveConsentNavigator(ViewModelCImpl viewModelCImpl) {
      return viewModelCImpl.consentNavigator();
    }

    static OnboardingNavigator resolveOnboardingNavigator(ViewModelCImpl viewModelCImpl) {
      return viewModelCImpl.onboardingNavigator();
    }

    static AycrStartReadingInteractor resolveAycrStartReadingInteractor(ViewModelCImpl c) {
      return new AycrStartReadingInteractor(SingletonCImpl.getResourcesRepository(c.singletonCImpl).get(), SingletonCImpl.getConfigurationRepositoryProvider(c.singletonCImpl).get());
    }

    static CydenexInteractor cydenexInteractorOf(ViewModelCImpl c) {
      return c.singletonCImpl.cydenexInteractor();
    }

    static ValidationInteractor resolveValidationInteractor(ViewModelCImpl c) {
      return c.singletonCImpl.validationInteractor();
    }

    /**
     * Reads the singleton into a local once. ProductPriceInteractor gets a new
     * CountryCurrencyInteractor and a price mapper built from the IAP repository provider itself,
     * not a resolved repository.
     */
    static ProductPriceInteractor resolveProductPriceInteractor(ViewModelCImpl c) {
      SingletonCImpl singleton = c.singletonCImpl;
      return new ProductPriceInteractor(singleton.countryCurrencyInteractor(), SingletonCImpl.getNewsstandsRepository(singleton).get(),
          SingletonCImpl.getBindNewsstandsRepositoryProvider(singleton).get(), SingletonCImpl.getUserManager(singleton).get(),
          IssueMapperModule.Companion.providesPriceMapper(singleton.bindGoogleIapRepositoryProvider));
    }

    static PurchaseMapper resolveProductPurchaseViewMapper(ViewModelCImpl c) {
      return new PurchaseMapper(SingletonCImpl.getResourcesRepository(c.singletonCImpl).get());
    }

    static PurchaseAnalyticsTracker resolvePurchaseAnalytics(ViewModelCImpl c) {
      return c.purchaseAnalytics();
    }

    /**
     * Passes the Application and the shared Analytics, and is new per call.
     */
    private PurchaseAnalyticsTracker purchaseAnalytics() {
      return new PurchaseAnalyticsTracker(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)),SingletonCImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get());
    }

    static SubscriptionOfferTracker resolveAycrStartReadingAnalytics(ViewModelCImpl c) {
      return new SubscriptionOfferTracker(SingletonCImpl.getBindCalnovoAnalyticsRepositoryProvider(c.singletonCImpl).get());
    }

    static PurchaseInteractor resolvePurchaseInteractor(ViewModelCImpl c) {
      return c.singletonCImpl.purchaseInteractor();
    }

    static PaymentNavigator resolvePaymentNavigator(ViewModelCImpl c) {
      return new PaymentNavigator(c.navigationDispatcher());
    }

    static ThankYouInteractor resolveThankYouInteractor(ViewModelCImpl c) {
      return c.thankYouInteractor();
    }

    /**
     * Uses the commerce repository (CommerceServiceImpl on the app's Retrofit adapter) and the
     * user manager.
     */
    private ThankYouInteractor thankYouInteractor() {
      return new ThankYouInteractor(SingletonCImpl.getBindCommerceRepositoryProvider(singletonCImpl).get(),SingletonCImpl.getUserManager(singletonCImpl).get());
    }

    static RecommendationsInteractor resolveRecommendationsInteractor(ViewModelCImpl c) {
      return c.recommendationsInteractor();
    }

    /**
     * Same three inputs as the RecommendationsInteractor that ActivityCImpl builds, read through
     * getBindYuspRepositoryProvider and getNewsstandsConverter. Those return the same providers as
     * getYuspRepositoryProvider and getNewsstandsConverterProvider.
     */
    private RecommendationsInteractor recommendationsInteractor() {
      return new RecommendationsInteractor(SingletonCImpl.getBindYuspRepositoryProvider(singletonCImpl).get(),SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get(),SingletonCImpl.getNewsstandsConverter(singletonCImpl).get());
    }

    static ThankYouAnalytics resolveThankYouAnalytics(ViewModelCImpl c) {
      return c.thankYouAnalytics();
    }

    private ThankYouAnalytics thankYouAnalytics() {
      return new ThankYouAnalytics(SingletonCImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get());
    }

    static HomeNavigator homeNavigatorFrom(ViewModelCImpl viewModelCImpl) {
      return viewModelCImpl.homeNavigator();
    }

    static ExternalLinksNavigator externalLinksNavigatorFrom(final ViewModelCImpl viewModelCImpl) {
      return viewModelCImpl.externalLinksNavigator();
    }

    /**
     * Built the same way as the AppConsentChecker inside SplashInteractor, but as a separate
     * object per call.
     */
    private AppConsentChecker consentCheckInteractor() {
      return new AppConsentChecker((PublicationConfig) SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get(), (ConsentRepository) SingletonCImpl.getConsentRepositoryProvider(singletonCImpl).get());
    }

    static AppConsentChecker resolveConsentCheckInteractor(ViewModelCImpl viewModelCImpl) {
      return viewModelCImpl.consentCheckInteractor();
    }

    private WebViewNavigator webViewNavigator() {
      return new WebViewNavigator(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)),ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
    }

    static WebViewNavigator resolveWebViewNavigator(ViewModelCImpl viewModelCImpl) {
      return viewModelCImpl.webViewNavigator();
    }

    /**
     * Combines the newsstands service with the authentication service (AuthenticationServiceImpl,
     * case 104).
     */
    private PartialFhLoginInteractor partialFhLoginInteractor() {
      return new PartialFhLoginInteractor((NewsstandsService) SingletonCImpl.getBindNewsstandsRepositoryProvider(singletonCImpl).get(), (AuthenticationService) SingletonCImpl.getBindAuthenticationRepositoryProvider(singletonCImpl).get());
    }

    static PartialFhLoginInteractor resolvePartialFhLoginInteractor(ViewModelCImpl viewModelCImpl) {
      return viewModelCImpl.partialFhLoginInteractor();
    }

    private ZenithAnalytics zenithAnalytics() {
      return new ZenithAnalytics(SingletonCImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get());
    }

    static ZenithAnalytics resolveZenithAnalytics(ViewModelCImpl viewModelCImpl) {
      return viewModelCImpl.zenithAnalytics();
    }

    /**
     * New per call over a new CommonLoginInteractor, which in turn builds a new TokenInteractor
     * and AuthAnalytics each time.
     */
    private ZenithSaveLoginInteractor zenithSaveLoginInteractor() {
      return new ZenithSaveLoginInteractor(SingletonCImpl.getCommonLoginInteractor(singletonCImpl));
    }

    private ZenithLoginInteractor zenithLoginInteractor() {
      // A new ZenithSaveLoginInteractor is built per login interactor rather than taken from a
      // provider.
      return new ZenithLoginInteractor(SingletonCImpl.getZenithAuthServiceProvider(singletonCImpl).get(), SingletonCImpl.getDeviceRepositoryProvider(singletonCImpl).get(), SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get(), zenithSaveLoginInteractor(), SingletonCImpl.getApplicationIdProvider(singletonCImpl).get());
    }

    static ZenithLoginInteractor resolveZenithLoginInteractor(ViewModelCImpl viewModelCImpl) {
      return viewModelCImpl.zenithLoginInteractor();
    }

    /**
     * Like the login interactor, this gets its own ZenithSaveLoginInteractor.
     */
    private ZenithVerifyEmailInteractor zenithVerifyEmailInteractor() {
      return new ZenithVerifyEmailInteractor(SingletonCImpl.getZenithAuthServiceProvider(singletonCImpl).get(),SingletonCImpl.getDeviceRepositoryProvider(singletonCImpl).get(),zenithSaveLoginInteractor());
    }

    static ZenithVerifyEmailInteractor resolveZenithVerifyEmailInteractor(ViewModelCImpl viewModelCImpl) {
      return viewModelCImpl.zenithVerifyEmailInteractor();
    }

    /**
     * Takes the app's UserRepositoryImpl backed by AppDatabase, not the reader SDK's
     * UserRepository.
     */
    private ZenithChangePasswordInteractor zenithChangePasswordInteractor() {
      return new ZenithChangePasswordInteractor(SingletonCImpl.getZenithAuthServiceProvider(singletonCImpl).get(),SingletonCImpl.getUserRepositoryImplProvider(singletonCImpl).get());
    }

    static ZenithChangePasswordInteractor resolveZenithChangePasswordInteractor(ViewModelCImpl viewModelCImpl) {
      return viewModelCImpl.zenithChangePasswordInteractor();
    }

    private ForgotPasswordInteractor zenithForgotPasswordInteractor() {
      return new ForgotPasswordInteractor(SingletonCImpl.getZenithAuthServiceProvider(singletonCImpl).get());
    }

    static ForgotPasswordInteractor resolveZenithForgotPasswordInteractor(ViewModelCImpl viewModelCImpl) {
      return viewModelCImpl.zenithForgotPasswordInteractor();
    }

    /**
     * Builds a complete ZenithLoginInteractor inside, so each register view model holds its own
     * login chain.
     */
    private ZenithRegisterInteractor zenithRegisterInteractor() {
      return new ZenithRegisterInteractor(SingletonCImpl.getZenithAuthServiceProvider(singletonCImpl).get(),SingletonCImpl.getNewsstandsRepository(singletonCImpl).get(),zenithLoginInteractor());
    }

    static ZenithRegisterInteractor resolveZenithRegisterInteractor(ViewModelCImpl viewModelCImpl) {
      return viewModelCImpl.zenithRegisterInteractor();
    }

    static CydenexTracker cydenexSelectorAnalyticsOf(ViewModelCImpl viewModelCImpl) {
      return viewModelCImpl.cydenexSelectorAnalytics();
    }

    private CydenexTracker cydenexSelectorAnalytics() {
      return new CydenexTracker(SingletonCImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get());
    }

    static NewsstandsSelectorInteractor newsstandsSelectorInteractorOf(ViewModelCImpl viewModelCImpl) {
      return viewModelCImpl.newsstandsSelectorInteractor();
    }

    /**
     * Reads categoryRepositoryImplProvider directly rather than through a static getter. The same
     * four inputs feed FragmentCImpl's filter dialog.
     */
    private NewsstandsSelectorInteractor newsstandsSelectorInteractor() {
      return new NewsstandsSelectorInteractor(SingletonCImpl.getNewsstandsRepository(singletonCImpl).get(), singletonCImpl.categoryRepositoryImplProvider.get(), SingletonCImpl.getCalnovoSdkRepository(singletonCImpl).get(), SingletonCImpl.getUserManager(singletonCImpl).get());
    }

    static CategoriesInteractor resolveCategoriesInteractor(ViewModelCImpl viewModelCImpl) {
      return SingletonCImpl.getCategoriesInteractor(viewModelCImpl.singletonCImpl);
    }

    static DeepLinkInteractor deepLinkInteractorFrom(final ViewModelCImpl viewModelCImpl) {
      return viewModelCImpl.deepLinkInteractor();
    }

    /**
     * DeepLinkInteractor takes no dependencies and is new per call.
     */
    private DeepLinkInteractor deepLinkInteractor() {
      return new DeepLinkInteractor();
    }

    static IssueMoreInfoAnalytics issueMoreInfoAnalyticsFrom(final ViewModelCImpl viewModelCImpl) {
      return viewModelCImpl.issueMoreInfoAnalytics();
    }

    private IssueMoreInfoAnalytics issueMoreInfoAnalytics() {
      return new IssueMoreInfoAnalytics(SingletonCImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get());
    }

    static BribeTraAnalytics magazineProfileAnalyticsOf(ViewModelCImpl viewModelCImpl) {
      return viewModelCImpl.magazineProfileAnalytics();
    }

    private BribeTraAnalytics magazineProfileAnalytics() {
      return new BribeTraAnalytics(SingletonCImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get());
    }

    static NotificationPreferencesUseCase notificationPreferencesInteractorOf(ViewModelCImpl viewModelCImpl) {
      return viewModelCImpl.notificationPreferencesInteractor();
    }

    private NotificationPreferencesUseCase notificationPreferencesInteractor() {
      return new NotificationPreferencesUseCase(SingletonCImpl.getUserManager(singletonCImpl).get(), (AuthenticationService) SingletonCImpl.getBindAuthenticationRepositoryProvider(singletonCImpl).get(), SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get());
    }

    static OnboardingInteractor onboardingInteractorOf(ViewModelCImpl viewModelCImpl) {
      return viewModelCImpl.onboardingInteractor();
    }

    private OnboardingInteractor onboardingInteractor() {
      return new OnboardingInteractor(SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get(), SingletonCImpl.getResourcesRepository(singletonCImpl).get());
    }

    /**
     * The About screen receives the shared Analytics itself, not a wrapper.
     */
    static Analytics resolveAboutAnalytics(ViewModelCImpl viewModelCImpl) {
      return SingletonCImpl.getBindCalnovoAnalyticsRepositoryProvider(viewModelCImpl.singletonCImpl).get();
    }

    static MoreAnalytics resolveProfileAnalytics(ViewModelCImpl viewModelCImpl) {
      return viewModelCImpl.profileAnalytics();
    }

    private MoreAnalytics profileAnalytics() {
      return new MoreAnalytics(SingletonCImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get());
    }

    static PdfReaderInteractor resolvePdfReaderInteractor(ViewModelCImpl viewModelCImpl) {
      return viewModelCImpl.pdfReaderInteractor();
    }

    /**
     * Combines the SDK file system, a new BookmarkInteractor and four SdkDatabase repositories.
     * The IssueRepository here is the database one (issueRepositoryProvider2).
     */
    private PdfReaderInteractor pdfReaderInteractor() {
      return new PdfReaderInteractor(SingletonCImpl.getFileSystemRepositoryProvider(singletonCImpl).get(), SingletonCImpl.getBookmarkInteractor(singletonCImpl), SingletonCImpl.getIssueRepositoryProvider(singletonCImpl).get(), SingletonCImpl.getStoryRepositoryProvider(singletonCImpl).get(), SingletonCImpl.getStoryPdfRepositoryProvider(singletonCImpl).get(), SingletonCImpl.getPdfPageRepositoryProvider(singletonCImpl).get());
    }

    static ReaderCustomizationInteractor resolveReaderCustomizationInteractor(ViewModelCImpl viewModelCImpl) {
      return viewModelCImpl.readerCustomizationInteractor();
    }

    /**
     * Both repositories come from the reader SDK: UserRepository (case 65) and
     * ReaderConfigurationRepository (case 67).
     */
    private ReaderCustomizationInteractor readerCustomizationInteractor() {
      return new ReaderCustomizationInteractor(SingletonCImpl.getUserRepository(singletonCImpl).get(),SingletonCImpl.getProviderConfigurationRepository(singletonCImpl).get());
    }

    /**
     * SplashInteractor is rebuilt with its whole graph on every call, including when
     * ConsentViewModel asks for it.
     */
    static SplashInteractor resolveSplashInteractor(ViewModelCImpl viewModelCImpl) {
      return SingletonCImpl.getSplashInteractor(viewModelCImpl.singletonCImpl);
    }

    static TutorialAnalytics resolveTutorialAnalytics(ViewModelCImpl viewModelCImpl) {
      return viewModelCImpl.tutorialAnalytics();
    }

    private TutorialAnalytics tutorialAnalytics() {
      return new TutorialAnalytics(SingletonCImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get());
    }

    static ZendeskNavigator resolveZendeskNavigator(ViewModelCImpl viewModelCImpl) {
      return viewModelCImpl.zendeskNavigator();
    }

    private ZendeskNavigator zendeskNavigator() {
      return new ZendeskNavigator(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)),ActivityRetainedCImpl.getNavigationDispatcherProvider(activityRetainedCImpl).get());
    }

    // Keys are the view models' binary class names, as looked up by Hilt.
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Every value is an uncached SwitchingProvider cast to a raw Provider so it fits
      // Provider<ViewModel>. Hilt calls get() on an entry when it creates that view model.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(35)
          .put("com.calnovo.app.consent.presentation.viewmodel.ConsentMainViewModel", (Provider) consentMainViewModelProvider)
          .put("com.calnovo.app.consent.presentation.activity.ConsentActivity$ConsentViewModel", (Provider) consentViewModelProvider)
          .put("com.calnovo.app.deeplink.presentation.DeepLinkViewModel", (Provider) deepLinkViewModelProvider)
          .put("com.calnovo.app.issue.moreinfo.presentation.IssueMoreInfoViewModel", (Provider) issueMoreInfoViewModelProvider)
          .put("com.calnovo.app.library.presentation.viewmodel.LibraryArticlesViewModel", (Provider) libraryArticlesViewModelProvider)
          .put("com.calnovo.app.library.presentation.viewmodel.LibraryMagazinesViewModel", (Provider) libraryMagazinesViewModelProvider)
          .put("com.calnovo.app.library.presentation.viewmodel.LibraryRootViewModel", (Provider) libraryRootViewModelProvider)
          .put("com.calnovo.app.profile.main.presentation.view.ProfileViewModel", (Provider) profileViewModelProvider)
          .put("com.calnovo.app.profile.about.main.presentation.AboutViewModel", (Provider) aboutViewModelProvider)
          .put("com.calnovo.app.profile.account.main.presentation.AccountDetailsViewModel", (Provider) accountDetailsViewModelProvider)
          .put("com.calnovo.app.profile.account.main.presentation.AccountViewModel", (Provider) accountViewModelProvider)
          .put("com.calnovo.app.profile.account.devices.presentation.DevicesViewModel", (Provider) devicesViewModelProvider)
          .put("com.calnovo.app.profile.preferences.download.presentation.DownloadPreferencesViewModel", (Provider) downloadPreferencesViewModelProvider)
          .put("com.calnovo.app.profile.preferences.libraryandstorage.presentation.LibraryPreferencesViewModel", (Provider) libraryPreferencesViewModelProvider)
          .put("com.calnovo.app.profile.preferences.notification.presentation.NotificationsPreferencesViewModel", (Provider) notificationsPreferencesViewModelProvider)
          .put("com.calnovo.app.profile.preferences.display.presentation.DisplayPreferencesViewModel", (Provider) displayPreferencesViewModelProvider)
          .put("com.calnovo.app.profile.preferences.main.presentation.PreferencesViewModel", (Provider) preferencesViewModelProvider)
          .put("com.calnovo.app.profile.preferences.reader.presentation.ReaderPreferencesViewModel", (Provider) readerPreferencesViewModelProvider)
          .put("com.calnovo.app.profile.newsstandselector.presentation.CydenexSelectorViewModel", (Provider) cydenexSelectorViewModelProvider)
          .put("com.calnovo.app.profile.followeditem.presentation.FollowedItemsListViewModel", (Provider) followedItemsListViewModelProvider)
          .put("com.calnovo.app.profile.support.presentation.SupportViewModel", (Provider) supportViewModelProvider)
          .put("com.calnovo.app.profile.account.userId.UserIdViewModel", (Provider) userIdViewModelProvider)
          .put("com.calnovo.app.consent.presentation.viewmodel.ConsentSettingsViewModel", (Provider) consentSettingsViewModelProvider)
          .put("com.calnovo.app.onboarding.presentation.view.viewmodel.OnboardingViewModel", (Provider) onboardingViewModelProvider)
          .put("com.calnovo.app.purchases.thankyou.presentation.ThankYouViewModel", (Provider) thankYouViewModelProvider)
          .put("com.calnovo.sdk.howtonavigate.presentation.HowToNavigateViewModel", (Provider) howToNavigateViewModelProvider)
          .put("com.calnovo.sdk.reader.presentation.PdfReaderViewModel", (Provider) pdfReaderViewModelProvider)
          .put("com.calnovo.app.aycr.subscriptionpage.presentation.presenter.AycrStartReadingViewModel", (Provider) aycrStartReadingViewModelProvider)
          .put("com.calnovo.auth.zenith.presentation.partialform.PartialFhViewModel", (Provider) partialFhViewModelProvider)
          .put("com.calnovo.auth.zenith.presentation.changepassword.ZenithChangePasswordViewModel", (Provider) zenithChangePasswordViewModelProvider)
          .put("com.calnovo.auth.zenith.presentation.forgotpassword.ZenithForgotPasswordViewModel", (Provider) zenithForgotPasswordViewModelProvider)
          .put("com.calnovo.auth.zenith.presentation.loginform.ZenithLoginViewModel", (Provider) zenithLoginViewModelProvider)
          .put("com.calnovo.auth.zenith.presentation.register.ZenithRegisterViewModel", (Provider) zenithRegisterViewModelProvider)
          .put("com.calnovo.auth.zenith.presentation.verification.ZenithVerificationViewModel", (Provider) zenithVerificationViewModelProvider)
          .put("com.calnovo.auth.zenith.presentation.welcome.ZenithWelcomeViewModel", (Provider) zenithWelcomeViewModelProvider)
          .put("com.calnovo.sdk.article.presentation.viewmodel.UnlockArticleCardViewModel", (Provider) unlockArticleCardViewModelProvider)
          .build();
    }

    /**
     * Builds the view model chosen by id. Apart from LibraryItemsRepository, reached through its
     * DoubleCheck field, nothing here is cached.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // This class uses its own numbering; an unlisted id throws AssertionError.
        switch (id) {
          case 4: // com.calnovo.app.consent.presentation.activity.ConsentActivity.ConsentViewModel
          // ConsentViewModel gets a full new SplashInteractor plus new home, consent and
          // onboarding navigators. ConsentAnalytics is the cached singleton from case 115.
          return (T) new ConsentActivity.ConsentViewModel(ViewModelCImpl.resolveSplashInteractor(viewModelCImpl), ViewModelCImpl.homeNavigatorFrom(viewModelCImpl), ViewModelCImpl.resolveConsentNavigator(viewModelCImpl), ViewModelCImpl.resolveOnboardingNavigator(viewModelCImpl), SingletonCImpl.getConsentAnalytics(singletonCImpl).get());

          case 7: // com.calnovo.app.deeplink.presentation.DeepLinkViewModel
          // Besides new navigators, takes the retained component's AuthWebViewListener, which is a
          // new ZenithNavigator on each get().
          return (T) new DeepLinkViewModel(ViewModelCImpl.homeNavigatorFrom(viewModelCImpl), ActivityRetainedCImpl.getBindNavigatorProvider(activityRetainedCImpl).get(), ViewModelCImpl.issueNavigatorOf(viewModelCImpl), ViewModelCImpl.resolveProfileNavigator(viewModelCImpl), ViewModelCImpl.resolveArticlesNavigator(viewModelCImpl), ViewModelCImpl.issueListNavigatorFrom(viewModelCImpl), ViewModelCImpl.deepLinkInteractorFrom(viewModelCImpl));

          case 0: // com.calnovo.app.profile.about.main.presentation.AboutViewModel
          // Receives both a ProfileNavigator and a WebViewNavigator, each new, plus the shared
          // Analytics itself.
          return (T) new AboutViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)), SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get(), SingletonCImpl.getResourcesRepository(singletonCImpl).get(), ViewModelCImpl.resolveProfileInteractor(viewModelCImpl), ViewModelCImpl.resolveProfileNavigator(viewModelCImpl), ViewModelCImpl.resolveWebViewNavigator(viewModelCImpl), ViewModelCImpl.resolveAboutAnalytics(viewModelCImpl));

          case 1: // com.calnovo.app.profile.account.main.presentation.AccountDetailsViewModel
          return (T) new AccountDetailsViewModel(SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get(), ViewModelCImpl.resolveProfileNavigator(viewModelCImpl), SingletonCImpl.getAuthAnalytics(singletonCImpl));

          case 2: // com.calnovo.app.profile.account.main.presentation.AccountViewModel
          // Gets a new AccountInteractor and a new ProfileInteractor. The retained component's
          // AuthWebViewListener is the same binding that DeepLinkViewModel takes.
          return (T) new AccountViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)), SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get(), SingletonCImpl.getAccountInteractor(singletonCImpl), ViewModelCImpl.resolveProfileInteractor(viewModelCImpl), ViewModelCImpl.resolveProfileNavigator(viewModelCImpl), ActivityRetainedCImpl.getBindNavigatorProvider(activityRetainedCImpl).get(), SingletonCImpl.getAuthAnalytics(singletonCImpl), SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get());

          case 8: // com.calnovo.app.profile.account.devices.presentation.DevicesViewModel
          // DeviceLimitInteractor is new, over a new DeviceLimitRepositoryImpl built from the
          // device-limit service and DeviceRepository.
          return (T) new DevicesViewModel(SingletonCImpl.getDeviceLimitInteractor(singletonCImpl), SingletonCImpl.getAuthAnalytics(singletonCImpl), SingletonCImpl.getUserManager(singletonCImpl).get());

          case 10: // com.calnovo.app.profile.preferences.download.presentation.DownloadPreferencesViewModel
          // ReaderSettings here is ReaderConfigurationRepositoryImpl (case 24), the app's own
          // settings, not the SDK's ReaderConfigurationRepository.
          return (T) new DownloadPreferencesViewModel(SingletonCImpl.getReaderConfigurationRepository(singletonCImpl).get(), ViewModelCImpl.resolvePreferencesAnalytics(viewModelCImpl));

          case 17: // com.calnovo.app.profile.preferences.libraryandstorage.presentation.LibraryPreferencesViewModel
          return (T) new LibraryPreferencesViewModel(SingletonCImpl.getResourcesRepository(singletonCImpl).get(), SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get(), SingletonCImpl.getUserManager(singletonCImpl).get(), SingletonCImpl.getCalnovoSdkRepository(singletonCImpl).get(), ViewModelCImpl.resolvePreferencesAnalytics(viewModelCImpl), ViewModelCImpl.resolveProfileNavigator(viewModelCImpl));

          case 20: // com.calnovo.app.profile.preferences.notification.presentation.NotificationsPreferencesViewModel
          // The mapper takes no inputs and is new per view model.
          return (T) new NotificationsPreferencesViewModel(SingletonCImpl.getResourcesRepository(singletonCImpl).get(), ViewModelCImpl.notificationPreferencesInteractorOf(viewModelCImpl), new NotificationPreferencesMapper(), ViewModelCImpl.resolvePreferencesAnalytics(viewModelCImpl));

          case 9: // com.calnovo.app.profile.preferences.display.presentation.DisplayPreferencesViewModel 
          // DisplayPreferencesInteractor is new per view model; the application gets separate
          // instances at startup.
          return (T) new DisplayPreferencesViewModel(SingletonCImpl.getDisplayPreferencesInteractor(singletonCImpl), ViewModelCImpl.resolvePreferencesAnalytics(viewModelCImpl));

          case 24: // com.calnovo.app.profile.preferences.main.presentation.PreferencesViewModel 
          // Takes both a consent checker and a consent navigator, next to the cached
          // ConsentAnalytics.
          return (T) new PreferencesViewModel(SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get(), SingletonCImpl.getUserManager(singletonCImpl).get(), ViewModelCImpl.resolvePreferencesAnalytics(viewModelCImpl), ViewModelCImpl.resolveProfileNavigator(viewModelCImpl), ViewModelCImpl.resolveConsentCheckInteractor(viewModelCImpl), ViewModelCImpl.resolveConsentNavigator(viewModelCImpl), SingletonCImpl.getConsentAnalytics(singletonCImpl).get());

          case 26: // com.calnovo.app.profile.preferences.reader.presentation.ReaderPreferencesViewModel 
          return (T) new ReaderPreferencesViewModel(SingletonCImpl.getResourcesRepository(singletonCImpl).get(), SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get(), SingletonCImpl.getReaderConfigurationRepository(singletonCImpl).get(), ViewModelCImpl.resolvePreferencesAnalytics(viewModelCImpl));

          case 19: // com.calnovo.app.profile.newsstandselector.presentation.CydenexSelectorViewModel
          return (T) new CydenexSelectorViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)), ViewModelCImpl.newsstandsSelectorInteractorOf(viewModelCImpl), ViewModelCImpl.cydenexSelectorAnalyticsOf(viewModelCImpl), ViewModelCImpl.homeNavigatorFrom(viewModelCImpl), ViewModelCImpl.resolveCategoriesInteractor(viewModelCImpl), SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get());

          case 11: // com.calnovo.app.profile.followeditem.presentation.FollowedItemsListViewModel 
          // The handle comes first. The two follow-item interactors are new per view model, as are
          // both navigators.
          return (T) new FollowedItemsListViewModel(ViewModelCImpl.getSavedStateHandle(viewModelCImpl), ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)), ViewModelCImpl.followedItemsListInteractorFrom(viewModelCImpl), ViewModelCImpl.followItemInteractorFrom(viewModelCImpl), SingletonCImpl.getUserManager(singletonCImpl).get(), ViewModelCImpl.issueNavigatorOf(viewModelCImpl), ViewModelCImpl.homeNavigatorFrom(viewModelCImpl), SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get());

          case 27: // com.calnovo.app.profile.support.presentation.SupportViewModel
          return (T) new SupportViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)), SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get(), SingletonCImpl.getResourcesRepository(singletonCImpl).get(), ViewModelCImpl.resolveProfileAnalytics(viewModelCImpl), ViewModelCImpl.resolveProfileInteractor(viewModelCImpl), ViewModelCImpl.resolveProfileNavigator(viewModelCImpl), ViewModelCImpl.resolveWebViewNavigator(viewModelCImpl), ViewModelCImpl.externalLinksNavigatorFrom(viewModelCImpl), ViewModelCImpl.resolveZendeskNavigator(viewModelCImpl), new DeviceMetadataMapper(), SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get());

          case 29: // com.calnovo.sdk.article.presentation.viewmodel.UnlockArticleCardViewModel 
          // Takes only the SDK preferences (case 82), which depend on the engine and the download
          // service.
          return (T) new UnlockArticleCardViewModel(SingletonCImpl.getCalnovoPreferences(singletonCImpl).get());

          case 30: // com.calnovo.app.profile.account.userId.UserIdViewModel
          return (T) new UserIdViewModel(ViewModelCImpl.resolveProfileInteractor(viewModelCImpl), SingletonCImpl.getAuthAnalytics(singletonCImpl));

          case 13: // com.calnovo.app.issue.moreinfo.presentation.IssueMoreInfoViewModel
          return (T) new IssueMoreInfoViewModel(ViewModelCImpl.getSavedStateHandle(viewModelCImpl), ViewModelCImpl.issueMoreInfoAnalyticsFrom(viewModelCImpl), ViewModelCImpl.issueListNavigatorFrom(viewModelCImpl));

          case 14: // com.calnovo.app.library.presentation.viewmodel.LibraryArticlesViewModel
          return (T) new LibraryArticlesViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)), SingletonCImpl.getLibrarySavedArticlesInteractor(singletonCImpl).get(), SingletonCImpl.getCalnovoSdkInteractor(singletonCImpl), SingletonCImpl.getSavedArticlesInteractorProvider(singletonCImpl).get(), SingletonCImpl.getConnectivityRepositoryProvider(singletonCImpl).get(), ViewModelCImpl.homeNavigatorFrom(viewModelCImpl), SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get());

          case 15: // com.calnovo.app.library.presentation.viewmodel.LibraryMagazinesViewModel
          // The largest view model here. It takes the cached LibraryItemsRepository plus its own
          // new LibraryIssuesInteractor and LibraryBookmarksInteractor, so the view model and its
          // repository hold different interactor objects. It also takes the singleton archive
          // interactor and push manager, and a new TutorialPreferences over the reader-module
          // SharedPreferences.
          return (T) new LibraryMagazinesViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)), ViewModelCImpl.getSavedStateHandle(viewModelCImpl), SingletonCImpl.getUserManager(singletonCImpl).get(), ViewModelCImpl.resolveSyncLibraryInteractor(viewModelCImpl), ViewModelCImpl.getLibraryItemsRepositoryProvider(viewModelCImpl).get(), ViewModelCImpl.libraryIssuesInteractorOf(viewModelCImpl), SingletonCImpl.getCalnovoSdkInteractor(singletonCImpl), SingletonCImpl.getArchiveInteractor(singletonCImpl).get(), ViewModelCImpl.libraryBookmarksInteractorOf(viewModelCImpl), SingletonCImpl.getPushNotificationManager(singletonCImpl).get(), SingletonCImpl.getLibraryAnalytics(singletonCImpl), ViewModelCImpl.magazineProfileAnalyticsOf(viewModelCImpl), ViewModelCImpl.homeNavigatorFrom(viewModelCImpl), ViewModelCImpl.libraryNavigatorOf(viewModelCImpl), ViewModelCImpl.issueNavigatorOf(viewModelCImpl), ViewModelCImpl.issueListNavigatorFrom(viewModelCImpl), SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get(), SingletonCImpl.getTutorialRepositoryProvider(singletonCImpl).get(), ViewModelCImpl.resolveTutorialAnalytics(viewModelCImpl), SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get());

          case 16: // com.calnovo.app.library.data.LibraryItemsRepository
          // Cached by libraryItemsRepositoryProvider, so this case runs at most once per
          // view-model component.
          return (T) new LibraryItemsRepository(ViewModelCImpl.libraryIssuesInteractorOf(viewModelCImpl), ViewModelCImpl.libraryBookmarksInteractorOf(viewModelCImpl), SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get());

          case 18: // com.calnovo.app.library.presentation.viewmodel.LibraryRootViewModel
          return (T) new LibraryRootViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)), SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get(), SingletonCImpl.getUserManager(singletonCImpl).get(), SingletonCImpl.getLibraryAnalytics(singletonCImpl));

          case 25: // com.calnovo.app.profile.main.presentation.view.ProfileViewModel
          // KeyIndexLookup is the cached ResourceCodeResolver (case 128) over Android Resources.
          return (T) new ProfileViewModel(SingletonCImpl.getResourcesRepository(singletonCImpl).get(), SingletonCImpl.getUserManager(singletonCImpl).get(), SingletonCImpl.getNewsstandsRepository(singletonCImpl).get(), SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get(), ViewModelCImpl.resolveProfileInteractor(viewModelCImpl), ViewModelCImpl.resolveProfileNavigator(viewModelCImpl), ViewModelCImpl.issueListNavigatorFrom(viewModelCImpl), ViewModelCImpl.resolveProfileAnalytics(viewModelCImpl), SingletonCImpl.getBindCountriesRepositoryProvider(singletonCImpl).get(), ViewModelCImpl.resolvePurchasesNavigator(viewModelCImpl));

          case 5: // com.calnovo.app.consent.presentation.viewmodel.ConsentMainViewModel 
          // Both consent view models share the singleton ConsentInteractor; the settings one below
          // adds a new AppConsentChecker.
          return (T) new ConsentMainViewModel(SingletonCImpl.getConsentInteractor(singletonCImpl).get(), ViewModelCImpl.externalLinksNavigatorFrom(viewModelCImpl));

          case 6: // com.calnovo.app.consent.presentation.viewmodel.ConsentSettingsViewModel 
          return (T) new ConsentSettingsViewModel(SingletonCImpl.getConsentInteractor(singletonCImpl).get(), ViewModelCImpl.resolveConsentCheckInteractor(viewModelCImpl), ViewModelCImpl.externalLinksNavigatorFrom(viewModelCImpl));

          case 12: // com.calnovo.sdk.howtonavigate.presentation.HowToNavigateViewModel
          return (T) new HowToNavigateViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)), ViewModelCImpl.resolveReaderCustomizationInteractor(viewModelCImpl));

          case 23: // com.calnovo.sdk.reader.presentation.PdfReaderViewModel
          // Takes the SavedStateHandle plus SDK pieces: the interactor, password repository, a new
          // SdkNavigator, reader analytics, the shared EventManager and the SDK preferences.
          return (T) new PdfReaderViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)), ViewModelCImpl.getSavedStateHandle(viewModelCImpl), ViewModelCImpl.resolvePdfReaderInteractor(viewModelCImpl), SingletonCImpl.getUserRepository(singletonCImpl).get(), SingletonCImpl.getPdfPasswordRepository(singletonCImpl).get(), SingletonCImpl.getSdkNavigator(singletonCImpl), SingletonCImpl.getReaderAnalytics(singletonCImpl), SingletonCImpl.getEventManager(singletonCImpl).get(), SingletonCImpl.getCalnovoPreferences(singletonCImpl).get(), SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get());

          case 21: // com.calnovo.app.onboarding.presentation.view.viewmodel.OnboardingViewModel
          return (T) new OnboardingViewModel(ViewModelCImpl.onboardingInteractorOf(viewModelCImpl), ViewModelCImpl.homeNavigatorFrom(viewModelCImpl), SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get());

          case 3: // com.calnovo.app.aycr.subscriptionpage.presentation.presenter.AycrStartReadingViewModel
          // Sixteen arguments in constructor order. The purchase side pulls a new
          // CydenexInteractor, ValidationInteractor, ProductPriceInteractor and
          // PurchaseInteractor, plus the cached issue mapper and payments manager. Building
          // PurchaseInteractor resolves the cached IAP repository, which is created on its first
          // use.
          return (T) new AycrStartReadingViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)), ViewModelCImpl.getSavedStateHandle(viewModelCImpl), ViewModelCImpl.resolveAycrStartReadingInteractor(viewModelCImpl), SingletonCImpl.getResourcesRepository(singletonCImpl).get(), ViewModelCImpl.cydenexInteractorOf(viewModelCImpl), ViewModelCImpl.resolveValidationInteractor(viewModelCImpl), ViewModelCImpl.resolveProductPriceInteractor(viewModelCImpl), ViewModelCImpl.resolveProductPurchaseViewMapper(viewModelCImpl), ViewModelCImpl.resolvePurchasesNavigator(viewModelCImpl), ViewModelCImpl.resolvePurchaseAnalytics(viewModelCImpl), ViewModelCImpl.resolveAycrStartReadingAnalytics(viewModelCImpl), SingletonCImpl.getIssueMapper(singletonCImpl).get(), SingletonCImpl.getPaymentsManager(singletonCImpl).get(), ViewModelCImpl.resolvePurchaseInteractor(viewModelCImpl), ViewModelCImpl.resolvePaymentNavigator(viewModelCImpl), SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get());

          case 28: // com.calnovo.app.purchases.thankyou.presentation.ThankYouViewModel
          // Combines the thank-you interactor with a RecommendationsInteractor and a
          // LibrarySyncInteractor, each new.
          return (T) new ThankYouViewModel(ViewModelCImpl.getSavedStateHandle(viewModelCImpl), ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)), ViewModelCImpl.resolveThankYouInteractor(viewModelCImpl), ViewModelCImpl.homeNavigatorFrom(viewModelCImpl), SingletonCImpl.getCalnovoSdkInteractor(singletonCImpl), ViewModelCImpl.resolveRecommendationsInteractor(viewModelCImpl), SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get(), ViewModelCImpl.resolveThankYouAnalytics(viewModelCImpl), ViewModelCImpl.issueNavigatorOf(viewModelCImpl), ViewModelCImpl.resolveSyncLibraryInteractor(viewModelCImpl));

          case 22: // com.calnovo.auth.zenith.presentation.partialform.PartialFhViewModel 
          // Takes a new ZenithNavigator from the retained component, which shares the activity's
          // dispatcher.
          return (T) new PartialFhViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)), ViewModelCImpl.getSavedStateHandle(viewModelCImpl), SingletonCImpl.getAuthAnalytics(singletonCImpl), ViewModelCImpl.resolveZenithAnalytics(viewModelCImpl), ActivityRetainedCImpl.getZenithNavigator(activityRetainedCImpl), SingletonCImpl.getUserManager(singletonCImpl).get(), ViewModelCImpl.resolvePartialFhLoginInteractor(viewModelCImpl), SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get());

          case 32: // com.calnovo.auth.zenith.presentation.changepassword.ZenithChangePasswordViewModel 
          return (T) new ZenithChangePasswordViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)), ViewModelCImpl.resolveZenithChangePasswordInteractor(viewModelCImpl), ViewModelCImpl.resolveZenithAnalytics(viewModelCImpl), SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get());

          case 33: // com.calnovo.auth.zenith.presentation.forgotpassword.ZenithForgotPasswordViewModel 
          return (T) new ZenithForgotPasswordViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)), ViewModelCImpl.resolveZenithForgotPasswordInteractor(viewModelCImpl), ViewModelCImpl.resolveZenithAnalytics(viewModelCImpl), SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get());

          case 34: // com.calnovo.auth.zenith.presentation.loginform.ZenithLoginViewModel 
          return (T) new ZenithLoginViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)), ViewModelCImpl.getSavedStateHandle(viewModelCImpl), ViewModelCImpl.resolveZenithAnalytics(viewModelCImpl), ActivityRetainedCImpl.getZenithNavigator(activityRetainedCImpl), SingletonCImpl.getUserManager(singletonCImpl).get(), ViewModelCImpl.resolveZenithLoginInteractor(viewModelCImpl), SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get());

          case 35: // com.calnovo.auth.zenith.presentation.register.ZenithRegisterViewModel 
          // Registration also receives AuthRepositoryRegistry and a WebViewNavigator, on top of a
          // register interactor that holds its own login interactor.
          return (T) new ZenithRegisterViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)), ViewModelCImpl.getSavedStateHandle(viewModelCImpl), ViewModelCImpl.resolveZenithRegisterInteractor(viewModelCImpl), ViewModelCImpl.resolveZenithAnalytics(viewModelCImpl), ActivityRetainedCImpl.getZenithNavigator(activityRetainedCImpl), SingletonCImpl.getAuthManagerProvider(singletonCImpl).get(), SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get(), SingletonCImpl.getResourcesRepository(singletonCImpl).get(), ViewModelCImpl.resolveWebViewNavigator(viewModelCImpl), SingletonCImpl.getUserManager(singletonCImpl).get(), SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get());

          case 36: // com.calnovo.auth.zenith.presentation.verification.ZenithVerificationViewModel 
          return (T) new ZenithVerificationViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)), ViewModelCImpl.getSavedStateHandle(viewModelCImpl), ViewModelCImpl.resolveZenithVerifyEmailInteractor(viewModelCImpl), SingletonCImpl.getUserManager(singletonCImpl).get(), ViewModelCImpl.resolveZenithAnalytics(viewModelCImpl), SingletonCImpl.getAuthManagerProvider(singletonCImpl).get(), SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get());

          case 37: // com.calnovo.auth.zenith.presentation.welcome.ZenithWelcomeViewModel 
          // Needs only analytics and a ZenithNavigator.
          return (T) new ZenithWelcomeViewModel(ViewModelCImpl.resolveZenithAnalytics(viewModelCImpl), ActivityRetainedCImpl.getZenithNavigator(activityRetainedCImpl));

          default: throw new AssertionError(id);
        }
      }
    }
  }


  /**
   * Lives across an activity's configuration changes in Hilt and owns the one NavigationDispatcher
   * that the activity, fragment and view-model navigators post to.
   */
  private static final class ActivityRetainedCImpl extends ActivityRetainedComponent {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    /**
     * Cached per retained component, so a recreated activity finds the same dispatcher.
     */
    private Provider<NavigationDispatcher> navigationDispatcherProvider;

    /**
     * Not cached. It holds a method reference to zenithNavigator(), so each get() returns a new
     * ZenithNavigator typed as AuthWebViewListener.
     */
    private Provider<com.calnovo.auth.domain.AuthWebViewListener> bindNavigatorProvider;

    static Provider<NavigationDispatcher> getNavigationDispatcherProvider(ActivityRetainedCImpl component) {
      return component.navigationDispatcherProvider;
    }

    static Provider<com.calnovo.auth.domain.AuthWebViewListener> getBindNavigatorProvider(ActivityRetainedCImpl component) {
      return component.bindNavigatorProvider;
    }

    static ZenithNavigator getZenithNavigator(ActivityRetainedCImpl component) {
      return component.zenithNavigator();
    }

    /**
     * Returns a new ZenithNavigator on each call. Its navigation dispatcher comes from this
     * retained component, so every Zenith screen of one activity drives the same dispatcher.
     */
    private ZenithNavigator zenithNavigator() {
      return new ZenithNavigator(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), navigationDispatcherProvider.get());
    }

    /**
     * zenithNavigator() reads navigationDispatcherProvider, which must be assigned before the
     * first get() on bindNavigatorProvider. All three fields are set before any caller can reach
     * this component.
     */
    private void initialize() {
      provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new ActivityRetainedCImpl.SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 0));
      navigationDispatcherProvider = DoubleCheck.provider(new ActivityRetainedCImpl.SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 1));
      bindNavigatorProvider = activityRetainedCImpl::zenithNavigator;
    }

    /**
     * The activityRetainedCImpl field initializer runs before this body, so initialize() can
     * already use the self-reference and the method reference.
     */
    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
      initialize();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Cached, so Hilt always sees the same lifecycle object for this component.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // The lifecycle that Hilt's retained view model clears when the activity finishes.
          case 0: return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
          // A plain dispatcher with no inputs. The DoubleCheck around id 1 makes it one per
          // retained component.
          case 1: return (T) new NavigationDispatcher();
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * One instance per Android service. It serves three service types and caches the receiver, the
   * service actions and the downloader presenter per service.
   */
  private static final class ServiceCImpl extends ServiceComponent implements DownloaderService_GeneratedInjector,
      LibrarySyncServiceComponent, HomeRefreshService_GeneratedInjector {
    private final SingletonCImpl singletonCImpl;

    private final Service service;

    private Provider<DownloaderServiceContract.UserActionsListener> bindPresenterProvider;

    private Provider<DownloaderServicePresenter> downloaderServicePresenterProvider;

    private Provider<DownloaderServiceContract.ServiceActions> provideActionsProvider;

    /**
     * Cached receiver for HomeRefreshService. Case 0 casts the service to HomeRefreshService, so
     * this provider must be read only while injecting that service, as injectHomeRefreshService2
     * does.
     */
    private Provider<connectivity.ConnectivityReceiver> provideReceiverProvider;

    /**
     * Self-reference handed to SwitchingProvider instances so that ids 3 and 4 can read
     * this component's provider fields.
     */
    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service service) {
      this.singletonCImpl = singletonCImpl;
      this.service = service;
      initialize(service);
    }

    static Provider getActionsProvider(ServiceCImpl component) {
      return component.provideActionsProvider;
    }

    static Service getService(ServiceCImpl component) {
      return component.service;
    }

    static DownloadEventsInteractor getDownloadEventsInteractor(ServiceCImpl component) {
      return component.downloadEventsInteractor();
    }

    /**
     * New per call over the singleton EventManager. Only case 3 calls it, and that presenter is
     * cached.
     */
    private DownloadEventsInteractor downloadEventsInteractor() {
      return new DownloadEventsInteractor((EventManager) SingletonCImpl.getEventManager(singletonCImpl).get());
    }

    /**
     * Three cached bindings: receiver (id 0), actions (id 4) and presenter (id 3). The presenter
     * provider wraps the bare id-3 provider, so DownloaderServicePresenter is built once per
     * service component.
     */
    private void initialize(Service service) {
      provideReceiverProvider = DoubleCheck.provider(new ServiceCImpl.SwitchingProvider<>(singletonCImpl, serviceCImpl, 0));
      provideActionsProvider = DoubleCheck.provider(new ServiceCImpl.SwitchingProvider<>(singletonCImpl, serviceCImpl, 4));
      bindPresenterProvider = DoubleCheck.provider((Provider) (downloaderServicePresenterProvider = new ServiceCImpl.SwitchingProvider<>(singletonCImpl,
          serviceCImpl, 3)));
    }

    /**
     * The network change receiver is built fresh for each injected DownloaderService.
     */
    private DownloaderService injectDownloaderService2(DownloaderService service) {
      // The presenter's first get() also resolves provideActionsProvider (id 4), which derives the
      // service actions from this service.
      DownloaderService_MembersInjector.injectPresenter(service, bindPresenterProvider.get());
      DownloaderService_MembersInjector.injectNetworkChangeReceiver(service, networkChangeReceiver());
      DownloaderService_MembersInjector.injectEventManager(service, (EventManager) SingletonCImpl.getEventManager(singletonCImpl).get());
      return service;
    }

    /**
     * The download service interactor and coroutine dispatchers come from providers; the
     * connectivity is the reader's ConnectivityRepository.
     */
    private NetworkChangeReceiver networkChangeReceiver() {
      return new NetworkChangeReceiver((DownloadServiceInteractor) SingletonCImpl.getDownloadServiceInteractorProvider(singletonCImpl).get(),
          SingletonCImpl.getConnectivityRepositoryProvider(singletonCImpl).get(),
          (com.calnovo.core.presentation.coroutine.CoroutineDispatchers) SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get());
    }

    /**
     * LibrarySyncInteractor is new per injection. The repository is the singleton
     * SyncLibraryServiceRepository over the user SharedPreferences.
     */
    @Override
    public void injectLibrarySyncService(LibrarySyncService service) {
      service.setLibrarySyncInteractor(SingletonCImpl.getLibrarySyncInteractor(singletonCImpl));
      service.setSyncLibraryServiceRepository((SyncLibraryServiceRepository) SingletonCImpl.getSyncLibraryServiceRepository(singletonCImpl).get());
    }

    @Override
    public void injectDownloaderService(DownloaderService service) {
      injectDownloaderService2(service);
    }

    @Override
    public void injectHomeRefreshService(HomeRefreshService service) {
      injectHomeRefreshService2(service);
    }

    /**
     * HomeRefreshService instead gets its receiver from provideReceiverProvider.
     */
    private HomeRefreshService injectHomeRefreshService2(HomeRefreshService service) {
      // The receiver is cached per service component, and building it casts the service to
      // HomeRefreshService.
      com.calnovo.app.home.service.HomeRefreshService_MembersInjector.injectNetworkChangeReceiver(service, provideReceiverProvider.get());
      return service;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ServiceCImpl serviceCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ServiceCImpl serviceCImpl, int providerId) {
        this.singletonCImpl = singletonCImpl;
        this.serviceCImpl = serviceCImpl;
        id = providerId;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Only ids 0, 3 and 4 exist here; any other id throws AssertionError.
        switch (id) {
          case 0:
              // The receiver tells the service itself of connectivity changes.
              return (T) new connectivity.ConnectivityReceiver((HomeRefreshService) ServiceCImpl.getService(serviceCImpl));
          case 3:
              // The actions come through the cached id-4 provider, so later reads of that provider
              // return the same object this presenter holds. The remaining six inputs are
              // singleton SDK bindings.
              return (T) new DownloaderServicePresenter((DownloaderServiceContract.ServiceActions) ServiceCImpl.getActionsProvider(serviceCImpl).get(),
                  (DownloaderInteractor) SingletonCImpl.getDownloaderInteractorProvider(singletonCImpl).get(),
                  (DownloaderListenerInteractor) SingletonCImpl.getDownloaderListenerInteractorProvider(singletonCImpl).get(),
                  ServiceCImpl.getDownloadEventsInteractor(serviceCImpl),
                  (NotificationRepository) SingletonCImpl.getNotificationRepositoryProvider(singletonCImpl).get(),
                  (PublicationRepository) SingletonCImpl.getPublicationRepositoryProvider(singletonCImpl).get(),
                  (CalnovoProPreferences) SingletonCImpl.getCalnovoProPreferencesProvider(singletonCImpl).get());
          case 4:
                return (T) DownloaderServiceModule_Companion_ProvideActionsFactory.provideActions(ServiceCImpl.getService(serviceCImpl));
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Application-wide component. It holds every cached provider, all created in the constructor and
   * resolved lazily, plus helper methods that build uncached interactors on every call. Child
   * components reach its members through the static get accessors.
   */
  private static final class SingletonCImpl extends ApplicationComponent {
    private Provider<EventManager> eventManagerProvider;

    private Provider<CoroutineDispatchers> provideCoroutineDispatchersProvider;

    private Provider<Resources> provideResourcesProvider;

    private Provider<PublicationConfig> provideConfigurationRepository$impl_releaseProvider;

    private Provider<FirebaseRemoteConfig> provideFirebaseRemoteConfig$app_releaseProvider;

    /**
     * Two databases. provideDatabaseProvider is the app's AppDatabase (case 4), used by
     * UserRepositoryImpl, NewsstandsRepositoryImpl, LibraryIssueRepositoryImpl,
     * CategoryRepositoryImpl and saved articles. provideDatabaseProvider2 is the reader SDK's
     * SdkDatabase (case 73), used by every SDK repository.
     */
    private Provider<AppDatabase> provideDatabaseProvider;

    private Provider<SdkDatabase> provideDatabaseProvider2;

    /**
     * Two SharedPreferences. providePreferencesProvider (case 17, reader module) backs
     * DeviceRepository, ConsentRepository, the SDK UserRepository, TutorialPreferences and the
     * legacy initializer. provideUserPreferencesProvider (case 5) backs the user manager, saved
     * articles, reader settings, library preferences and the sync repository.
     */
    private Provider<SharedPreferences> providePreferencesProvider;

    private Provider<SharedPreferences> provideUserPreferencesProvider;

    private Provider<DeviceRepository> deviceRepositoryProvider;

    /**
     * The project, application and directory ids are all Integer and appear side by side in
     * several constructors. The compiler can't tell them apart, so argument order is the only
     * guard.
     */
    private Provider<Integer> provideProjectId$app_releaseProvider;

    private Provider<Integer> provideApplicationId$app_releaseProvider;

    private Provider<Integer> provideDirectoryId$app_releaseProvider;

    private Provider<UserRepositoryImpl> userRepositoryImplProvider;

    private Provider<UserManagerRepository> provideUserManager$impl_releaseProvider;

    private Provider<ResourcesRepository> provideResourcesRepository$impl_releaseProvider;

    private Provider<ConsentRepository> consentRepositoryProvider;

    private Provider<ConnectivityRepository> provideConnectivityRepositoryProvider;

    private Provider<LibraryIssueRepositoryImpl> libraryIssueRepositoryImplProvider;

    private Provider<NetworkCache> networkCacheProvider;

    private Provider<FileSystemRepository> provideFileSystemRepositoryProvider;

    private Provider<PublicationRepository> publicationRepositoryProvider;

    /**
     * issueRepositoryProvider2 is the SdkDatabase IssueRepository (case 76). The similarly named
     * issueRepositoryProvider is the reader backend's IssueService (case 63), and
     * getIssueRepositoryProvider returns the former.
     */
    private Provider<IssueRepository> issueRepositoryProvider2;

    private Provider<BookmarkStoryRepository> bookmarkStoryRepositoryProvider;

    private Provider<BookmarkPdfRepository> bookmarkPdfRepositoryProvider;

    private Provider<DownloadMetadataRepository> downloadMetadataRepositoryProvider;

    private Provider<DownloadPriorityRepository> downloadPriorityRepositoryProvider;

    private Provider<PdfPageRepository> pdfPageRepositoryProvider;

    private Provider<StoryRepository> storyRepositoryProvider;

    private Provider<StorySearchContentRepository> storySearchContentRepositoryProvider;

    private Provider<StoryPdfRepository> storyPdfRepositoryProvider;

    private Provider<StoryImageRepository> storyImageRepositoryProvider;

    private Provider<AdRepository> adRepositoryProvider;

    /**
     * The one shared Analytics (case 29). Most trackers in this file are thin new wrappers around
     * it.
     */
    private Provider<Analytics> bindCalnovoAnalyticsRepositoryProvider;

    private Provider<ConsentAnalytics> consentAnalyticsProvider;

    private Provider<KeyIndexLookup> bindCountriesRepositoryProvider;

    private Provider<ResourceCodeResolver> regionsRepositoryImplProvider;

    private Provider<OkHttpClient> provideDefaultHttpClient$readersdk_releaseProvider;

    private Provider<AuthRetrofit> authRetrofitProvider;

    private Provider<TokenRepository> bindTokenRepository$token_releaseProvider;

    private Provider<TokenRepositoryImpl> tokenRepositoryImplProvider;

    private Provider<AuthInterceptors> authInterceptorsProvider;

    /**
     * The app's backend adapter (case 9). The newsstands, latest news, entitlement, device limit,
     * fulfillment, commerce, authentication, version, Zenith and saved-articles services all use
     * it.
     */
    private Provider<RetrofitAdapter> provideRetrofitAdapter$app_releaseProvider;

    /**
     * Each bind provider caches the matching Impl provider declared beside it; the Impl provider
     * alone would build a new service on each get().
     */
    private Provider<NewsstandsService> bindNewsstandsRepositoryProvider;

    private Provider<NewsstandsServiceImpl> newsstandsServiceImplProvider;

    private Provider<NewsstandsRepositoryImpl> newsstandsRepositoryImplProvider;

    private Provider<FeaturedArticlesRepository> bindFeaturedArticlesRepositoryProvider;

    private Provider<FeaturedArticlesServiceImpl> featuredArticlesServiceImplProvider;

    private Provider<LatestNewsRepository> bindLatestNewsRepositoryProvider;

    private Provider<LatestNewsServiceImpl> latestNewsServiceImplProvider;

    private Provider<EntitlementRepository> bindEntitlementRepositoryProvider;

    private Provider<EntitlementServiceImpl> entitlementServiceImplProvider;

    private Provider<DeviceLimitService> deviceLimitServiceProvider;

    private Provider<FulfillmentRepository> bindFulfillmentRepositoryProvider;

    private Provider<FulfillmentServiceImpl> fulfillmentServiceImplProvider;

    private Provider<CommerceRepository> bindCommerceRepositoryProvider;

    private Provider<CommerceServiceImpl> commerceServiceImplProvider;

    private Provider<AuthenticationService> bindAuthenticationRepositoryProvider;

    private Provider<AuthenticationServiceImpl> authenticationServiceImplProvider;

    private Provider<VersionApi> provideVersionAPIProvider;

    private Provider<VersionService> bindVersionServiceProvider;

    private Provider<VersionServiceImpl> versionServiceImplProvider;

    private Provider<CalnovoApiConfiguration> provideApiConfigurationProvider;

    private Provider<UserRepository> provideUserRepositoryProvider;

    private Provider<CalnovoProEngine> provideCalnovoEngineProvider;

    private Provider<CalnovoProPreferences> provideCalnovoPreferencesProvider;

    private Provider<CalnovoProAuth> provideCalnovoAuthProvider;

    private Provider<ContentManager> contentManagerProvider;

    private Provider<SdkContentProvider> bindSdkContentProvider;

    private Provider<SdkContentProviderImpl> sdkContentProviderImplProvider;

    private Provider<IssueDownloaderInteractor> provideIssueReaderInteractorProvider;

    /**
     * IssueService on the reader adapter (case 63), an input to the SDK's issue reader interactor.
     */
    private Provider<IssueService> issueRepositoryProvider;

    /** The reader's backend adapter (case 64); the app's is provideRetrofitAdapter$app_releaseProvider. */
    private Provider<RetrofitAdapter> provideRetrofitAdapterProvider;

    private Provider<DownloadIssueRequestFactory> provideDownloadIssueRequestFactoryProvider;

    private Provider<ReaderConfigurationRepository> providerConfigurationRepositoryProvider;

    private Provider<DownloadServiceInteractor> provideDownloadServiceInteractorProvider;

    private Provider<DownloaderLauncher> provideDownloaderLauncherProvider;

    private Provider<PdfPasswordRepository> providePdfPasswordRepositoryProvider;

    private Provider<EncryptedPreferences> provideEncryptedPreferences$readersdk_releaseProvider;

    private Provider<BookmarkService> bookmarkRepositoryProvider;

    private Provider<ReaderSearchRepository> readerSearchRepositoryImplProvider;

    private Provider<HtmlCleanerInteractor> provideHtmlCleanerInteractorProvider;

    private Provider<LegacyDatabase> legacyDatabaseProvider;

    private Provider<LegacyMigrations> legacyMigrationsProvider;

    /** The token callback (TokenCallbackImpl, case 44): a refused token signs the user out. */
    private Provider<Token> tokenCallbackProvider;

    private Provider<DownloaderInteractor> provideDownloaderInteractorProvider;

    private Provider<DownloaderEngine> downloaderEngineProvider;

    private Provider<DownloaderListenerInteractor> provideDownloaderListenerInteractorProvider;

    private Provider<NotificationRepository> provideNotificationRepositoryProvider;

    private Provider<LibrarySavedArticlesInitializer> librarySavedArticlesInitializerProvider;

    private Provider<AppInitializer> provideInitializerProvider;

    private Provider<LibrarySavedArticlesInteractor> librarySavedArticlesInteractorProvider;

    private Provider<SavedArticlesRepositoryImpl> savedArticlesRepositoryImplProvider;

    private Provider<SavedArticlesInteractor> savedArticlesInteractorProvider;

    private Provider<NewsstandsConverter> newsstandsConverterProvider;

    private Provider<ArticlesInteractor> articlesInteractorProvider;

    private Provider<ZenithAuthService> zenithAuthServiceProvider;

    private Provider<ZenithWelcomeRenderer> zenithWelcomeRendererProvider;

    private Provider<ZenithRepository> zenithRepositoryProvider;

    /**
     * Registry over the set of AuthRepository, which holds one ZenithRepository.
     */
    private Provider<AuthRepositoryRegistry> authManagerProvider;

    private Provider<ReflectionManager> providesReflectionManager$app_releaseProvider;

    private Provider<AnalyticsTrackerManager> analyticsTrackerManagerProvider;

    private Provider<ConsentInteractor> consentInteractorProvider;

    /**
     * The SDK facade (case 25) from ApplicationModule. The library, reader settings, selector and
     * SDK interactors all share it.
     */
    private Provider<CalnovoSdk> provideCalnovoSdkRepository$app_releaseProvider;

    private Provider<CategoryRepositoryImpl> categoryRepositoryImplProvider;

    private Provider<YuspRepository> bindYuspRepositoryProvider;

    private Provider<ConnectivityServiceConnection> connectivityServiceConnectionProvider;

    private Provider<ReaderSettings> provideReaderConfigurationRepository$app_releaseProvider;

    private Provider<RecentSearchRepository> provideRecentSearchRepositoryProvider;

    private Provider<LibraryConfigurationRepository> provideLibraryConfigurationRepository$app_releaseProvider;

    private Provider<SyncLibraryServiceRepository> provideSyncLibraryServiceRepository$app_releaseProvider;

    private Provider<ContentOwnerMigrationRepositoryImpl> contentOwnerMigrationRepositoryImplProvider;

    private Provider<SearchResultsInteractor> searchResultsInteractorProvider;

    private Provider<CalnovoProReader> provideCalnovoReaderProvider;

    private Provider<ArchiveInteractor> archiveInteractorProvider;

    private Provider<PushNotificationManager> pushNotificationManagerProvider;

    /**
     * Module instances from the Builder. Cases read them through the static getters when a binding
     * needs a module method.
     */
    private final ConfigurationModule configurationModule;

    private final ApplicationContextModule applicationContextModule;

    private final ApplicationModule applicationModule;

    private final AndroidResourcesModule androidResourcesModule;

    private final ReaderModule readerModule;

    private final VersionApiModule versionApiModule;

    /**
     * Initialized before the constructor body, so initialize() and initialize2() can pass it to
     * every SwitchingProvider.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Stores the modules first, then creates the providers. Nothing is resolved here, so a failing
     * binding such as the remote config surfaces at first use, not at build().
     */
    private SingletonCImpl(AndroidResourcesModule androidResourcesModuleParam, ApplicationContextModule applicationContextModuleParam, ApplicationModule applicationModuleParam, ConfigurationModule configurationModuleParam, ReaderModule readerModuleParam, VersionApiModule versionApiModuleParam) {
      this.configurationModule = configurationModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      this.applicationModule = applicationModuleParam;
      this.androidResourcesModule = androidResourcesModuleParam;
      this.readerModule = readerModuleParam;
      this.versionApiModule = versionApiModuleParam;
      initialize(androidResourcesModuleParam, applicationContextModuleParam, applicationModuleParam, configurationModuleParam, readerModuleParam, versionApiModuleParam);
      initialize2(androidResourcesModuleParam, applicationContextModuleParam, applicationModuleParam, configurationModuleParam, readerModuleParam, versionApiModuleParam);
    }

    // Creates every binding provider; scoped bindings are wrapped in a double-checked cache.
    private void initialize(AndroidResourcesModule androidResourcesModuleParam,
        ApplicationContextModule applicationContextModuleParam,
        ApplicationModule applicationModuleParam, ConfigurationModule configurationModuleParam,
        ReaderModule readerModuleParam, VersionApiModule versionApiModuleParam) {
      // Assignment order here is not load order. A SwitchingProvider reads other fields only
      // inside get(), so each field just has to be assigned before anything asks for a value.
      provideFirebaseRemoteConfig$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 1));
      provideConfigurationRepository$impl_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 0));
      provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 4));
      provideUserPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 5));
      providePreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 17));
      deviceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 16));
      provideDefaultHttpClient$readersdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 15));
      authRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 14));
      // Same pattern as the other bind fields: the inner assignment keeps the bare
      // TokenRepositoryImpl provider, and the raw cast lets DoubleCheck cache it as
      // TokenRepository.
      bindTokenRepository$token_releaseProvider = DoubleCheck.provider((Provider) (tokenRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl,
          13)));
      authInterceptorsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 12));
      provideRetrofitAdapter$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 9));
      bindNewsstandsRepositoryProvider = DoubleCheck.provider((Provider) (newsstandsServiceImplProvider = new SwitchingProvider<>(singletonCImpl, 32)));
      newsstandsRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 35));
      bindFeaturedArticlesRepositoryProvider = DoubleCheck.provider((Provider) (featuredArticlesServiceImplProvider = new SwitchingProvider<>(singletonCImpl,
          39)));
      bindLatestNewsRepositoryProvider = DoubleCheck.provider((Provider) (latestNewsServiceImplProvider = new SwitchingProvider<>(singletonCImpl, 40)));
      bindEntitlementRepositoryProvider = DoubleCheck.provider((Provider) (entitlementServiceImplProvider = new SwitchingProvider<>(singletonCImpl, 46)));
      deviceLimitServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 53));
      provideProjectId$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 18));
      userRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 20));
      provideUserManager$impl_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 19));
      eventManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 21));
      provideResourcesRepository$impl_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 26));
      provideResourcesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 27));
      bindCalnovoAnalyticsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 29));
      provideApplicationId$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 33));
      provideDirectoryId$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 34));
      provideCoroutineDispatchersProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 37));
      consentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 42));
      provideConnectivityRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 47));
      libraryIssueRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 50));
      networkCacheProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 60));
      provideDatabaseProvider2 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 73));
      provideFileSystemRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 74));
      publicationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 75));
      issueRepositoryProvider2 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 76));
      bookmarkStoryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 77));
      bookmarkPdfRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 78));
      downloadMetadataRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 79));
      downloadPriorityRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 80));
      pdfPageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 85));
      storyRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 89));
      storySearchContentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 90));
      provideApiConfigurationProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 11));
      provideUserRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 65));
      providerConfigurationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 67));
      provideDownloaderLauncherProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 69));
      provideDownloadServiceInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 68));
      provideCalnovoEngineProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 83));
      provideCalnovoPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 82));
      provideRetrofitAdapterProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 64));
      issueRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 63));
      provideDownloadIssueRequestFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 66));
      provideEncryptedPreferences$readersdk_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 71));
      providePdfPasswordRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 70));
      provideIssueReaderInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 62));
      bindSdkContentProvider = DoubleCheck.provider((Provider) (sdkContentProviderImplProvider = new SwitchingProvider<>(singletonCImpl, 72)));
      bookmarkRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 84));
      contentManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 81));
      provideHtmlCleanerInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 87));
      readerSearchRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 86));
      provideCalnovoAuthProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 91));
      legacyMigrationsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 93));
      legacyDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 92));
      savedArticlesRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 8));
      librarySavedArticlesInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 7));
      // The saved-articles initializer is cached as the AppInitializer, and setOfAppInitializer
      // takes it from here.
      provideInitializerProvider = DoubleCheck.provider((Provider) (librarySavedArticlesInitializerProvider = new SwitchingProvider<>(singletonCImpl, 6)));
      savedArticlesInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 36));
      newsstandsConverterProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 96));
      articlesInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 38));
      providesReflectionManager$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 28));
      analyticsTrackerManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 43));
      consentInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 41));
      zenithWelcomeRendererProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 56));
      zenithRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 55));
      authManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 54));
    }

    // Second batch of singleton provider wiring; the numbers select the binding in SwitchingProvider.
    private void initialize2(AndroidResourcesModule androidResourcesModuleParam,
        ApplicationContextModule applicationContextModuleParam,
        ApplicationModule applicationModuleParam, ConfigurationModule configurationModuleParam,
        ReaderModule readerModuleParam, VersionApiModule versionApiModuleParam) {
      // Continues the same scheme. Ids from 100 up are served by get1, the rest by get0.
      storyPdfRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 119));
      storyImageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 121));
      adRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 124));
      bindFulfillmentRepositoryProvider = DoubleCheck.provider((Provider) (fulfillmentServiceImplProvider = new SwitchingProvider<>(singletonCImpl, 95)));
      bindCommerceRepositoryProvider = DoubleCheck.provider((Provider) (commerceServiceImplProvider = new SwitchingProvider<>(singletonCImpl, 97)));
      bindAuthenticationRepositoryProvider = DoubleCheck.provider((Provider) (authenticationServiceImplProvider = new SwitchingProvider<>(singletonCImpl,
          104)));
      provideVersionAPIProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 108));
      bindVersionServiceProvider = DoubleCheck.provider((Provider) (versionServiceImplProvider = new SwitchingProvider<>(singletonCImpl, 107)));
      consentAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 115));
      bindCountriesRepositoryProvider = DoubleCheck.provider((Provider) (regionsRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 128)));
      downloaderEngineProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 131));
      provideDownloaderInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 130));
      provideDownloaderListenerInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 132));
      provideNotificationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 133));
      zenithAuthServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 129));
      categoryRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 123));
      bindYuspRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 49));
      connectivityServiceConnectionProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 94));
      provideCalnovoSdkRepository$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 25));
      provideReaderConfigurationRepository$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 24));
      provideRecentSearchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 45));
      provideLibraryConfigurationRepository$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 51));
      provideSyncLibraryServiceRepository$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 57));
      tokenCallbackProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 44));
      contentOwnerMigrationRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 105));
      searchResultsInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 31));
      provideCalnovoReaderProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 61));
      archiveInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 58));
      pushNotificationManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 125));
    }

    /**
     * New per call over the cached token repository. AuthInterceptors (case 12),
     * CommonLoginInteractor and AccountInteractor each hold their own TokenInteractor.
     */
    private TokenInteractor tokenInteractor() {
      return new TokenInteractor(bindTokenRepository$token_releaseProvider.get());
    }

    /**
     * Nine inputs, all cached except a new ReaderAnalytics. ContentManager, the SDK auth and
     * PdfReaderInteractor each get their own BookmarkInteractor from this.
     */
    private BookmarkInteractor bookmarkInteractor() {
      return new BookmarkInteractor(provideUserRepositoryProvider.get(), bookmarkStoryRepositoryProvider.get(), bookmarkPdfRepositoryProvider.get(), bookmarkRepositoryProvider.get(), provideFileSystemRepositoryProvider.get(), provideCalnovoPreferencesProvider.get(), provideApiConfigurationProvider.get(), readerAnalytics(), pdfPageRepositoryProvider.get());
    }

    private ReaderAnalytics readerAnalytics() {
      return new ReaderAnalytics(bindCalnovoAnalyticsRepositoryProvider.get());
    }

    static ReaderAnalytics getReaderAnalytics(SingletonCImpl component) {
      return component.readerAnalytics();
    }

    /** The articles' backend service on the reader's Retrofit (ReaderModule.articleRepository). */
    private final Provider<ArticleInteractor> articleInteractorProvider = DoubleCheck.provider((Provider<ArticleInteractor>) () ->
        new ArticleInteractor(provideUserRepositoryProvider.get(), issueRepositoryProvider.get(), provideRetrofitAdapterProvider.get().retrofit().create(ArticleService.class), provideFileSystemRepositoryProvider.get()));

    /**
     * Cached, so every reader activity shares one ArticleInteractor. Its lambda runs only on
     * get(), after the constructor has set the providers it reads.
     */
    static Provider<ArticleInteractor> getArticleInteractorProvider(SingletonCImpl component) {
      return component.articleInteractorProvider;
    }

    /**
     * New per call over the Application.
     */
    static ArticleNavigator getArticleNavigator(SingletonCImpl component) {
      return new ArticleNavigator(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule));
    }

    /**
     * New per call. The three repositories and the file system are cached SDK bindings.
     */
    static StoryViewInteractor getStoryViewInteractor(SingletonCImpl component) {
      return new StoryViewInteractor(component.provideUserRepositoryProvider.get(), component.storyImageRepositoryProvider.get(), component.downloadMetadataRepositoryProvider.get(), component.provideFileSystemRepositoryProvider.get());
    }

    static BookmarkInteractor getBookmarkInteractor(SingletonCImpl component) {
      return component.bookmarkInteractor();
    }

    static Provider<CalnovoApiConfiguration> getApiConfiguration(SingletonCImpl component) {
      return component.provideApiConfigurationProvider;
    }

    static Provider<UserRepository> getUserRepositoryProvider(SingletonCImpl component) {
      return component.provideUserRepositoryProvider;
    }

    static Provider<CalnovoProEngine> getCalnovoEngineProvider(SingletonCImpl component) {
      return component.provideCalnovoEngineProvider;
    }

    static Provider<CalnovoProPreferences> getCalnovoProPreferencesProvider(SingletonCImpl component) {
      return component.provideCalnovoPreferencesProvider;
    }

    static Provider<SdkContentProvider> getBindSdkContentProvider(SingletonCImpl component) {
      return component.bindSdkContentProvider;
    }

    static Provider<IssueDownloaderInteractor> getIssueReaderInteractor(SingletonCImpl component) {
      return component.provideIssueReaderInteractorProvider;
    }

    /**
     * Returns the reader backend's IssueService, not the database IssueRepository that
     * getIssueRepositoryProvider returns.
     */
    static Provider<IssueService> getIssueServiceProvider(SingletonCImpl component) {
      return component.issueRepositoryProvider;
    }

    /** The reader's adapter; getRetrofitAdapterNetworkProvider gives the app's. */
    static Provider<RetrofitAdapter> getRetrofitAdapter(SingletonCImpl component) {
      return component.provideRetrofitAdapterProvider;
    }

    static Provider<DownloadIssueRequestFactory> getDownloadIssueRequestFactoryProvider(SingletonCImpl component) {
      return component.provideDownloadIssueRequestFactoryProvider;
    }

    static Provider<ReaderConfigurationRepository> getProviderConfigurationRepositoryProvider(SingletonCImpl component) {
      return component.providerConfigurationRepositoryProvider;
    }

    static Provider<DownloadServiceInteractor> getDownloadServiceInteractorProvider(SingletonCImpl component) {
      return component.provideDownloadServiceInteractorProvider;
    }

    static Provider<DownloaderLauncher> getDownloaderLauncherProvider(SingletonCImpl component) {
      return component.provideDownloaderLauncherProvider;
    }

    static Provider<PdfPasswordRepository> getPdfPasswordRepositoryProvider(SingletonCImpl component) {
      return component.providePdfPasswordRepositoryProvider;
    }

    static Provider<EncryptedPreferences> getEncryptedPreferencesProvider(SingletonCImpl component) {
      return component.provideEncryptedPreferences$readersdk_releaseProvider;
    }

    static Provider<HtmlCleanerInteractor> getHtmlCleanerInteractorProvider(SingletonCImpl component) {
      return component.provideHtmlCleanerInteractorProvider;
    }

    static Provider<ReaderSearchRepository> getReaderSearchRepositoryProvider(SingletonCImpl component) {
      return component.readerSearchRepositoryImplProvider;
    }

    static Provider<LegacyMigrations> getSdkLegacyMigrations(SingletonCImpl component) {
      return component.legacyMigrationsProvider;
    }

    static Provider<NetworkCache> getNetworkCache(SingletonCImpl component) {
      return component.networkCacheProvider;
    }

    static Provider<ConnectivityRepository> getConnectivityRepositoryProvider(SingletonCImpl component) {
      return component.provideConnectivityRepositoryProvider;
    }

    static Provider<FileSystemRepository> getFileSystemRepositoryProvider(SingletonCImpl component) {
      return component.provideFileSystemRepositoryProvider;
    }

    static Provider<PublicationRepository> getPublicationRepositoryProvider(SingletonCImpl component) {
      return component.publicationRepositoryProvider;
    }

    /**
     * Returns issueRepositoryProvider2, the SdkDatabase repository. getIssueRepository below is an
     * alias for it.
     */
    static Provider<IssueRepository> getIssueRepositoryProvider(SingletonCImpl component) {
      return component.issueRepositoryProvider2;
    }

    static Provider<BookmarkStoryRepository> getBookmarkStoryRepository(SingletonCImpl component) {
      return component.bookmarkStoryRepositoryProvider;
    }

    static Provider<BookmarkPdfRepository> getBookmarkPdfRepository(SingletonCImpl component) {
      return component.bookmarkPdfRepositoryProvider;
    }

    static Provider<DownloadMetadataRepository> getDownloadMetadataRepositoryProvider(SingletonCImpl component) {
      return component.downloadMetadataRepositoryProvider;
    }

    static Provider<DownloadPriorityRepository> getDownloadPriorityRepositoryProvider(SingletonCImpl component) {
      return component.downloadPriorityRepositoryProvider;
    }

    static Provider<StoryRepository> getStoryRepositoryProvider(SingletonCImpl component) {
      return component.storyRepositoryProvider;
    }

    static Provider<StorySearchContentRepository> getStorySearchContentRepositoryProvider(SingletonCImpl component) {
      return component.storySearchContentRepositoryProvider;
    }

    static Provider<AdRepository> getAdRepositoryProvider(SingletonCImpl component) {
      return component.adRepositoryProvider;
    }

    static Provider<StoryImageRepository> getStoryImageRepositoryProvider(SingletonCImpl component) {
      return component.storyImageRepositoryProvider;
    }

    static Provider<StoryPdfRepository> getStoryPdfRepositoryProvider(SingletonCImpl component) {
      return component.storyPdfRepositoryProvider;
    }

    static Provider<PdfPageRepository> getPdfPageRepositoryProvider(SingletonCImpl component) {
      return component.pdfPageRepositoryProvider;
    }

    static Provider<DownloaderEngine> getDownloaderEngineProvider(SingletonCImpl component) {
      return component.downloaderEngineProvider;
    }

    static Provider<DownloaderInteractor> getDownloaderInteractorProvider(SingletonCImpl component) {
      return component.provideDownloaderInteractorProvider;
    }

    static Provider<DownloaderListenerInteractor> getDownloaderListenerInteractorProvider(SingletonCImpl component) {
      return component.provideDownloaderListenerInteractorProvider;
    }

    static Provider<NotificationRepository> getNotificationRepositoryProvider(SingletonCImpl component) {
      return component.provideNotificationRepositoryProvider;
    }

    /**
     * Hands out the provider rather than the callback, so holders can reach TokenCallbackImpl
     * later. Building that callback needs a full AccountInteractor.
     */
    static Provider<Token> getTokenCallbackProvider(SingletonCImpl component) {
      return component.tokenCallbackProvider;
    }

    /**
     * A new LegacyDatabaseInitializer is built on each call, while the second initializer comes
     * from a shared provider.
     */
    private Set<AppInitializer> setOfAppInitializer() {
      // ImmutableSet keeps insertion order, so iteration yields the legacy database initializer
      // before the saved-articles one. The two are different objects of different classes, so
      // neither is dropped as a duplicate; a null element would throw NullPointerException.
      return ImmutableSet.of(legacyDatabaseInitializer(), (AppInitializer) provideInitializerProvider.get());
    }

    /**
     * Called from injectCalnovoApplication2. Each call builds a new initializer with a new set of
     * app initializers.
     */
    private CalnovoApplicationInitializer calnovoApplicationInitializer() {
      return new CalnovoApplicationInitializer(setOfAppInitializer(), calnovoApplicationInteractor());
    }

    /** DaggerAppComponent.5 cases 22 and 23: the reader host, built once at the start. */
    private CalnovoApplicationInteractor calnovoApplicationInteractor() {
      // Read once and reused for the reader host and the sharing interactor.
      android.app.Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
      // Most inputs are resolved now. Search results, articles, saved articles, consent and the
      // token callback are wrapped in DoubleCheck.lazy, so injecting the application doesn't build
      // their graphs. The token callback in particular would build a full AccountInteractor.
      CalnovoReaderInitializationRepositoryImpl readerHost = new CalnovoReaderInitializationRepositoryImpl(application,
          provideUserManager$impl_releaseProvider.get(), provideReaderConfigurationRepository$app_releaseProvider.get(),
          provideConfigurationRepository$impl_releaseProvider.get(), provideResourcesRepository$impl_releaseProvider.get(),
          new SharingRepositoryInteractor(providesReflectionManager$app_releaseProvider.get(), provideConfigurationRepository$impl_releaseProvider.get(), new SharingAnalytics(bindCalnovoAnalyticsRepositoryProvider.get()), application),
          new ArticlesSwipeLoadMoreManager(DoubleCheck.lazy(searchResultsInteractorProvider), DoubleCheck.lazy(articlesInteractorProvider)),
          new SavedArticleListenerImpl(DoubleCheck.lazy(savedArticlesInteractorProvider)), displayPreferencesInteractor(),
          DoubleCheck.lazy(consentInteractorProvider), DoubleCheck.lazy(tokenCallbackProvider));
      // The reader host and the cached AnalyticsTrackerManager are the interactor's only two
      // inputs.
      return new CalnovoApplicationInteractor(readerHost, analyticsTrackerManagerProvider.get());
    }

    /**
     * Uses the app adapter and unboxes the cached project id with intValue(); it is new per call.
     */
    private SavedArticlesService savedArticlesService() {
      return new SavedArticlesService(provideRetrofitAdapter$app_releaseProvider.get(),
          provideProjectId$app_releaseProvider.get().intValue());
    }

    private ArticleAnalytics articleAnalytics() {
      return new ArticleAnalytics(bindCalnovoAnalyticsRepositoryProvider.get());
    }

    static SavedArticlesService getSavedArticlesService(SingletonCImpl component) {
      return component.savedArticlesService();
    }

    static ArticleAnalytics getArticleAnalytics(SingletonCImpl component) {
      return component.articleAnalytics();
    }

    static Provider<LibrarySavedArticlesInteractor> getLibrarySavedArticlesInteractorProvider(SingletonCImpl component) {
      return component.librarySavedArticlesInteractorProvider;
    }

    static Provider<SavedArticlesRepositoryImpl> getSavedArticlesRepositoryImplProvider(SingletonCImpl component) {
      return component.savedArticlesRepositoryImplProvider;
    }

    static Provider<SavedArticlesInteractor> getSavedArticlesInteractorProvider(SingletonCImpl component) {
      return component.savedArticlesInteractorProvider;
    }

    static Provider<FeaturedArticlesRepository> getBindFeaturedArticlesRepositoryProvider(SingletonCImpl component) {
      return component.bindFeaturedArticlesRepositoryProvider;
    }

    static Provider<LatestNewsRepository> getBindLatestNewsRepositoryProvider(SingletonCImpl component) {
      return component.bindLatestNewsRepositoryProvider;
    }

    static Provider<ArticlesInteractor> getArticlesInteractorProvider(SingletonCImpl component) {
      return component.articlesInteractorProvider;
    }

    static Provider<NewsstandsConverter> getNewsstandsConverterProvider(SingletonCImpl component) {
      return component.newsstandsConverterProvider;
    }

    static Provider<UserManagerRepository> getUserManager(SingletonCImpl component) {
      return component.provideUserManager$impl_releaseProvider;
    }

    /**
     * Holds exactly one element, the cached ZenithRepository. AuthRepositoryRegistry (case 54)
     * receives this set.
     */
    private Set<AuthRepository> setOfAuthRepository() {
      return ImmutableSet.of(zenithRepositoryProvider.get());
    }

    private AuthAnalytics authAnalytics() {
      return new AuthAnalytics(bindCalnovoAnalyticsRepositoryProvider.get());
    }

    /**
     * New per call with a new TokenInteractor and AuthAnalytics. The config, user repository, user
     * manager and tracker manager are cached.
     */
    private CommonLoginInteractor commonLoginInteractor() {
      return new CommonLoginInteractor(tokenInteractor(), provideConfigurationRepository$impl_releaseProvider.get(), userRepositoryImplProvider.get(), provideUserManager$impl_releaseProvider.get(), authAnalytics(), analyticsTrackerManagerProvider.get());
    }

    static Set<AuthRepository> provideAuthRepositoryProvider(SingletonCImpl component) {
      return component.setOfAuthRepository();
    }

    static Provider<ZenithWelcomeRenderer> zenithWelcomeRendererProvider(SingletonCImpl component) {
      return component.zenithWelcomeRendererProvider;
    }

    static Provider<AuthRepositoryRegistry> getAuthManagerProvider(SingletonCImpl component) {
      return component.authManagerProvider;
    }

    static Provider<ZenithAuthService> getZenithAuthServiceProvider(SingletonCImpl component) {
      return component.zenithAuthServiceProvider;
    }

    static AuthAnalytics getAuthAnalytics(SingletonCImpl component) {
      return component.authAnalytics();
    }

    static CommonLoginInteractor getCommonLoginInteractor(SingletonCImpl component) {
      return component.commonLoginInteractor();
    }

    static Provider<ReflectionManager> getReflectionManager(SingletonCImpl component) {
      return component.providesReflectionManager$app_releaseProvider;
    }

    static Provider<AnalyticsTrackerManager> getAnalyticsTrackerManager(SingletonCImpl component) {
      return component.analyticsTrackerManagerProvider;
    }

    static Provider<ConsentInteractor> getConsentInteractor(SingletonCImpl component) {
      return component.consentInteractorProvider;
    }

    static Provider<ConsentRepository> getConsentRepositoryProvider(SingletonCImpl component) {
      return component.consentRepositoryProvider;
    }

    static Provider<ResourcesRepository> getResourcesRepository(SingletonCImpl component) {
      return component.provideResourcesRepository$impl_releaseProvider;
    }

    static Provider<AuthenticationService> getBindAuthenticationRepositoryProvider(SingletonCImpl component) {
      return component.bindAuthenticationRepositoryProvider;
    }

    /**
     * Returns NewsstandsRepositoryImpl, the AppDatabase-backed store that callers cast to
     * AccountStore. getBindNewsstandsRepositoryProvider gives the network service instead.
     */
    static Provider<NewsstandsRepositoryImpl> getNewsstandsRepository(SingletonCImpl component) {
      return component.newsstandsRepositoryImplProvider;
    }

    /**
     * Dependencies are passed in constructor order; every argument comes from a provider.
     */
    private CalnovoSdkInteractor calnovoSdkInteractor() {
      return new CalnovoSdkInteractor(provideCalnovoSdkRepository$app_releaseProvider.get(),
          bindEntitlementRepositoryProvider.get(), provideUserManager$impl_releaseProvider.get(),
          provideConnectivityRepositoryProvider.get(),
          provideConfigurationRepository$impl_releaseProvider.get(),
          provideCoroutineDispatchersProvider.get(), provideResourcesRepository$impl_releaseProvider.get());
    }

    private AccountInteractor accountInteractor() {
      // Builds a new AccountInteractor on every call; arguments follow the constructor's order.
      return new AccountInteractor(userRepositoryImplProvider.get(),
          provideUserManager$impl_releaseProvider.get(), analyticsTrackerManagerProvider.get(),
          provideRecentSearchRepositoryProvider.get(),
          provideConfigurationRepository$impl_releaseProvider.get(), calnovoSdkInteractor(),
          libraryIssueRepositoryImplProvider.get(), launcherShortcutsInteractor(),
          provideLibraryConfigurationRepository$app_releaseProvider.get(),
          provideReaderConfigurationRepository$app_releaseProvider.get(), tokenInteractor(),
          deviceLimitInteractor(), librarySavedArticlesInteractorProvider.get(), authAnalytics(),
          authManagerProvider.get(), provideSyncLibraryServiceRepository$app_releaseProvider.get());
    }

    /**
     * New per call, with a new LauncherShortcutsRepository over the application context.
     */
    private LauncherShortcutsInteractor launcherShortcutsInteractor() {
      return new LauncherShortcutsInteractor(new LauncherShortcutsRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)));
    }

    /**
     * New per call, with a new DeviceLimitRepositoryImpl over the cached device-limit service and
     * DeviceRepository.
     */
    private DeviceLimitInteractor deviceLimitInteractor() {
      return new DeviceLimitInteractor(new DeviceLimitRepositoryImpl(deviceLimitServiceProvider.get(), deviceRepositoryProvider.get()));
    }

    /**
     * Builds its own AccountInteractor on every call, so each SplashInteractor carries a complete
     * account graph.
     */
    private ForceLogOutInteractor forceLogOutInteractor() {
      return new ForceLogOutInteractor(accountInteractor(), provideConfigurationRepository$impl_releaseProvider.get(), provideUserManager$impl_releaseProvider.get(), authAnalytics());
    }

    /**
     * Uses the cached ContentOwnerMigrationRepositoryImpl (case 105), which works on the SDK's
     * issue and bookmark repositories.
     */
    private GuestUserMigrationInteractor guestUserMigrationInteractor() {
      return new GuestUserMigrationInteractor(provideUserManager$impl_releaseProvider.get(), provideConfigurationRepository$impl_releaseProvider.get(), bindAuthenticationRepositoryProvider.get(), new MoreAnalytics(bindCalnovoAnalyticsRepositoryProvider.get()), contentOwnerMigrationRepositoryImplProvider.get());
    }

    private SplashInteractor splashInteractor() {
      // Seventeen positional arguments, in the constructor's order; the analytics wrappers are new
      // on every call.
      Analytics analytics = bindCalnovoAnalyticsRepositoryProvider.get();
      // The remote-id factory receives the config and a new instance of each of four formatters.
      // The app-information repository and the local-environment provider are new per call.
      return new SplashInteractor(bindAuthenticationRepositoryProvider.get(), bindVersionServiceProvider.get(), newsstandsRepositoryImplProvider.get(), calnovoSdkInteractor(), provideUserManager$impl_releaseProvider.get(), provideConfigurationRepository$impl_releaseProvider.get(), new SplashAnalytics(analytics), new CydenexTracker(analytics), provideResourcesRepository$impl_releaseProvider.get(), guestUserMigrationInteractor(),
          SplashModule_ProvideRemoteIdInteractorFactory.provideRemoteIdInteractor(provideConfigurationRepository$impl_releaseProvider.get(), new Auth0RemoteIdFormatter(), new FhRemoteIdFormatter(), new GigyaRemoteIdFormatter(), new UnknownRemoteIdFormatter()),
          new AppInformationRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)), provideProjectId$app_releaseProvider.get(),
          new LocalEnvironmentProviderImpl(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule)), forceLogOutInteractor(),
          new AppConsentChecker(provideConfigurationRepository$impl_releaseProvider.get(), consentRepositoryProvider.get()), consentAnalyticsProvider.get());
    }

    /**
     * The loader wraps a new sync interactor, and both use the same cached
     * LibraryIssueRepositoryImpl and user manager.
     */
    private LibraryIssuesLoaderInteractor libraryIssuesLoaderInteractor() {
      return new LibraryIssuesLoaderInteractor(new LibraryIssuesSyncInteractor(bindNewsstandsRepositoryProvider.get(), libraryIssueRepositoryImplProvider.get(), provideUserManager$impl_releaseProvider.get()), libraryIssueRepositoryImplProvider.get(), provideCalnovoSdkRepository$app_releaseProvider.get(), provideUserManager$impl_releaseProvider.get());
    }

    /**
     * New per call over a new loader. List presenters, the options bottom sheet and the library
     * view models each get their own.
     */
    private LibraryIssuesInteractor libraryIssuesInteractor() {
      return new LibraryIssuesInteractor(libraryIssuesLoaderInteractor(), provideLibraryConfigurationRepository$app_releaseProvider.get(), provideConnectivityRepositoryProvider.get());
    }

    static DeviceLimitInteractor getDeviceLimitInteractor(SingletonCImpl component) {
      return component.deviceLimitInteractor();
    }

    static Provider<CalnovoProPreferences> getCalnovoPreferences(SingletonCImpl component) {
      return component.provideCalnovoPreferencesProvider;
    }

    static Provider<LibrarySavedArticlesInteractor> getLibrarySavedArticlesInteractor(SingletonCImpl component) {
      return component.librarySavedArticlesInteractorProvider;
    }

    static Provider<PdfPasswordRepository> getPdfPasswordRepository(SingletonCImpl component) {
      return component.providePdfPasswordRepositoryProvider;
    }

    static Provider<UserRepository> getUserRepository(SingletonCImpl component) {
      return component.provideUserRepositoryProvider;
    }

    static Provider<ReaderConfigurationRepository> getProviderConfigurationRepository(SingletonCImpl component) {
      return component.providerConfigurationRepositoryProvider;
    }

    /**
     * New per call. ReaderManager (case 61) builds its own SdkNavigator the same way.
     */
    static SdkNavigator getSdkNavigator(SingletonCImpl component) {
      return new SdkNavigator(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
    }

    /**
     * Not cached: every get() returns a new TutorialPreferences over the shared reader-module
     * SharedPreferences.
     */
    static Provider<TutorialPreferences> getTutorialRepositoryProvider(SingletonCImpl component) {
      return () -> new TutorialPreferences(component.providePreferencesProvider.get());
    }

    static Provider<IssueMapper> getIssueMapper(SingletonCImpl component) {
      return component.provideIssueMapperProvider;
    }

    static Provider<PaymentsManager> getPaymentsManager(SingletonCImpl component) {
      return component.providePaymentsManagerProvider;
    }

    static Provider<CommerceRepository> getBindCommerceRepositoryProvider(SingletonCImpl component) {
      return component.bindCommerceRepositoryProvider;
    }

    static Provider<YuspRepository> getBindYuspRepositoryProvider(SingletonCImpl component) {
      return component.bindYuspRepositoryProvider;
    }

    static Provider<NewsstandsConverter> getNewsstandsConverter(SingletonCImpl component) {
      return component.newsstandsConverterProvider;
    }

    static Provider<NewsstandsRepositoryImpl> getNewsstandsRepositoryProvider(SingletonCImpl component) {
      return component.newsstandsRepositoryImplProvider;
    }

    /**
     * These aliases return the same providers as the getters they call, so either name yields the
     * same cached objects.
     */
    static Provider<ResourcesRepository> getResourcesRepositoryProvider(SingletonCImpl component) {
      return getResourcesRepository(component);
    }

    static Provider<IssueRepository> getIssueRepository(SingletonCImpl component) {
      return getIssueRepositoryProvider(component);
    }

    static Provider<PublicationRepository> getPublicationRepository(SingletonCImpl component) {
      return getPublicationRepositoryProvider(component);
    }

    static Provider<DownloadMetadataRepository> getDownloadMetadataRepository(SingletonCImpl component) {
      return getDownloadMetadataRepositoryProvider(component);
    }

    static Provider<DownloadPriorityRepository> getDownloadPriorityRepository(SingletonCImpl component) {
      return getDownloadPriorityRepositoryProvider(component);
    }

    static DisplayPreferencesInteractor getDisplayPreferencesInteractor(SingletonCImpl component) {
      return component.displayPreferencesInteractor();
    }

    private DisplayPreferencesInteractor displayPreferencesInteractor() {
      return new DisplayPreferencesInteractor(provideUserManager$impl_releaseProvider.get(),
          provideConfigurationRepository$impl_releaseProvider.get());
    }

    /**
     * New per call, each with its own loader interactor.
     */
    static LibrarySyncInteractor getLibrarySyncInteractor(SingletonCImpl component) {
      return new LibrarySyncInteractor(component.provideUserManager$impl_releaseProvider.get(), component.libraryIssuesLoaderInteractor());
    }

    /**
     * New per call, with a new AppInformationRepository.
     */
    static ProfileInteractor getProfileInteractor(SingletonCImpl component) {
      return new ProfileInteractor(component.userRepositoryImplProvider.get(), component.provideUserManager$impl_releaseProvider.get(), new AppInformationRepository(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)), component.provideConnectivityRepositoryProvider.get(), component.provideConfigurationRepository$impl_releaseProvider.get());
    }
    static LibraryIssuesLoaderInteractor getLibraryIssuesLoaderInteractor(SingletonCImpl component) {
      return component.libraryIssuesLoaderInteractor();
    }

    static LibraryIssuesInteractor getLibraryIssuesInteractor(SingletonCImpl component) {
      return component.libraryIssuesInteractor();
    }

    static LibraryAnalytics getLibraryAnalytics(SingletonCImpl component) {
      return new LibraryAnalytics(component.bindCalnovoAnalyticsRepositoryProvider.get());
    }

    static Provider<ArchiveInteractor> getArchiveInteractor(SingletonCImpl component) {
      return component.archiveInteractorProvider;
    }

    static Provider<PushNotificationManager> getPushNotificationManager(SingletonCImpl component) {
      return component.pushNotificationManagerProvider;
    }

    static Provider<SearchResultsInteractor> getSearchResultsInteractorProvider(SingletonCImpl component) {
      return component.searchResultsInteractorProvider;
    }

    static Provider<CalnovoSdk> getCalnovoSdkRepository(SingletonCImpl component) {
      return component.provideCalnovoSdkRepository$app_releaseProvider;
    }
    static SplashInteractor getSplashInteractor(SingletonCImpl component) {
      return component.splashInteractor();
    }

    static AccountInteractor getAccountInteractor(SingletonCImpl component) {
      return component.accountInteractor();
    }

    static Provider<ReaderSettings> getReaderConfigurationRepository(SingletonCImpl component) {
      return component.provideReaderConfigurationRepository$app_releaseProvider;
    }

    static Provider<RecentSearchRepository> getRecentSearchRepository(SingletonCImpl component) {
      return component.provideRecentSearchRepositoryProvider;
    }

    static Provider<LibraryConfigurationRepository> getLibraryConfigurationRepository(SingletonCImpl component) {
      return component.provideLibraryConfigurationRepository$app_releaseProvider;
    }

    static Provider<SyncLibraryServiceRepository> getSyncLibraryServiceRepository(SingletonCImpl component) {
      return component.provideSyncLibraryServiceRepository$app_releaseProvider;
    }

    /**
     * Casts the two repositories to the store interfaces the interactor takes; new per call.
     */
    private CategoriesInteractor categoriesInteractor() {
      return new CategoriesInteractor((AccountStore) newsstandsRepositoryImplProvider.get(), (CategoryStore) categoryRepositoryImplProvider.get());
    }

    static CalnovoSdkInteractor getCalnovoSdkInteractor(SingletonCImpl component) {
      return component.calnovoSdkInteractor();
    }

    static Provider<YuspRepository> getYuspRepositoryProvider(SingletonCImpl component) {
      return component.bindYuspRepositoryProvider;
    }

    static Provider<ConnectivityServiceConnection> getConnectivityServiceConnectionProvider(SingletonCImpl component) {
      return component.connectivityServiceConnectionProvider;
    }

    static CategoriesInteractor getCategoriesInteractor(SingletonCImpl component) {
      return component.categoriesInteractor();
    }

    static ApplicationContextModule getApplicationContextModule(SingletonCImpl component) {
      return component.applicationContextModule;
    }

    static AndroidResourcesModule getAndroidResourcesModule(SingletonCImpl component) {
      return component.androidResourcesModule;
    }

    static ReaderModule getReaderModule(SingletonCImpl component) {
      return component.readerModule;
    }

    static ConfigurationModule getConfigurationModule(SingletonCImpl component) {
      return component.configurationModule;
    }

    static ApplicationModule getApplicationModule(SingletonCImpl component) {
      return component.applicationModule;
    }

    static Provider<FirebaseRemoteConfig> provideFirebaseRemoteConfigProvider(SingletonCImpl component) {
      return component.provideFirebaseRemoteConfig$app_releaseProvider;
    }

    static Provider<PublicationConfig> getConfigurationRepositoryProvider(SingletonCImpl component) {
      return component.provideConfigurationRepository$impl_releaseProvider;
    }

    /** The app's database; getDatabaseProvider gives the reader SDK's. */
    static Provider<AppDatabase> databaseProvider(SingletonCImpl component) {
      return component.provideDatabaseProvider;
    }

    static Provider<SdkDatabase> getDatabaseProvider(SingletonCImpl component) {
      return component.provideDatabaseProvider2;
    }

    static Provider<SharedPreferences> getUserPreferences(SingletonCImpl component) {
      return component.provideUserPreferencesProvider;
    }

    static Provider<SharedPreferences> getPreferences(SingletonCImpl component) {
      return component.providePreferencesProvider;
    }

    static Provider<Resources> getResources(SingletonCImpl component) {
      return component.provideResourcesProvider;
    }

    static Provider<UserRepositoryImpl> getUserRepositoryImplProvider(SingletonCImpl component) {
      return component.userRepositoryImplProvider;
    }

    static Provider<Analytics> getBindCalnovoAnalyticsRepositoryProvider(SingletonCImpl component) {
      return component.bindCalnovoAnalyticsRepositoryProvider;
    }

    static Provider<ConsentAnalytics> getConsentAnalytics(SingletonCImpl component) {
      return component.consentAnalyticsProvider;
    }

    static Provider<KeyIndexLookup> getBindCountriesRepositoryProvider(SingletonCImpl component) {
      return component.bindCountriesRepositoryProvider;
    }

    static VersionApiModule getVersionApiModule(SingletonCImpl component) {
      return component.versionApiModule;
    }

    static Provider<OkHttpClient> getDefaultHttpClientProvider(SingletonCImpl component) {
      return component.provideDefaultHttpClient$readersdk_releaseProvider;
    }

    static Provider<AuthRetrofit> getAuthRetrofitProvider(SingletonCImpl component) {
      return component.authRetrofitProvider;
    }

    static Provider<DeviceRepository> getDeviceRepositoryProvider(SingletonCImpl component) {
      return component.deviceRepositoryProvider;
    }

    static TokenInteractor getTokenInteractor(SingletonCImpl component) {
      return component.tokenInteractor();
    }

    static Provider<AuthInterceptors> getAuthInterceptorsProvider(SingletonCImpl component) {
      return component.authInterceptorsProvider;
    }

    /**
     * The app adapter. getRetrofitAdapter returns the reader's adapter, the one that receives the
     * network cache.
     */
    static Provider<RetrofitAdapter> getRetrofitAdapterNetworkProvider(SingletonCImpl component) {
      return component.provideRetrofitAdapter$app_releaseProvider;
    }

    static Provider<Integer> getProjectIdProvider(SingletonCImpl component) {
      return component.provideProjectId$app_releaseProvider;
    }

    static Provider<Integer> getApplicationIdProvider(SingletonCImpl component) {
      return component.provideApplicationId$app_releaseProvider;
    }

    static Provider<Integer> getDirectoryIdProvider(SingletonCImpl component) {
      return component.provideDirectoryId$app_releaseProvider;
    }

    static Provider<NewsstandsService> getBindNewsstandsRepositoryProvider(SingletonCImpl component) {
      return component.bindNewsstandsRepositoryProvider;
    }

    static Provider<VersionApi> getVersionApiProvider(SingletonCImpl component) {
      return component.provideVersionAPIProvider;
    }

    // The store, the payments built on it and the issue mapper (offers). The repository is bound
    // before the manager exists: the manager reaches it through the provider, the repository
    // works on the manager's store connection.
    private final Provider<GoogleIapRepository> bindGoogleIapRepositoryProvider = DoubleCheck.provider(
        () -> new GiapPaymentsRepository(provideResourcesRepository$impl_releaseProvider.get(),
            PaymentsModule_ProvideGiapManagerFactory.provideGiapManager(this.providePaymentsManagerProvider.get()),
            provideConfigurationRepository$impl_releaseProvider.get()));

    /**
     * The manager receives the IAP repository provider, not its value. Resolving
     * bindGoogleIapRepositoryProvider first builds this manager inside its lambda. If the
     * manager's constructor called get() on that provider, DoubleCheck would be re-entered while
     * the repository is still being built.
     */
    private final Provider<PaymentsManager> providePaymentsManagerProvider = DoubleCheck.provider(
        () -> new PaymentsManager(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(this)),
            bindGoogleIapRepositoryProvider));

    /**
     * Calls providesPriceMapper twice with the same IAP provider, once for the mapper itself and
     * once inside the subscription mapper, and builds a new CountryCurrencyInteractor. The
     * provider is cached, so this happens once.
     */
    private final Provider<IssueMapper> provideIssueMapperProvider = DoubleCheck.provider(
        () -> new IssueMapperImpl(IssueMapperModule.Companion.providesPriceMapper(bindGoogleIapRepositoryProvider),
            provideConfigurationRepository$impl_releaseProvider.get(),
            IssueMapperModule.Companion.provideSubscriptionMapper(IssueMapperModule.Companion.providesPriceMapper(bindGoogleIapRepositoryProvider),
                bindGoogleIapRepositoryProvider, provideResourcesRepository$impl_releaseProvider.get()),
            newsstandsRepositoryImplProvider.get(), countryCurrencyInteractor()));

    /**
     * New per call, with a new CountryCurrencyInteractor. The other inputs are cached singletons.
     */
    CydenexInteractor cydenexInteractor() {
      return new CydenexInteractor(SingletonCImpl.getBindNewsstandsRepositoryProvider(singletonCImpl).get(), SingletonCImpl.getNewsstandsRepository(singletonCImpl).get(),
          SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get(), singletonCImpl.countryCurrencyInteractor(), SingletonCImpl.getUserManager(singletonCImpl).get());
    }

    /**
     * Reads the user manager and newsstands service once. The three subscription validators share
     * the cached fulfillment repository, and the issue and default validators take no inputs.
     */
    ValidationInteractor validationInteractor() {
      UserManagerRepository userManager = SingletonCImpl.getUserManager(singletonCImpl).get();
      NewsstandsService newsstandsService = SingletonCImpl.getBindNewsstandsRepositoryProvider(singletonCImpl).get();
      return new ValidationInteractor(userManager, newsstandsService,
          new AccessSubscriptionValidationInteractor(singletonCImpl.bindEntitlementRepositoryProvider.get(), newsstandsService, singletonCImpl.bindFulfillmentRepositoryProvider.get(), userManager),
          new ClassicSubscriptionValidationInteractor(singletonCImpl.bindFulfillmentRepositoryProvider.get(), userManager),
          new TimeSubscriptionValidationInteractor(singletonCImpl.bindFulfillmentRepositoryProvider.get(), userManager),
          new AccessIssueValidationInteractor(), new ClassicIssueValidationInteractor(), new DefaultSubscriptionValidationInteractor());
    }

    /**
     * Ten arguments in constructor order, ending with the project id and then the application id.
     * Resolving the IAP repository here builds it, and the payments manager with it, on first use.
     */
    PurchaseInteractor purchaseInteractor() {
      return new PurchaseInteractor(singletonCImpl.bindCommerceRepositoryProvider.get(), SingletonCImpl.getBindNewsstandsRepositoryProvider(singletonCImpl).get(),
          SingletonCImpl.getNewsstandsRepository(singletonCImpl).get(), SingletonCImpl.getUserManager(singletonCImpl).get(),
          SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get(), singletonCImpl.countryCurrencyInteractor(),
          new PaymentAnalytics(SingletonCImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get()), singletonCImpl.bindGoogleIapRepositoryProvider.get(),
          SingletonCImpl.getProjectIdProvider(singletonCImpl).get(), SingletonCImpl.getApplicationIdProvider(singletonCImpl).get());
    }

    /**
     * New per call over the AppDatabase newsstands store and the user manager. Several interactors
     * above each get their own.
     */
    CountryCurrencyInteractor countryCurrencyInteractor() {
      return new CountryCurrencyInteractor(newsstandsRepositoryImplProvider.get(), provideUserManager$impl_releaseProvider.get());
    }

    /**
     * Returns the cached manager, the same one that the view models and the magazine profile
     * presenter receive.
     */
    @Override
    public PaymentsManager paymentsManager() {
      return providePaymentsManagerProvider.get();
    }

    static Provider<EventManager> getEventManager(SingletonCImpl component) {
      return component.eventManagerProvider;
    }

    static Provider<CoroutineDispatchers> getCoroutineDispatchersProvider(SingletonCImpl component) {
      return component.provideCoroutineDispatchersProvider;
    }

    @Override
    public void injectCalnovoApplication(CalnovoApplication application) {
      injectCalnovoApplication2(application);
    }

    /**
     * Sets three fields in order: the config, a new initializer carrying a new set of app
     * initializers, and a DisplayPreferencesInteractor separate from the one the reader host got.
     */
    private CalnovoApplication injectCalnovoApplication2(CalnovoApplication application) {
      CalnovoApplicationMembersInjector.injectConfigurationRepository(application, provideConfigurationRepository$impl_releaseProvider.get());
      CalnovoApplicationMembersInjector.injectInitializer(application, calnovoApplicationInitializer());
      CalnovoApplicationMembersInjector.injectDisplayPreferencesInteractor(application, displayPreferencesInteractor());
      return application;
    }

    @Override
    public CoroutineDispatchers coroutineDispatchers() {
      return provideCoroutineDispatchersProvider.get();
    }

    @Override
    public CalnovoProEngine engineManager() {
      return provideCalnovoEngineProvider.get();
    }

    /**
     * Not cached. Each call makes a new initializer over the LegacyDatabase provider (not its
     * value) and the reader-module preferences.
     */
    @Override
    public LegacyDatabaseInitializer legacyDatabaseInitializer() {
      return new LegacyDatabaseInitializer(legacyDatabaseProvider, providePreferencesProvider.get());
    }

    @Override
    public FileSystemRepository fileSystemRepository() {
      return provideFileSystemRepositoryProvider.get();
    }

    @Override
    public UserRepository userRepository() {
      return provideUserRepositoryProvider.get();
    }

    @Override
    public CalnovoProPreferences preferencesManager() {
      return provideCalnovoPreferencesProvider.get();
    }

    @Override
    public CalnovoProReader calnovoProReader() {
      return provideCalnovoReaderProvider.get();
    }

    @Override
    public CalnovoProAuth authManager() {
      return provideCalnovoAuthProvider.get();
    }

    @Override
    public CalnovoProContent contentManager() {
      return contentManagerProvider.get();
    }

    /**
     * An empty set, so no value is bound for this Hilt flag.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.of();
    }

    /**
     * Each retained component made here gets its own NavigationDispatcher.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }


    /**
     * Creates the singleton binding chosen by id. The cached ids are wrapped in DoubleCheck at
     * their fields, so this switch runs once for each of them.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      /**
       * Ids below 100. The casts here are unchecked, so a wrong pairing of id and field shows up
       * as ClassCastException where the value is used, not here.
       */
      private T get0() {
        switch (id) {
          // The config (id 0) needs the remote config (id 1), so building the config first also
          // builds the remote config.
          case 0: return (T) ConfigurationModule_ProvideRemoteConfigFactory.provideRemoteConfig(SingletonCImpl.getConfigurationModule(singletonCImpl), ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), (FirebaseRemoteConfig) SingletonCImpl.provideFirebaseRemoteConfigProvider(singletonCImpl).get());
          case 1: return (T) ApplicationModule_ProvideFirebaseRemoteConfig$app_releaseFactory.provideFirebaseRemoteConfig$app_release(SingletonCImpl.getApplicationModule(singletonCImpl));
          case 4: return (T) AppDatabaseModule_ProvideDatabaseFactory.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
          // User preferences from AndroidResourcesModule, distinct from the reader-module
          // preferences of case 17.
          case 5: return (T) AndroidResourcesModule_ProvideUserPreferencesFactory.provideUserPreferences(SingletonCImpl.getAndroidResourcesModule(singletonCImpl), ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
          // The app's adapter shares getDefaultHttpClientProvider with AuthRetrofit and the reader
          // SDK adapter. Changing that client's setup changes all three.
          // The saved-articles interactor is held lazily. Building the initializer resolves only
          // the publication config, not the interactor's repository, user manager and event
          // manager.
          case 6: return (T) new LibrarySavedArticlesInitializer((PublicationConfig) SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get(), DoubleCheck.lazy(SingletonCImpl.getLibrarySavedArticlesInteractorProvider(singletonCImpl)));
          // The interactor behind the saved-articles initializer. It reaches saved articles
          // through the repository of case 8.
          case 7: return (T) new LibrarySavedArticlesInteractor((LibraryStore) SingletonCImpl.getSavedArticlesRepositoryImplProvider(singletonCImpl).get(), (PublicationConfig) SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get(), (UserManagerRepository) SingletonCImpl.getUserManager(singletonCImpl).get(), (EventManager) SingletonCImpl.getEventManager(singletonCImpl).get());
          // Combines the AppDatabase, a new SavedArticlesService on the app adapter, and the user
          // preferences.
          case 8: return (T) new SavedArticlesRepositoryImpl((AppDatabase) SingletonCImpl.databaseProvider(singletonCImpl).get(), SingletonCImpl.getSavedArticlesService(singletonCImpl), (SharedPreferences) SingletonCImpl.getUserPreferences(singletonCImpl).get());
          // The app adapter needs AuthInterceptors (12), which need a TokenInteractor over
          // TokenRepositoryImpl (13), which needs AuthRetrofit (14) and DeviceRepository (16).
          // AuthRetrofit needs only the client (15), so resolving the adapter ends there instead
          // of looping back to itself.
          case 9: return (T) ApplicationModule_ProvideRetrofitAdapter$app_releaseFactory.provideRetrofitAdapter$app_release(SingletonCImpl.getApplicationModule(singletonCImpl), ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), (AuthInterceptors) SingletonCImpl.getAuthInterceptorsProvider(singletonCImpl).get(), (OkHttpClient) SingletonCImpl.getDefaultHttpClientProvider(singletonCImpl).get());
          // A new TokenInteractor over the cached token repository.
          case 12: return (T) new AuthInterceptors(SingletonCImpl.getTokenInteractor(singletonCImpl));
          case 13: return (T) new TokenRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), (AuthRetrofit) SingletonCImpl.getAuthRetrofitProvider(singletonCImpl).get(), (DeviceRepository) SingletonCImpl.getDeviceRepositoryProvider(singletonCImpl).get());
          // AuthRetrofit gets only the shared HTTP client. It is the one network
          // wrapper here built without AuthInterceptors, unlike the two Retrofit adapters in cases
          // 9 and 64.
          case 14: return (T) new AuthRetrofit((OkHttpClient) SingletonCImpl.getDefaultHttpClientProvider(singletonCImpl).get());
          // The one OkHttpClient that AuthRetrofit and both Retrofit adapters share.
          case 15: return (T) ReaderModule_ProvideDefaultHttpClient$readersdk_releaseFactory.provideDefaultHttpClient$readersdk_release(SingletonCImpl.getReaderModule(singletonCImpl));
          case 11: return (T) ReaderModule_ProvideApiConfigurationFactory.provideApiConfiguration(SingletonCImpl.getReaderModule(singletonCImpl));
          // Device data goes to the reader-module preferences from case 17.
          case 16: return (T) new DeviceRepository(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), (SharedPreferences) SingletonCImpl.getPreferences(singletonCImpl).get());
          case 17: return (T) ReaderModule_ProvidePreferencesFactory.providePreferences(SingletonCImpl.getReaderModule(singletonCImpl), ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
          // The project id, read from ApplicationModule with the context and boxed. It is cached,
          // so the module is asked once.
          case 18: return (T) Integer.valueOf(SingletonCImpl.getApplicationModule(singletonCImpl).provideProjectId$app_release(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl))));
          // The user manager combines the user preferences with UserRepositoryImpl as its
          // SessionStore. Resolving it builds the AppDatabase.
          case 19: return (T) ConfigurationModule_ProvideUserManagerFactory.provideUserManager(SingletonCImpl.getConfigurationModule(singletonCImpl), (SharedPreferences) SingletonCImpl.getUserPreferences(singletonCImpl).get(), (SessionStore) SingletonCImpl.getUserRepositoryImplProvider(singletonCImpl).get());
          case 20: return (T) new UserRepositoryImpl((AppDatabase) SingletonCImpl.databaseProvider(singletonCImpl).get());
          case 21: return (T) new EventManager();
          // The SDK facade needs no inputs from the graph.
          case 25: return (T) SingletonCImpl.getApplicationModule(singletonCImpl).provideCalnovoSdkRepository$app_release();
          case 24: return (T) new ReaderConfigurationRepositoryImpl((PublicationConfig) SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get(), (SharedPreferences) SingletonCImpl.getUserPreferences(singletonCImpl).get(), (CalnovoSdk) singletonCImpl.provideCalnovoSdkRepository$app_releaseProvider.get());
          // Depends on saved articles (case 36), which builds the saved-articles repository and,
          // through it, the app adapter and the auth chain.
          case 31: return (T) new SearchResultsInteractor((NewsstandsService) SingletonCImpl.getBindNewsstandsRepositoryProvider(singletonCImpl).get(), (AccountStore) SingletonCImpl.getNewsstandsRepositoryProvider(singletonCImpl).get(), (PublicationConfig) SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get(), (SavedArticlesInteractor) SingletonCImpl.getSavedArticlesInteractorProvider(singletonCImpl).get());
          // The ReaderManager exposed as calnovoProReader(): the issue reader interactor, the SDK
          // content provider, the content manager and the search repository, plus a new
          // SdkNavigator and ArticleNavigator.
          case 61: return (T) new ReaderManager((IssueDownloaderInteractor) singletonCImpl.provideIssueReaderInteractorProvider.get(), (SdkContentProvider) singletonCImpl.bindSdkContentProvider.get(), (CalnovoProContent) singletonCImpl.contentManagerProvider.get(), (ReaderSearchRepository) singletonCImpl.readerSearchRepositoryImplProvider.get(), new SdkNavigator(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl))), SingletonCImpl.getArticleNavigator(singletonCImpl));
          case 58: return (T) new ArchiveInteractor((NewsstandsService) SingletonCImpl.getBindNewsstandsRepositoryProvider(singletonCImpl).get(), (LibraryIssueRepositoryImpl) singletonCImpl.libraryIssueRepositoryImplProvider.get(), (UserManagerRepository) SingletonCImpl.getUserManager(singletonCImpl).get());
          // TokenCallbackImpl needs a new AccountInteractor. Callers in this file reach it through
          // DoubleCheck.lazy, so the account graph is built only when the callback is first used.
          case 44: return (T) new TokenCallbackImpl(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), SingletonCImpl.getAccountInteractor(singletonCImpl), SingletonCImpl.getAuthAnalytics(singletonCImpl));
          case 45: return (T) new RecentSearchRepository(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
          // LibraryPreferencesDataSource is the binding behind LibraryConfigurationRepository.
          case 51: return (T) new LibraryPreferencesDataSource((PublicationConfig) SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get(), (SharedPreferences) SingletonCImpl.getUserPreferences(singletonCImpl).get());
          case 57: return (T) new SyncLibraryServiceRepository(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), (SharedPreferences) SingletonCImpl.getUserPreferences(singletonCImpl).get());

          case 26: return (T) ConfigurationModule_ProvideResourcesRepositoryFactory.provideResourcesRepository(SingletonCImpl.getConfigurationModule(singletonCImpl), (Resources) SingletonCImpl.getResources(singletonCImpl).get());
          case 27: return (T) AndroidResourcesModule_ProvideResourcesFactory.provideResources(SingletonCImpl.getAndroidResourcesModule(singletonCImpl), ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
          case 28: return (T) new ReflectionManager();
          // A plain Analytics with no inputs, cached at its field as the app's only instance.
          case 29: return (T) new Analytics();
          // Project, application and directory ids, in that order; all three are Integer.
          case 32: return (T) new NewsstandsServiceImpl((RetrofitAdapter) SingletonCImpl.getRetrofitAdapterNetworkProvider(singletonCImpl).get(), (Integer) SingletonCImpl.getProjectIdProvider(singletonCImpl).get(), (Integer) SingletonCImpl.getApplicationIdProvider(singletonCImpl).get(), (Integer) SingletonCImpl.getDirectoryIdProvider(singletonCImpl).get());
          case 33: return (T) Integer.valueOf(SingletonCImpl.getApplicationModule(singletonCImpl).provideApplicationId$app_release(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl))));
          case 34: return (T) Integer.valueOf(SingletonCImpl.getApplicationModule(singletonCImpl).provideDirectoryId$app_release(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl))));
          // The local store over AppDatabase, paired with the remote newsstands service.
          case 35: return (T) new NewsstandsRepositoryImpl((AppDatabase) SingletonCImpl.databaseProvider(singletonCImpl).get(), (NewsstandsService) SingletonCImpl.getBindNewsstandsRepositoryProvider(singletonCImpl).get());
          case 36: return (T) new SavedArticlesInteractor(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)), (LibraryStore) SingletonCImpl.getSavedArticlesRepositoryImplProvider(singletonCImpl).get(), (UserManagerRepository) SingletonCImpl.getUserManager(singletonCImpl).get(), (PublicationConfig) SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get(), SingletonCImpl.getArticleAnalytics(singletonCImpl), (EventManager) SingletonCImpl.getEventManager(singletonCImpl).get(), (CoroutineDispatchers) SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get());
          case 37: return (T) ReaderModule_ProvideCoroutineDispatchersFactory.provideCoroutineDispatchers(SingletonCImpl.getReaderModule(singletonCImpl));
          case 39: return (T) new FeaturedArticlesServiceImpl((NewsstandsService) SingletonCImpl.getBindNewsstandsRepositoryProvider(singletonCImpl).get());
          case 40: return (T) new LatestNewsServiceImpl((RetrofitAdapter) SingletonCImpl.getRetrofitAdapterNetworkProvider(singletonCImpl).get());
          case 41: return (T) new ConsentInteractor((PublicationConfig) SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get(), (ConsentRepository) SingletonCImpl.getConsentRepositoryProvider(singletonCImpl).get(), (AnalyticsTrackerManager) SingletonCImpl.getAnalyticsTrackerManager(singletonCImpl).get());
          case 42: return (T) new ConsentRepository((SharedPreferences) SingletonCImpl.getPreferences(singletonCImpl).get());
          case 43: return (T) new AnalyticsTrackerManager((UserManagerRepository) SingletonCImpl.getUserManager(singletonCImpl).get(), (PublicationConfig) SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get(), (ReflectionManager) SingletonCImpl.getReflectionManager(singletonCImpl).get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
          // Reads the user-manager field directly instead of through getUserManager; it is the
          // same cached provider.
          case 46: return (T) new EntitlementServiceImpl((RetrofitAdapter) SingletonCImpl.getRetrofitAdapterNetworkProvider(singletonCImpl).get(), (Integer) SingletonCImpl.getProjectIdProvider(singletonCImpl).get(), singletonCImpl.provideUserManager$impl_releaseProvider.get());
          case 47: return (T) ReaderModule_ProvideConnectivityRepositoryFactory.provideConnectivityRepository(SingletonCImpl.getReaderModule(singletonCImpl), ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
          case 49: return (T) new YuspRepositoryImpl((UserManagerRepository) SingletonCImpl.getUserManager(singletonCImpl).get(), (DeviceRepository) SingletonCImpl.getDeviceRepositoryProvider(singletonCImpl).get());
          case 50: return (T) new LibraryIssueRepositoryImpl((AppDatabase) SingletonCImpl.databaseProvider(singletonCImpl).get());
          case 53: return (T) new DeviceLimitService((RetrofitAdapter) SingletonCImpl.getRetrofitAdapterNetworkProvider(singletonCImpl).get(), (Integer) SingletonCImpl.getProjectIdProvider(singletonCImpl).get());
          // Passes the one-element set of auth repositories and Optional.empty() as the second
          // argument.
          case 54: return (T) new AuthRepositoryRegistry(SingletonCImpl.provideAuthRepositoryProvider(singletonCImpl), Optional.empty());
          case 55: return (T) new ZenithRepository((ZenithWelcomeRenderer) SingletonCImpl.zenithWelcomeRendererProvider(singletonCImpl).get());
          case 56: return (T) new ZenithWelcomeRenderer();
          case 60: return (T) new NetworkCache(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
          // The issue reader interactor needs the IssueService (63), the SDK UserRepository (65),
          // the request factory (66), the download service interactor (68) and the password
          // repository (70).
          case 62: return (T) ReaderModule_ProvideIssueReaderInteractorFactory.provideIssueReaderInteractor(SingletonCImpl.getReaderModule(singletonCImpl), (IssueService) SingletonCImpl.getIssueServiceProvider(singletonCImpl).get(), (UserRepository) SingletonCImpl.getUserRepositoryProvider(singletonCImpl).get(), (DownloadIssueRequestFactory) SingletonCImpl.getDownloadIssueRequestFactoryProvider(singletonCImpl).get(), (DownloadServiceInteractor) SingletonCImpl.getDownloadServiceInteractorProvider(singletonCImpl).get(), (PdfPasswordRepository) SingletonCImpl.getPdfPasswordRepositoryProvider(singletonCImpl).get());
          // An IssueService built on the reader adapter (64) and the API configuration (11).
          case 63: return (T) ReaderModule_IssueRepositoryFactory.issueRepository(SingletonCImpl.getReaderModule(singletonCImpl), (RetrofitAdapter) SingletonCImpl.getRetrofitAdapter(singletonCImpl).get(), (CalnovoApiConfiguration) SingletonCImpl.getApiConfiguration(singletonCImpl).get());
          // Same API configuration, interceptors and default client as the app side, plus
          // a NetworkCache. Only this adapter receives the cache.
          case 64: return (T) ReaderModule_ProvideRetrofitAdapterFactory.provideRetrofitAdapter(SingletonCImpl.getReaderModule(singletonCImpl), (CalnovoApiConfiguration) SingletonCImpl.getApiConfiguration(singletonCImpl).get(), (NetworkCache) SingletonCImpl.getNetworkCache(singletonCImpl).get(), (AuthInterceptors) SingletonCImpl.getAuthInterceptorsProvider(singletonCImpl).get(), (OkHttpClient) SingletonCImpl.getDefaultHttpClientProvider(singletonCImpl).get());
          // The SDK's UserRepository over the reader-module preferences and a module configuration
          // made on this build.
          case 65: return (T) ReaderModule_ProvideUserRepositoryFactory.provideUserRepository(SingletonCImpl.getReaderModule(singletonCImpl), (SharedPreferences) SingletonCImpl.getPreferences(singletonCImpl).get(), ReaderModule_ProvideConfigurationFactory.provideConfiguration(SingletonCImpl.getReaderModule(singletonCImpl)));
          case 66: return (T) ReaderModule_ProvideDownloadIssueRequestFactoryFactory.provideDownloadIssueRequestFactory(SingletonCImpl.getReaderModule(singletonCImpl), (ReaderConfigurationRepository) SingletonCImpl.getProviderConfigurationRepositoryProvider(singletonCImpl).get());
          case 67: return (T) ReaderModule_ProviderConfigurationRepositoryFactory.providerConfigurationRepository(SingletonCImpl.getReaderModule(singletonCImpl));
          case 68: return (T) ReaderModule_ProvideDownloadServiceInteractorFactory.provideDownloadServiceInteractor(SingletonCImpl.getReaderModule(singletonCImpl), (ConnectivityRepository) SingletonCImpl.getConnectivityRepositoryProvider(singletonCImpl).get(), (DownloaderLauncher) SingletonCImpl.getDownloaderLauncherProvider(singletonCImpl).get(), (ReaderConfigurationRepository) SingletonCImpl.getProviderConfigurationRepositoryProvider(singletonCImpl).get());
          case 69: return (T) ReaderModule_ProvideDownloaderLauncherFactory.provideDownloaderLauncher(SingletonCImpl.getReaderModule(singletonCImpl), ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
          case 70: return (T) ReaderModule_ProvidePdfPasswordRepositoryFactory.providePdfPasswordRepository(SingletonCImpl.getReaderModule(singletonCImpl), (RetrofitAdapter) SingletonCImpl.getRetrofitAdapter(singletonCImpl).get(), (UserRepository) SingletonCImpl.getUserRepositoryProvider(singletonCImpl).get(), (EncryptedPreferences) SingletonCImpl.getEncryptedPreferencesProvider(singletonCImpl).get());
          case 71: return (T) ReaderModule_ProvideEncryptedPreferences$readersdk_releaseFactory.provideEncryptedPreferences$readersdk_release(SingletonCImpl.getReaderModule(singletonCImpl), ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
          // Eight inputs, the SdkDatabase, the file system and six SDK repositories, all cached,
          // so the content provider shares them with the downloader engine.
          case 72: return (T) new SdkContentProviderImpl((SdkDatabase) SingletonCImpl.getDatabaseProvider(singletonCImpl).get(), (FileSystemRepository) SingletonCImpl.getFileSystemRepositoryProvider(singletonCImpl).get(), (PublicationRepository) SingletonCImpl.getPublicationRepository(singletonCImpl).get(), (IssueRepository) SingletonCImpl.getIssueRepository(singletonCImpl).get(), (BookmarkStoryRepository) SingletonCImpl.getBookmarkStoryRepository(singletonCImpl).get(), (BookmarkPdfRepository) SingletonCImpl.getBookmarkPdfRepository(singletonCImpl).get(), (DownloadMetadataRepository) SingletonCImpl.getDownloadMetadataRepository(singletonCImpl).get(), (DownloadPriorityRepository) SingletonCImpl.getDownloadPriorityRepository(singletonCImpl).get());
          // The SdkDatabase. Every SDK repository case takes it.
          case 73: return (T) DatabaseModule_Companion_ProvideDatabaseFactory.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
          case 74: return (T) ReaderModule_ProvideFileSystemRepositoryFactory.provideFileSystemRepository(SingletonCImpl.getReaderModule(singletonCImpl), ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
          case 75: return (T) new PublicationRepository((SdkDatabase) SingletonCImpl.getDatabaseProvider(singletonCImpl).get());
          case 76: return (T) new IssueRepository((SdkDatabase) SingletonCImpl.getDatabaseProvider(singletonCImpl).get());
          case 77: return (T) new BookmarkStoryRepository((SdkDatabase) SingletonCImpl.getDatabaseProvider(singletonCImpl).get());
          case 78: return (T) new BookmarkPdfRepository((SdkDatabase) SingletonCImpl.getDatabaseProvider(singletonCImpl).get());
          case 79: return (T) new DownloadMetadataRepository((SdkDatabase) SingletonCImpl.getDatabaseProvider(singletonCImpl).get());
          case 80: return (T) new DownloadPriorityRepository((SdkDatabase) SingletonCImpl.getDatabaseProvider(singletonCImpl).get());
          // The downloader, issue repository, SDK content provider and file system come from the
          // same providers that CalnovoReader and SdkContentProviderImpl use. The bookmark
          // interactor comes from a direct call.
          case 81: return (T) new ContentManager((DownloadServiceInteractor) SingletonCImpl.getDownloadServiceInteractorProvider(singletonCImpl).get(), (IssueDownloaderInteractor) SingletonCImpl.getIssueReaderInteractor(singletonCImpl).get(), (IssueRepository) SingletonCImpl.getIssueRepository(singletonCImpl).get(), (CalnovoProPreferences) SingletonCImpl.getCalnovoPreferences(singletonCImpl).get(), (SdkContentProvider) SingletonCImpl.getBindSdkContentProvider(singletonCImpl).get(), (FileSystemRepository) SingletonCImpl.getFileSystemRepositoryProvider(singletonCImpl).get(), SingletonCImpl.getBookmarkInteractor(singletonCImpl), (CoroutineDispatchers) SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get(), (EventManager) SingletonCImpl.getEventManager(singletonCImpl).get());
          // The preferences need the engine (83), which needs the download service interactor
          // (68), which in turn needs connectivity, the launcher and the provider configuration.
          case 82: return (T) ReaderModule_ProvideCalnovoPreferencesFactory.provideCalnovoPreferences(SingletonCImpl.getReaderModule(singletonCImpl), (UserRepository) SingletonCImpl.getUserRepositoryProvider(singletonCImpl).get(), (ConnectivityRepository) SingletonCImpl.getConnectivityRepositoryProvider(singletonCImpl).get(), (CalnovoProEngine) SingletonCImpl.getCalnovoEngineProvider(singletonCImpl).get(), (Analytics) SingletonCImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get(), ReaderModule_ProvideConfigurationFactory.provideConfiguration(SingletonCImpl.getReaderModule(singletonCImpl)));
          case 83: return (T) ReaderModule_ProvideCalnovoEngineFactory.provideCalnovoEngine(SingletonCImpl.getReaderModule(singletonCImpl), (DownloadServiceInteractor) SingletonCImpl.getDownloadServiceInteractorProvider(singletonCImpl).get());
          case 84: return (T) ReaderModule_BookmarkRepositoryFactory.bookmarkRepository(SingletonCImpl.getReaderModule(singletonCImpl), (RetrofitAdapter) SingletonCImpl.getRetrofitAdapter(singletonCImpl).get(), (UserRepository) SingletonCImpl.getUserRepositoryProvider(singletonCImpl).get());
          case 85: return (T) new PdfPageRepository((SdkDatabase) SingletonCImpl.getDatabaseProvider(singletonCImpl).get());
          case 86: return (T) new ReaderSearchRepositoryImpl((HtmlCleanerInteractor) SingletonCImpl.getHtmlCleanerInteractorProvider(singletonCImpl).get(), (FileSystemRepository) SingletonCImpl.getFileSystemRepositoryProvider(singletonCImpl).get(), (StoryRepository) SingletonCImpl.getStoryRepositoryProvider(singletonCImpl).get(), (StorySearchContentRepository) SingletonCImpl.getStorySearchContentRepositoryProvider(singletonCImpl).get());
          case 87: return (T) ReaderModule_ProvideHtmlCleanerInteractorFactory.provideHtmlCleanerInteractor(SingletonCImpl.getReaderModule(singletonCImpl));
          case 89: return (T) new StoryRepository((SdkDatabase) SingletonCImpl.getDatabaseProvider(singletonCImpl).get());
          case 90: return (T) new StorySearchContentRepository((SdkDatabase) SingletonCImpl.getDatabaseProvider(singletonCImpl).get());
          case 91: return (T) ReaderModule_ProvideCalnovoAuthFactory.provideCalnovoAuth(SingletonCImpl.getReaderModule(singletonCImpl), (UserRepository) SingletonCImpl.getUserRepositoryProvider(singletonCImpl).get(), (DownloadServiceInteractor) SingletonCImpl.getDownloadServiceInteractorProvider(singletonCImpl).get(), (Analytics) SingletonCImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get(), SingletonCImpl.getBookmarkInteractor(singletonCImpl), (CoroutineDispatchers) SingletonCImpl.getCoroutineDispatchersProvider(singletonCImpl).get());
          // Unlike its neighbours, LegacyDatabase receives the analytics provider itself rather
          // than a value from get(), so analytics is resolved whenever LegacyDatabase asks for it.
          // The token callback's provider is handed over lazily.
          case 92: return (T) new LegacyDatabase(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)), SingletonCImpl.getSdkLegacyMigrations(singletonCImpl), DoubleCheck.lazy(() -> SingletonCImpl.getTokenCallbackProvider(singletonCImpl)), SingletonCImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl));
          // The reader SDK's migrations. Both the SDK database and
          // the API configuration are held lazily, so neither is built when the migrations object
          // is.
          case 93: return (T) new com.calnovo.sdk.base.data.db.legacy.LegacyMigrations(DoubleCheck.lazy(SingletonCImpl.getDatabaseProvider(singletonCImpl)), DoubleCheck.lazy(SingletonCImpl.getApiConfiguration(singletonCImpl)));
          case 94: return (T) new ConnectivityServiceConnection();
          case 95: return (T) new FulfillmentServiceImpl((RetrofitAdapter) SingletonCImpl.getRetrofitAdapterNetworkProvider(singletonCImpl).get());
          // Project id first, application id second. As in the newsstands service, both are
          // Integer, so only this order keeps them apart.
          // The featured-articles and latest-news services are held lazily. The account store,
          // user manager, analytics, config and resources are resolved at once.
          case 38: return (T) new ArticlesInteractor(DoubleCheck.lazy(SingletonCImpl.getBindFeaturedArticlesRepositoryProvider(singletonCImpl)), DoubleCheck.lazy(SingletonCImpl.getBindLatestNewsRepositoryProvider(singletonCImpl)), (AccountStore) SingletonCImpl.getNewsstandsRepositoryProvider(singletonCImpl).get(), (UserManagerRepository) SingletonCImpl.getUserManager(singletonCImpl).get(), SingletonCImpl.getArticleAnalytics(singletonCImpl), (PublicationConfig) SingletonCImpl.getConfigurationRepositoryProvider(singletonCImpl).get(), (ResourcesRepository) SingletonCImpl.getResourcesRepositoryProvider(singletonCImpl).get());
          // The converter depends on saved articles, so any list presenter that takes it triggers
          // the saved-articles chain.
          case 96: return (T) new NewsstandsConverter((SavedArticlesInteractor) SingletonCImpl.getSavedArticlesInteractorProvider(singletonCImpl).get());
          // Project id, then application id.
          case 97: return (T) new CommerceServiceImpl((RetrofitAdapter) SingletonCImpl.getRetrofitAdapterNetworkProvider(singletonCImpl).get(), (Integer) SingletonCImpl.getProjectIdProvider(singletonCImpl).get(), (Integer) SingletonCImpl.getApplicationIdProvider(singletonCImpl).get());
          // An id under 100 without a case here, such as 2, fails with AssertionError.
          default: throw new AssertionError(id);
        }
      }

      /**
       * Ids from 100 to 199.
       */
      private T get1() {
        switch (id) {
          // NotificationManagerCompat.from wraps the application context whenever this case runs;
          // the binding is cached, so that happens once.
          case 125: return (T) new PushNotificationManager(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), (Resources) SingletonCImpl.getResources(singletonCImpl).get(), NotificationManagerCompat.from(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl))));
          // Reads the SDK database repositories straight from their fields.
          case 105: return (T) new ContentOwnerMigrationRepositoryImpl((IssueRepository) singletonCImpl.issueRepositoryProvider2.get(), (BookmarkStoryRepository) singletonCImpl.bookmarkStoryRepositoryProvider.get(), (BookmarkPdfRepository) singletonCImpl.bookmarkPdfRepositoryProvider.get());
          case 104: // com.calnovo.services.service.AuthenticationServiceImpl 
          // Here the application id comes before the project id, the reverse of the commerce and
          // newsstands services. Both are Integer, so only the constructor's parameter order tells
          // them apart.
          return (T) new AuthenticationServiceImpl((RetrofitAdapter) SingletonCImpl.getRetrofitAdapterNetworkProvider(singletonCImpl).get(),
              (Integer) SingletonCImpl.getApplicationIdProvider(singletonCImpl).get(),
              (Integer) SingletonCImpl.getProjectIdProvider(singletonCImpl).get());

          case 107: // com.calnovo.services.version.VersionServiceImpl 
          return (T) new VersionServiceImpl((VersionApi) SingletonCImpl.getVersionApiProvider(singletonCImpl).get());

          case 108:
          // The version API, built on the app adapter.
          return (T) VersionApiModule_ProvideVersionApiFactory.provideVersionApi(SingletonCImpl.getVersionApiModule(singletonCImpl), SingletonCImpl.getRetrofitAdapterNetworkProvider(singletonCImpl).get());

          case 115:
          return (T) new ConsentAnalytics(SingletonCImpl.getBindCalnovoAnalyticsRepositoryProvider(singletonCImpl).get());

          case 119:
          return (T) new StoryPdfRepository((SdkDatabase) SingletonCImpl.getDatabaseProvider(singletonCImpl).get());

          case 121:
          return (T) new StoryImageRepository((SdkDatabase) SingletonCImpl.getDatabaseProvider(singletonCImpl).get());

          case 123:
          return (T) new CategoryRepositoryImpl((AppDatabase) SingletonCImpl.databaseProvider(singletonCImpl).get(),
              (NewsstandsService) SingletonCImpl.getBindNewsstandsRepositoryProvider(singletonCImpl).get());

          case 124: // com.calnovo.sdk.base.data.db.features.ads.AdRepository 
          return (T) new AdRepository((SdkDatabase) SingletonCImpl.getDatabaseProvider(singletonCImpl).get());

          case 128:
          // Exposed as KeyIndexLookup through bindCountriesRepositoryProvider.
          return (T) new ResourceCodeResolver(SingletonCImpl.getResources(singletonCImpl).get());

          // The Zenith client id is the directory id: projectId, applicationId, directoryId.
          case 129: // com.calnovo.auth.zenith.data.api.ZenithAuthService 
          return (T) new ZenithAuthService((RetrofitAdapter) SingletonCImpl.getRetrofitAdapterNetworkProvider(singletonCImpl).get(),
              (Integer) SingletonCImpl.getProjectIdProvider(singletonCImpl).get(),
              (Integer) SingletonCImpl.getApplicationIdProvider(singletonCImpl).get(),
              (Integer) SingletonCImpl.getDirectoryIdProvider(singletonCImpl).get());

          case 130:
          return (T) ReaderModule_ProvideDownloaderInteractorFactory.provideDownloaderInteractor(SingletonCImpl.getReaderModule(singletonCImpl),
              (DownloaderEngine) SingletonCImpl.getDownloaderEngineProvider(singletonCImpl).get(),
              (DownloadPriorityRepository) SingletonCImpl.getDownloadPriorityRepositoryProvider(singletonCImpl).get(),
              (IssueRepository) SingletonCImpl.getIssueRepositoryProvider(singletonCImpl).get());

          case 131: // com.calnovo.sdk.downloader.DownloaderEngine 
          // Thirteen inputs: the SdkDatabase, connectivity, the file system, the search repository
          // and nine SDK repositories. All are cached, so the engine shares them with the content
          // provider and the readers.
          return (T) new DownloaderEngine((SdkDatabase) SingletonCImpl.getDatabaseProvider(singletonCImpl).get(),
              (ConnectivityRepository) SingletonCImpl.getConnectivityRepositoryProvider(singletonCImpl).get(),
              (FileSystemRepository) SingletonCImpl.getFileSystemRepositoryProvider(singletonCImpl).get(),
              (ReaderSearchRepository) SingletonCImpl.getReaderSearchRepositoryProvider(singletonCImpl).get(),
              (PublicationRepository) SingletonCImpl.getPublicationRepositoryProvider(singletonCImpl).get(),
              (IssueRepository) SingletonCImpl.getIssueRepositoryProvider(singletonCImpl).get(),
              (StoryRepository) SingletonCImpl.getStoryRepositoryProvider(singletonCImpl).get(),
              (AdRepository) SingletonCImpl.getAdRepositoryProvider(singletonCImpl).get(),
              (StoryImageRepository) SingletonCImpl.getStoryImageRepositoryProvider(singletonCImpl).get(),
              (StoryPdfRepository) SingletonCImpl.getStoryPdfRepositoryProvider(singletonCImpl).get(),
              (PdfPageRepository) SingletonCImpl.getPdfPageRepositoryProvider(singletonCImpl).get(),
              (DownloadMetadataRepository) SingletonCImpl.getDownloadMetadataRepositoryProvider(singletonCImpl).get(),
              (DownloadPriorityRepository) SingletonCImpl.getDownloadPriorityRepositoryProvider(singletonCImpl).get());

          case 132:
          return (T) ReaderModule_ProvideDownloaderListenerInteractorFactory.provideDownloaderListenerInteractor(SingletonCImpl.getReaderModule(singletonCImpl));

          case 133:
          return (T) ReaderModule_ProvideNotificationRepositoryFactory.provideNotificationRepository(SingletonCImpl.getReaderModule(singletonCImpl),
              ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));

          // Ids from 100 to 199 without a case fail here.
          default: throw new AssertionError(id);
        }
      }

      // Ids 0-99 are served by get0, ids 100-199 by get1.
      @Override
      public T get() {
        // Integer division picks the group. Id 129 gives 1 and goes to get1, id 97 gives 0 and
        // goes to get0, and id 250 gives 2 and throws. A negative id such as -5 also gives 0, so
        // it reaches get0 and fails in its default branch.
        int switchGroup = id / 100;
        if (switchGroup != 0) {
          if (switchGroup != 1) {
            throw new AssertionError(id);
          }
          return get1();
        }
        return get0();
      }
    }
  }
}
