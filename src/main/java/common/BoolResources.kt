package common

import com.calnovo.app.R

/**
 * Flags shared by many screens.
 */
object BoolResources {
    const val is_tablet = R.bool.is_tablet
}
