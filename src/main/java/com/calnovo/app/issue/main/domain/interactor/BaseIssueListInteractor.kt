package com.calnovo.app.issue.main.domain.interactor

import com.calnovo.app.issue.entitlements.model.IssueView

/** One page of an issue list from the backend. */
interface BaseIssueListInteractor {
    /**
     * [listId] names the list (a storefront list code, a publication id...), [listType] the kind of
     * items it holds; [userId] is -1 for lists that are not a user's.
     */
    @Suppress("LongParameterList")
    suspend fun getIssueList(
        listId: String,
        listType: String?,
        page: Int,
        pageLimit: Int,
        sortBy: String?,
        userId: Long
    ): List<IssueView>
}
