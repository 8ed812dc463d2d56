/*
 * Runs the Play in-app review flow for the injected Activity, reporting each stage through
 * optional callbacks.
 */
package review

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import javax.inject.Inject

class InAppReviewLauncher @Inject constructor(
	private val activity: Activity
) {
	private val reviewManager = ReviewManagerFactory.create(activity)

	fun requestReview(
		onRequestSuccess: (() -> Unit)?,
		onRequestFailure: (() -> Unit)?,
		onFlowComplete: (() -> Unit)?
	) {
		// This is a two-step chain. Only a successful request leads on to launchReviewFlow, and
		// onFlowComplete fires when launching finishes, whatever its outcome. A failed request
		// calls only onRequestFailure.
		reviewManager.requestReviewFlow().addOnCompleteListener { request ->
			if (request.isSuccessful) {
				onRequestSuccess?.invoke()

				val reviewInfo: ReviewInfo = request.result
				reviewManager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener { onFlowComplete?.invoke() }
			} else {
				onRequestFailure?.invoke()
			}
		}
	}
}
