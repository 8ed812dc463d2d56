package com.calnovo.sdk.base.data.api

import android.content.Context
import com.calnovo.app.R

/**
 * The backend's address: the zenith_host setting, which a JVM system property of the same name
 * (-Dzenith_host=http://localhost:PORT/) overrides when set and not empty (the build passes it empty when
 * unset), for runs against a backend on another port.
 */
fun Context.zenithHost(): String =
    System.getProperty("zenith_host")?.takeIf { it.isNotBlank() } ?: getString(R.string.zenith_host)
