/*
 * Forwards every archive status from the library sync flow into the given collector, suspending
 * until that flow completes.
 */
package com.calnovo.app.library.presentation.viewmodel

import archive.ArchiveStatus
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun LibraryMagazinesViewModel.syncLibraryFlow(collector: FlowCollector<ArchiveStatus>) {
    collector.emitAll(syncLibraryInteractor.syncLibrary())
}
