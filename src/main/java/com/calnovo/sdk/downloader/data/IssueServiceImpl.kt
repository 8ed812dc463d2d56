/*
 * Implements IssueService with Retrofit. It calls the download endpoint with the configured
 * project ID and the request's fields, makes the returned content URL absolute against the base
 * URL, and maps any failure through ErrorMapper.
 */
package com.calnovo.sdk.downloader.data

import com.calnovo.sdk.CalnovoApiConfiguration
import com.calnovo.sdk.base.data.api.RetrofitAdapter
import com.calnovo.sdk.downloader.domain.DownloadIssueRequest
import com.calnovo.sdk.downloader.domain.IssueService
import com.calnovo.sdk.downloader.domain.model.IssueDownload
import errors.ErrorMapper

class IssueServiceImpl(
    retrofitAdapter: RetrofitAdapter,
    private val apiConfiguration: CalnovoApiConfiguration
) : IssueService {

    private val retrofit = retrofitAdapter.retrofit()
    private val api = retrofit.create(IssueDownloadApi::class.java)

    override suspend fun getIssueDownload(request: DownloadIssueRequest): IssueDownload = try {
        api.getIssueDownload(
            apiConfiguration.projectId, request.userId, request.issueId, request.includePdf, request.includeXml
        ).let { it.copy(contentUrl = retrofit.baseUrl().resolve(it.contentUrl)?.toString() ?: it.contentUrl) }
    } catch (e: Exception) {
        throw ErrorMapper.map(e)
    }
}
