/*
 * Runs the library sync as a started service. onCreate injects the interactor and the repository.
 * onStartCommand collects the sync's status flow on a main-thread scope, writes each status to the
 * repository, and stops for that start on Completed or Error. onDestroy cancels the scope.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation

import android.app.Service
import android.content.Intent
import android.os.IBinder
import archive.ArchiveStatus
import com.calnovo.app.library.domain.LibrarySyncInteractor
import dagger.hilt.android.internal.managers.ServiceComponentManager
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import sync.SyncLibraryServiceRepository

/**
 * Syncs the user's library in the background, keeps how it goes in [SyncLibraryServiceRepository]
 * and stops once the sync ended (sign-out stops it earlier).
 */
class LibrarySyncService : Service() {

    @Inject
    lateinit var librarySyncInteractor: LibrarySyncInteractor

    @Inject
    lateinit var syncLibraryServiceRepository: SyncLibraryServiceRepository

    private val scope = MainScope()

    override fun onCreate() {
        (ServiceComponentManager(this).generatedComponent() as LibrarySyncServiceComponent).injectLibrarySyncService(this)
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Each start command launches a separate collection. stopSelf(startId) stops the service
        // only if no later start has arrived, so an earlier run that finishes does not end a newer
        // one.
        librarySyncInteractor.syncLibrary(true)
            .onEach { status ->
                syncLibraryServiceRepository.setStatus(status)
                if (status is ArchiveStatus.Completed || status is ArchiveStatus.Error) stopSelf(startId)
            }
            .launchIn(scope)
        // The system does not recreate the service after killing its process; a new start is
        // needed.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // Cancelling ends any collection still running, so no status is written after the service
        // is gone.
        scope.cancel()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
