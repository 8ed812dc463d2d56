package com.calnovo.core.domain.exception

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import java.lang.reflect.Type

/**
 * Base of the app's own errors. [code] is the backend's error code when the error came from an
 * error body (`{"code": ..., "message": ...}`, read with Gson), 0 otherwise.
 */
@JsonAdapter(ErrorBodyDeserializer::class)
open class CalnovoException(
    message: String? = null,
    cause: Throwable? = null,
    val code: Int = 0,
) : Exception(message, cause)

/**
 * Reads error bodies into the error classes field by field: Gson's reflection would have to open
 * Throwable's private fields.
 */
internal class ErrorBodyDeserializer : JsonDeserializer<CalnovoException> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): CalnovoException {
        val body = json.asJsonObject
        val code = body.get("code")?.asInt ?: 0
        if (typeOfT != CalnovoErrorType.AuthenticationException::class.java) {
            return CalnovoException(body.get("message")?.asString, null, code)
        }
        val details = body.getAsJsonObject("details")
        return CalnovoErrorType.AuthenticationException(
            code,
            CalnovoErrorType.AuthenticationException.Details(
                details?.get("max_devices")?.asInt ?: 0,
                details?.get("uuid")?.asString.orEmpty(),
            ),
        )
    }
}
