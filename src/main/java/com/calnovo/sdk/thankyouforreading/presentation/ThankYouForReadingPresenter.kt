package com.calnovo.sdk.thankyouforreading.presentation

import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.sdk.CalnovoProPreferences
import com.calnovo.sdk.R
import com.calnovo.sdk.configuration.domain.UserRepository
import com.calnovo.sdk.thankyouforreading.domain.ThankYouForReadingInteractor

/**
 * The button runs the app's action for the issue (then shows the app's message) when the app set
 * one and a user is signed in; otherwise it reads "Done" and closes the reader.
 */
class ThankYouForReadingPresenter(
    private val view: ThankYouForReadingContract.View,
    private val thankYouForReadingInteractor: ThankYouForReadingInteractor,
    private val calnovoPreferences: CalnovoProPreferences,
    private val userRepository: UserRepository,
    private val coroutineDispatchers: CoroutineDispatchers,
) : BasePresenter(), ThankYouForReadingContract.ViewActions {

    private var publicationId = 0

    /** The app's action, offered to a signed-in user only. */
    private val action get() = calnovoPreferences.thankYouForReadingButtonAction?.takeIf { userRepository.userId != NO_USER }

    override fun loadIssue(issueId: Int) {
        view.showButton(if (action != null) calnovoPreferences.thankYouForReadingButtonTextRes else R.string.zsdk_done)
        runTask(
            block = { thankYouForReadingInteractor.getIssue(issueId) },
            onSuccess = { issue ->
                issue ?: return@runTask
                publicationId = issue.publicationId
                issue.issueName?.let(view::showIssueName)
            },
            coroutineDispatchers = coroutineDispatchers,
        )
    }

    override fun onButtonClicked(issueId: Int) {
        val buttonAction = action ?: return view.close()
        buttonAction(CalnovoProPreferences.IssueViewIdentifier(publicationId, issueId))
        calnovoPreferences.thankYouForReadingActionMessage?.let(view::showMessage)
    }

    private companion object {
        const val NO_USER = -1L
    }
}
