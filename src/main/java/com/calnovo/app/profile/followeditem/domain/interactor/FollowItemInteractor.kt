/*
 * Sends one unfollow request for a list of item ids, under the current newsstand account and the
 * user, then records how many ids were sent.
 */
package com.calnovo.app.profile.followeditem.domain.interactor

import app.repository.AccountStore
import services.NewsstandsService
import tracking.FollowItemTracking
import user.UserManagerRepository
import javax.inject.Inject

/** Unfollows the user's followed items on the backend and reports it. */
class FollowItemInteractor @Inject constructor(
    private val newsstandsService: NewsstandsService,
    private val newsstandsRepository: AccountStore,
    private val userManager: UserManagerRepository,
    private val tracking: FollowItemTracking
) {

    /**
     * The `!!` throws before any request when no account is current. If the service call throws,
     * nothing is tracked. The tracked count is the list's size, duplicates included.
     */
    suspend fun deleteFollowItem(followItemIds: List<String>, params: FollowItemTracking.DeleteFollowItemParams) {
        val cydenexId = newsstandsRepository.getCurrentAccount()!!.id
        newsstandsService.deleteFollowedItem(cydenexId, userManager.getUserId(), followItemIds)
        tracking.trackDeleteFollowItem(followItemIds.size, params)
    }
}
