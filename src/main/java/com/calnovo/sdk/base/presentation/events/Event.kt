package com.calnovo.sdk.base.presentation.events

/** What screens tell each other through [EventManager]. */
sealed class Event {

    /** A bookmark was added or removed in a reader. */
    object BookmarkEvent : Event()

    /** Saved articles changed; [sourceScreen] is the screen that changed them. */
    open class SavedArticleEvent(val sourceScreen: String) : Event() {
        class SavedArticlesUpdated(val articlesId: List<String>, sourceScreen: String) :
            SavedArticleEvent(sourceScreen)
    }

    sealed class DownloadProgress : Event() {
        class DownloadStarted(val issueId: Int, val publicationId: Int) : DownloadProgress()
    }

    class DownloadProgressEvent(val issueId: Int, val publicationId: Int, val issuePercent: Int) : Event()

    class DownloadPdfPageCompletedEvent(val issueId: Int, val publicationId: Int, val pageNumber: Int) : Event()

    class DownloadIssueCompletedEvent(val issueId: Int, val publicationId: Int) : Event()

    /** An article finished loading in the reader; [article] is its view item. */
    class ArticleAvailableEvent(val article: Any, val meteredPaywall: Any?) : Event()

    class ErrorEvent(val error: Throwable) : Event()
}
