package com.calnovo.app.base.presentation.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.calnovo.core.navigation.NavigationDispatcher

/**
 * Base of the app's screens. While it lives it is the screen that the injected
 * [NavigationDispatcher] navigates from; screens injected without one simply have none.
 */
abstract class BaseActivity : AppCompatActivity() {

    @JvmField
    var navigationDispatcher: NavigationDispatcher? = null

    /** Looks views up as the platform's Activity does, so screens can assign them to non-null fields. */
    @Suppress("UNCHECKED_CAST")
    override fun <T : View?> findViewById(id: Int): T = super.findViewById<View>(id) as T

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
