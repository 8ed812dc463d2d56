/*
 * Builds an intent for the consent screen, tagged with the ConsentSource the user came from, and
 * hands it to the shared NavigationDispatcher. The two methods differ only in the source they
 * pass.
 */
package app.navigation.consent

import android.app.Application
import com.calnovo.app.base.navigator.BaseNavigator
import com.calnovo.app.consent.presentation.activity.ConsentActivity
import com.calnovo.core.navigation.NavigationDispatcher
import javax.inject.Inject

class ConsentNavigator @Inject constructor(
    private val application: Application,
    val dispatcher: NavigationDispatcher
) : BaseNavigator(dispatcher) {

    /**
     * Uses the Profile source so the consent screen knows it was opened from the profile.
     */
    fun navigateToConsentFromProfile() {
        val intent = ConsentActivity.getCallingIntent(
            application,
            ConsentActivity.ConsentSource.Profile
        )
        dispatcher.navigate(intent)
    }

    fun navigateToConsentFromSplash() {
        val intent = ConsentActivity.getCallingIntent(
            application,
            ConsentActivity.ConsentSource.Splash
        )
        dispatcher.navigate(intent)
    }
}
