/*
 * Re-exports the password-rule and user-already-exists string ids from the app's R class.
 */
package authcommon

import com.calnovo.app.R

/**
 * Registration messages.
 */
object AuthStrings {
    const val password_rule = R.string.password_rule
    const val signup_user_already_exists = R.string.signup_user_already_exists
}
