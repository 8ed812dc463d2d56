/*
 * Supplies the PDF reader with per-page files, thumbnail lists, bookmark state, the saved reading
 * position and the stories placed on each page, drawing on the file system and the issue, story,
 * story-to-page and page repositories. Thumbnail lists walk page indexes from zero up to the
 * issue's page count and match each against the stored page rows by their index field. Bookmark
 * checks and toggles go through BookmarkInteractor, and in two-page view they also consider the
 * following page. StoryFinder builds a map from page index to the stories shown there once, on
 * first use, and answers exact-page and nearest-page queries from it.
 */
package com.calnovo.sdk.reader.domain

import com.calnovo.sdk.base.data.db.features.issue.IssueRepository
import com.calnovo.sdk.base.data.db.features.pdfpage.PdfPageRepository
import com.calnovo.sdk.base.data.db.features.story.Story
import com.calnovo.sdk.base.data.db.features.story.StoryRepository
import com.calnovo.sdk.base.data.db.features.storypdf.StoryPdfRepository
import com.calnovo.sdk.base.data.db.features.storypdf.StoryPdfWithRelations
import com.calnovo.sdk.base.domain.model.IssueInformation
import com.calnovo.sdk.bookmarks.domain.BookmarkInteractor
import com.calnovo.sdk.filesystem.FileSystemRepository
import com.calnovo.sdk.reader.domain.model.ThumbnailItem
import com.calnovo.sdk.reader.presentation.PdfToBookmarkViewItem
import com.calnovo.sdk.story.presentation.StoriesAvailableOnPageViewItem
import com.calnovo.sdk.texttools.presentation.ReadMode

import java.io.File
import java.net.URL

import javax.inject.Inject

import timber.log.Timber

