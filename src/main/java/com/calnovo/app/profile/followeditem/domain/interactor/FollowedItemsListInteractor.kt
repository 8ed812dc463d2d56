/*
 * Supplies a Paging pager over the followed-publications list. Each page is fetched from the
 * newsstand service by a 1-based page number and converted to issue views for display.
 */
package com.calnovo.app.profile.followeditem.domain.interactor

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.repository.AccountStore
import com.calnovo.app.base.presentation.mapper.NewsstandsConverter
import com.calnovo.app.issue.entitlements.model.IssueView
import kotlinx.coroutines.CancellationException
import services.NewsstandsService
import javax.inject.Inject

/** The publications a user follows: the newsstand's followed-publications list, page by page. */
class FollowedItemsListInteractor @Inject constructor(
    private val newsstandsService: NewsstandsService,
    private val newsstandsRepository: AccountStore,
    private val newsstandsConverter: NewsstandsConverter
) {

    /**
     * Each invalidation makes the pager call this factory again, so every refresh gets a new
     * paging source. Placeholders are off because the source never reports a total count.
     */
    fun getPager(userId: Long, pageSize: Int) =
        Pager(PagingConfig(pageSize = pageSize, initialLoadSize = pageSize, enablePlaceholders = false)) {
            FollowedItemsPagingSource(userId, pageSize)
        }

    private inner class FollowedItemsPagingSource(
        private val userId: Long,
        private val pageSize: Int
    ) : PagingSource<Int, IssueView>() {

        // A refresh starts again from the first page.
        override fun getRefreshKey(state: PagingState<Int, IssueView>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, IssueView> = try {
            // Requests always use this source's pageSize, not params.loadSize. With pageSize 20, a
            // page 3 that returns 7 items ends the list, while exactly 20 items leads to a request
            // for page 4.
            val page = params.key ?: 1
            val cydenexId = newsstandsRepository.getCurrentAccount()!!.id
            val list = newsstandsService.getCompactList(cydenexId, LIST_CODE, page, pageSize, null, null, userId)
            val items = newsstandsConverter.transformCompactIssueList(list.items)
            LoadResult.Page(items, if (page == 1) null else page - 1, if (items.size < pageSize) null else page + 1)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    companion object {
        const val LIST_CODE = "followed_publications"
    }
}
