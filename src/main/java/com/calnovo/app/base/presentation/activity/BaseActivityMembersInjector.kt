package com.calnovo.app.base.presentation.activity

import com.calnovo.core.navigation.NavigationDispatcher

/** Sets the members [BaseActivity] declares, for the generated injectors. */
object BaseActivityMembersInjector {
    @JvmStatic
    fun injectNavigationDispatcher(instance: BaseActivity, navigationDispatcher: NavigationDispatcher) {
        instance.navigationDispatcher = navigationDispatcher
    }
}
