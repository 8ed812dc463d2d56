/*
 * Tells from the context's current resource configuration whether the screen is in landscape
 * orientation.
 */
package com.calnovo.sdk.base.presentation.utils

import android.content.Context
import android.content.res.Configuration

object UIUtilsSDK {
    fun isLandscape(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}
