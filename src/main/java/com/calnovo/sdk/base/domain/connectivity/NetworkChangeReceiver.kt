package com.calnovo.sdk.base.domain.connectivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.sdk.downloader.DownloadServiceInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Goes on with the queued downloads when the connection comes back (the download service
 * registers it for connectivity changes while it runs).
 */
class NetworkChangeReceiver(
    private val downloadServiceInteractor: DownloadServiceInteractor,
    private val connectivityRepository: ConnectivityRepository,
    private val coroutineDispatchers: CoroutineDispatchers
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        CoroutineScope(coroutineDispatchers.io).launch {
            if (connectivityRepository.isConnected()) downloadServiceInteractor.startDownloader()
        }
    }
}
