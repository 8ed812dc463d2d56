package errorhandling

import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.domain.exception.CalnovoException

/**
 * Sorts an error for the screens: a backend error with a code is shown with its code and text,
 * a lost connection has its own message, anything else the generic one.
 */
object ErrorHandler {

    fun handle(
        exception: CalnovoException,
        onDisplayableException: (code: String, message: String) -> Unit,
        onElse: () -> Unit,
        onNoNetworkException: () -> Unit,
    ) = when (exception) {
        is CalnovoErrorType.NetworkError, is CalnovoErrorType.TimeoutError -> onNoNetworkException()
        is CalnovoErrorType.ApiError -> onDisplayableException(formatCode(exception.code), exception.description)
        else -> onElse()
    }

    /** Backend codes are shown in dotted groups of three digits: 4008007 is "004.008.007". */
    fun formatCode(code: Int): String = "%09d".format(code).chunked(3).joinToString(".")
}