internal class PdfReaderInteractor @Inject constructor(
    private val fileSystemRepository: FileSystemRepository,
    private val bookmarkInteractor: BookmarkInteractor,
    private val issueRepository: IssueRepository,
    private val storyRepository: StoryRepository,
    private val storyPdfRepository: StoryPdfRepository,
    private val pdfPageRepository: PdfPageRepository
) {
    fun getPageThumbnail(
        issueInformation: IssueInformation,
        pageNumber: Int
    ): File = fileSystemRepository.getPdfThumbFile(
        issueInformation.publicationId,
        issueInformation.issueId,
        pageNumber
    )

    fun getPdfPage(
        issueInformation: IssueInformation,
        pageNumber: Int
    ): File = fileSystemRepository.getPdfFile(
        issueInformation.publicationId,
        issueInformation.issueId,
        pageNumber
    )

    /**
     * Yields one item per index in 0 until numPdfPages, even where no page row exists. For
     * example, numPdfPages 4 with stored rows at indexes 0, 1 and 3 gives four items: the one at
     * index 2 has an empty folio number and URL, and an error is logged for it.
     */
    fun getThumbnailItems(issueInformation: IssueInformation): List<ThumbnailItem> {
        val thumbnails = mutableListOf<ThumbnailItem>()
        val pages = getIssuePages(issueInformation.issueId)
        // Keyed by the row's index field, so if two rows share an index the later one wins.
        val pagesById = pages.associateBy { it.index }

        for (index in 0 until issueInformation.numPdfPages) {
            val page = pagesById[index]
            val pageNumber = page?.folioNumber.orEmpty()
            val thumbnailUrl = page?.thumbnail.orEmpty()
            // The local thumbnail file is looked up for every index, whether or not a page row was
            // found.
            val thumbnailImage = getPageThumbnail(issueInformation, index)

            thumbnails += ThumbnailItem(pageNumber, index, thumbnailImage, thumbnailUrl)

            if (page == null) {
                Timber.e(
                    "Missing page $index of issue ${issueInformation.issueId} from " +
                        "publication ${issueInformation.publicationId}. Pages mismatch: " +
                        "pages ${pages.size}, issueInformation ${issueInformation.numPdfPages}"
                )
            }
        }

        // Since the loop adds one item per index, this only happens when numPdfPages is zero or
        // negative.
        if (thumbnails.none()) {
            Timber.e(
                "Missing thumbnails for issue ${issueInformation.issueId} from " +
                    "publication ${issueInformation.publicationId}"
            )
        }

        return thumbnails
    }

    /**
     * Returns the page at pageNumber plus, except when pageNumber is 0, the following page, each
     * only if a row with that index exists. For example, pageNumber 3 gives items for 3 and 4,
     * while pageNumber 0 gives only 0. The pageNumber label is the index as text, not the folio
     * number.
     */
    fun getPdfThumbnailToBookmark(
        issueInformation: IssueInformation,
        pageNumber: Int
    ): List<PdfToBookmarkViewItem> {
        val thumbnailItems = mutableListOf<PdfToBookmarkViewItem>()
        val nextPageNumber = pageNumber + 1
        val pages = getIssuePages(issueInformation.issueId)
        val pagesById = pages.associateBy { it.index }

        pagesById[pageNumber]?.let { currentPage ->
            thumbnailItems += PdfToBookmarkViewItem(
                index = pageNumber,
                pageNumber = currentPage.index.toString(),
                uri = currentPage.thumbnail,
                folioNumber = currentPage.folioNumber,
                imagePath = getPageThumbnail(issueInformation, pageNumber),
                isBookmarked = bookmarkInteractor.isBookmarked(
                    issueInformation.publicationId,
                    issueInformation.issueId,
                    pageNumber
                )
            )
        }

        // The takeIf runs after the lookup, so for pageNumber 0 the next page is dropped even when
        // its row exists.
        pagesById[nextPageNumber]
            ?.takeIf { pageNumber != 0 }
            ?.let { nextPage ->
                thumbnailItems += PdfToBookmarkViewItem(
                    index = nextPageNumber,
                    pageNumber = nextPage.index.toString(),
                    uri = nextPage.thumbnail,
                    folioNumber = nextPage.folioNumber,
                    imagePath = getPageThumbnail(issueInformation, nextPageNumber),
                    isBookmarked = bookmarkInteractor.isBookmarked(
                        issueInformation.publicationId,
                        issueInformation.issueId,
                        nextPageNumber
                    )
                )
            }

        return thumbnailItems
    }

    fun getIssuePages(issueId: Int) = pdfPageRepository.getByIssueId(issueId)

    fun getStoryIds(issueId: Int) = storyRepository.getStoriesByIssue(issueId).map { it.storyId }

    /**
     * Returns null for a null or empty URL; otherwise the URL's file name is resolved inside the
     * story's folder. A malformed URL makes the URL constructor throw, which StoryFinder catches
     * through runCatching.
     */
    fun getLocalStoryThumbnailPath(
        issueInformation: IssueInformation,
        storyId: Int,
        thumbnailUrl: String?
    ): File? = thumbnailUrl?.takeIf(String::isNotEmpty)?.let { url ->
        fileSystemRepository.getStoryFile(
            issueInformation.publicationId,
            issueInformation.issueId,
            storyId,
            fileSystemRepository.getFileNameFromUrl(URL(url))
        )
    }

    /**
     * In two-page mode, except on page 0, the result is true if either pageNumber or pageNumber +
     * 1 is bookmarked, and only indexes inside 0 until numPdfPages are checked. For example, with
     * 10 pages and pageNumber 9, only page 9 is queried. In every other case only pageNumber
     * itself is checked.
     */
    fun isBookmarked(
        issueInformation: IssueInformation,
        pageNumber: Int,
        isTwoPages: Boolean
    ) = if (isTwoPages && pageNumber != 0) {
        val pages = 0 until issueInformation.numPdfPages
        listOf(
            pageNumber.takeIf { it in pages },
            (pageNumber + 1).takeIf { it in pages }
        ).any { it?.let { bookmarkInteractor.isBookmarked(issueInformation, it) } ?: false }
    } else {
        bookmarkInteractor.isBookmarked(issueInformation, pageNumber)
    }

    /**
     * Records this page as the last one read and sets PDF as the read mode, so the issue can
     * reopen there.
     */
    fun savePageAndMode(issueInformation: IssueInformation, pageNumber: Int) {
        issueRepository.updateLastPageAndMode(
            issueInformation.issueId,
            pageNumber,
            ReadMode.PDF
        )
    }

    /**
     * The page number is handed through unchanged as the page whose bookmark is toggled.
     */
    suspend fun toggleBookmark(
        information: IssueInformation,
        nextPageNumber: Int
    ) = bookmarkInteractor.togglePdfBookmark(information, nextPageNumber)

    /**
     * An inner class, so it can use the outer repositories and getLocalStoryThumbnailPath.
     */
    inner class StoryFinder(val issueInformation: IssueInformation) {
        // Computed on first access and then kept for the life of this StoryFinder, so story data
        // that changes later is not picked up.
        private val storiesByPage by lazy {
            val storiesPerPage = storyPdfRepository.getStoriesPerPage(issueInformation.issueId)
            val stories = storyRepository.getStoriesByIssue(issueInformation.issueId)
            getStoriesByPage(storiesPerPage, stories)
        }

        // Splits the sorted page keys into those below pageNumber and those at or above it. It
        // then takes the last story of the nearest lower page and the first story of the nearest
        // page at or above. For example, keys 2, 5 and 8 with pageNumber 5 return the last story
        // on page 2 and the first on page 5. A side with no pages adds nothing, so the result has
        // zero to two items.
        fun getStoriesInClosestPage(pageNumber: Int): List<StoriesAvailableOnPageViewItem> {
            val (lowerPages, upperPages) = storiesByPage.keys.sorted().partition { pageNumber > it }
            return buildList {
                storiesByPage[lowerPages.lastOrNull()]?.lastOrNull()?.let(::add)
                storiesByPage[upperPages.firstOrNull()]?.firstOrNull()?.let(::add)
            }
        }

        // Gives the stories of pageNumber, followed by those of pageNumber + 1 when two pages are
        // shown. Unlike isBookmarked, page 0 gets no special case here.
        fun getStoriesInPage(
            pageNumber: Int,
            showTwoPages: Boolean
        ): List<StoriesAvailableOnPageViewItem> = buildList {
            storiesByPage[pageNumber]?.let(::addAll)
            if (showTwoPages) {
                storiesByPage[pageNumber + 1]?.let(::addAll)
            }
        }

        // For each story-to-page relation, appends every story with the matching id to that page's
        // list. Order follows the relations first and then the story list.
        private fun getStoriesByPage(
            storyPdfs: List<StoryPdfWithRelations>,
            stories: List<Story>
        ): Map<Int, List<StoriesAvailableOnPageViewItem>> = mutableMapOf<
            Int,
            MutableList<StoriesAvailableOnPageViewItem>
            >().apply {
            storyPdfs.forEach { relation ->
                val pageIndex = relation.page.index
                val storyId = relation.story.storyId
                // Takes a mutable copy of whatever the page already holds, so the entry is
                // replaced by the write below.
                val storiesOfPage = this[pageIndex].orEmpty().toMutableList()
                stories.forEach { story ->
                    if (storyId == story.storyId) {
                        // If building the item throws, for example on a malformed thumbnail URL,
                        // that story is left out without being logged.
                        runCatching {
                            StoriesAvailableOnPageViewItem(
                                storyId = story.storyId,
                                title = story.title,
                                intro = story.intro,
                                thumbnailUrl = story.thumbnail,
                                localPath = getLocalStoryThumbnailPath(
                                    issueInformation,
                                    story.storyId,
                                    story.thumbnail
                                ),
                                hasContent = false,
                                pageRange = story.pageRange
                            )
                        }.onSuccess {
                            storiesOfPage.add(it)
                        }
                    }
                }
                // Pages that end up with no stories get no key, so getStoriesInClosestPage never
                // lands on them.
                if (storiesOfPage.isNotEmpty()) this[pageIndex] = storiesOfPage
            }
        }
    }
}
