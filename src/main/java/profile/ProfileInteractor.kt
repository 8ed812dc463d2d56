package profile

import android.os.Build
import app.repository.SessionStore
import appinfo.AppInformationRepository
import com.calnovo.sdk.base.domain.connectivity.ConnectivityRepository
import config.PublicationConfig
import javax.inject.Inject
import user.UserManagerRepository

/**
 * What the profile screens ask about the user and the device: the signed-in e-mail, connectivity,
 * and the device details that go with a help or contact request.
 */
class ProfileInteractor @Inject constructor(
    private val userRepository: SessionStore,
    private val userManager: UserManagerRepository,
    private val appInformationRepository: AppInformationRepository,
    private val connectivityRepository: ConnectivityRepository,
    private val configuration: PublicationConfig,
) {
    /** The signed-in user's e-mail; null when signed out or when the account has none. */
    fun getEmailIfAvailable(): String? =
        userRepository.getSession()?.email?.takeIf { userManager.isUserLogged() && it.isNotEmpty() }

    fun getAppVersion(): String = appInformationRepository.getCoreVersion()

    fun getUserId(): Long = userManager.getUserId()

    fun isConnectedToInternet(): Boolean = connectivityRepository.isConnected()

    /** Whether the app has a contact page (otherwise contact goes by e-mail). */
    fun hasContactUsUrl(): Boolean = configuration.isShareEnabled()

    /** App, system and device details, and the user id when signed in, in a fixed order. */
    suspend fun getDeviceMetadata(): Map<String, String> = buildMap {
        put(APP_VERSION, appInformationRepository.getCoreVersion())
        put(OS_VERSION, "Android ${Build.VERSION.RELEASE}")
        put(DEVICE, "${Build.MANUFACTURER} ${Build.MODEL}")
        if (userManager.isUserLogged()) put(USER_ID, userManager.getUserId().toString())
    }

    companion object {
        const val APP_VERSION = "app_version"
        const val OS_VERSION = "os_version"
        const val DEVICE = "device"
        const val USER_ID = "user_id"
    }
}
