package com.calnovo.app.purchases.navigation

import android.content.Context
import com.calnovo.app.base.navigator.BaseNavigator
import com.calnovo.core.navigation.NavigationDispatcher
import javax.inject.Inject

/** Opens the purchase screens. */
class PurchasesNavigator @Inject constructor(
    @Suppress("unused") private val context: Context,
    navigationDispatcher: NavigationDispatcher,
) : BaseNavigator(navigationDispatcher)
