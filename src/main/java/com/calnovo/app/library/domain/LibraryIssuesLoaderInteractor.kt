package com.calnovo.app.library.domain

import app.model.IssueModel
import app.reader.api.CalnovoSdk
import app.repository.IssueStore
import com.calnovo.app.library.presentation.model.DownloadStatus2
import com.calnovo.app.library.presentation.model.LibraryIssueItem
import com.calnovo.domain.model.LibraryIssueStatus
import javax.inject.Inject
import user.UserManagerRepository

/**
 * The library's issues as the screens show them: the stored issues (synced from the backend
 * first when asked) with what the reader holds of each on the device.
 */
class LibraryIssuesLoaderInteractor @Inject constructor(
    private val syncInteractor: LibraryIssuesSyncInteractor,
    private val issueStore: IssueStore,
    private val calnovoSdk: CalnovoSdk,
    private val userManagerRepository: UserManagerRepository,
) {
    /** Revoked and hidden issues are left out. */
    suspend fun loadLibraryIssues(fromBackend: Boolean): List<LibraryIssueItem> {
        if (fromBackend && userManagerRepository.isUserLogged()) syncInteractor.syncLibraryIssues()
        val downloads = calnovoSdk.getIssuesInformation().associateBy { it.issueId }
        return MyIssues(issueStore.getIssues()).visible().map { issue ->
            issue.toLibraryIssueItem(
                if (downloads.containsKey(issue.issueId)) DownloadStatus2.Downloaded else DownloadStatus2.Remote
            )
        }
    }

    suspend fun getStoredIssues() = MyIssues(issueStore.getIssues())
}

/** The stored library: revoked entitlements and unpublished issues are not shown. */
class MyIssues(val issues: List<IssueModel>) {
    fun revoked() = issues.filter { it.accessType == LibraryIssueItem.ACCESS_TYPE_ENTITLEMENT && !it.isAllow }

    fun hidden() = issues.filter { it.status == LibraryIssueStatus.UNPUBLISHED.ordinal }

    fun visible() = issues - revoked().toSet() - hidden().toSet()
}

fun IssueModel.toLibraryIssueItem(downloadStatus: DownloadStatus2 = DownloadStatus2.Remote) = LibraryIssueItem(
    issueId = issueId,
    publicationId = publicationId,
    publicationName = publicationName,
    name = name,
    coverImage = coverImage.orEmpty(),
    publishDate = publishDate,
    addedAt = addedAt,
    accessType = accessType,
    isAllow = isAllow,
    isArchive = isArchived,
    downloadStatus = downloadStatus,
)
