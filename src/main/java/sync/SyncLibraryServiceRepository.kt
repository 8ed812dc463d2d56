package sync

import android.content.Context
import android.content.SharedPreferences
import archive.ArchiveStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The state of the library sync the background sync service runs for the signed-in user. */
class SyncLibraryServiceRepository(
    @Suppress("unused") private val context: Context,
    @Suppress("unused") private val preferences: SharedPreferences,
) {
    private val mutableStatus = MutableStateFlow<ArchiveStatus>(ArchiveStatus.Idle)

    val status: StateFlow<ArchiveStatus> = mutableStatus

    fun setStatus(value: ArchiveStatus) {
        mutableStatus.value = value
    }

    /** Forgets the signed-out user's sync. */
    fun clearState() = setStatus(ArchiveStatus.Idle)
}
