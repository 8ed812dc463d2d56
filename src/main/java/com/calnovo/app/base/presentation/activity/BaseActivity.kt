package com.calnovo.app.base.presentation.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.calnovo.core.navigation.NavigationDispatcher

/**
 * Base of the app's screens. While it lives it is the screen that the injected
 * [NavigationDispatcher] navigates from; screens injected without one simply have none.
 */
abstract class BaseActivity : AppCompatActivity() {

    @JvmField
    var navigationDispatcher: NavigationDispatcher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigationDispatcher?.attach(this)
    }

    override fun onResume() {
        super.onResume()
        navigationDispatcher?.attach(this)
    }

    override fun onDestroy() {
        navigationDispatcher?.detach(this)
        super.onDestroy()
    }
}
