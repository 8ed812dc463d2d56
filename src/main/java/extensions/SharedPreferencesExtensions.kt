/*
 * Each helper opens its own editor for one key and applies it: visible in memory at once, written
 * to disk later.
 */
package extensions

import android.content.SharedPreferences

fun SharedPreferences.saveBoolean(key: String, value: Boolean) = edit().putBoolean(key, value).apply()

fun SharedPreferences.saveInt(key: String, value: Int) = edit().putInt(key, value).apply()

fun SharedPreferences.saveString(key: String, value: String) = edit().putString(key, value).apply()

fun SharedPreferences.removeKey(key: String) = edit().remove(key).apply()
