/*
 * Maps bookmarks between database rows (BookmarkPdf, BookmarkStory), domain models (PdfBookmark,
 * StoryBookmark) and network DTOs, in both directions. The two convert functions map stored rows
 * to models, then swap the thumbnail for a local file path when a cached file exists. The table
 * mappers rebuild the fingerprint as an MD5 of owner, kind, type and location, so the same
 * bookmark always hashes to the same key. The DTO mappers parse the API's string ids into numbers.
 */
package com.calnovo.sdk.bookmarks.domain.mapper

import com.calnovo.sdk.base.data.db.features.bookmarkpdf.BookmarkPdf
import com.calnovo.sdk.base.data.db.features.bookmarkstory.BookmarkStory
import com.calnovo.sdk.base.presentation.utils.StringUtils
import com.calnovo.sdk.bookmarks.data.network.model.BookmarkDto
import com.calnovo.sdk.bookmarks.data.network.model.PdfBookmark
import com.calnovo.sdk.bookmarks.data.network.model.StoryBookmark
import com.calnovo.sdk.filesystem.FileSystemRepository

import java.io.File
import java.net.MalformedURLException
import java.net.URL

object BookmarkConverter {

    @Throws(MalformedURLException::class)
    fun convertPdfBookmarks(
        pdfBookmarkTables: List<BookmarkPdf>,
        fileSystemRepository: FileSystemRepository
    ): List<PdfBookmark> {
        val bookmarks = mutableListOf<PdfBookmark>()

        pdfBookmarkTables.forEach {
            val bookmark = mapToPdfBookmark(it)

            // The repository returns a File whether or not it exists. The thumbnail is replaced
            // only when the file is on disk; otherwise the stored value stays.
            fileSystemRepository.getPdfThumbFile(
                bookmark.publicationId,
                bookmark.issueId,
                bookmark.pdfIndex
            ).let { pdfThumbFile ->
                if (pdfThumbFile.exists()) bookmark.pdfThumbnail = pdfThumbFile.path
            }
            bookmarks.add(bookmark)
        }
        return bookmarks
    }

    @Throws(MalformedURLException::class)
    fun convertStoryBookmarks(
        storyBookmarkTables: List<BookmarkStory>,
        fileSystemRepository: FileSystemRepository
    ): List<StoryBookmark> {
        val bookmarks = mutableListOf<StoryBookmark>()

        storyBookmarkTables.forEach {
            val bookmark = mapToStoryBookmark(it)
            // storyFile stays null when the thumbnail is null or empty, so the lookup is skipped
            // and the stored value is kept.
            var storyFile: File? = null
            if (!bookmark.storyThumbnail.isNullOrEmpty()) {
                // URL() throws MalformedURLException for a value with no protocol. That exception
                // leaves this function and ends the whole list conversion.
                storyFile = fileSystemRepository.getStoryFile(
                    bookmark.publicationId,
                    bookmark.issueId,
                    bookmark.storyId,
                    fileSystemRepository.getFileNameFromUrl(URL(bookmark.storyThumbnail))
                )
            }

            if (storyFile != null && storyFile.exists()) {
                bookmark.storyThumbnail = storyFile.path
            }
            bookmarks.add(bookmark)
        }
        return bookmarks
    }

    /**
     * Row id, modifiedAt and fingerprint are copied as is. status 0 becomes true in the boolean
     * slot that the DTO mapper fills from isDeleted.
     */
    fun mapToPdfBookmark(bookmarkPdf: BookmarkPdf): PdfBookmark {
        return with(bookmarkPdf) {
            PdfBookmark(
                id, publicationId, issueId, pdfIndex, publicationName, issueName,
                issueCover, pdfThumbnail, folioNumber, modifiedAt, createdAt, publishDate,
                status == 0, ownerId, fingerprint
            )
        }
    }

    /**
     * Every nullable model field goes through !!, so any null throws NullPointerException. Example
     * fingerprint input for owner 7, type 1, publication 3, issue 12 and page 5: "7PDF13125".
     */
    fun mapToPdfBookmarkTable(pdfBookmark: PdfBookmark, type: Int, isDeleted: Boolean, status: Int): BookmarkPdf {
        return with(pdfBookmark) {
            BookmarkPdf(
                publicationId,
                issueId,
                pdfIndex,
                // fingerprint identifies the bookmark by owner, kind, type and location
                StringUtils.convertToMD5(
                    "${ownerId}PDF$type$publicationId$issueId$pdfIndex"
                )!!,
                publicationName!!,
                issueName!!,
                issueCover!!,
                pdfThumbnail!!,
                folioNumber!!,
                publishDate!!,
                ownerId!!,
                0,
                status,
                isDeleted,
                createdAt!!,
                updatedAt!!
            )
        }
    }

    fun mapToStoryBookmark(bookmarkStory: BookmarkStory): StoryBookmark {
        return with(bookmarkStory) {
            StoryBookmark(
                id, publicationId, issueId, storyId, storyTitle, storyThumbnail,
                publicationName, issueName, issueCover, modifiedAt, createdAt,
                publishDate, status == 0, ownerId, fingerprint
            )
        }
    }

    /**
     * This overload builds a database row rather than a model. Its fingerprint uses the "TEXT"
     * marker and storyId, and it applies the same !! rule to nullable fields.
     */
    fun mapToStoryBookmark(storyBookmark: StoryBookmark, type: Int, isDeleted: Boolean, status: Int): BookmarkStory {
        return with(storyBookmark) {
            BookmarkStory(
                publicationId,
                issueId,
                storyId,
                // fingerprint identifies the bookmark by owner, kind, type and location
                StringUtils.convertToMD5(
                    "${ownerId}TEXT$type$publicationId$issueId$storyId"
                )!!,
                storyTitle!!,
                storyThumbnail!!,
                publicationName!!,
                issueName!!,
                issueCover!!,
                publishDate!!,
                ownerId!!,
                0,
                status,
                isDeleted,
                createdAt!!,
                updatedAt!!
            )
        }
    }

    /**
     * id is set to 0 here, and the numeric fields come from toInt or toLong, which throw
     * NumberFormatException on empty or non-numeric strings. Text DTOs carry an empty page, so
     * only PDF DTOs can pass through this mapper.
     */
    fun mapToPdfBookmark(bookmarkDto: BookmarkDto): PdfBookmark {
        return with(bookmarkDto) {
            PdfBookmark(
                0,
                publicationId.toInt(),
                issueId.toInt(),
                page.toInt(),
                publicationName,
                issueName,
                issueCover,
                thumbnail,
                folioNumber,
                updatedAt,
                createdAt,
                publishDate,
                isDeleted,
                userId.toLong(),
                uuid
            )
        }
    }

    /**
     * articleId is parsed with toInt, and PDF DTOs send it empty, so only text DTOs can pass
     * through. The API's updatedAt lands in the model's modified-time slot.
     */
    fun mapToStoryBookmark(bookmarkDto: BookmarkDto): StoryBookmark {
        return with(bookmarkDto) {
            StoryBookmark(
                0,
                publicationId.toInt(),
                issueId.toInt(),
                articleId.toInt(),
                articleTitle,
                thumbnail,
                publicationName,
                issueName,
                issueCover,
                updatedAt,
                createdAt,
                publishDate,
                isDeleted,
                userId.toLong(),
                uuid
            )
        }
    }
}
