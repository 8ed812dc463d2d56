/*
 * Wraps a Retrofit interface for an identity service and turns login, verification-code,
 * registration and email-verification calls into sealed result types instead of exceptions. Each
 * public method builds a request, adds the injected project, application or directory id where the
 * endpoint needs it, and calls the matching Api method. On failure it reads the HTTP error body
 * with Gson and picks a result from the service's numeric error code. Unknown codes and failures
 * while parsing end in an UnexpectedError case. forgotPassword and changePassword do no mapping,
 * so any failure from the call or from cast reaches their caller.
 */
package com.calnovo.auth.zenith.data.api

import com.calnovo.sdk.base.data.api.RetrofitAdapter
import com.google.gson.Gson
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.services.model.response.SignUpResponseDto
import com.calnovo.services.model.response.UserResponseDto
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import network.ApiResponse
import network.cast
import okhttp3.ResponseBody
import requests.ChangePasswordRequest
import requests.ForgotPasswordRequest
import requests.LoginRequest
import requests.RegisterRequest
import requests.VerifyEmailRequest
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import token.TokenResponse

@Singleton
class ZenithAuthService @Inject constructor(
    retrofitAdapter: RetrofitAdapter,
    @Named("projectId") private val projectId: Int,
    @Named("applicationId") private val applicationId: Int,
    @Named("directoryId") private val directoryId: Int,
) {
    // Error codes returned by the identity service
    private companion object {
        /**
         * Matched against the code field parsed from an error body; login, register and
         * verifyEmail each check only their own subset, and any other code becomes
         * UnexpectedError.
         */
        const val INVALID_CREDENTIALS = 1020100002
        const val DEVICE_LIMIT_EXCEEDED = 1020100012
        const val ACCOUNT_LOCKED = 1020100016
        const val ACCOUNT_DISABLED = 1020100017
        const val USER_ALREADY_REGISTERED = 1020100052
        const val USER_PENDING_VERIFICATION = 1020100066
        const val VERIFICATION_CODE_EXPIRED = 1020100067
        const val INVALID_VERIFICATION_CODE = 1020100068
        const val USER_ALREADY_VERIFIED = 1020100070
    }

    /**
     * Retrofit generates the implementation in the api property below; endpoints scoped to a
     * project take the id as a path segment, and the rest carry it in the request body or not at
     * all.
     */
    interface Api {

        @POST("/identity/v3/projects/{project_id}/jwt/user")
        suspend fun login(
            @Path("project_id") projectId: Int,
            @Body loginRequest: LoginRequest,
        ): ApiResponse<TokenResponse>

        /**
         * With no return type, success is any response that does not throw; Retrofit raises
         * HttpException for a non-2xx status, which resendVerificationCode inspects.
         */
        @POST("/identity/v3/projects/{project_id}/users/{uuid}/rotate-verification-code")
        suspend fun resendVerificationCode(
            @Path("project_id") projectId: Int,
            @Path("uuid") uuid: String,
        )

        /**
         * Returning the raw Response means a non-2xx status does not throw here, so register
         * branches on response.code() itself.
         */
        @POST("/identity/v3/user-registrations")
        suspend fun register(
            @Body request: RegisterRequest,
        ): Response<ResponseBody>

        @POST("/identity/v3/users/{uuid}/verification")
        suspend fun verifyEmail(
            @Path("uuid") uuid: String,
            @Body request: VerifyEmailRequest,
        ): ApiResponse<TokenResponse>

        @POST("/identity/v2/password_reset_tokens")
        suspend fun forgotPassword(
            @Body forgotPasswordRequest: ForgotPasswordRequest,
        ): ApiResponse<Any?>

        @PUT("/identity/v2/users/change_password")
        suspend fun changePassword(
            @Body changePasswordRequest: ChangePasswordRequest,
        ): ApiResponse<UserResponseDto>
    }

    /**
     * Built once per instance, and the class is a singleton, so every call shares this proxy and
     * the adapter's Retrofit configuration.
     */
    private val api: Api = retrofitAdapter.retrofit().create(Api::class.java)

    suspend fun login(
        request: LoginRequest,
    ): LoginResult {
        return try {
            val response = api.login(projectId, request).cast<TokenResponse>()
            LoginResult.Success(response)
        } catch (error: Throwable) {
            // This inner try catches failures while reading or parsing the error body and the
            // deliberate rethrows below, so login returns a LoginResult for every failure it
            // catches and never throws.
            try {
                (error as? HttpException)?.response()?.errorBody()?.let { responseBody ->
                    val exception = Gson().fromJson(
                        responseBody.string(),
                        CalnovoErrorType.AuthenticationException::class.java,
                    )

                    // For example, an error body whose code equals DEVICE_LIMIT_EXCEEDED yields
                    // DeviceLimitExceeded carrying details.max_devices, and
                    // USER_PENDING_VERIFICATION yields the uuid that resendVerificationCode and
                    // verifyEmail take.
                    when (exception.code) {
                        DEVICE_LIMIT_EXCEEDED ->
                            LoginResult.DeviceLimitExceeded(exception.details.max_devices)
                        USER_PENDING_VERIFICATION ->
                            LoginResult.UserPendingVerification(exception.details.uuid)
                        INVALID_CREDENTIALS ->
                            LoginResult.InvalidCredentials
                        ACCOUNT_LOCKED ->
                            LoginResult.AccountLocked
                        ACCOUNT_DISABLED ->
                            LoginResult.AccountDisabled
                        else -> throw error
                    }
                } ?: throw error
            } catch (error: Throwable) {
                // Here error is the inner one: either the original failure rethrown for a non-HTTP
                // error, an absent body or an unmapped code, or the exception raised while
                // parsing.
                LoginResult.UnexpectedError(error)
            }
        }
    }

    /**
     * Every outcome of login, including transport failures, is one of these cases, so callers can
     * handle it with an exhaustive when.
     */
    sealed class LoginResult {
        data class Success(val loginResponse: TokenResponse) : LoginResult()
        data class UserPendingVerification(val uuid: String) : LoginResult()
        data class DeviceLimitExceeded(val maxDevices: Int) : LoginResult()
        object InvalidCredentials : LoginResult()
        object AccountLocked : LoginResult()
        object AccountDisabled : LoginResult()
        data class UnexpectedError(val error: Throwable) : LoginResult()
    }

    suspend fun resendVerificationCode(
        uuid: String,
    ): ResendResult {
        return try {
            api.resendVerificationCode(projectId, uuid)
            ResendResult.CodeResent
        } catch (error: Throwable) {
            // HTTP 425 is the only status treated as expected; any other HTTP status and any
            // network error fall through to UnexpectedError.
            if (error is HttpException && error.code() == 425) {
                ResendResult.TooEarly
            } else {
                ResendResult.UnexpectedError(error)
            }
        }
    }

    sealed class ResendResult {
        object CodeResent : ResendResult()
        object TooEarly : ResendResult()
        data class UnexpectedError(val error: Throwable) : ResendResult()
    }

    suspend fun register(
        countryId: Int,
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        marketingOptIn: Boolean,
        uuid: String,
    ): RegisterResult {
        return try {
            // RegisterRequest is built positionally, so this argument order has to match its
            // constructor order; swapping the Int ids would compile without error.
            val response = api.register(
                request = RegisterRequest(
                    firstName,
                    directoryId,
                    projectId,
                    lastName,
                    email,
                    countryId,
                    applicationId,
                    marketingOptIn,
                    password,
                    uuid,
                )
            )
            // 201 parses the new user id from the body, and 202 returns Accepted without reading
            // it. 409 checks the error code, and any other status throws InternalError, which the
            // outer catch turns into UnexpectedError.
            when (response.code()) {
                201 -> {
                    val body = response.body()?.string().orEmpty()
                    val newUser = Gson().fromJson(
                        body,
                        SignUpResponseDto::class.java,
                    )
                    RegisterResult.Registered(newUser.userId)
                }
                202 -> RegisterResult.Accepted
                409 -> {
                    val body = response.errorBody()?.string().orEmpty()
                    val exception = Gson().fromJson(
                        body,
                        CalnovoException::class.java,
                    )
                    // A 409 carrying any code other than USER_ALREADY_REGISTERED is reported as
                    // UnexpectedError through the thrown InternalError.
                    if (exception.code != USER_ALREADY_REGISTERED) {
                        throw CalnovoErrorType.InternalError()
                    }
                    RegisterResult.AlreadyRegistered
                }
                else -> throw CalnovoErrorType.InternalError()
            }
        } catch (error: Throwable) {
            RegisterResult.UnexpectedError(error)
        }
    }

    sealed class RegisterResult {
        data class Registered(val userId: Long): RegisterResult()
        object Accepted : RegisterResult()
        object AlreadyRegistered : RegisterResult()
        data class UnexpectedError(val error: Throwable): RegisterResult()
    }

    suspend fun verifyEmail(
        uuid: String,
        request: VerifyEmailRequest,
    ): VerifyResult {
        // Same two-level handling as login, but the error body is parsed as CalnovoException and
        // only the three verification codes are mapped.
        return try {
            val response = api.verifyEmail(uuid, request).cast<TokenResponse>()
            VerifyResult.Success(response)
        } catch (error: Throwable) {
            try {
                (error as? HttpException)?.response()?.errorBody()?.let { responseBody ->
                    val exception = Gson().fromJson(
                        responseBody.string(),
                        CalnovoException::class.java,
                    )

                    when (exception.code) {
                        VERIFICATION_CODE_EXPIRED ->
                            VerifyResult.ExpiredCode
                        INVALID_VERIFICATION_CODE ->
                            VerifyResult.InvalidCode
                        USER_ALREADY_VERIFIED ->
                            VerifyResult.AlreadyVerified
                        else -> throw error
                    }
                } ?: throw error
            } catch (error: Throwable) {
                // Receives the original error when it is not an HTTP error, has no body or has an
                // unmapped code, and otherwise the exception raised while parsing the body.
                VerifyResult.UnexpectedError(error)
            }
        }
    }

    sealed class VerifyResult {
        object InvalidCode : VerifyResult()
        object ExpiredCode : VerifyResult()
        object AlreadyVerified : VerifyResult()
        /**
         * Verification returns a token like login, so a caller can treat Success here as a
         * completed sign-in.
         */
        data class Success(val loginResponse: TokenResponse) : VerifyResult()
        data class UnexpectedError(val error: Throwable) : VerifyResult()
    }

    /**
     * Unlike the methods above, there is no catch here, so HTTP and network failures propagate to
     * the caller.
     */
    suspend fun forgotPassword(
        email: String,
    ) {
        val request = ForgotPasswordRequest(
            projectId,
            directoryId,
            email,
        )

        api.forgotPassword(request).cast<Any?>()
    }

    /**
     * Sends the current password, the new one and its confirmation together with the project and
     * directory ids; it returns the updated user and, like forgotPassword, lets failures
     * propagate.
     */
    suspend fun changePassword(
        password: String,
        newPassword: String,
        confirmPassword: String,
    ): UserResponseDto {
        val request = ChangePasswordRequest(
            projectId,
            directoryId,
            password,
            newPassword,
            confirmPassword,
        )

        return api.changePassword(request).cast<UserResponseDto>()
    }
}
