/*
 * Retrofit declaration of the backend call that returns an issue's download description, with
 * project, user and issue IDs in the path and format flags as query parameters.
 */
package com.calnovo.sdk.downloader.data

import com.calnovo.sdk.downloader.domain.model.IssueDownload
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface IssueDownloadApi {
    @GET("/newsstand/v2/projects/{project_id}/users/{user_id}/issues/{issue_id}/download")
    suspend fun getIssueDownload(
        @Path("project_id") projectId: Int,
        @Path("user_id") userId: Long,
        @Path("issue_id") issueId: Int,
        @Query("pdf") pdf: Boolean,
        @Query("xml") xml: Boolean
    ): IssueDownload
}
