package com.calnovo.core.domain.exception

import com.google.gson.annotations.JsonAdapter

/**
 * The kinds of [CalnovoException] the app tells apart.
 */
sealed class CalnovoErrorType(
    message: String? = null,
    cause: Throwable? = null,
    code: Int = 0,
) : CalnovoException(message, cause, code) {

    /** No connection, or the connection failed on the way. */
    class NetworkError(cause: Throwable? = null) : CalnovoErrorType("Network error", cause)

    /** The server did not answer in time. */
    class TimeoutError(cause: Throwable? = null) : CalnovoErrorType("Timeout", cause)

    /** HTTP 403: the user may not get this content. */
    class ForbiddenError(message: String? = null) : CalnovoErrorType(message ?: "Forbidden")

    /** An error the backend described with a code and a text. */
    class ApiError(code: Int, val description: String) : CalnovoErrorType(description, null, code)

    /** An identity error body: `{"code": ..., "details": {"max_devices": ..., "uuid": ...}}`. */
    @JsonAdapter(ErrorBodyDeserializer::class)
    class AuthenticationException(code: Int = 0, val details: Details = Details()) :
        CalnovoErrorType("Authentication error", null, code) {
        class Details(val max_devices: Int = 0, val uuid: String = "")
    }

    class InternalError(message: String? = null) : CalnovoErrorType(message)

    class EmptySku(message: String? = null) : CalnovoErrorType(message)

    class CancellationException : CalnovoErrorType("Cancelled")

    /** Downloads are limited to Wi-Fi and the device is on mobile data. */
    class MobileDataDownloadNotAllowed : CalnovoErrorType("Download over mobile data not allowed")

    class CheckoutExpiredException : CalnovoErrorType("Checkout expired")

    /** The installed Android version is below the minimum the backend asks for. */
    class AndroidVersionException : CalnovoErrorType("Android version not supported")

    /** Anything else, wrapped. */
    class UnexpectedError(cause: Throwable? = null) : CalnovoErrorType(cause?.message, cause)
}
