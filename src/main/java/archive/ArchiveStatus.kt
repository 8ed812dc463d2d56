package archive

/**
 * Success and Failure are nested under Completed so one `is Completed` check matches both
 * outcomes.
 */
sealed class ArchiveStatus {
    object Loading : ArchiveStatus()

    sealed class Completed : ArchiveStatus() {
        object Success : Completed()
        object Failure : Completed()
    }

    object Idle : ArchiveStatus()

    /** The library is synced and can be shown. */
    object Synced : ArchiveStatus()
    object Error : ArchiveStatus()
}
