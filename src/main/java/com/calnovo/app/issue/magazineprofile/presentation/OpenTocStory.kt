/*
 * Opens the issue's table-of-contents stories as one article list, starting at the tapped
 * position, and only after that call returns does it record the card click.
 */
package com.calnovo.app.issue.magazineprofile.presentation

import com.calnovo.sdk.article.domain.model.IssueArticleId
import res.R

private suspend fun MagazineProfilePresenter.openTocStory(
    position: Int,
    publicationId: Int,
    issueId: Int,
    recommendationId: String,
    listName: String,
    articleId: Int,
    uniqueStoryId: String
) {
    // Each TOC story is paired with the given issueId, so the whole list can be paged through. For
    // example, position 2 starts at the third story.
    val readingList = tocStories.map {
        IssueArticleId(issueId, it.id)
    }

    calnovoSdkInteractor.openArticles(
        articles = readingList,
        startIndex = position,
        ctaSource = resources.getString(
            R.string.an_param_article_counter_cta_source_explore_issue_toc
        )
    )

    // The articleId parameter is sent as recommendedIssueId, and the source screen is read from
    // the view at call time.
    magazineProfileInteractor.trackClickBribeTraCard(
        publicationId = publicationId,
        issueId = issueId,
        trackingRecommendationId = recommendationId,
        `position` = position,
        listName = listName,
        sourceScreen = view.getSourceScreen(),
        recommendedIssueId = articleId,
    )
}
