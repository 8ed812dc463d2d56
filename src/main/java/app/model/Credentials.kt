package app.model

/**
 * The signed-in user's session. uuid is the identity service's id of the user, when the sign-in
 * gave one.
 */
data class Credentials(
    val userId: Long,
    val email: String,
    val firstName: String,
    val lastName: String,
) {
    var uuid: String = ""

    constructor(userId: Long, uuid: String, email: String) : this(userId, email, "", "") {
        this.uuid = uuid
    }
}
