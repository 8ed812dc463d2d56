/*
 * Checks that LibrarySyncService finishes a library sync with success and then stops itself. The
 * SDK is first set up for the backend's newsstand and project, and its engine is built on the main
 * thread, before the service is created and started. The test then alternates idling the main
 * looper with short sleeps, for at most 100 rounds, until the repository's status is Completed,
 * and then checks the result.
 */
package com.calnovo.app.profile

import android.os.Looper
import archive.ArchiveStatus
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.LibrarySyncService
import com.calnovo.sdk.CalnovoApiConfiguration
import com.calnovo.sdk.CalnovoConfiguration
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.base.data.api.zenithHost
import com.calnovo.services.StubBackend
import logging.ReaderLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LibrarySyncServiceTest {

    @get:Rule
    val backend = StubBackend()

    @Test
    fun `the library sync service, injected by the graph, keeps the sync's end and stops`() {
        val app = backend.app
        // What the app's reader host runs at the start, until it is in the build.
        CalnovoPro.initialize(app, CalnovoApiConfiguration("client", "secret", StubBackend.NEWSSTAND_US, 1, StubBackend.PROJECT, app.zenithHost()),
            CalnovoConfiguration.Builder(app).build(), ReaderLogger())
        // The host then sets the engine's notification intents on the main thread, which builds the engine there.
        CalnovoPro.sdk().engine

        // get() returns the service instance after onCreate and onStartCommand with startId 1 have
        // run on the main thread.
        val service = Robolectric.buildService(LibrarySyncService::class.java).create().startCommand(0, 1).get()
        repeat(100) {
            // Idling runs whatever the sync has posted to the main thread, and the sleep gives the
            // background work time to move on.
            shadowOf(Looper.getMainLooper()).idle()
            if (service.syncLibraryServiceRepository.status.value is ArchiveStatus.Completed) return@repeat
            Thread.sleep(50)
        }
        // If the loop ends without Completed, this comparison fails and shows the last status.
        assertEquals(ArchiveStatus.Completed.Success, service.syncLibraryServiceRepository.status.value)
        // isStoppedBySelf is true only after the service has called stopSelf.
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
