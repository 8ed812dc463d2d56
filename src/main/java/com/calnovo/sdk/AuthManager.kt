/*
 * Records which user is signed in and starts or stops the background work tied to that user. Both
 * entry points write the user id to UserRepository first, then pass the follow-up work to
 * launchSafely. Any error from that work is logged through Timber and is not passed back to the
 * caller.
 */
package com.calnovo.sdk

import analytics.Analytics
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.launchSafely
import com.calnovo.sdk.bookmarks.domain.BookmarkInteractor
import com.calnovo.sdk.configuration.domain.UserRepository
import com.calnovo.sdk.downloader.DownloadServiceInteractor
import timber.log.Timber

internal class AuthManager(
    private val userRepository: UserRepository,
    private val downloadServiceInteractor: DownloadServiceInteractor,
    private val calnovoAnalyticsRepository: Analytics,
    private val bookmarkInteractor: BookmarkInteractor,
    private val coroutineDispatchers: CoroutineDispatchers
) : CalnovoProAuth {

    /**
     * The id is written to the repository and to analytics before signInAction runs, so it is
     * already stored when the launched work begins.
     */
    override fun signIn(userId: Long) {
        userRepository.userId = userId
        calnovoAnalyticsRepository.setUserId(userId)

        signInAction()
    }

    override fun signOut() {
        // -1 marks that no user is signed in
        userRepository.userId = -1
        signOutAction()
    }

    private fun signOutAction() {
        // Only the downloader is stopped here; if the exception has no message, an empty string is
        // logged.
        launchSafely(
            block = {
                downloadServiceInteractor.stopDownloader()
            },
            onError = {
                Timber.e(it.message.orEmpty())
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    private fun signInAction() {
        // The downloader start and the bookmark sync run in sequence inside one block, so if
        // startDownloader throws, syncBookmarks is skipped and only the error message is logged.
        launchSafely(
            block = {
                downloadServiceInteractor.startDownloader()
                bookmarkInteractor.syncBookmarks()
            },
            onError = {
                Timber.e(it.message.orEmpty())
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }
}
