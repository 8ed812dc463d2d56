/*
 * Gathers three sign-in string resource ids under one object, as compile-time constants.
 */
package loginresources

import com.calnovo.app.R

/**
 * Sign-in messages.
 */
object LoginStringResources {
    const val password_rule = R.string.password_rule
    const val signin_error_userblocked = R.string.signin_error_userblocked
    const val signin_error_userblockedadmin = R.string.signin_error_userblockedadmin
}
