package review

import reviewflow.REReviewFlowManager
import user.UserManagerRepository

/** Asks a signed-in reader for a Play store review after an issue opens. */
class PlayStoreReviewInteractor(
    private val reviewFlowManager: REReviewFlowManager,
    private val userManager: UserManagerRepository,
) {
    fun requestReview() {
        if (userManager.isUserLogged()) {
            reviewFlowManager.launchReviewFlow()
        }
    }
}
