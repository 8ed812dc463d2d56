/*
 * Turns an incoming URI into a DeepLink value: the most specific content link whose ids all parse,
 * otherwise a tab link, otherwise Unknown.
 */
package deeplink

import android.net.Uri
import app.resources.ViewIds
import javax.inject.Inject
import sharing.LinkSharingRepository

/**
 * Reads the links the app opens: those it shares (see [LinkSharingRepository]: the publication,
 * issue and article ids as query parameters) and links to a Home tab by name, its last path segment.
 */
class DeepLinkInteractor @Inject constructor() {

    sealed class DeepLink {
        data class Publication(val publicationId: Int) : DeepLink()
        data class Issue(val publicationId: Int, val issueId: Int) : DeepLink()
        data class Article(val publicationId: Int, val issueId: Int, val articleId: Int) : DeepLink()
        data class Tab(val tabId: Int) : DeepLink()
        object Unknown : DeepLink()
    }

    fun resolve(uri: Uri?): DeepLink {
        if (uri == null) return DeepLink.Unknown
        // Missing or non-numeric parameters become null and so count as absent.
        fun id(name: String) = uri.getQueryParameter(name)?.toIntOrNull()
        val publicationId = id(LinkSharingRepository.PARAM_PUBLICATION_ID)
        val issueId = id(LinkSharingRepository.PARAM_ISSUE_ID)
        val articleId = id(LinkSharingRepository.PARAM_ARTICLE_ID)
        // The fullest match is tried first: publication 5 and issue 9 without an article id yield
        // Issue(5, 9), and an issue or article id with no publication id is ignored.
        return when {
            publicationId != null && issueId != null && articleId != null -> DeepLink.Article(publicationId, issueId, articleId)
            publicationId != null && issueId != null -> DeepLink.Issue(publicationId, issueId)
            publicationId != null -> DeepLink.Publication(publicationId)
            else -> TABS[uri.lastPathSegment]?.let { DeepLink.Tab(it) } ?: DeepLink.Unknown
        }
    }

    private companion object {
        /**
         * Tab names map to bottom menu ids; an unknown name or a null last segment gives Unknown.
         */
        val TABS = mapOf(
            "shop" to ViewIds.menu_shop,
            "read" to ViewIds.menu_read,
            "explore" to ViewIds.menu_explore,
            "search" to ViewIds.menu_search,
            "account" to ViewIds.menu_account,
        )
    }
}
