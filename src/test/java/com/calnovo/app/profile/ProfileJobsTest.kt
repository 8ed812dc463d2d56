/*
 * Tests the profile's view models, built by hand with real collaborators that talk to StubBackend.
 * The session is kept in memory: signIn signs in on the backend and then records credentials in
 * both the session and the user manager. An account store with no accounts completes the setup.
 * nextScreen attaches a new WebViewActivity to the shared NavigationDispatcher, runs an action and
 * returns the first activity that the navigators start from it. waitFor idles the main looper
 * until a condition holds. Tests that check persistence build a second view model and expect it to
 * read back the changed value.
 */
package com.calnovo.app.profile

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.config.ResourceAppConfig
import app.model.Credentials
import app.notifications.NotificationPreferencesUseCase
import app.repository.SessionStore
import app.resources3.ResourceStringProvider
import analytics.Analytics
import appinfo.AppInformationRepository
import app.more.analytics.MoreAnalytics
import com.calnovo.app.base.navigator.ExternalLinksNavigator
import com.calnovo.app.base.navigator.WebViewNavigator
import com.calnovo.app.base.presentation.activity.WebViewActivity
import com.calnovo.app.profile.about.main.presentation.AboutViewModel
import com.calnovo.app.profile.account.devices.data.DeviceLimitRepositoryImpl
import com.calnovo.app.profile.account.devices.presentation.DevicesViewModel
import com.calnovo.app.profile.main.navigator.ProfileNavigator
import com.calnovo.app.profile.main.presentation.view.NavigationListScreen
import com.calnovo.app.profile.main.presentation.view.ProfileViewModel
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationActivity
import com.calnovo.app.issue.main.navigator.IssueListNavigator
import com.calnovo.app.purchases.main.presentation.activity.GiapMigrationInfoActivity
import com.calnovo.app.purchases.navigation.PurchasesNavigator
import app.config.ResourceCodeResolver
import app.reader.api.CalnovoSdk
import com.calnovo.app.profile.preferences.reader.presentation.ReaderPreferencesViewModel
import com.calnovo.app.reader.data.ReaderConfigurationRepositoryImpl
import com.calnovo.sdk.texttools.presentation.ReadMode
import app.resources.StringIds
import com.calnovo.app.profile.preferences.notification.presentation.NotificationPreferenceType
import com.calnovo.app.profile.preferences.notification.presentation.NotificationPreferencesMapper
import com.calnovo.app.profile.preferences.notification.presentation.NotificationsPreferencesViewModel
import com.calnovo.app.profile.support.presentation.DeviceMetadataMapper
import com.calnovo.app.profile.support.presentation.SupportViewModel
import com.calnovo.app.profile.zendesk.navigator.ZendeskNavigator
import com.calnovo.auth.domain.AuthAnalytics
import com.calnovo.configuration.domain.repository.user.UserAuthentication
import com.calnovo.core.navigation.NavigationDispatcher
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.sdk.base.domain.connectivity.ConnectivityRepository
import com.calnovo.services.StubBackend
import com.calnovo.services.devicelimit.service.DeviceLimitService
import com.calnovo.services.service.AuthenticationServiceImpl
import devicelimit.DeviceLimitInteractor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import preferences.PreferencesAnalytics
import profile.ProfileInteractor
import requests.LoginRequest
import user.UserManagerRepository

