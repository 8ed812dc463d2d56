/*
 * Builds a table-of-contents entry from a stored story and its PDF pages, copying story fields and
 * taking the first page's index as the entry's page position.
 */
package com.calnovo.sdk.toc.domain.mapper

import com.calnovo.sdk.base.data.db.features.pdfpage.PdfPage
import com.calnovo.sdk.base.data.db.features.story.Story
import com.calnovo.sdk.toc.domain.TocStory

internal object TocMapper {

    /**
     * An empty page list gives a null pageIndex; otherwise the index of the first element is used,
     * whatever order the caller passed.
     */
    fun mapToTocStory(story: Story, pdfPages: List<PdfPage>): TocStory {
        return TocStory(
            id = story.storyId,
            title = story.title,
            section = story.sectionName,
            pageIndex = if (pdfPages.isNotEmpty()) pdfPages[0].index else null,
            pageRange = story.pageRange,
            thumbnail = story.thumbnail
        )
    }
}
