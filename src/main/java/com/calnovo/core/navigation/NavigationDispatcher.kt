package com.calnovo.core.navigation

import android.app.Activity
import android.content.Intent
import javax.inject.Inject

/**
 * Lets navigators, which hold no activity, act through the screen that is showing. The base
 * activity attaches itself; commands given while none is attached wait for the next one.
 */
class NavigationDispatcher @Inject constructor() {

    private var activity: Activity? = null
    private val pending = ArrayDeque<(Activity) -> Unit>()

    fun navigate(command: (Activity) -> Unit) {
        val current = activity
        if (current != null) command(current) else pending.addLast(command)
    }

    fun navigate(intent: Intent) = navigate { it.startActivity(intent) }

    fun attach(activity: Activity) {
        this.activity = activity
        while (pending.isNotEmpty() && this.activity === activity) pending.removeFirst()(activity)
    }

    fun detach(activity: Activity) {
        if (this.activity === activity) this.activity = null
    }
}
