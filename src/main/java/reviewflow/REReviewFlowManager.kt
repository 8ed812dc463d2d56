package reviewflow

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Asks Google Play for its in-app review card over the given activity. Without a Play store the
 * request fails and nothing is shown.
 */
class REReviewFlowManager(private val activity: Activity) {
    private val reviewManager = ReviewManagerFactory.create(activity)

    fun launchReviewFlow() {
        reviewManager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                reviewManager.launchReviewFlow(activity, request.result)
            }
        }
    }
}
