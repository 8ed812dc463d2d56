package com.calnovo.app.home.presentation.view.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.resources.LayoutResources
import app.resources.ViewIds
import com.calnovo.app.library.presentation.view.fragment.LibraryFragment
import com.calnovo.app.profile.main.presentation.view.ProfileFragment
import com.calnovo.app.search.main.presentation.view.fragment.SearchFragment
import com.calnovo.app.article.presentation.view.fragment.ArticlesFragment
import com.calnovo.app.home.service.HomeRefreshService
import com.calnovo.app.storefront.presentation.view.fragment.StorefrontFragment
import com.calnovo.auth.zenith.presentation.activity.ZenithAuthActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import connectivity.ConnectionListener
import javax.inject.Inject

/**
 * The app's main screen: the shop, explore, search, library and account tabs under a bottom bar.
 * The tab to show comes with the intent ([getCallingIntent]).
 */
class HomeActivity : Hilt_HomeActivity(), HomeView, ConnectionListener {

    @Inject
    lateinit var presenter: HomePresenterContract

    private lateinit var bottomBar: BottomNavigationView

    private val refreshConnection = HomeRefreshService.Connection(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutResources.activity_home)
        bottomBar = findViewById(ViewIds.bottom_bar)
        bottomBar.setOnItemSelectedListener { item -> showTab(item.itemId) }
        presenter.onCreate()
        if (savedInstanceState == null) bottomBar.selectedItemId = tabOf(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        bottomBar.selectedItemId = tabOf(intent)
    }

    override fun onStart() {
        super.onStart()
        bindService(Intent(this, HomeRefreshService::class.java), refreshConnection, BIND_AUTO_CREATE)
    }

    override fun onStop() {
        unbindService(refreshConnection)
        super.onStop()
    }

    /** Connectivity came back (HomeRefreshService): the shown tab reloads what it could not load offline. */
    override fun onConnectionAvailable() = connectionListeners(supportFragmentManager).forEach { it.onConnectionAvailable() }

    override fun onConnectionLost() = connectionListeners(supportFragmentManager).forEach { it.onConnectionLost() }

    /** The tab's screens that listen to connectivity; a listener tells its own inner pages. */
    private fun connectionListeners(fragments: FragmentManager): List<ConnectionListener> =
        fragments.fragments.flatMap { (it as? ConnectionListener)?.let(::listOf) ?: connectionListeners(it.childFragmentManager) }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    /** Called by a tab's signed-out view: it leads to sign-in, and back from it to the tab, filled. */
    fun onLoginDone() = presenter.onLoginDone()

    override fun requestNotificationPermission() {
        requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), REQUEST_CODE_NOTIFICATIONS)
    }

    @Suppress("DEPRECATION")
    override fun openSignIn() =
        startActivityForResult(ZenithAuthActivity.newLoginIntent(this, SOURCE_SCREEN_LIBRARY, null), REQUEST_CODE_SIGN_IN)

    override fun reloadTab() {
        showTab(bottomBar.selectedItemId)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_SIGN_IN && resultCode == Activity.RESULT_OK) reloadTab()
    }

    private fun showTab(tabId: Int): Boolean {
        val fragment = createTab(tabId) ?: return false
        supportFragmentManager.beginTransaction()
            .replace(ViewIds.fragment_container, fragment, tabId.toString())
            .commit()
        presenter.onTabSelected(tabId)
        return true
    }

    private fun createTab(tabId: Int): Fragment? = when (tabId) {
        ViewIds.menu_shop -> StorefrontFragment()
        ViewIds.menu_read -> LibraryFragment.newInstance()
        ViewIds.menu_explore -> ArticlesFragment.newInstance(latestNews = false)
        ViewIds.menu_search -> SearchFragment()
        ViewIds.menu_account -> ProfileFragment()
        else -> null
    }

    private fun tabOf(intent: Intent?): Int = intent?.getIntExtra(TAB_MENU_ID_EXTRA, ViewIds.menu_shop) ?: ViewIds.menu_shop

    companion object {
        /** The same key the reader glue uses to open the library tab. */
        const val TAB_MENU_ID_EXTRA = "TAB_MENU_ID_EXTRA"
        private const val REQUEST_CODE_SIGN_IN = 1001
        private const val SOURCE_SCREEN_LIBRARY = "Library"
        private const val REQUEST_CODE_NOTIFICATIONS = 1013

        /** Home on the tab [tabId] (a ViewIds.menu_* id), on top of whatever the user had open. */
        fun getCallingIntent(context: Context, tabId: Int): Intent =
            Intent(context, HomeActivity::class.java)
                .putExtra(TAB_MENU_ID_EXTRA, tabId)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }
}
