/*
 * Runs searches for the current account through NewsstandsService and maps the results to view
 * models. Publications become IssueView items, and stories become StoryView items with a saved
 * flag taken from SavedArticlesInteractor. getSearchOptions turns the configured format values
 * into SearchOption values. Both searches take a page number, but only the publication search also
 * sends a page size.
 */
package com.calnovo.app.search.main.domain

import app.repository.AccountStore
import app.story2.StoryView
import com.calnovo.app.article.domain.SavedArticlesInteractor
import com.calnovo.app.issue.entitlements.model.IssueView
import com.calnovo.services.model.response.SearchStoryDto
import config.PublicationConfig
import javax.inject.Inject
import services.NewsstandsService

/**
 * Searches the chosen newsstand: its publications and its stories (articles), page by page.
 */
class SearchResultsInteractor @Inject constructor(
    private val newsstandsService: NewsstandsService,
    private val newsstandsRepository: AccountStore,
    private val configurationRepository: PublicationConfig,
    private val savedArticlesInteractor: SavedArticlesInteractor
) {

    /** The configured search_options ("issues", "articles"); unknown ones are skipped. */
    suspend fun getSearchOptions(): List<SearchOption> =
        configurationRepository.getSupportedFormats().mapNotNull {
            // Compared by equality with the constants below, so "issues" maps to publications
            // while "Issues" is dropped like any other unrecognised value.
            when (it) {
                OPTION_ISSUES -> SearchOption.PublicationsOption
                OPTION_ARTICLES -> SearchOption.ArticlesOption
                else -> null
            }
        }

    /** Publications matching [query], each with its latest issue. */
    suspend fun searchPublications(query: String, page: Int): List<IssueView> =
        newsstandsService.searchPublications(
            newsstandsRepository.getCurrentAccountId(), page, PAGE_LIMIT, query, null, null, null, null
        ).filterNotNull().map {
            // Null results were filtered out above. Each result's id becomes publicationId, and
            // its name and cover image fill the issue's publication name and cover.
            IssueView(issueId = it.issueId, publicationId = it.id, issueName = it.issueName, cover = it.coverImage, publicationName = it.name)
        }

    /** Stories matching [query], marked saved when the user saved them. */
    suspend fun searchStories(query: String, page: Int): List<StoryView> {
        val found = newsstandsService.searchStories(newsstandsRepository.getCurrentAccountId(), query, page)
        // Fetched after the search; a null id list leaves isSaved null for every story rather than
        // false.
        val savedIds = savedArticlesInteractor.getSavedArticlesIds()
        return found.filterNotNull().map { it.toStoryView(savedIds?.contains(it.uniqueArticleId)) }
    }

    /**
     * Missing strings become empty and missing modified or publication dates become 0, while
     * excerpt, reading time and publication name stay nullable.
     */
    private fun SearchStoryDto.toStoryView(isSaved: Boolean?) = StoryView(
        id = id,
        uniqueStoryId = uniqueArticleId,
        title = title,
        publicationName = relatedIssue?.publicationName,
        section = section.orEmpty(),
        excerpt = metaDto?.excerpt,
        image = thumbnail.orEmpty(),
        relatedIssue = relatedIssue?.let {
            // The related issue is given no cover here, unlike the issues built by
            // searchPublications.
            IssueView(issueId = it.issueId, publicationId = it.publicationId, issueName = it.issueName, publicationName = it.publicationName)
        },
        storyUrl = contentUrl.orEmpty(),
        author = author.orEmpty(),
        category = category.orEmpty(),
        modified = modifiedDate ?: 0L,
        readingTime = metaDto?.readingTime,
        width = width,
        height = height,
        aspectRatio = aspectRatio,
        publicationDate = publicationDate ?: 0L,
        isSaved = isSaved
    )

    companion object {
        const val OPTION_ISSUES = "issues"
        const val OPTION_ARTICLES = "articles"
        const val PAGE_LIMIT = 20
    }
}
