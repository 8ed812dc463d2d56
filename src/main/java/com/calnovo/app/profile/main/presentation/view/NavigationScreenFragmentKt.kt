/*
 * Maps each NavigationListScreen value to a newly built fragment and tags that fragment with the
 * name of the screen that produced it. The when is an expression with no else branch. Kotlin
 * therefore rejects any enum constant added without its own branch. Every call constructs a fresh
 * fragment, and nothing is cached or reused. The argument bundle carries only the screen name,
 * under the key "PREFS_SCREEN".
 */
package com.calnovo.app.profile.main.presentation.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.calnovo.app.profile.about.main.presentation.AboutFragment
import com.calnovo.app.profile.account.main.presentation.AccountDetailsFragment
import com.calnovo.app.profile.account.main.presentation.AccountFragment
import com.calnovo.app.profile.account.devices.presentation.DevicesFragment
import com.calnovo.app.profile.account.userId.UserIdFragment
import com.calnovo.app.profile.preferences.display.presentation.DisplayPreferencesFragment
import com.calnovo.app.profile.preferences.download.presentation.DownloadPreferencesFragment
import com.calnovo.app.profile.preferences.libraryandstorage.presentation.LibraryPreferencesFragment
import com.calnovo.app.profile.preferences.main.presentation.PreferencesFragment
import com.calnovo.app.profile.preferences.notification.presentation.NotificationsPreferencesFragment
import com.calnovo.app.profile.preferences.reader.presentation.ReaderPreferencesFragment
import com.calnovo.app.profile.support.presentation.SupportFragment

fun NavigationListScreen.newInstanceOfFragment(): Fragment {
    // As an expression over the enum, this when must cover every constant, so a missing branch is
    // a compile error rather than a runtime fallthrough.
    val fragment: Fragment = when (this) {
        NavigationListScreen.MAIN -> ProfileFragment()
        NavigationListScreen.ABOUT -> AboutFragment()
        NavigationListScreen.SUPPORT -> SupportFragment()
        NavigationListScreen.PREFERENCES -> PreferencesFragment()
        NavigationListScreen.LIBRARY_STORAGE -> LibraryPreferencesFragment()
        NavigationListScreen.DOWNLOAD_OPTIONS -> DownloadPreferencesFragment()
        NavigationListScreen.READER -> ReaderPreferencesFragment()
        NavigationListScreen.DISPLAY -> DisplayPreferencesFragment()
        NavigationListScreen.NOTIFICATIONS -> NotificationsPreferencesFragment()
        NavigationListScreen.ACCOUNT -> AccountFragment()
        NavigationListScreen.ACCOUNT_DETAILS -> AccountDetailsFragment()
        NavigationListScreen.USER_ID -> UserIdFragment()
        NavigationListScreen.DEVICES -> DevicesFragment()
    }
    // Assigning a new Bundle replaces the whole arguments object, so the screen name is the only
    // argument the returned fragment carries.
    fragment.arguments = Bundle().apply {
        // Inside apply, plain this is the Bundle, so the labelled receiver is needed to reach the
        // enum. For example, LIBRARY_STORAGE stores the string "LIBRARY_STORAGE".
        putString("PREFS_SCREEN", this@newInstanceOfFragment.name)
    }
    return fragment
}
