package fg

/**
 * The backend's answer envelope: the data asked for and, for lists, the paging metadata.
 */
class Paged<D, M>(
    val data: D,
    val metadata: M,
)

/** The data of an answer; errors arrive as HTTP errors before this point. */
fun <D> Paged<D, *>.unwrap(): D = data
