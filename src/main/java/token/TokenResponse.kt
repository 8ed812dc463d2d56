package token

/**
 * A signed-in user's token and the account it belongs to.
 */
class TokenResponse(
    val accessToken: String = "",
    val tokenType: String? = null,
    val expiresIn: Long = 0,
    val refreshToken: String? = null,
    val userId: Long = 0,
    val uuid: String = "",
    val email: String = "",
)
