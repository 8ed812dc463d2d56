package com.calnovo.sdk.base.data.api

import android.content.Context
import androidx.annotation.StringRes
import com.calnovo.app.R

/**
 * The backend's address: the zenith_host setting, which a JVM system property of the same name
 * (-Dzenith_host=http://localhost:PORT/) overrides when set and not empty (the build passes it empty when
 * unset), for runs against a backend on another port.
 */
fun Context.zenithHost(): String = hostSetting("zenith_host", R.string.zenith_host)

/** A service's address: the JVM system property [name] when set and not empty, else the setting [id]. */
fun Context.hostSetting(name: String, @StringRes id: Int): String =
    System.getProperty(name)?.takeIf { it.isNotBlank() } ?: getString(id)
