/*
 * Sorts failures into network, timeout, forbidden and unexpected kinds by matching the app's own
 * error types or the platform and Retrofit exceptions that mean the same.
 */
package com.calnovo.core.presentation.coroutine

import com.calnovo.core.domain.exception.CalnovoErrorType
import java.io.IOException
import java.io.InterruptedIOException
import retrofit2.HttpException

/** No connection or a broken one; timeouts are told apart by [isTimeoutError]. */
fun Throwable.isNetworkError(): Boolean =
    this is CalnovoErrorType.NetworkError || (this is IOException && !isTimeoutError())

/**
 * A SocketTimeoutException is an InterruptedIOException, so it counts here and not as a network
 * error.
 */
fun Throwable.isTimeoutError(): Boolean =
    this is CalnovoErrorType.TimeoutError || this is InterruptedIOException

fun Throwable.isForbiddenError(): Boolean =
    this is CalnovoErrorType.ForbiddenError || (this is HttpException && code() == 403)

fun Throwable.isUnexpectedError(): Boolean =
    this is CalnovoErrorType.UnexpectedError || this is CalnovoErrorType.InternalError
