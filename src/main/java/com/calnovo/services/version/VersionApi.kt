/*
 * Declares the Retrofit endpoint that reports the minimum Android app version for a project and
 * environment, wrapped in a Paged answer.
 */
package com.calnovo.services.version

import fg.Paged
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The minimum Android app version per environment.
 */
interface VersionApi {
    @GET("version/v1/projects/{projectId}/environments/{environment}/android")
    suspend fun getMinCoreVersion(
        @Path("environment") environment: String,
        @Path("projectId") projectId: Int,
    ): Paged<MinVersionDto, Any?>

    class MinVersionDto(val version: String = "")
}
