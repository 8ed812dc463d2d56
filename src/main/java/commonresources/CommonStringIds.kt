/*
 * Re-exports the change-password label's string resource id as a constant.
 */
package commonresources

import com.calnovo.app.R

/**
 * Account texts.
 */
object CommonStringIds {
    const val profile_account_changepassword = R.string.profile_account_changepassword
}
