package com.calnovo.app.library.domain

import app.core.toLibraryIssue
import app.model.IssueModel
import app.repository.IssueStore
import services.NewsstandsService
import javax.inject.Inject
import user.UserManagerRepository

/**
 * Brings the signed-in user's library from the backend into the local store: every page of it is
 * saved, and issues the backend no longer lists are removed.
 */
class LibraryIssuesSyncInteractor @Inject constructor(
    private val newsstandsService: NewsstandsService,
    private val issueStore: IssueStore,
    private val userManagerRepository: UserManagerRepository,
) {
    suspend fun syncLibraryIssues(): List<IssueModel> {
        val remote = mutableListOf<IssueModel>()
        var page = 1
        do {
            val items = newsstandsService.getLibraryIssues(
                userManagerRepository.getCydenexId(), userManagerRepository.getUserId(), page++, null
            ).orEmpty().filterNotNull()
            remote += items.map { it.toLibraryIssue() }
        } while (items.size >= PAGE_SIZE)
        val remoteIds = remote.map { it.issueId }.toSet()
        val removed = issueStore.getIssues().map { it.issueId }.filter { it !in remoteIds }
        if (removed.isNotEmpty()) issueStore.deleteIssues(removed)
        remote.forEach { issueStore.saveIssue(it) }
        return remote
    }

    private companion object {
        const val PAGE_SIZE = 100
    }
}
