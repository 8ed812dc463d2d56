/*
 * The callbacks the table-of-contents presenter drives: the story list, separate loading
 * indicators for the list and for opening a story, error messages, and the Int a save toggle
 * reports.
 */
package com.calnovo.app.issue.toc.presentation

import com.calnovo.app.base.presentation.view.BaseView
import com.calnovo.app.base.presentation.view.BaseView2
import com.calnovo.app.issue.toc.domain.model.IssueTocInformation

interface TocView : BaseView, BaseView2 {
    fun showTocList(issueTocInformationList: IssueTocInformation)
    fun showUnexpectedError()
    fun showForbiddenDownloadError(storyId: Int, issueId: Int)
    fun showProgressLoading()
    fun hideProgressLoading()
    fun showSaveArticleError()
    fun showSavedArticleMessage(message: Int)
}
