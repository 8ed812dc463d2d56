package connectivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

/**
 * Registered for the connectivity broadcast: tells [listener] when the device gets or loses its
 * connection. The sticky broadcast that comes at registration only repeats the current state, so it
 * is skipped.
 */
class ConnectivityReceiver(private val listener: ConnectionListener) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (isInitialStickyBroadcast) return
        @Suppress("DEPRECATION")
        if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
            listener.onConnectionLost()
        } else {
            listener.onConnectionAvailable()
        }
    }
}
