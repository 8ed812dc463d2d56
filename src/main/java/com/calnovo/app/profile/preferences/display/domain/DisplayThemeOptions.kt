package com.calnovo.app.profile.preferences.display.domain

import androidx.appcompat.app.AppCompatDelegate

/** The app's light or dark look: as the system sets it, or always one of the two. */
enum class DisplayThemeOptions(val nightMode: Int) {
    SYSTEM(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM),
    LIGHT(AppCompatDelegate.MODE_NIGHT_NO),
    DARK(AppCompatDelegate.MODE_NIGHT_YES),
}
