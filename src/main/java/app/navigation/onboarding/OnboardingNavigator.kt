/*
 * Opens the onboarding screen by building its intent from the application context and passing it
 * to the dispatcher.
 */
package app.navigation.onboarding

import android.app.Application
import com.calnovo.app.base.navigator.BaseNavigator
import com.calnovo.app.onboarding.presentation.view.activity.OnboardingActivity
import com.calnovo.core.navigation.NavigationDispatcher
import javax.inject.Inject

class OnboardingNavigator @Inject constructor(
    val context: Application,
    val dispatcher: NavigationDispatcher
) : BaseNavigator(dispatcher) {

    fun navigateToOnboardingActivity() {
        // The Application context is used because the navigator holds no activity.
        val onboardingIntent = OnboardingActivity.getIntent(context)
        dispatcher.navigate(onboardingIntent)
    }
}
