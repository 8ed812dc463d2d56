/*
 * The actions the table-of-contents screen asks of its presenter: loading an issue's stories,
 * toggling a story's saved state, opening a story and tracking the screen.
 */
package com.calnovo.app.issue.toc.presentation

import com.calnovo.core.presentation.presenter.Presenter

interface TocPresenter2 : Presenter {
    fun getIssueTocInformationList(issueId: Int)
    fun onClickSaveArticle(uniqueArticleId: String, isSaved: Boolean)
    fun openStory(
        publicationId: Int,
        issueId: Int,
        storyId: Int,
        uniqueStoryId: String,
        listName: String,
        position: Int,
        sourceScreen: String,
    )
    fun trackScreen(issueId: Int, publicationId: Int)
}
