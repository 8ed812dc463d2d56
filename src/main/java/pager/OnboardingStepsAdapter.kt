/*
 * Feeds a view pager from a fixed list of steps. The page count is the list size, and each page's
 * fragment is built from its position and the step there. Only the current fragment is resumed.
 */
package pager

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import onboarding.newInstanceOfOnboardingStepFragment
import uimodel.OnboardingStep

/**
 * One page per onboarding step.
 */
class OnboardingStepsAdapter(
    fragmentManager: FragmentManager,
    private val steps: List<OnboardingStep>,
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = steps.size

    override fun getItem(position: Int) = newInstanceOfOnboardingStepFragment(position, steps[position])

    fun getOnboardingStep(position: Int) = steps[position]
}
