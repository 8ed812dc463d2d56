/*
 * Hosts the consent flow in Compose. Once the user finishes, it reports the choice to analytics
 * and then leaves in a way that depends on how the screen was opened. The source travels as a
 * serializable intent extra that getCallingIntent sets. The view model turns source and origin
 * into the matching analytics event and, for the Splash source, hands navigation to
 * SplashInteractor.
 */
package com.calnovo.app.consent.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import navigation.HomeNavigator
import app.navigation.consent.ConsentNavigator
import app.navigation.onboarding.OnboardingNavigator
import consent.ConsentAnalytics
import com.calnovo.app.base.presentation.util.rememberWindowSizeClass
import com.calnovo.app.consent.domain.model.ConsentChoiceOrigin
import com.calnovo.app.consent.presentation.components.ConsentNavHost
import com.calnovo.app.splash.domain.SplashInteractor
import com.calnovo.styles.setThemedContent
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@AndroidEntryPoint
class ConsentActivity : ConsentBaseActivity() {
    private val viewModel: ConsentViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra must be present, because a missing one makes this cast throw; build the intent
        // with getCallingIntent.
        val source = intent.extras?.getSerializable(EXTRA_SOURCE) as ConsentSource

        setThemedContent {
            // The tracking call is made before the source-specific exit, so it runs even when
            // finish() closes the screen.
            ConsentNavHost(
                windowSize = rememberWindowSizeClass(),
                onConsentDone = { origin ->
                    viewModel.trackConsentDone(source, origin)
                    when (source) {
                        ConsentSource.Splash -> viewModel.continueWithSplashNavigation()
                        ConsentSource.Profile -> finish()
                    }
                },
            )
        }
    }

    @HiltViewModel
    class ConsentViewModel @Inject constructor(
        private val splashInteractor: SplashInteractor,
        private val homeNavigator: HomeNavigator,
        private val consentNavigator: ConsentNavigator,
        private val onboardingNavigator: OnboardingNavigator,
        private val consentAnalytics: ConsentAnalytics,
    ) : ViewModel() {

        fun continueWithSplashNavigation() {
            // The plain home route, because this path is reached only from the Splash source.
            splashInteractor.continueWithNavigation(
                consentNavigator = consentNavigator,
                onboardingNavigator = onboardingNavigator,
                homeNavigator = homeNavigator,
                useAlternateRoute = false,
            )
        }

        /**
         * Splash maps to the app-start event and Profile to the preferences event, and both carry
         * the origin.
         */
        fun trackConsentDone(
            source: ConsentSource,
            origin: ConsentChoiceOrigin,
        ) = when (source) {
            ConsentSource.Splash -> consentAnalytics.trackConsentChoiceAppStart(origin)
            ConsentSource.Profile -> consentAnalytics.trackConsentChoicePreferences(origin)
        }
    }

    @Suppress("KoltinLinterForbidWithRegex")
    companion object {
        private const val EXTRA_SOURCE = "SOURCE"

        /**
         * Stores the enum directly as a Serializable extra under EXTRA_SOURCE, which onCreate
         * reads back.
         */
        fun getCallingIntent(
            context: Context,
            consentSource: ConsentSource,
        ): Intent {
            return Intent(context, ConsentActivity::class.java)
                .putExtra(EXTRA_SOURCE, consentSource)
        }
    }

    /**
     * Splash leads on to further navigation after consent, while Profile simply closes the screen.
     */
    enum class ConsentSource {
        Splash, Profile
    }
}
