package database

/**
 * The signed-in user; the table holds at most one row.
 */
data class UserEntity(
    val userId: Long,
    val email: String,
    val firstName: String,
    val lastName: String,
    val uuid: String
)
