package com.calnovo.app.library.domain

import archive.ArchiveStatus
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flow
import user.UserManagerRepository

/**
 * Syncs the signed-in user's library with the backend and reports how it goes.
 */
class LibrarySyncInteractor @Inject constructor(
    private val userManagerRepository: UserManagerRepository,
    private val loaderInteractor: LibraryIssuesLoaderInteractor,
) {
    /**
     * The library screen's sync: signed out it completes at once (the screen asks to sign in);
     * signed in it loads, then goes Idle (the lists refresh) and Synced, or fails.
     */
    fun sync(): Flow<ArchiveStatus> = flow {
        if (!userManagerRepository.isUserLogged()) {
            emit(ArchiveStatus.Completed.Success)
            return@flow
        }
        emit(ArchiveStatus.Loading)
        val result = runCatching { loaderInteractor.loadLibraryIssues(fromBackend = true) }
        if (result.isSuccess) {
            emit(ArchiveStatus.Idle)
            emit(ArchiveStatus.Synced)
        } else {
            emit(ArchiveStatus.Completed.Failure)
        }
    }

    /**
     * A sync on request (preferences, after a purchase): it starts at once, whether or not the
     * answer is collected; Loading, then Completed or Error.
     */
    fun syncLibrary(force: Boolean = false): Flow<ArchiveStatus> {
        val status = MutableStateFlow<ArchiveStatus>(ArchiveStatus.Loading)
        scope.launch {
            val result = runCatching { loaderInteractor.loadLibraryIssues(fromBackend = force || userManagerRepository.isUserLogged()) }
            status.value = if (result.isSuccess) ArchiveStatus.Completed.Success else ArchiveStatus.Error
        }
        return status
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
