package com.calnovo.sdk.base.data.api

import android.content.Context
import com.calnovo.app.R

/**
 * The backend's address: the zenith_host setting, which a JVM system property of the same name
 * (-Dzenith_host=http://localhost:PORT/) overrides, for runs against a backend on another port.
 */
fun Context.zenithHost(): String = System.getProperty("zenith_host") ?: getString(R.string.zenith_host)
