package designresources

import com.calnovo.app.R

/**
 * Colours shared by many screens.
 */
object CommonColorResources {
    const val critical = R.color.critical
}
