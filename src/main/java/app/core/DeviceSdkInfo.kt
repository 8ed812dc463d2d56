/*
 * Exposes the device's Android SDK level, read once at construction.
 */
package app.core

import android.os.Build

import javax.inject.Inject

class DeviceSdkInfo @Inject constructor() {
    val sdkVersion: Int = Build.VERSION.SDK_INT
}
