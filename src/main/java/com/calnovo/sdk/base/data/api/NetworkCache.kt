package com.calnovo.sdk.base.data.api

import android.app.Application
import java.io.File
import okhttp3.Cache

/**
 * The reader's HTTP response cache, in the app's cache folder.
 */
class NetworkCache(application: Application) {
    val cache = Cache(File(application.cacheDir, "http"), 10L * 1024 * 1024)

    fun clear() = cache.evictAll()
}
