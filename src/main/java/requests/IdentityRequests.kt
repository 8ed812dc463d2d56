package requests

/** Signs a user in on a device. */
class LoginRequest(
    val email: String,
    val password: String,
    val applicationId: Int,
    val deviceId: String,
    val deviceName: String,
)

/** Confirms a new account's e-mail with the code sent to it, signing the user in on the device. */
class VerifyEmailRequest(
    val email: String,
    val code: String,
    val deviceId: String,
    val deviceName: String,
)

/** A new account; uuid is the id the app later verifies it by. */
class RegisterRequest(
    val firstName: String,
    val directoryId: Int,
    val projectId: Int,
    val lastName: String,
    val email: String,
    val countryId: Int,
    val applicationId: Int,
    val marketingOptIn: Boolean,
    val password: String,
    val uuid: String,
)

class ForgotPasswordRequest(
    val projectId: Int,
    val directoryId: Int,
    val email: String,
)

class ChangePasswordRequest(
    val projectId: Int,
    val directoryId: Int,
    val password: String,
    val newPassword: String,
    val confirmPassword: String,
)
