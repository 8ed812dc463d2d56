package network

/**
 * The identity service's answer envelope: the data asked for and its metadata.
 */
class ApiResponse<T>(
    val data: T? = null,
    val metadata: Any? = null,
)

/** The answer's data as the type the caller expects. */
@Suppress("UNCHECKED_CAST")
fun <R> ApiResponse<*>.cast(): R = data as R

object ApiResponses {
    fun unwrap(response: ApiResponse<*>): Any? = response.data
}
