package model

/**
 * One onboarding page as the interactor builds it from the app's resources.
 */
data class OnboardingStep(
    val imageRes: Int,
    val title: String,
    val subtitle: String,
    val colorResStart: Int,
    val colorResEnd: Int,
)

fun OnboardingStep.toView() = uimodel.OnboardingStep(imageRes, title, subtitle, colorResStart, colorResEnd)
