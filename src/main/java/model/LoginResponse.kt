package model

/**
 * The account and token of a sign-in through the older login endpoint.
 */
class LoginResponse(
    val userId: Long = 0,
    val email: String = "",
    val firstName: String? = null,
    val lastName: String? = null,
    val accessToken: String = "",
    val expiresIn: Long = 0,
)
