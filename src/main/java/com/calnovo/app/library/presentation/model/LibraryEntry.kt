package com.calnovo.app.library.presentation.model

import app.model.ArticleEntity

/** What the library holds: its issues and its bookmarks. */
sealed interface LibraryEntry

/** The issue lists' filters: the magazines tab, the downloaded tab and the archived tab. */
val filterNotArchived: (LibraryEntry) -> Boolean = { it is LibraryIssueItem && !it.isArchive }
val filterDownloaded: (LibraryEntry) -> Boolean = { it is LibraryIssueItem && it.isDownloaded() }
val filterArchived: (LibraryEntry) -> Boolean = { it is LibraryIssueItem && it.isArchive }

/** The articles whose title, publication or issue name holds [query]; all of them for none. */
fun List<ArticleEntity>.filterBy(query: String?): List<ArticleEntity> =
    if (query.isNullOrBlank()) this else filter { article ->
        listOf(article.title, article.publicationName, article.issueName)
            .any { it.contains(query.trim(), ignoreCase = true) }
    }
