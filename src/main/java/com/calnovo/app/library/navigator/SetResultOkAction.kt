/*
 * Sets the given activity's result to RESULT_OK whenever it is invoked.
 */
package com.calnovo.app.library.navigator

import android.app.Activity

internal object SetResultOkAction : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        activity.setResult(Activity.RESULT_OK)
    }
}
