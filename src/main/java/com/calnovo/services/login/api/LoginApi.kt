/*
 * Declares the version-2 login call: a POST of a LoginRequest body under the project, answered as
 * an ApiResponse of LoginResponse.
 */
package com.calnovo.services.login.api

import model.LoginResponse
import network.ApiResponse
import requests.LoginRequest
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface LoginApi {
    @POST("identity/v2/projects/{projectId}/login")
    suspend fun login(@Path("projectId") projectId: Int, @Body request: LoginRequest): ApiResponse<LoginResponse>
}
