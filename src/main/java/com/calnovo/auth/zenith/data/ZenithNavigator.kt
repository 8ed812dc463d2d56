package com.calnovo.auth.zenith.data

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import app.resources.StringIds
import com.calnovo.app.profile.main.presentation.view.NavigationListScreen
import com.calnovo.app.profile.main.presentation.view.ProfileActivity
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

    /** The device list where a device can be signed out to make room for this one. */
    fun navigateToDeviceLimit(email: String, maxDevices: Int, sourceScreen: String) {
        Timber.i("Device limit of $maxDevices reached by $email from $sourceScreen")
        navigationDispatcher.navigate(
            ProfileActivity.getCallingIntent(context, StringIds.device_limit_title, NavigationListScreen.DEVICES)
        )
    }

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
