/*
 * Re-exports eight string resource ids from the app's R class, for feedback on field validation,
 * password changes and resets, and failed sign-in.
 */
package authresources

import com.calnovo.app.R

/**
 * Sign-in and registration messages.
 */
object AuthStringResources {
    /**
     * These four authentication_ ids are the same R fields that AuthResIds exposes, so both
     * objects yield equal values.
     */
    const val authentication_empty_field = R.string.authentication_empty_field
    const val authentication_incorrect_email_format = R.string.authentication_incorrect_email_format
    const val authentication_incorrect_password_format = R.string.authentication_incorrect_password_format
    const val authentication_password_mismatch = R.string.authentication_password_mismatch
    const val partial_auth_data_not_registered = R.string.partial_auth_data_not_registered
    const val password_changed = R.string.password_changed
    const val password_reset_message = R.string.password_reset_message
    const val signin_error_invalidcredentials = R.string.signin_error_invalidcredentials
}
