package com.calnovo.app.library.presentation.model

import java.util.Date

/**
 * An issue of the user's library as the library screens show it: how it is held (an entitlement,
 * access type 1, or a checkout), where it stands on the device and whether it is archived.
 */
data class LibraryIssueItem(
    val issueId: Int,
    val publicationId: Int,
    val publicationName: String = "",
    val name: String = "",
    val coverImage: String = "",
    val publishDate: Date? = null,
    val addedAt: Date? = null,
    val accessType: Int = ACCESS_TYPE_ENTITLEMENT,
    val isAllow: Boolean = true,
    val isArchive: Boolean = false,
    val downloadStatus: DownloadStatus2 = DownloadStatus2.Remote,
    val downloadProgress: Float = 0f,
) : LibraryEntry {

    /** A checkout whose access the backend no longer allows. */
    @get:JvmName("expiredCheckout")
    val isAnExpiredCheckout: Boolean
        get() = isCheckout() && !isAllow

    fun isAnExpiredCheckout() = isAnExpiredCheckout

    fun isCheckout() = accessType != ACCESS_TYPE_ENTITLEMENT

    fun isDownloaded() = downloadStatus == DownloadStatus2.Downloaded || downloadStatus == DownloadStatus2.Completed

    companion object {
        const val ACCESS_TYPE_ENTITLEMENT = 1
    }
}
