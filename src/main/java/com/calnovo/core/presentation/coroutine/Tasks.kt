package com.calnovo.core.presentation.coroutine

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/** Runs [block] on the IO dispatcher. */
suspend fun <T> runIo(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)

/**
 * Launches [block] on [dispatchers].io from a main-thread scope and hands its result or failure
 * back on main. Cancellation reaches neither callback.
 */
fun <T> launchTask(
    block: suspend () -> T,
    success: (T) -> Unit = {},
    error: (Throwable) -> Unit = {},
    dispatchers: CoroutineDispatchers = CoroutineDispatchers(),
): CoroutineTask = executeTask(block, success, error, dispatchers)

/** [launchTask] for view models: runs in viewModelScope, so it ends with the model. */
fun <T> ViewModel.launchTask(
    task: suspend () -> T,
    onResult: (T) -> Unit,
    onError: (Throwable) -> Unit,
    coroutineDispatchers: CoroutineDispatchers,
): CoroutineTask = CoroutineTask(viewModelScope.launchCatching(task, onResult, onError, coroutineDispatchers))

fun <T> executeTask(
    task: suspend () -> T,
    onResponse: (T) -> Unit,
    onError: (Throwable) -> Unit,
    coroutineDispatcher: CoroutineDispatchers,
): CoroutineTask = CoroutineTask(
    CoroutineScope(coroutineDispatcher.main).launchCatching(task, onResponse, onError, coroutineDispatcher)
)

/** Loads with [backgroundPiece] off the main thread and shows the result with [uiPiece]. */
fun <T> ViewModel.runOnDispatchers(
    backgroundPiece: suspend () -> T,
    uiPiece: (T) -> Unit,
    coroutineDispatchers: CoroutineDispatchers,
) {
    viewModelScope.launch(coroutineDispatchers.main) {
        uiPiece(withContext(coroutineDispatchers.io) { backgroundPiece() })
    }
}

/** Runs [blockIO] on IO, then [blockMain] on main, while this owner's lifecycle lasts. */
fun LifecycleOwner.launchWithDispatchers(
    coroutineDispatchers: CoroutineDispatchers,
    blockIO: suspend () -> Unit,
    blockMain: () -> Unit,
) {
    lifecycleScope.launch(coroutineDispatchers.main) {
        withContext(coroutineDispatchers.io) { blockIO() }
        blockMain()
    }
}

fun launchWithCallbacks(
    block: suspend () -> Unit,
    onComplete: () -> Unit,
    onError: (Throwable) -> Unit,
    dispatchers: CoroutineDispatchers,
) {
    CoroutineScope(dispatchers.main).launchCatching(block, { onComplete() }, onError, dispatchers)
}

fun launchSafely(
    block: suspend () -> Unit,
    onError: (Throwable) -> Unit,
    coroutineDispatchers: CoroutineDispatchers,
) {
    CoroutineScope(coroutineDispatchers.main).launchCatching(block, {}, onError, coroutineDispatchers)
}

/** Fire and forget on IO; a failure is only logged. */
fun launchCoroutine(block: suspend () -> Unit, coroutineDispatchers: CoroutineDispatchers) {
    CoroutineScope(coroutineDispatchers.main).launchCatching(block, {}, { Timber.w(it) }, coroutineDispatchers)
}

private fun <T> CoroutineScope.launchCatching(
    block: suspend () -> T,
    onSuccess: (T) -> Unit,
    onError: (Throwable) -> Unit,
    dispatchers: CoroutineDispatchers,
) = launch(dispatchers.main) {
    val result = try {
        withContext(dispatchers.io) { block() }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        onError(e)
        return@launch
    }
    onSuccess(result)
}
