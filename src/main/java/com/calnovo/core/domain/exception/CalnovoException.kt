package com.calnovo.core.domain.exception

/**
 * Base of the app's own errors. [code] is the backend's error code when the error came from an
 * error body (Gson fills it from `{"code": ...}`), 0 otherwise.
 */
open class CalnovoException(
    message: String? = null,
    cause: Throwable? = null,
    val code: Int = 0,
) : Exception(message, cause)
