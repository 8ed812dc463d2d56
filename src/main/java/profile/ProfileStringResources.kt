/*
 * Re-exposes the change-password string resource id as a constant.
 */
package profile

import com.calnovo.app.R

/**
 * Profile texts.
 */
object ProfileStringResources {
    const val profile_account_changepassword = R.string.profile_account_changepassword
}
