/*
 * Re-exposes the app's password rule string resource id as a constant.
 */
package passwordresources

import com.calnovo.app.R

/**
 * Password messages.
 */
object PasswordStringResources {
    const val password_rule = R.string.password_rule
}
