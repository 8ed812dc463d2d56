package com.calnovo.sdk.filesystem

import android.content.Context
import java.io.File
import java.net.URL

/**
 * Where the files of downloaded issues live: one directory per issue under the app's files,
 * with the PDF pages, their thumbnails, the stories and the ads in their own folders.
 */
class FileSystemRepository(context: Context) {

    private val issuesDirectory = File(context.filesDir, "issues")

    fun getIssueDirectory(publicationId: Int, issueId: Int): File =
        File(issuesDirectory, "$publicationId/$issueId")

    fun getPdfFile(publicationId: Int, issueId: Int, pageNumber: Int): File =
        File(getIssueDirectory(publicationId, issueId), "pdf/$pageNumber.pdf")

    fun getPdfThumbFile(publicationId: Int, issueId: Int, pageNumber: Int): File =
        File(getIssueDirectory(publicationId, issueId), "thumbnails/$pageNumber.jpg")

    fun getStoryFile(publicationId: Int, issueId: Int, storyId: Int, fileName: String): File =
        File(getIssueDirectory(publicationId, issueId), "stories/$storyId/$fileName")

    fun getAdFile(publicationId: Int, issueId: Int, adId: Int, fileName: String): File =
        File(getIssueDirectory(publicationId, issueId), "ads/$adId/$fileName")

    /**
     * The issue's content document, as the downloader fetched it.
     */
    fun getContentFile(publicationId: Int, issueId: Int): File =
        File(getIssueDirectory(publicationId, issueId), "content.json")

    /**
     * The last path segment of the URL, e.g. "photo.jpg" for https://host/a/photo.jpg?w=2.
     */
    fun getFileNameFromUrl(url: URL): String = url.path.substringAfterLast('/')

    /**
     * The bytes the issue's files take on disk, 0 when it has none.
     */
    fun getIssueSize(publicationId: Int, issueId: Int): Long =
        getIssueDirectory(publicationId, issueId).walkBottomUp().filter(File::isFile).sumOf(File::length)

    /**
     * Deletes every file of the issue; true when nothing of it is left.
     */
    fun deleteIssue(publicationId: Int, issueId: Int): Boolean = getIssueDirectory(publicationId, issueId).deleteRecursively()
}
