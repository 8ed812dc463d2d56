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
    object Error : ArchiveStatus()
}
