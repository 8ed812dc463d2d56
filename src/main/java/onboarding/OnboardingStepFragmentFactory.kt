/*
 * Creates an OnboardingStepFragment whose arguments bundle carries the page position and the step
 * to display.
 */
package onboarding

import android.os.Bundle
import uimodel.OnboardingStep

private const val ARG_PAGE = "ARG_PAGE"
/**
 * Must equal the literal key that OnboardingStepFragment reads in onActivityCreated.
 */
private const val ARG_STEP = "ARG_STEP"

fun newInstanceOfOnboardingStepFragment(position: Int, step: OnboardingStep): OnboardingStepFragment {
	val fragment = OnboardingStepFragment()

	val bundle = Bundle()
	bundle.putInt(ARG_PAGE, position)
	bundle.putParcelable(ARG_STEP, step)
	fragment.arguments = bundle

	return fragment
}
