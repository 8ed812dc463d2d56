package com.calnovo.sdk.article.domain

import com.calnovo.core.presentation.coroutine.runIo
import com.calnovo.sdk.article.domain.model.ArticleInformation
import com.calnovo.sdk.configuration.domain.UserRepository
import com.calnovo.sdk.downloader.domain.IssueService
import com.calnovo.sdk.filesystem.FileSystemRepository
import java.io.File
import retrofit2.HttpException

/**
 * Loads an article for the reader: its issue, publication and entry from the backend, and its
 * text into the story's file, where the reader's page and the player read it. An article the
 * user may not read in full gets a preview (title and excerpt) instead.
 */
class ArticleInteractor(
    private val userRepository: UserRepository,
    private val issueService: IssueService,
    private val articleService: ArticleService,
    private val fileSystemRepository: FileSystemRepository,
) {

    suspend fun getArticle(issueId: Int, articleId: Int): ArticleInformation = runIo {
        val cydenexId = userRepository.cydenexId
        val issue = articleService.getIssue(cydenexId, issueId).data
        val publication = articleService.getPublication(cydenexId, issue.publicationId).data
        val entry = articleService.getArticles(cydenexId, issueId, 1, TOC_LIMIT).data.first { it.id == articleId }
        val file = storyFile(issue.publicationId, issueId, articleId)
        val image = entry.images.firstOrNull { it.portrait == true }?.imageUrl ?: entry.images.firstOrNull()?.imageUrl
        val full = try {
            val html = articleService.getArticleHtml(issueId, articleId).string()
            file.parentFile?.mkdirs()
            file.writeText(html)
            true
        } catch (e: HttpException) {
            if (e.code() != FORBIDDEN) throw e
            file.parentFile?.mkdirs()
            file.writeText("<html><body><h1>${entry.name}</h1><p>${entry.excerpt.orEmpty()}</p></body></html>")
            false
        }
        if (full) {
            ArticleInformation.Full(
                articleId, issue.publicationId, issueId, entry.name, issue.name, issue.coverImage,
                publication.name, image, entry.uniqueStoryId, isFeaturedArticle = false,
            )
        } else {
            ArticleInformation.Preview(
                articleId, issue.publicationId, issueId, entry.name, issue.name, issue.coverImage,
                publication.name, image, entry.uniqueStoryId, isFeaturedArticle = false,
            )
        }
    }

    /** The article's HTML as last loaded, null when it never was. */
    fun getArticleHtml(publicationId: Int, issueId: Int, articleId: Int): String? =
        storyFile(publicationId, issueId, articleId).takeIf(File::exists)?.readText()

    private fun storyFile(publicationId: Int, issueId: Int, articleId: Int) =
        fileSystemRepository.getStoryFile(publicationId, issueId, articleId, STORY_FILE)

    private companion object {
        const val STORY_FILE = "story.html"
        const val TOC_LIMIT = 500
        const val FORBIDDEN = 403
    }
}
