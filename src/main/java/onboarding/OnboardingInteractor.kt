/*
 * Turns four fixed sets of resource ids into the onboarding screens. steps() lists them in order.
 * getOnboardingData keeps a configured number of them from the start, resolves each one's title
 * and subtitle, and picks the tablet or phone illustration. Each step keeps its own start colour,
 * and all steps share the same gradient end colour.
 */
package onboarding

import app.resources.BoolIds
import app.resources.DrawableIds
import app.resources.StringIds
import com.calnovo.app.R
import config.PublicationConfig
import model.OnboardingStep
import resources.ResourcesRepository
import javax.inject.Inject

/**
 * Builds the onboarding steps from the app's resources; the configuration says how many are shown.
 */
class OnboardingInteractor @Inject constructor(
    private val configurationRepository: PublicationConfig,
    private val resourcesRepository: ResourcesRepository,
) {

    fun getOnboardingData(): List<OnboardingStep> {
        // Read once, so every step uses the same image variant.
        val isTablet = resourcesRepository.getBoolean(BoolIds.isTablet)
        // Keeps at most the number returned by getColorScheme, in list order. For example, 2 keeps
        // steps 1 and 2, any value above 4 keeps all four, and a negative value makes take throw.
        return steps().take(configurationRepository.getColorScheme()).map { step ->
            OnboardingStep(
                imageRes = if (isTablet) step.tabletImage else step.mobileImage,
                title = resourcesRepository.getString(step.title),
                subtitle = resourcesRepository.getString(step.subtitle),
                colorResStart = step.color,
                colorResEnd = R.color.onboarding_gradient_end,
            )
        }
    }

    /**
     * Holds resource ids only; the texts are resolved later in getOnboardingData.
     */
    private class StepResources(val title: Int, val subtitle: Int, val mobileImage: Int, val tabletImage: Int, val color: Int)

    private fun steps() = listOf(
        StepResources(StringIds.onboarding_step1_title, StringIds.onboarding_step1_subtitle, DrawableIds.onboarding_step1_ilust_mobile, DrawableIds.onboarding_step1_ilust_tablet, R.color.onboarding_step1),
        StepResources(StringIds.onboarding_step2_title, StringIds.onboarding_step2_subtitle, DrawableIds.onboarding_step2_ilust_mobile, DrawableIds.onboarding_step2_ilust_tablet, R.color.onboarding_step2),
        StepResources(StringIds.onboarding_step3_title, StringIds.onboarding_step3_subtitle, DrawableIds.onboarding_step3_ilust_mobile, DrawableIds.onboarding_step3_ilust_tablet, R.color.onboarding_step3),
        StepResources(StringIds.onboarding_step4_title, StringIds.onboarding_step4_subtitle, DrawableIds.onboarding_step4_ilust_mobile, DrawableIds.onboarding_step4_ilust_tablet, R.color.onboarding_step4),
    )
}
