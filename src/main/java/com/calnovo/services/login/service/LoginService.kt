/*
 * Logs a user in through the injected login API and turns every outcome into a LoginResult rather
 * than throwing it. A successful response is unwrapped into Success. An HTTP error has its body
 * parsed as an authentication error, and the error code picks one of the specific results. Unknown
 * codes, unreadable bodies and other exceptions become UnexpectedError.
 */
package com.calnovo.services.login.service

import com.calnovo.sdk.base.data.api.RetrofitAdapter
import com.google.gson.Gson
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.services.login.api.LoginApi
import java.io.IOException
import javax.inject.Inject
import javax.inject.Named
import requests.LoginRequest
import model.LoginResponse
import network.ApiResponses
import okhttp3.HttpUrl
import retrofit2.HttpException

class LoginService @Inject constructor(
    retrofitAdapter: RetrofitAdapter,
    @param:Named("projectId") private val projectId: Int
) {
    /**
     * Both values are read from the adapter once, at construction, and kept for the life of this
     * service.
     */
    private val loginApi: LoginApi = retrofitAdapter.loginApi()
    private val baseUrl: HttpUrl = retrofitAdapter.retrofit().baseUrl()

    /**
     * Callers branch on these cases. Only DeviceLimitExceeded carries a value: the device limit
     * read from the error details.
     */
    sealed class LoginResult {
        data class Success(val loginResponse: LoginResponse) : LoginResult()
        object InvalidCredentials : LoginResult()
        object AccountSuspended : LoginResult()
        object AccountLocked : LoginResult()
        data class DeviceLimitExceeded(val maxDevices: Int) : LoginResult()
        data class UnexpectedError(val error: Exception) : LoginResult()
    }

    /**
     * The error body is read inside the HttpException handler, so an IOException thrown there
     * propagates to the caller. The final catch only covers the try block.
     */
    @Throws(IOException::class)
    suspend fun login(request: LoginRequest): LoginResult {
        return try {
            val response = loginApi.login(projectId, request)
            // If unwrap returns something other than a LoginResponse, the cast throws and the
            // final catch returns UnexpectedError.
            val loginResponse = ApiResponses.unwrap(response) as LoginResponse
            LoginResult.Success(loginResponse)
        } catch (e: HttpException) {
            // This is null when the HTTP response or its error body is missing, which leads to the
            // UnexpectedError branch below.
            val errorBody = e.response()?.errorBody()?.string()

            if (errorBody != null) {
                try {
                    val gson = Gson()
                    val errorType = gson.fromJson(errorBody, CalnovoErrorType.AuthenticationException::class.java)
                    // Map known authentication error codes from the error body
                    when (errorType.code) {
                        1020100002 -> {
                            LoginResult.InvalidCredentials
                        }
                        1020100012 -> {
                            LoginResult.DeviceLimitExceeded(errorType.details.max_devices)
                        }
                        1020100016 -> {
                            LoginResult.AccountLocked
                        }
                        1020100017 -> {
                            LoginResult.AccountSuspended
                        }
                        else -> {
                            LoginResult.UnexpectedError(e)
                        }
                    }
                } catch (parseError: Exception) {
                    // An error body that cannot be read as an authentication error keeps the
                    // original HttpException.
                    LoginResult.UnexpectedError(e)
                }
            } else {
                LoginResult.UnexpectedError(e)
            }
        } catch (e: Exception) {
            LoginResult.UnexpectedError(e)
        }
    }
}
