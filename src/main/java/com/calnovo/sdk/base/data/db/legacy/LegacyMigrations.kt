/*
 * Copies the rows of an older SQLite database into the Room-based SdkDatabase when the old schema
 * is at version 18 or below. migrate opens one transaction on the new database and runs
 * migrate18To19. That step reads each legacy table through queryAll and mapAll, turns every row
 * into a new entity, and passes the list to that table's DAO with insertAllBlocking. Earlier steps
 * feed later ones: the publication and issue id sets decide which download rows are kept, and the
 * story map translates legacy story references for ads, images, search content and story PDFs.
 * Before building a column list, some steps probe the table with an empty SELECT to learn which
 * optional columns exist.
 */
package com.calnovo.sdk.base.data.db.legacy

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.core.database.getStringOrNull
import com.calnovo.sdk.CalnovoApiConfiguration
import com.calnovo.sdk.base.data.db.SdkDatabase
import com.calnovo.sdk.base.data.db.features.ads.AdEntity
import com.calnovo.sdk.base.data.db.features.bookmarkpdf.BookmarkPdfEntity
import com.calnovo.sdk.base.data.db.features.bookmarkstory.BookmarkStoryEntity
import com.calnovo.sdk.base.data.db.features.download.DownloadMetadataEntity
import com.calnovo.sdk.base.data.db.features.download.DownloadPriorityEntity
import com.calnovo.sdk.base.data.db.features.issue.IssueEntity
import com.calnovo.sdk.base.data.db.features.pdfpage.PdfPageEntity
import com.calnovo.sdk.base.data.db.features.publication.PublicationEntity
import com.calnovo.sdk.base.data.db.features.story.StoryEntity
import com.calnovo.sdk.base.data.db.features.storyimage.StoryImageEntity
import com.calnovo.sdk.base.data.db.features.storypdf.StoryPdfEntity
import com.calnovo.sdk.base.data.db.features.storysearchcontent.StorySearchContentEntity
import com.calnovo.sdk.base.presentation.utils.StringUtils
import com.calnovo.sdk.downloader.domain.DownloadStatus
import javax.inject.Inject
import javax.inject.Singleton
import dagger.Lazy as LazyProvider
import timber.log.Timber

/**
 * Held as a singleton. Both dependencies are dagger Lazy wrappers, so the new database and the API
 * configuration are only obtained when a step calls get(), not when this class is built.
 */
