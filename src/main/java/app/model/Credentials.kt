package app.model

/**
 * The signed-in user's session.
 */
data class Credentials(
    val userId: Long,
    val email: String = "",
    val firstName: String = "",
    val lastName: String = "",
)
