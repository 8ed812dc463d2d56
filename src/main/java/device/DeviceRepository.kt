package device

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import java.util.UUID
import javax.inject.Inject

/** This installation's device identity, as the identity service counts devices for the limit. */
class DeviceRepository @Inject constructor(
    val context: Context,
    private val preferences: SharedPreferences,
) {
    /** Made once and kept, so the same device is not counted twice. */
    val deviceId: String
        get() = preferences.getString(KEY_DEVICE_ID, null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString(KEY_DEVICE_ID, it).apply() }

    val deviceName: String
        get() = "${Build.MANUFACTURER} ${Build.MODEL}"

    private companion object {
        const val KEY_DEVICE_ID = "device_id"
    }
}
