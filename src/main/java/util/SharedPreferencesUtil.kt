package util

import android.content.SharedPreferences

/** Removes [keys] in one edit. */
fun SharedPreferences.removeKeys(vararg keys: String) = edit().apply { keys.forEach(::remove) }.apply()
