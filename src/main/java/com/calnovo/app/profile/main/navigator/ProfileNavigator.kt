/*
 * Turns each profile destination into an intent or an action and hands it to the navigation
 * dispatcher. Most entries reuse ProfileActivity with a title resource and a NavigationListScreen
 * value. The rest open their own activities, show a web page built from a string resource, or act
 * on the activity the dispatcher passes in.
 */
package com.calnovo.app.profile.main.navigator

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import app.resources.StringIds
import com.calnovo.app.R
import com.calnovo.app.base.presentation.activity.WebViewActivity
import com.calnovo.app.base.navigator.BaseNavigator
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationActivity
import com.calnovo.app.profile.account.main.presentation.DeleteAccountWebView
import com.calnovo.app.profile.main.presentation.view.NavigationListScreen
import com.calnovo.app.profile.main.presentation.view.ProfileActivity
import com.calnovo.app.profile.newsstandselector.presentation.CydenexSelectorActivity
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.SyncLibraryActivity
import com.calnovo.app.purchases.main.presentation.activity.GiapMigrationInfoActivity
import com.calnovo.core.navigation.NavigationDispatcher
import com.calnovo.sdk.howtonavigate.presentation.HowToNavigateActivity
import javax.inject.Inject

/** Opens the profile's screens: each list screen in ProfileActivity under its title, and the screens they lead to. */
class ProfileNavigator @Inject constructor(
    private val context: Context,
    private val navigationDispatcher: NavigationDispatcher,
) : BaseNavigator(navigationDispatcher) {

    /**
     * The title resource and the screen value go into one ProfileActivity intent, so the same
     * activity shows every list under its own title.
     */
    private fun open(@StringRes title: Int, screen: NavigationListScreen) =
        navigationDispatcher.navigate(ProfileActivity.getCallingIntent(context, title, screen))

    fun navigateToAbout() = open(StringIds.profile_about, NavigationListScreen.ABOUT)

    fun navigateToAccount() = open(StringIds.profile_account, NavigationListScreen.ACCOUNT)

    fun navigateToAccountDetails() = open(StringIds.profile_account_account_details, NavigationListScreen.ACCOUNT_DETAILS)

    fun navigateToUserId() = open(StringIds.profile_account_userid, NavigationListScreen.USER_ID)

    fun navigateToManageDevices() = open(StringIds.profile_account_managedevices, NavigationListScreen.DEVICES)

    fun navigateToPreferences() = open(StringIds.profile_preferences, NavigationListScreen.PREFERENCES)

    fun navigateToSupport() = open(StringIds.profile_support, NavigationListScreen.SUPPORT)

    fun navigateToLibraryPreferences() = open(StringIds.profile_preferences_library, NavigationListScreen.LIBRARY_STORAGE)

    fun navigateToDownloadOptionsPreferences() = open(StringIds.profile_preferences_download, NavigationListScreen.DOWNLOAD_OPTIONS)

    fun navigateToReaderPreferences() = open(StringIds.profile_preferences_reader, NavigationListScreen.READER)

    fun navigateToDisplayPreferences() = open(StringIds.profile_preferences_display, NavigationListScreen.DISPLAY)

    fun navigateToNotificationsPreferences() = open(StringIds.profile_preferences_notifications, NavigationListScreen.NOTIFICATIONS)

    fun navigateToSyncLibrary() = navigationDispatcher.navigate(SyncLibraryActivity.getCallingIntent(context))

    /**
     * A plain explicit intent, for screens that offer no calling-intent helper here.
     */
    fun navigateToHowToNavigate() = navigationDispatcher.navigate(Intent(context, HowToNavigateActivity::class.java))

    fun navigateToDeleteAccount() =
        navigationDispatcher.navigate(DeleteAccountWebView.getCallingIntent(context))

    fun navigateToCydenexSelector() =
        navigationDispatcher.navigate(Intent(context, CydenexSelectorActivity::class.java))

    fun navigateToGiapMigrationInfo() =
        navigationDispatcher.navigate(Intent(context, GiapMigrationInfoActivity::class.java))

    /** The libraries the app is built with, as a plain page. */
    fun navigateToThirdPartyLibraries() {
        // Uri.encode percent-escapes the HTML so that characters such as #, % and spaces stay part
        // of the page instead of ending or breaking the data URL.
        val page = "data:text/html," + Uri.encode(context.getString(R.string.profile_third_party_libraries_page))
        navigationDispatcher.navigate(
            WebViewActivity.getCallingIntent(context, context.getString(StringIds.title_activity_third_party_libraries), page, null)
        )
    }

    /** The sign-in choice; with [requestCode] the opening screen gets the result (RESULT_OK once signed in). */
    fun navigateToWelcome(requestCode: Int? = null) {
        // The intent is built right away with the profile source label; only starting it waits for
        // the dispatcher's activity.
        val intent = AuthenticationActivity.getCallingIntentWelcome(context, SOURCE_SCREEN)
        // Acting on the dispatcher's own activity is what lets startActivityForResult send the
        // result back to that same screen.
        navigationDispatcher.navigate { activity ->
            if (requestCode == null) activity.startActivity(intent) else activity.startActivityForResult(intent, requestCode)
        }
    }

    /** Closes the current screen with [resultCode] for the screen that opened it. */
    fun goBack(resultCode: Int) = navigationDispatcher.navigate { activity ->
        activity.setResult(resultCode)
        // setResult must come before finish, or the opening screen does not receive the code.
        activity.finish()
    }

    private companion object {
        /**
         * Passed to the welcome intent as the name of the screen it was opened from.
         */
        const val SOURCE_SCREEN = "Profile"
    }
}
