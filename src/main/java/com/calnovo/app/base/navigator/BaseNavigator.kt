package com.calnovo.app.base.navigator

import com.calnovo.core.navigation.NavigationDispatcher

/** Base of the navigators: they act through the screen the [NavigationDispatcher] holds. */
open class BaseNavigator(private val navigationDispatcher: NavigationDispatcher) {

    /** Closes the current screen. */
    fun goBack() = navigationDispatcher.navigate { it.finish() }
}
