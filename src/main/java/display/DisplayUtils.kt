/*
 * Screen helpers: tells a tablet by a boolean resource, and colours an activity's status bar.
 */
package display

import android.app.Activity
import android.content.Context
import app.resources.BoolIds

fun Context.isTablet(): Boolean = resources.getBoolean(BoolIds.isTablet)

fun setStatusBarColor(activity: Activity, color: Int) {
    activity.window.statusBarColor = color
}
