package com.calnovo.app.home.service

import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.net.ConnectivityManager
import android.os.Binder
import android.os.IBinder
import androidx.core.content.ContextCompat
import connectivity.ConnectionListener
import connectivity.ConnectivityReceiver
import dagger.hilt.android.internal.managers.ServiceComponentManager
import javax.inject.Inject

/**
 * Runs while Home is bound to it: its receiver hears the connectivity changes, and the service
 * passes them on to Home, whose tabs then reload what they could not load offline.
 */
class HomeRefreshService : Service(), ConnectionListener {

    @Inject
    lateinit var networkChangeReceiver: ConnectivityReceiver

    private var listener: ConnectionListener? = null

    override fun onCreate() {
        super.onCreate()
        (ServiceComponentManager(this).generatedComponent() as HomeRefreshService_GeneratedInjector).injectHomeRefreshService(this)
        @Suppress("DEPRECATION")
        ContextCompat.registerReceiver(
            this, networkChangeReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onDestroy() {
        unregisterReceiver(networkChangeReceiver)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder = LocalBinder()

    override fun onConnectionAvailable() {
        listener?.onConnectionAvailable()
    }

    override fun onConnectionLost() {
        listener?.onConnectionLost()
    }

    inner class LocalBinder : Binder() {
        val service: HomeRefreshService get() = this@HomeRefreshService
    }

    /** Binds [listener] (Home) to the service: bind it with this connection while Home is started. */
    class Connection(private val listener: ConnectionListener) : ServiceConnection {
        private var service: HomeRefreshService? = null

        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            service = (binder as? LocalBinder)?.service?.also { it.listener = listener }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            service?.listener = null
            service = null
        }
    }
}
