package com.calnovo.core.presentation.coroutine

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers the app runs its work on; tests pass their own.
 * [dispatcher] is where background tasks run.
 */
class CoroutineDispatchers @JvmOverloads @Inject constructor(
    val main: CoroutineDispatcher = Dispatchers.Main,
    val io: CoroutineDispatcher = Dispatchers.IO,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO,
)
