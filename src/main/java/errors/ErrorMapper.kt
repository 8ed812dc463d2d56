package errors

import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.domain.exception.CalnovoException
import java.io.IOException
import java.io.InterruptedIOException
import org.json.JSONObject
import retrofit2.HttpException

/**
 * Turns what a task threw into the app's own error kinds. An HTTP error whose body carries a
 * backend code becomes [CalnovoErrorType.ApiError] with that code and text.
 */
object ErrorMapper {

    fun map(e: Exception): CalnovoException = when (e) {
        is CalnovoException -> e
        is InterruptedIOException -> CalnovoErrorType.TimeoutError(e)
        is IOException -> CalnovoErrorType.NetworkError(e)
        is HttpException -> map(e)
        else -> CalnovoErrorType.UnexpectedError(e)
    }

    private fun map(e: HttpException): CalnovoException {
        val body = runCatching { JSONObject(e.response()?.errorBody()?.string().orEmpty()) }.getOrNull()
        return when {
            body != null && body.has("code") ->
                CalnovoErrorType.ApiError(body.getInt("code"), body.optString("message", e.message()))
            e.code() == 403 -> CalnovoErrorType.ForbiddenError(e.message())
            else -> CalnovoErrorType.ApiError(e.code(), e.message())
        }
    }
}
