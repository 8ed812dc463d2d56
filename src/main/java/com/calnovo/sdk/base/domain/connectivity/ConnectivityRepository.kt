/*
 * Reports connection state from ConnectivityManager with no caching. Every check is false when the
 * service or an active network is missing. The Wi-Fi and mobile checks also need that network
 * connected, so a Wi-Fi network that is still connecting counts as neither.
 */
package com.calnovo.sdk.base.domain.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

/**
 * Answers from the active network each time it is asked.
 */
class ConnectivityRepository(private val context: Context) {

    @Suppress("DEPRECATION")
    private fun activeNetwork(): NetworkInfo? =
        context.getSystemService(ConnectivityManager::class.java)?.activeNetworkInfo

    @Suppress("DEPRECATION")
    fun isConnected(): Boolean = activeNetwork()?.isConnected == true

    @Suppress("DEPRECATION")
    fun isWifi(): Boolean = activeNetwork()?.let { it.isConnected && it.type == ConnectivityManager.TYPE_WIFI } == true

    @Suppress("DEPRECATION")
    fun isMobileData(): Boolean =
        activeNetwork()?.let { it.isConnected && it.type == ConnectivityManager.TYPE_MOBILE } == true
}