@Singleton
@Suppress("UnsafeCast", "MagicNumber", "Deprecation")
internal class LegacyMigrations @Inject constructor(
    private val newDatabase: LazyProvider<SdkDatabase>,
    private val apiConfiguration: LazyProvider<CalnovoApiConfiguration>
) {
    /**
     * The new-schema identity of one legacy story row, taken from its issue_id and story_id
     * columns; migrateStories stores one per legacy row as the values of its lookup map.
     */
    private data class IssueStoryId(
        val issueId: Int,
        val storyId: Int
    )

    /**
     * Entry point, given the open legacy database and its version pair. newVersion is only logged
     * and the check uses oldVersion alone, so for example an oldVersion of 19 or higher runs no
     * step at all.
     */
    fun migrate(oldDb: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        Timber.d("Migrating legacy database from $oldVersion to $newVersion")

        /**
         * Every insert from every step shares this Room transaction. An exception that escapes any
         * step therefore rolls back all tables already written in this call instead of leaving a
         * partly migrated database.
         */
        newDatabase.get().runInTransaction {
            if (oldVersion <= 18) migrate18To19(oldDb)
        }
    }

    /**
     * The order matters. Publications and issues go first because their id sets filter the two
     * download tables at the end. Stories must come before ads, images, search content and story
     * PDFs, which all translate their legacy story reference through the map migrateStories
     * returns. Bookmarks keep their stored ids and need neither.
     */
    private fun migrate18To19(database: SQLiteDatabase) {
        val publicationIds: Set<Int> = migratePublications(database)
        val issueIds: Set<Int> = migrateIssues(database)

        migratePdfPages(database)

        val storyIdRelations: Map<Int, IssueStoryId> = migrateStories(database)
        migrateAds(database, storyIdRelations)
        migrateStoryImages(database, storyIdRelations)
        migrateStorySearchContent(database, storyIdRelations)
        migrateStoryPdf(database, storyIdRelations)

        migrateBookmarkStory(database)
        migrateBookmarkPdf(database)

        migrateDownloadMetadata(database, publicationIds, issueIds)
        migrateDownloadPriority(database, publicationIds, issueIds)
    }

    /**
     * Columns are requested as id, name, allow_pdf, allow_xml, so index 2 feeds isPdf and index 3
     * feeds isXml. A flag is true only when the stored integer is exactly 1, and a null name
     * becomes an empty string.
     */
    private fun migratePublications(database: SQLiteDatabase): Set<Int> {
        val fullPublications: List<PublicationEntity> = mapAll(
            queryAll(
                database,
                TABLE_PUBLICATION,
                arrayOf(FIELD_PUBLICATION_ID, FIELD_NAME, FIELD_ALLOW_PDF, FIELD_ALLOW_XML)
            )
        ) { cursor ->
            PublicationEntity(
                publicationId = cursor.getInt(0),
                publicationName = cursor.getStringOrNull(1) ?: "",
                isXml = cursor.getInt(3) == 1,
                isPdf = cursor.getInt(2) == 1
            )
        }

        newDatabase
            .get()
            .publicationDao
            .insertAllBlocking(fullPublications)

        // The set holds the id of every row read. The download steps use it to drop rows whose
        // publication is not in it.
        return fullPublications.map(PublicationEntity::publicationId).toSet()
    }

    /**
     * Issues are read with up to 18 columns. last_opened_date and download_status are only
     * requested when the probe finds them. When they are absent, downloadStatus defaults to the
     * ordinal of DownloadStatus.DOWNLOADED and lastOpenedDate defaults to 0.
     */
    private fun migrateIssues(database: SQLiteDatabase): Set<Int> {
        val hasLastOpenedDate: Boolean
        val hasDownloadStatus: Boolean

        // Older schemas may lack some optional columns
        database.rawQuery("SELECT * FROM $TABLE_ISSUES LIMIT 0", null).use {
            // A LIMIT 0 query returns no rows but still carries the table's column names, and
            // getColumnIndex gives -1 for a name the table does not have.
            hasLastOpenedDate = it.getColumnIndex(FIELD_LAST_OPENED_DATE) != -1
            hasDownloadStatus = it.getColumnIndex(FIELD_DOWNLOAD_STATUS) != -1
        }

        val fullIssues: List<IssueEntity> = mapAll(
            queryAll(
                database,
                TABLE_ISSUES,
                mutableListOf(
                    FIELD_ISSUE_ID,
                    FIELD_PUBLICATION_ID,
                    FIELD_NAME,
                    FIELD_HAS_XML,
                    FIELD_HAS_PDF,
                    FIELD_ALLOW_PDF,
                    FIELD_ALLOW_XML,
                    FIELD_COVER_IMAGE,
                    FIELD_ISSUE_LEGACY_ID,
                    FIELD_LAST_READ_POSITION,
                    FIELD_LAST_READER_MODE,
                    FIELD_ISSUE_DIR,
                    FIELD_RTL,
                    FIELD_PUBLISH_DATE,
                    FIELD_OWNER_ID,
                    FIELD_OWNER_AUTH_TYPE,
                    FIELD_LAST_OPENED_DATE,
                    FIELD_DOWNLOAD_STATUS
                ).apply {
                    // Removing an optional name shifts the position of every name after it, which
                    // is why the two optional values below are read by name and not by fixed
                    // index. For example, with last_opened_date missing and download_status
                    // present, the list has 17 names and download_status sits at index 16, not 17.
                    if (!hasLastOpenedDate) remove(FIELD_LAST_OPENED_DATE)
                    if (!hasDownloadStatus) remove(FIELD_DOWNLOAD_STATUS)
                }.toTypedArray()
            )
        ) { cursor ->
            IssueEntity(
                issueId = cursor.getInt(0),
                publicationId = cursor.getInt(1),
                issueName = cursor.getStringOrNull(2) ?: "",
                isXml = cursor.getInt(3) == 1,
                isPdf = cursor.getInt(4) == 1,
                allowPdf = cursor.getInt(5) == 1,
                allowXml = cursor.getInt(6) == 1,
                cover = cursor.getStringOrNull(7) ?: "",
                issueLegacyId = cursor.getInt(8),
                lastReadPosition = cursor.getInt(9),
                lastReadMode = cursor.getInt(10),
                issueDir = cursor.getStringOrNull(11) ?: "",
                isRtl = cursor.getInt(12) == 1,
                publishDate = cursor.getLong(13),
                ownerId = cursor.getLong(14),
                ownerAuthType = cursor.getInt(15),
                downloadStatus = if (hasDownloadStatus) cursor.getInt(cursor.getColumnIndexOrThrow(FIELD_DOWNLOAD_STATUS)) else DownloadStatus.DOWNLOADED.ordinal,
                lastOpenedDate = if (hasLastOpenedDate) cursor.getLong(cursor.getColumnIndexOrThrow(FIELD_LAST_OPENED_DATE)) else 0L,
            )
        }

        // The returned ids come from every issue row read, whether or not its publication id was
        // among the migrated publications.
        newDatabase
            .get()
            .issueDao
            .insertAllBlocking(fullIssues)

        return fullIssues.map(IssueEntity::issueId).toSet()
    }

    /**
     * Pages are copied with their legacy id and issue id as stored; no check is made against the
     * migrated issue ids.
     */
    private fun migratePdfPages(database: SQLiteDatabase) {
        val fullPdfPages: List<PdfPageEntity> = mapAll(
            queryAll(
                database,
                TABLE_PDF_PAGES,
                arrayOf(FIELD_ID, FIELD_ISSUE_ID, FIELD_INDEX, FIELD_FOLIO_NUMBER, FIELD_THUMBNAIL)
            )
        ) { cursor ->
            PdfPageEntity(
                id = cursor.getInt(0),
                issueId = cursor.getInt(1),
                index = cursor.getInt(2),
                folioNumber = cursor.getStringOrNull(3) ?: "",
                thumbnail = cursor.getStringOrNull(4) ?: ""
            )
        }

        newDatabase
            .get()
            .pdfPageDao
            .insertAllBlocking(fullPdfPages)
    }

    /**
     * Builds the story entities and, as a side effect of mapping each row, the lookup from legacy
     * row id to IssueStoryId that the following steps need. The new StoryEntity is not given the
     * legacy id column.
     */
    private fun migrateStories(database: SQLiteDatabase): Map<Int, IssueStoryId> {
        val hasIntro: Boolean
        // Same empty-query probe as for issues, here only for the optional intro column.
        database.rawQuery("SELECT * FROM $TABLE_STORIES LIMIT 0", null).use { hasIntro = it.getColumnIndex(FIELD_INTRO) != -1 }

        val storyIdRelations: MutableMap<Int, IssueStoryId> = mutableMapOf()
        val fullStories: List<StoryEntity> = mapAll(
            queryAll(
                database,
                TABLE_STORIES,
                mutableListOf(
                    FIELD_ID,
                    FIELD_STORY_ID,
                    FIELD_ISSUE_ID,
                    FIELD_INDEX,
                    FIELD_TITLE,
                    FIELD_THUMBNAIL,
                    FIELD_PAGE_RANGE,
                    FIELD_SECTION_NAME,
                    FIELD_INTRO
                ).apply {
                    // intro is the last name in the list, so dropping it moves no other column,
                    // and the fixed index 8 below stays correct whenever intro is present.
                    if (!hasIntro) remove(FIELD_INTRO)
                }.toTypedArray()
            )
        ) { cursor ->
            val storyId = cursor.getInt(1)
            val issueId = cursor.getInt(2)

            // Keyed by the legacy row id, which other legacy tables reference
            storyIdRelations[cursor.getInt(0)] = IssueStoryId(issueId, storyId)

            // thumbnail, pageRange and sectionName come from indices 5 to 7, and any null text
            // column becomes an empty string.
            StoryEntity(
                issueId = issueId,
                storyId = storyId,
                index = cursor.getInt(3),
                title = cursor.getStringOrNull(4) ?: "",
                intro = if (hasIntro) cursor.getStringOrNull(8) ?: "" else "",
                thumbnail = cursor.getStringOrNull(5) ?: "",
                pageRange = cursor.getStringOrNull(6) ?: "",
                sectionName = cursor.getStringOrNull(7) ?: ""
            )
        }

        newDatabase
            .get()
            .storyDao
            .insertAllBlocking(fullStories)

        // The map is returned after the insert; it is complete only because mapAll has already
        // walked the whole cursor.
        return storyIdRelations
    }

    /**
     * Each ad's story_id value is used as a key into the map built from legacy story row ids. For
     * example, an ad with story_id 40, where legacy story row 40 had issue_id 3 and story_id 12,
     * is stored with issueId 3 and storyId 12. An ad whose story_id matches no row is dropped.
     */
    private fun migrateAds(database: SQLiteDatabase, storyIdRelations: Map<Int, IssueStoryId>) {
        val hasFolio: Boolean
        database.rawQuery("SELECT * FROM $TABLE_ADS LIMIT 0", null).use { hasFolio = it.getColumnIndex(FIELD_FOLIO) != -1 }

        val fullAds: List<AdEntity> = mapAll(
            queryAll(
                database,
                TABLE_ADS,
                mutableListOf(
                    FIELD_ID,
                    FIELD_AD_ID,
                    FIELD_INDEX,
                    FIELD_FILE_LANDSCAPE,
                    FIELD_FILE_PORTRAIT,
                    FIELD_URL,
                    FIELD_STORY_ID,
                    FIELD_FOLIO
                ).apply {
                    // folio is the last column, so removing it leaves the fixed index 7 correct
                    // whenever the column exists.
                    if (!hasFolio) remove(FIELD_FOLIO)
                }.toTypedArray()
            )
        ) { cursor ->
            val storyId = cursor.getInt(6)

            // Returning null here makes mapAll's element type nullable, and filterNotNull below
            // removes the skipped rows before the insert.
            val issueStoryId = storyIdRelations[storyId] ?: return@mapAll null

            // landscape_file is requested before portrait_file, so index 4 gives the portrait file
            // and index 3 the landscape one. Unlike most text fields here, both stay null when the
            // stored value is null.
            AdEntity(
                id = cursor.getInt(0),
                issueId = issueStoryId.issueId,
                storyId = issueStoryId.storyId,
                adId = cursor.getInt(1),
                index = cursor.getInt(2),
                portraitFile = cursor.getStringOrNull(4),
                landscapeFile = cursor.getStringOrNull(3),
                url = cursor.getStringOrNull(5) ?: "",
                folio = if (hasFolio) cursor.getStringOrNull(7) ?: "" else ""
            )
        }.filterNotNull()

        newDatabase
            .get()
            .adDao
            .insertAllBlocking(fullAds)
    }

    /**
     * Uses the same lookup as ads. Image rows are re-pointed from the legacy story row id in their
     * story_id column to the new issue and story ids, and rows without a matching story are
     * skipped.
     */
    private fun migrateStoryImages(database: SQLiteDatabase, storyIdRelations: Map<Int, IssueStoryId>) {
        val storyImages: List<StoryImageEntity> = mapAll(
            queryAll(
                database,
                TABLE_STORIES_IMAGE,
                arrayOf(FIELD_ID, FIELD_IMAGE_URL, FIELD_STORY_ID)
            )
        ) { cursor ->
            val storyId = cursor.getInt(2)
            val issueStoryId = storyIdRelations[storyId] ?: return@mapAll null

            StoryImageEntity(
                id = cursor.getInt(0),
                issueId = issueStoryId.issueId,
                storyId = issueStoryId.storyId,
                imageUrl = cursor.getStringOrNull(1) ?: ""
            )
        }.filterNotNull()

        newDatabase
            .get()
            .storyImageDao
            .insertAllBlocking(storyImages)
    }

    /**
     * Story-to-page links keep their page_id as stored. Only the story reference is translated
     * through the map, and rows it cannot translate are dropped.
     */
    private fun migrateStoryPdf(database: SQLiteDatabase, storyIdRelations: Map<Int, IssueStoryId>) {
        val storyPdfs: List<StoryPdfEntity> = mapAll(
            queryAll(
                database,
                TABLE_STORIES_PDF,
                arrayOf(FIELD_ID, FIELD_STORY_ID, FIELD_PAGE_ID)
            )
        ) { cursor ->
            val storyId = cursor.getInt(1)
            val issueStoryId = storyIdRelations[storyId] ?: return@mapAll null

            StoryPdfEntity(
                id = cursor.getInt(0),
                issueId = issueStoryId.issueId,
                pageId = cursor.getInt(2),
                storyId = issueStoryId.storyId
            )
        }.filterNotNull()

        newDatabase
            .get()
            .storyPdfDao
            .insertAllBlocking(storyPdfs)
    }

    /**
     * The legacy issue_id column is requested but not read; issueId comes from the story map, as
     * it does for the other dependent tables.
     */
    private fun migrateStorySearchContent(database: SQLiteDatabase, storyIdRelations: Map<Int, IssueStoryId>) {
        val storySearchContents: List<StorySearchContentEntity>

        // Any exception while querying or mapping, such as the table or a column not existing,
        // ends this step without inserting anything and without aborting the transaction. The
        // insert below sits outside the try, so its exceptions still propagate.
        try {
            storySearchContents = mapAll(
                queryAll(
                    database,
                    TABLE_STORIES_SEARCH_CONTENT,
                    arrayOf(FIELD_ID, FIELD_ISSUE_ID, FIELD_STORY_ID, FIELD_TITLE, FIELD_CONTENT)
                )
            ) { cursor ->
                val storyId = cursor.getInt(2)
                val issueStoryId = storyIdRelations[storyId] ?: return@mapAll null

                StorySearchContentEntity(
                    id = cursor.getInt(0),
                    issueId = issueStoryId.issueId,
                    storyId = issueStoryId.storyId,
                    title = cursor.getStringOrNull(3) ?: "",
                    content = cursor.getStringOrNull(4) ?: ""
                )
            }.filterNotNull()
        } catch (e: Exception) {
            return
        }

        newDatabase
            .get()
            .storySearchContentDao
            .insertAllBlocking(storySearchContents)
    }

    /**
     * One probe decides four columns. When fingerprint is missing, status, synchronized and
     * created_at are dropped too, without being checked on their own.
     */
    private fun migrateBookmarkStory(database: SQLiteDatabase) {
        val hasFingerprint: Boolean
        database.rawQuery("SELECT * FROM $TABLE_BOOKMARK_STORY LIMIT 0", null).use { hasFingerprint = it.getColumnIndex(FIELD_FINGERPRINT) != -1 }

        // Without those columns, status defaults to 1, synchronized to false and creationDate to 0
        // until the copy below replaces the fingerprint and creationDate.
        val bookmarkStories: List<BookmarkStoryEntity> = mapAll(
            queryAll(
                database,
                TABLE_BOOKMARK_STORY,
                mutableListOf(
                    FIELD_ID,
                    FIELD_PUBLICATION_ID,
                    FIELD_ISSUE_ID,
                    FIELD_STORY_ID,
                    FIELD_STORY_TITLE,
                    FIELD_STORY_THUMBNAIL,
                    FIELD_PUBLICATION_NAME,
                    FIELD_ISSUE_NAME,
                    FIELD_ISSUE_COVER,
                    FIELD_PUBLISH_DATE,
                    FIELD_OWNER_ID,
                    FIELD_OWNER_AUTH_TYPE,
                    FIELD_MODIFIED,
                    FIELD_FINGERPRINT,
                    FIELD_STATUS,
                    FIELD_SYNCHRONIZED,
                    FIELD_CREATED_AT
                ).apply {
                    // The four removed names are the last in the list, so indices 0 to 12 never
                    // move, and indices 13 to 16 are only read when hasFingerprint is true.
                    if (!hasFingerprint) {
                        remove(FIELD_FINGERPRINT)
                        remove(FIELD_STATUS)
                        remove(FIELD_SYNCHRONIZED)
                        remove(FIELD_CREATED_AT)
                    }
                }.toTypedArray()
            )
        ) { cursor ->
            val bookmarkEntity = BookmarkStoryEntity(
                id = cursor.getInt(0),
                publicationId = cursor.getInt(1),
                issueId = cursor.getInt(2),
                storyId = cursor.getInt(3),
                fingerprint = if (hasFingerprint) cursor.getStringOrNull(13) ?: "" else "",
                storyTitle = cursor.getStringOrNull(4) ?: "",
                storyCover = cursor.getStringOrNull(5) ?: "",
                issueName = cursor.getStringOrNull(7) ?: "",
                publicationName = cursor.getStringOrNull(6) ?: "",
                issueCover = cursor.getStringOrNull(8) ?: "",
                publishDate = cursor.getLong(9),
                ownerId = cursor.getLong(10),
                ownerAuthType = cursor.getInt(11),
                creationDate = if (hasFingerprint) cursor.getLong(16) else 0L,
                modifiedAt = cursor.getLong(12),
                synchronized = hasFingerprint && cursor.getInt(15) == 1,
                status = if (hasFingerprint) cursor.getInt(14) else 1
            )

            // Bookmarks from schemas without a fingerprint get one derived from their identity
            if (!hasFingerprint) {
                // The hash input joins ownerId, the literal TEXT, the configured projectId, then
                // publicationId, issueId and storyId, with no separators. For example, ownerId 42,
                // publicationId 7, issueId 3 and storyId 11 give 42TEXT, then the projectId, then
                // 7311. creationDate takes the modified time because no creation time was stored.
                return@mapAll bookmarkEntity.copy(
                    fingerprint = StringUtils.convertToMD5(
                        "${bookmarkEntity.ownerId}TEXT${apiConfiguration.get().projectId}${bookmarkEntity.publicationId}${bookmarkEntity.issueId}${bookmarkEntity.storyId}"
                    ),
                    creationDate = bookmarkEntity.modifiedAt
                )
            }

            return@mapAll bookmarkEntity
        }

        newDatabase
            .get()
            .bookmarkStoryDao
            .insertAllBlocking(bookmarkStories)
    }

    /**
     * Mirrors migrateBookmarkStory for page bookmarks. It uses the same probe, the same four
     * optional trailing columns and the same defaults, with pdfIndex in place of storyId.
     */
    private fun migrateBookmarkPdf(database: SQLiteDatabase) {
        val hasFingerprint: Boolean
        database.rawQuery("SELECT * FROM $TABLE_BOOKMARK_PDF LIMIT 0", null).use { hasFingerprint = it.getColumnIndex(FIELD_FINGERPRINT) != -1 }

        val bookmarkPdfs: List<BookmarkPdfEntity> = mapAll(
            queryAll(
                database,
                TABLE_BOOKMARK_PDF,
                mutableListOf(
                    FIELD_ID,
                    FIELD_PUBLICATION_ID,
                    FIELD_ISSUE_ID,
                    FIELD_PDF_INDEX,
                    FIELD_PUBLICATION_NAME,
                    FIELD_ISSUE_NAME,
                    FIELD_ISSUE_COVER,
                    FIELD_PDF_THUMBNAIL,
                    FIELD_FOLIO_NUMBER,
                    FIELD_PUBLISH_DATE,
                    FIELD_OWNER_ID,
                    FIELD_OWNER_AUTH_TYPE,
                    FIELD_MODIFIED,
                    FIELD_FINGERPRINT,
                    FIELD_STATUS,
                    FIELD_SYNCHRONIZED,
                    FIELD_CREATED_AT
                ).apply {
                    if (!hasFingerprint) {
                        remove(FIELD_FINGERPRINT)
                        remove(FIELD_STATUS)
                        remove(FIELD_SYNCHRONIZED)
                        remove(FIELD_CREATED_AT)
                    }
                }.toTypedArray()
            )
        ) { cursor ->
            val bookmarkEntity = BookmarkPdfEntity(
                id = cursor.getInt(0),
                publicationId = cursor.getInt(1),
                issueId = cursor.getInt(2),
                pdfIndex = cursor.getInt(3),
                fingerprint = if (hasFingerprint) cursor.getStringOrNull(13) ?: "" else "",
                pageCover = cursor.getStringOrNull(7) ?: "",
                issueName = cursor.getStringOrNull(5) ?: "",
                publicationName = cursor.getStringOrNull(4) ?: "",
                issueCover = cursor.getStringOrNull(6) ?: "",
                folioNumber = cursor.getStringOrNull(8) ?: "",
                publishDate = cursor.getLong(9),
                ownerId = cursor.getLong(10),
                ownerAuthType = cursor.getInt(11),
                creationDate = if (hasFingerprint) cursor.getLong(16) else 0L,
                modifiedAt = cursor.getLong(12),
                synchronized = hasFingerprint && cursor.getInt(15) == 1,
                status = if (hasFingerprint) cursor.getInt(14) else 1
            )

            // Bookmarks from schemas without a fingerprint get one derived from their identity
            if (!hasFingerprint) {
                // Differs from the story form only in the literal PDF and the trailing pdfIndex,
                // so a story bookmark and a page bookmark with equal ids hash different strings.
                return@mapAll bookmarkEntity.copy(
                    fingerprint = StringUtils.convertToMD5("${bookmarkEntity.ownerId}PDF${apiConfiguration.get().projectId}${bookmarkEntity.publicationId}${bookmarkEntity.issueId}${bookmarkEntity.pdfIndex}"),
                    creationDate = bookmarkEntity.modifiedAt
                )
            }

            return@mapAll bookmarkEntity
        }

        newDatabase
            .get()
            .bookmarkPdfDao
            .insertAllBlocking(bookmarkPdfs)
    }

    /**
     * All rows are read and mapped first. Only rows whose publicationId is in the migrated
     * publication set and whose issueId is in the migrated issue set are inserted, so a row for
     * issue 5 is dropped when no legacy issue row had id 5.
     */
    private fun migrateDownloadMetadata(database: SQLiteDatabase, publicationIds: Set<Int>, issueIds: Set<Int>) {
        val downloadMetadataList = mapAll(
            queryAll(
                database,
                TABLE_DOWNLOAD_METADATA,
                arrayOf(FIELD_ID, FIELD_PUBLICATION_ID, FIELD_ISSUE_ID, FIELD_URL, FIELD_PATH, FIELD_STORY_ID, FIELD_AD_ID, FIELD_COMPLETED, FIELD_PAGE_NUMBER, FIELD_TYPE)
            )
        ) { cursor ->
            DownloadMetadataEntity(
                id = cursor.getInt(0),
                publicationId = cursor.getInt(1),
                issueId = cursor.getInt(2),
                url = cursor.getStringOrNull(3) ?: "",
                path = cursor.getStringOrNull(4) ?: "",
                storyId = cursor.getInt(5),
                adId = cursor.getInt(6),
                isCompleted = cursor.getInt(7) == 1,
                pageNumber = cursor.getInt(8),
                type = cursor.getInt(9)
            )
        }

        newDatabase
            .get()
            .downloadMetadataDao
            .insertAllBlocking(downloadMetadataList.filter { publicationIds.contains(it.publicationId) && issueIds.contains(it.issueId) })
    }

    /**
     * Filtered the same way as migrateDownloadMetadata. Priority rows have no id column and carry
     * only the publication and issue pair and its timestamp.
     */
    private fun migrateDownloadPriority(database: SQLiteDatabase, publicationIds: Set<Int>, issueIds: Set<Int>) {
        val downloadPriorities = mapAll(
            queryAll(
                database,
                TABLE_DOWNLOAD_PRIORITY,
                arrayOf(FIELD_PUBLICATION_ID, FIELD_ISSUE_ID, FIELD_PRIORITY_TIMESTAMP)
            )
        ) { cursor ->
            DownloadPriorityEntity(
                publicationId = cursor.getInt(0),
                issueId = cursor.getInt(1),
                timestamp = cursor.getLong(2)
            )
        }

        newDatabase
            .get()
            .downloadPriorityDao
            .insertAllBlocking(downloadPriorities.filter { publicationIds.contains(it.publicationId) && issueIds.contains(it.issueId) })
    }

    /**
     * Walks the cursor from its start with moveToNext and collects one mapped value per row, so an
     * empty table gives an empty list. use closes the cursor even when the mapper throws.
     */
    private fun <T> mapAll(cursor: Cursor, mapper: (Cursor) -> T): List<T> =
        cursor.use {
            buildList {
                while (cursor.moveToNext()) add(mapper(cursor))
            }
        }

    /**
     * A plain SELECT of the given columns with no filter, grouping or ordering, so rows arrive in
     * whatever order SQLite returns them. The cursor's columns keep the order of fields, and every
     * index read above relies on that.
     */
    private fun queryAll(
        database: SQLiteDatabase,
        tableName: String,
        fields: Array<String>
    ): Cursor = database.query(tableName, fields, null, null, null, null, null)

    /**
     * Legacy table and column names. FIELD_INDEX is wrapped in backticks because index is an SQL
     * keyword and cannot stand bare as a column name.
     */
    private companion object {
        // region [TABLES]
        @Deprecated("")
        const val TABLE_PUBLICATION: String = "publications"

        @Deprecated("")
        const val TABLE_ISSUES: String = "issues"

        @Deprecated("")
        const val TABLE_PDF_PAGES: String = "pages"

        @Deprecated("")
        const val TABLE_STORIES: String = "stories"

        @Deprecated("")
        const val TABLE_ADS: String = "ads"

        @Deprecated("")
        const val TABLE_STORIES_IMAGE: String = "stories_image"

        @Deprecated("")
        const val TABLE_STORIES_PDF: String = "story_pdf"

        @Deprecated("")
        const val TABLE_STORIES_SEARCH_CONTENT: String = "stories_searchable_content"

        @Deprecated("")
        const val TABLE_BOOKMARK_PDF: String = "bookmarkpdf"

        @Deprecated("")
        const val TABLE_BOOKMARK_STORY: String = "bookmarkstory"

        @Deprecated("")
        const val TABLE_DOWNLOAD_METADATA: String = "download_metadata"

        @Deprecated("")
        const val TABLE_DOWNLOAD_PRIORITY: String = "download_priority"
        // endregion

        // region [FIELDS]
        @Deprecated("")
        const val FIELD_INDEX: String = "`index`"

        @Deprecated("")
        const val FIELD_ID: String = "id"

        @Deprecated("")
        const val FIELD_TYPE: String = "type"

        @Deprecated("")
        const val FIELD_STATUS: String = "status"

        @Deprecated("")
        const val FIELD_SYNCHRONIZED: String = "synchronized"

        @Deprecated("")
        const val FIELD_CREATED_AT: String = "created_at"

        @Deprecated("")
        const val FIELD_PUBLICATION_ID: String = "publication_id"

        @Deprecated("")
        const val FIELD_PUBLICATION_NAME: String = "publication_name"

        @Deprecated("")
        const val FIELD_PUBLISH_DATE: String = "publish_date"

        @Deprecated("")
        const val FIELD_OWNER_ID = "owner_id"

        @Deprecated("")
        const val FIELD_OWNER_AUTH_TYPE = "owner_auth_type"

        @Deprecated("")
        const val FIELD_ISSUE_ID: String = "issue_id"

        @Deprecated("")
        const val FIELD_ISSUE_NAME: String = "issue_name"

        @Deprecated("")
        const val FIELD_NAME: String = "name"

        @Deprecated("")
        const val FIELD_TITLE: String = "title"

        @Deprecated("")
        const val FIELD_HAS_XML: String = "has_xml"

        @Deprecated("")
        const val FIELD_HAS_PDF: String = "has_pdf"

        @Deprecated("")
        const val FIELD_ALLOW_PDF: String = "allow_pdf"

        @Deprecated("")
        const val FIELD_ALLOW_XML: String = "allow_xml"

        @Deprecated("")
        const val FIELD_ISSUE_LEGACY_ID: String = "issue_legacy_id"

        @Deprecated("")
        const val FIELD_ISSUE_DIR: String = "issue_directory"

        @Deprecated("")
        const val FIELD_RTL: String = "right_to_left"

        @Deprecated("")
        const val FIELD_MODIFIED: String = "modified"

        @Deprecated("")
        const val FIELD_PAGE_NUMBER: String = "page_number"

        @Deprecated("")
        const val FIELD_PAGE_RANGE: String = "page_range"

        @Deprecated("")
        const val FIELD_LAST_READ_POSITION: String = "last_read_position"

        @Deprecated("")
        const val FIELD_LAST_READER_MODE: String = "last_reader_mode"

        @Deprecated("")
        const val FIELD_LAST_OPENED_DATE: String = "last_opened_date"

        @Deprecated("")
        const val FIELD_DOWNLOAD_STATUS: String = "download_status"

        @Deprecated("")
        const val FIELD_STORY_TITLE: String = "story_title"

        @Deprecated("")
        const val FIELD_STORY_THUMBNAIL: String = "story_thumbnail"

        @Deprecated("")
        const val FIELD_ISSUE_COVER: String = "issue_cover"

        @Deprecated("")
        const val FIELD_PAGE_ID: String = "page_id"

        @Deprecated("")
        const val FIELD_STORY_ID: String = "story_id"

        @Deprecated("")
        const val FIELD_PATH: String = "path"

        @Deprecated("")
        const val FIELD_COMPLETED: String = "completed"

        @Deprecated("")
        const val FIELD_PRIORITY_TIMESTAMP: String = "priority_timestamp"

        @Deprecated("")
        const val FIELD_SECTION_NAME: String = "section_name"

        @Deprecated("")
        const val FIELD_THUMBNAIL: String = "thumbnail"

        @Deprecated("")
        const val FIELD_INTRO: String = "intro"

        @Deprecated("")
        const val FIELD_AD_ID: String = "ad_id"

        @Deprecated("")
        const val FIELD_PDF_INDEX: String = "pdf_index"

        @Deprecated("")
        const val FIELD_URL: String = "url"

        @Deprecated("")
        const val FIELD_FILE_LANDSCAPE: String = "landscape_file"

        @Deprecated("")
        const val FIELD_FILE_PORTRAIT: String = "portrait_file"

        @Deprecated("")
        const val FIELD_FINGERPRINT: String = "fingerprint"

        @Deprecated("")
        const val FIELD_IMAGE_URL: String = "imageUrl"

        @Deprecated("")
        const val FIELD_CONTENT: String = "content"

        @Deprecated("")
        const val FIELD_FOLIO_NUMBER: String = "folio_number"

        @Deprecated("")
        const val FIELD_FOLIO: String = "folio"

        @Deprecated("")
        const val FIELD_PDF_THUMBNAIL: String = "pdf_thumbnail"

        @Deprecated("")
        const val FIELD_COVER_IMAGE: String = "cover_image"
        // endregion
    }
}
