/*
 * Runs a suspend block on the given dispatcher within viewModelScope. A result goes to onSuccess,
 * cancellations go to onCancel, and failures go to onError.
 */
package com.calnovo.app.base.presentation.extension

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import errors.ErrorMapper
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun <T> ViewModel.runTask(
    block: suspend () -> T,
    onCancel: (() -> Unit)? = null,
    onSuccess: ((T) -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = null,
    dispatchers: CoroutineDispatchers
) {
    viewModelScope.launch {
        try {
            // onSuccess runs back in viewModelScope's context after withContext returns. A throw
            // from onSuccess itself also reaches the catches below.
            onSuccess?.invoke(withContext(dispatchers.dispatcher) { block.invoke() })
        } catch (e: CancellationException) {
            onCancel?.invoke()
        } catch (e: CalnovoErrorType.CancellationException) {
            onCancel?.invoke()
        } catch (e: CalnovoException) {
            // CalnovoException is reported unmapped; only other Exceptions pass through ErrorMapper.
            onError?.invoke(e)
        } catch (e: Throwable) {
            // Plain exceptions are mapped before being reported; other throwables pass through as they are
            if (e is Exception) {
                onError?.invoke(ErrorMapper.map(e))
            } else {
                onError?.invoke(e)
            }
        }
    }
}
