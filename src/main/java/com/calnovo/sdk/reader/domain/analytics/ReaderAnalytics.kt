/*
 * Turns reader actions into named analytics events and hands each to Analytics.trackEvent with a
 * map of string parameters. Every id and number goes out as its decimal string. Reading time is
 * reported in whole seconds, truncated by integer division: 2999 ms sends "2" and 999 ms sends
 * "0".
 */
package com.calnovo.sdk.reader.domain.analytics

import analytics.Analytics
import com.calnovo.sdk.texttools.presentation.ReadMode
import javax.inject.Inject

/**
 * What the reader screens report: pages read, bookmarks and text tools.
 */
class ReaderAnalytics @Inject constructor(private val analytics: Analytics) {

    /** A PDF page left after [readingTimeMillis] on it. */
    fun trackPageRead(publicationId: Int, issueId: Int, page: Int, readingTimeMillis: Long) =
        analytics.trackEvent(
            EVENT_PAGE_READ,
            mapOf(
                PARAM_PUBLICATION_ID to publicationId.toString(),
                PARAM_ISSUE_ID to issueId.toString(),
                PARAM_PAGE to page.toString(),
                PARAM_READING_TIME to (readingTimeMillis / 1000).toString()
            )
        )

    /**
     * A single method covers both actions: added only picks the event name, and both events carry
     * the same three parameters.
     */
    fun trackBookmark(publicationId: Int, issueId: Int, page: Int, added: Boolean) =
        analytics.trackEvent(
            if (added) EVENT_BOOKMARK_ADDED else EVENT_BOOKMARK_REMOVED,
            mapOf(
                PARAM_PUBLICATION_ID to publicationId.toString(),
                PARAM_ISSUE_ID to issueId.toString(),
                PARAM_PAGE to page.toString()
            )
        )

    /**
     * The optional ids default to null and go into the map as null values when absent. The map's
     * value type is therefore a nullable String, while readMode is sent by its enum name.
     */
    fun trackOnTextToolsClicked(
        issueId: Int,
        publicationId: Int,
        readMode: ReadMode,
        articleId: Int? = null,
        uniqueStoryId: String? = null
    ) = analytics.trackEvent(
        EVENT_TEXT_TOOLS,
        mapOf(
            PARAM_PUBLICATION_ID to publicationId.toString(),
            PARAM_ISSUE_ID to issueId.toString(),
            PARAM_READ_MODE to readMode.name,
            PARAM_ARTICLE_ID to articleId?.toString(),
            PARAM_UNIQUE_STORY_ID to uniqueStoryId
        )
    )

    /**
     * These strings are what the analytics backend receives, so renaming one changes the reported
     * event or parameter and splits it from earlier data.
     */
    private companion object {
        const val EVENT_PAGE_READ = "reader_page_read"
        const val EVENT_BOOKMARK_ADDED = "reader_bookmark_added"
        const val EVENT_BOOKMARK_REMOVED = "reader_bookmark_removed"
        const val EVENT_TEXT_TOOLS = "reader_text_tools"
        const val PARAM_PUBLICATION_ID = "publication_id"
        const val PARAM_ISSUE_ID = "issue_id"
        const val PARAM_PAGE = "page"
        const val PARAM_READING_TIME = "reading_time"
        const val PARAM_READ_MODE = "read_mode"
        const val PARAM_ARTICLE_ID = "article_id"
        const val PARAM_UNIQUE_STORY_ID = "unique_story_id"
    }
}
