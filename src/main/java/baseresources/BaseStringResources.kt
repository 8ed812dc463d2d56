package baseresources

import com.calnovo.app.R

/**
 * Texts of the base screens.
 */
object BaseStringResources {
    const val sign_in_button = R.string.sign_in_button
}
