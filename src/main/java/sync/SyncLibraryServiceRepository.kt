package sync

import android.content.Context
import android.content.SharedPreferences
import archive.ArchiveStatus
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The state of the library sync the sync service runs for the signed-in user: its status while the
 * app runs and the time of the last completed sync, kept on the device.
 */
class SyncLibraryServiceRepository(
    private val context: Context,
    private val preferences: SharedPreferences,
) {
    val status = MutableStateFlow<ArchiveStatus>(ArchiveStatus.Idle)

    fun getLastSyncTime(): Long = preferences.getLong(KEY_LAST_SYNC, 0L)

    fun setStatus(value: ArchiveStatus) {
        if (value is ArchiveStatus.Completed.Success) {
            preferences.edit().putLong(KEY_LAST_SYNC, System.currentTimeMillis()).apply()
        }
        status.value = value
    }

    /** Forgets the signed-out user's sync. */
    fun clearState() {
        preferences.edit().remove(KEY_LAST_SYNC).apply()
        status.value = ArchiveStatus.Idle
    }

    private companion object {
        const val KEY_LAST_SYNC = "library_sync_last_completed"
    }
}
