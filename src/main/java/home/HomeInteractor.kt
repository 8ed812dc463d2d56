/*
 * Home screen checks: it starts the analytics session, asks whether a user is signed in, and
 * decides whether to ask for the notification permission.
 */
package home

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.core.DeviceSdkInfo
import com.calnovo.app.base.domain.analytics.AnalyticsTrackerManager
import config.PublicationConfig
import user.UserManagerRepository
import javax.inject.Inject

/**
 * Collaborators come through the injected constructor; the interactor keeps no state of its own.
 */
class HomeInteractor @Inject constructor(
    private val context: Context,
    private val analyticsTrackerManager: AnalyticsTrackerManager,
    private val userManagerRepository: UserManagerRepository,
    private val configurationRepository: PublicationConfig,
    private val deviceSdkInfo: DeviceSdkInfo
) {
    fun registerSession() = analyticsTrackerManager.registerSessionStart()

    fun isUserLogged(): Boolean = userManagerRepository.isUserLogged()

    /** From Android 13 on, push messages need the user's permission, asked once it is missing. */
    fun shouldRequestNotificationPermission(): Boolean =
        configurationRepository.isPushEnabled() &&
            deviceSdkInfo.sdkVersion >= TIRAMISU &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) !=
            PackageManager.PERMISSION_GRANTED

    private companion object {
        /**
         * API level of Android 13, compared with the device's SDK version; below it no permission
         * request is made.
         */
        const val TIRAMISU = 33
    }
}
