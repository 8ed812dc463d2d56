package com.calnovo.core.presentation.presenter

import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.CoroutineTask
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs a presenter's background tasks; all of them are cancelled in [onDestroy].
 */
abstract class BasePresenter : Presenter {

    private val job = SupervisorJob()
    private val scope = CoroutineScope(job)

    /**
     * Runs [block] on [coroutineDispatchers].dispatcher and reports on main: the result to
     * [onSuccess], a failure to [onError], a cancellation to [onCancel].
     */
    fun <T> runTask(
        block: suspend () -> T,
        onCancel: (() -> Unit)? = null,
        onSuccess: ((T) -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null,
        coroutineDispatchers: CoroutineDispatchers,
    ): CoroutineTask = CoroutineTask(scope.launch(coroutineDispatchers.main) {
        val result = try {
            withContext(coroutineDispatchers.dispatcher) { block() }
        } catch (e: CancellationException) {
            onCancel?.invoke()
            throw e
        } catch (e: CalnovoErrorType.CancellationException) {
            onCancel?.invoke()
            return@launch
        } catch (e: Throwable) {
            // A task cancelled with its screen can still fail on its way out (its call cut off): nobody is left to tell.
            if (isActive) onError?.invoke(e)
            return@launch
        }
        onSuccess?.invoke(result)
    })

    fun cancelTask(task: CoroutineTask) = task.cancel()

    override fun onDestroy() {
        job.cancelChildren()
    }
}
