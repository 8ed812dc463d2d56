package com.calnovo.auth.zenith.data

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import com.calnovo.auth.domain.AuthWebViewListener
import com.calnovo.auth.zenith.presentation.activity.ZenithAuthActivity
import com.calnovo.core.navigation.NavigationDispatcher
import javax.inject.Inject
import timber.log.Timber

/**
 * Moves between the sign-in screens. They share one ZenithAuthActivity: an intent reaching it while
 * it is on top switches its screen (single top), otherwise it starts one.
 */
class ZenithNavigator @Inject constructor(
    private val context: Context,
    private val navigationDispatcher: NavigationDispatcher,
) : AuthWebViewListener {

    private fun open(intent: Intent) = navigationDispatcher.navigate(intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP))

    /**
     * The page that lists the devices to sign one out needs a signed-in user, so a signed-out user
     * is sent back to the login form for [email] (the login answers the limit with its dialog).
     */
    fun navigateToDeviceLimit(email: String, maxDevices: Int, sourceScreen: String) = openLogin(sourceScreen, email)

    fun navigateToCreateAccount() = openRegistration(sourceScreen = "", email = null)

    fun navigateToForgotPassword(sourceScreen: String, email: String) =
        open(ZenithAuthActivity.newForgotPasswordIntent(context))

    /** [accountNumber] of a partial sign-in is not asked again: the e-mail identifies the account. */
    fun openLogin(sourceScreen: String, email: String? = null, accountNumber: String? = null) =
        open(ZenithAuthActivity.newLoginIntent(context, sourceScreen, email))

    fun openRegistration(sourceScreen: String, email: String?) =
        open(ZenithAuthActivity.newRegisterIntent(context, sourceScreen, email, null))

    fun openVerification(email: String, uuid: String, sourceScreen: String) =
        open(ZenithAuthActivity.newVerificationIntent(context, email, uuid, sourceScreen))

    fun openPartialLogin(sourceScreen: String) =
        open(ZenithAuthActivity.newPartialLoginIntent(context, sourceScreen))

    /** The account screen's "change password" ends here. */
    override fun onClose() = open(ZenithAuthActivity.newChangePasswordIntent(context))

    override fun onError(message: String) = Timber.w(message)

    override fun onDialog(positive: () -> Unit, negative: () -> Unit) = navigationDispatcher.navigate { activity ->
        AlertDialog.Builder(activity)
            .setPositiveButton(android.R.string.ok) { _, _ -> positive() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> negative() }
            .show()
    }
}
