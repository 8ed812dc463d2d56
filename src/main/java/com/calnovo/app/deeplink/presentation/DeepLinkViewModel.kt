/*
 * Maps a link to one navigator call. The interactor's resolve turns the URI, null included, into a
 * DeepLink case, and the when picks the navigator for that case. Publication, issue and article
 * links carry the caller's sourceScreen into the navigation; tab links don't use it.
 */
package com.calnovo.app.deeplink.presentation

import android.net.Uri
import androidx.lifecycle.ViewModel
import articles.ArticlesNavigator
import com.calnovo.app.issue.entitlements.model.IssueView
import com.calnovo.app.issue.main.navigator.IssueListNavigator
import com.calnovo.app.issue.main.navigator.IssueNavigator
import com.calnovo.app.profile.main.navigator.ProfileNavigator
import com.calnovo.auth.domain.AuthWebViewListener
import deeplink.DeepLinkInteractor
import deeplink.DeepLinkInteractor.DeepLink
import javax.inject.Inject
import navigation.HomeNavigator

/** Opens the screen a link names; a link it can't read opens Home. */
class DeepLinkViewModel @Inject constructor(
    private val homeNavigator: HomeNavigator,
    private val authNavigator: AuthWebViewListener,
    private val issueNavigator: IssueNavigator,
    private val profileNavigator: ProfileNavigator,
    private val articlesNavigator: ArticlesNavigator,
    private val issueListNavigator: IssueListNavigator,
    private val deepLinkInteractor: DeepLinkInteractor,
) : ViewModel() {

    fun open(uri: Uri?, sourceScreen: String) {
        // An issue link becomes an IssueView of its issue and publication ids before it is passed
        // on.
        when (val link = deepLinkInteractor.resolve(uri)) {
            is DeepLink.Publication -> issueNavigator.navigateToPublication(link.publicationId, sourceScreen)
            is DeepLink.Issue -> issueNavigator.navigateToIssueDetail(IssueView(link.issueId, link.publicationId), sourceScreen = sourceScreen)
            is DeepLink.Article -> articlesNavigator.navigateToArticle(link.issueId, link.articleId, sourceScreen)
            is DeepLink.Tab -> homeNavigator.navigateToTab(HomeNavigator.Tab.Linked(link.tabId))
            // Unknown is matched as an object, not with is; it sends the user to Home's default
            // route tab.
            DeepLink.Unknown -> homeNavigator.navigateToTab(HomeNavigator.Tab.HomeRoute())
        }
    }
}