/** The profile's jobs through their view models as the graph builds them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    @get:Rule
    val backend = StubBackend()

    /**
     * A getter, so the context is looked up each time it is used.
     */
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    /**
     * Shared with sessionStore; null means signed out.
     */
    private var session: Credentials? = null
    private val sessionStore = object : SessionStore {
        // flowOf captures the session as it is at the call, so collectors get that snapshot and
        // nothing after it.
        override fun observeSession() = kotlinx.coroutines.flow.flowOf(session)
        override fun getSession() = session
        override suspend fun saveSession(credentials: Credentials) { session = credentials }
        override suspend fun clearSession() { session = null }
    }
    /**
     * Lazy, so the application context is looked up on first use inside a test.
     */
    private val userManager by lazy { UserManagerRepository(app.getSharedPreferences("user", Context.MODE_PRIVATE), sessionStore) }
    private val config by lazy { ResourceAppConfig(app, null) }
    /**
     * One dispatcher serves all navigators, so whichever host nextScreen attached last receives
     * their navigations.
     */
    private val dispatcher = NavigationDispatcher()
    private val profileInteractor by lazy {
        ProfileInteractor(sessionStore, userManager, AppInformationRepository(app), ConnectivityRepository(app), config)
    }

    /**
     * It has no accounts, id 0 and no login; getCurrentAccount throws NoSuchElementException for
     * any caller.
     */
    private val newsstands = object : app.repository.AccountStore {
        override suspend fun saveAccount(accountModel: app.model.AccountModel) = Unit
        override suspend fun findAccountByCountry(countryCode: String) = null
        override suspend fun getCurrentAccountId() = 0
        override suspend fun getAllAccounts() = emptyList<app.model.AccountModel>()
        override suspend fun isLoggedIn() = false
        override suspend fun getCurrentAccount(): app.model.AccountModel = throw NoSuchElementException()
    }

    /**
     * The backend sign-in comes first because its user id goes into the credentials; the user
     * manager is then marked USER.
     */
    private fun signIn(): Long {
        val userId = backend.signIn()
        session = Credentials(userId, "uuid", StubBackend.DEMO_EMAIL)
        userManager.setUserAuthentication(UserAuthentication.USER)
        return userId
    }

    /**
     * At most 500 rounds, which is about 5 s of sleeping, before the test fails with "timed out".
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    /** The screen the next navigation starts, from a screen the dispatcher navigates from. */
    private fun nextScreen(action: () -> Unit): android.content.Intent {
        // The host is only created, not resumed; it just has to be able to start activities.
        val host = Robolectric.buildActivity(WebViewActivity::class.java).create().get()
        dispatcher.attach(host)
        action()
        var next: android.content.Intent? = null
        // nextStartedActivity removes the intent from the queue, so the first start is returned
        // and any later ones are left unread.
        waitFor { next = shadowOf(host).nextStartedActivity; next != null }
        return next!!
    }

    @Test
    fun `the account row signs in when signed out and opens the account when signed in`() {
        val vm = ProfileViewModel(
            ResourceStringProvider(app.resources), userManager, newsstands, config, profileInteractor, ProfileNavigator(app, dispatcher),
            IssueListNavigator(app, dispatcher), MoreAnalytics(Analytics()), ResourceCodeResolver(app.resources), PurchasesNavigator(app, dispatcher),
        )
        // While signed out, the account row's title is the sign-in string.
        assertEquals(app.getString(StringIds.profile_signin), vm.accountTitle)
        assertEquals(AuthenticationActivity::class.java.name, nextScreen { vm.onAccountClick() }.component?.className)

        signIn()
        // refresh makes the view model read the new signed-in state again; it does not pick it up
        // by itself.
        vm.refresh()
        assertEquals(StubBackend.DEMO_EMAIL, vm.accountTitle)
        val account = nextScreen { vm.onAccountClick() }
        // While signed in, the click opens the account list, named by its enum name in the
        // PREFS_SCREEN extra.
        assertEquals(NavigationListScreen.ACCOUNT.name, account.getStringExtra("PREFS_SCREEN"))
    }

    @Test
    fun `a build without Google billing shows a signed-in user the payment information note`() {
        // Delegates every PublicationConfig member to config and changes only the two flags read
        // here.
        val noBilling = object : config.PublicationConfig by config {
            override fun isGiapActive() = false
            override fun isMigrationEnabled() = true
        }
        signIn()
        val vm = ProfileViewModel(
            ResourceStringProvider(app.resources), userManager, newsstands, noBilling, profileInteractor,
            ProfileNavigator(app, dispatcher), IssueListNavigator(app, dispatcher), MoreAnalytics(Analytics()), ResourceCodeResolver(app.resources), PurchasesNavigator(app, dispatcher),
        )
        assertTrue(vm.showGiapMigrationInfo)
        // The started intent is launched as a real activity, so the note's views exist.
        val note = Robolectric.buildActivity(GiapMigrationInfoActivity::class.java, nextScreen { vm.onGiapMigrationClick() }).setup().get()
        val page = note.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as android.view.ViewGroup
        val phrases = listOf(StringIds.payment_information_migration_phrase1, StringIds.payment_information_migration_phrase2, StringIds.payment_information_migration_phrase3)
        // The note's root ViewGroup must hold exactly the three phrase TextViews, in order; any
        // other child fails the cast.
        assertEquals(phrases.map(app::getString), (0 until page.childCount).map { (page.getChildAt(it) as android.widget.TextView).text.toString() })
    }

    @Test
    fun `the devices screen shows this device apart from the others and signs another one out`() {
        signIn()
        runBlocking {
            // A second login from device "tablet-2" gives the account one device besides this one.
            backend.zenithAuthService.login(LoginRequest(StubBackend.DEMO_EMAIL, StubBackend.DEMO_PASSWORD, 1, "tablet-2", "Tablet"))
        }
        val interactor = DeviceLimitInteractor(DeviceLimitRepositoryImpl(DeviceLimitService(backend.adapter, StubBackend.PROJECT), backend.device))
        val vm = DevicesViewModel(interactor, AuthAnalytics(Analytics()), userManager)
        waitFor { vm.state is DevicesViewModel.State.Content }
        val content = vm.state as DevicesViewModel.State.Content
        assertEquals(backend.device.deviceId, content.myDevice.deviceId)
        assertEquals(listOf("tablet-2"), content.otherDevices.map { it.deviceId })

        // onSignOutClick selects the device, and only onConfirmSignOutClick carries out the
        // sign-out.
        vm.onSignOutClick(content.otherDevices.single())
        vm.onConfirmSignOutClick()
        waitFor { (vm.state as? DevicesViewModel.State.Content)?.otherDevices?.isEmpty() == true }
    }

    @Test
    fun `notification choices are read from the backend and a change is kept there`() {
        val userId = signIn()
        val service = AuthenticationServiceImpl(backend.adapter, 1, StubBackend.PROJECT)
        fun viewModel() = NotificationsPreferencesViewModel(
            ResourceStringProvider(app.resources),
            NotificationPreferencesUseCase(userManager, service, config),
            NotificationPreferencesMapper(),
            PreferencesAnalytics(Analytics()),
        )
        val vm = viewModel()
        waitFor { !vm.isLoading }
        val newIssue = vm.preferences!!.first { it.type == NotificationPreferenceType.NEW_ISSUE }
        vm.onPreferenceChange(NotificationPreferenceType.NEW_ISSUE, !newIssue.enabled)
        // Polls the backend until its deliveryEmail no longer equals the old value, so the change
        // has reached the server.
        waitFor { runBlocking { service.getNotificationPreferences(userId).deliveryEmail } != newIssue.enabled }

        // A new view model must load the changed value from the backend.
        val reread = viewModel()
        waitFor { !reread.isLoading && reread.preferences!!.first { it.type == NotificationPreferenceType.NEW_ISSUE }.enabled != newIssue.enabled }
    }

    private fun supportViewModel() = SupportViewModel(
        app, config, ResourceStringProvider(app.resources), MoreAnalytics(Analytics()), profileInteractor, ProfileNavigator(app, dispatcher),
        WebViewNavigator(app, dispatcher), ExternalLinksNavigator(app, dispatcher), ZendeskNavigator(app, dispatcher),
        DeviceMetadataMapper(), CoroutineDispatchers(),
    )

    @Test
    fun `contact opens the contact page with the device details`() {
        signIn()
        val vm = supportViewModel()
        val page = nextScreen { vm.onContactUsClick() }
        val url = page.getStringExtra(WebViewActivity.EXTRA_URL)!!
        // The contact URL is the configured address followed by app_version and other details,
        // including the user manager's user id.
        assertTrue(url, url.startsWith(app.getString(com.calnovo.app.R.string.contact_us_url) + "?app_version="))
        assertTrue(url, url.contains("user_id=${userManager.getUserId()}"))
    }

    @Test
    fun `FAQ opens the help centre with its categories and the device details`() {
        val vm = supportViewModel()
        val url = nextScreen { vm.onFaqClick() }.getStringExtra(WebViewActivity.EXTRA_URL)!!
        // It works without a signed-in user; the URL starts with the help-centre address, an empty
        // categories value, contact_us=false and then app_version.
        assertTrue(url, url.startsWith("https://www.calnovo.example/help-center?categories=&contact_us=false&app_version="))
    }

    @Test
    fun `about opens the terms of service page`() {
        val vm = AboutViewModel(app, config, ResourceStringProvider(app.resources), profileInteractor, ProfileNavigator(app, dispatcher), WebViewNavigator(app, dispatcher), Analytics())
        assertTrue(vm.showTermsOfService())
        val page = nextScreen { vm.onTermsOfServiceClick() }
        assertEquals(WebViewActivity::class.java.name, page.component?.className)
        assertEquals(app.getString(com.calnovo.app.R.string.terms_and_conditions_url), page.getStringExtra(WebViewActivity.EXTRA_URL))
    }

    @Test
    fun `reader preferences offer the configured read modes and keep a change for the reader`() {
        val told = mutableListOf<String>()
        // A dynamic proxy records each call as its name followed by its argument list, for example
        // "setDefaultReaderMode[1]", and returns Unit.
        val reader = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CalnovoSdk::class.java)) { _, method, args ->
            told += method.name + args?.toList(); Unit
        } as CalnovoSdk
        // The settings are stored in the "reader" preferences file and are also passed on to the
        // proxied SDK.
        val settings = ReaderConfigurationRepositoryImpl(config, app.getSharedPreferences("reader", Context.MODE_PRIVATE), reader)
        fun viewModel() = ReaderPreferencesViewModel(ResourceStringProvider(app.resources), config, settings, PreferencesAnalytics(Analytics()))
        val vm = viewModel()
        // The options map each read mode's value to its label, and only these two modes are
        // expected.
        assertEquals(
            mapOf(ReadMode.PDF.value to app.getString(StringIds.pdf_reading_mode), ReadMode.TEXT.value to app.getString(StringIds.text_reading_mode)),
            vm.readModeOptions,
        )
        vm.onReadModeOptionSelected(ReadMode.TEXT.value)
        vm.onThumbnailNavigationChange(false)

        assertEquals(ReadMode.TEXT, settings.getDefaultReadingModeForReaderSDK())
        // Each change is passed to the reader once, in the order the changes were made.
        assertEquals(listOf("setDefaultReaderMode[1]", "showThumbnailNavigation[false]"), told)
        // A new view model reads both changes back from the stored settings.
        val reread = viewModel()
        assertEquals(ReadMode.TEXT.value, reread.readMode)
        assertEquals(false, reread.thumbnailNavigation)
    }
}
