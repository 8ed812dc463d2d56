package com.calnovo.app.profile.account.userId

import androidx.lifecycle.ViewModel
import com.calnovo.auth.domain.AuthAnalytics
import javax.inject.Inject
import profile.ProfileInteractor

/** The signed-in user's id, to give to support; it can be copied. */
class UserIdViewModel @Inject constructor(
    profileInteractor: ProfileInteractor,
    private val authAnalytics: AuthAnalytics,
) : ViewModel() {

    val userId: String = profileInteractor.getUserId().toString()

    init {
        authAnalytics.trackScreenUserId()
    }

    fun onUserIdClick() {
        authAnalytics.trackClickUserId()
    }
}
