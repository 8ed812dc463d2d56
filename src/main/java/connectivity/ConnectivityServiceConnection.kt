package connectivity

import android.content.Context
import android.net.ConnectivityManager
import javax.inject.Inject

/**
 * Tells the issue lists whether the device is online before they ask the backend for a page.
 */
class ConnectivityServiceConnection @Inject constructor() {

    @Suppress("DEPRECATION")
    fun isConnected(context: Context): Boolean =
        context.getSystemService(ConnectivityManager::class.java)?.activeNetworkInfo?.isConnected == true
}
