package com.calnovo.core.presentation.coroutine

import kotlinx.coroutines.Job

/** A started task that can be cancelled. */
class CoroutineTask(private val job: Job) {
    fun cancel() = job.cancel()
}
