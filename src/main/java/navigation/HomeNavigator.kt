package navigation

import android.content.Context
import app.resources.ViewIds
import com.calnovo.app.base.navigator.BaseNavigator
import com.calnovo.app.home.presentation.view.activity.HomeActivity
import com.calnovo.core.navigation.NavigationDispatcher
import javax.inject.Inject

/**
 * Opens Home on one of its bottom tabs. The callers name the tab by a route of one of the shapes
 * below; the numbers some routes carry are the request codes of the screens they come from, which
 * pick the tab (1008 the library sync, 1010 a purchase: the shop, 1012 the explore tab).
 */
class HomeNavigator @Inject constructor(
    private val context: Context,
    private val dispatcher: NavigationDispatcher
) : BaseNavigator(dispatcher) {

    sealed class Target(val tabId: Int)

    sealed class Route(tabId: Int) : Target(tabId) {
        class HomeRoute : Route(ViewIds.menu_shop)
        class HomeRouteAlt : Route(ViewIds.menu_read)
    }

    sealed class Tab(tabId: Int) : Target(tabId) {
        class Shop(requestCode: Int) : Tab(tabOf(requestCode))
        class HomeRoute : Tab(ViewIds.menu_shop)
        class Empty(label: String) : Tab(ViewIds.menu_shop)
        class Linked(tabId: Int) : Tab(tabId)
    }

    sealed class MainTab(tabId: Int) : Target(tabId) {
        class Explore : MainTab(ViewIds.menu_explore)
    }

    sealed class Destination(tabId: Int) : Target(tabId) {
        class HomeRoute(requestCode: Int) : Destination(tabOf(requestCode))
        class TabSelected(requestCode: Int) : Destination(tabOf(requestCode))
    }

    fun navigateToTab(target: Target) {
        dispatcher.navigate(HomeActivity.getCallingIntent(context, target.tabId))
    }

    companion object {
        private fun tabOf(requestCode: Int): Int = when (requestCode) {
            1008 -> ViewIds.menu_read
            1012 -> ViewIds.menu_explore
            else -> ViewIds.menu_shop
        }
    }
}
