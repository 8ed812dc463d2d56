/*
 * Loads the onboarding steps once, when the view model is created, and exposes them for a screen
 * to observe. It then sends the user to the home tab when they start the app. The init block hands
 * the interactor fetch and a mapping step to runOnDispatchers. Its UI piece converts each step
 * with toView and publishes the list.
 */
package com.calnovo.app.onboarding.presentation.view.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.runOnDispatchers
import onboarding.OnboardingInteractor
import model.toView
import navigation.HomeNavigator
import uimodel.OnboardingStep
import javax.inject.Inject

class OnboardingViewModel @Inject constructor(
    private val interactor: OnboardingInteractor,
    private val homeNavigator: HomeNavigator,
    coroutineDispatchers: CoroutineDispatchers,
) : ViewModel() {

    /**
     * Backing store written only inside the UI piece, since LiveData.setValue must run on the main
     * thread. It holds no value until the fetch completes.
     */
    private val _steps = MutableLiveData<List<OnboardingStep>>()

    /**
     * Read-only view of the steps, so observers cannot change the list.
     */
    val steps: LiveData<List<OnboardingStep>> = _steps

    init {
        runOnDispatchers(
            backgroundPiece = { interactor.getOnboardingData() },
            uiPiece = { steps ->
                _steps.value = steps.map { step -> step.toView() }
            },
            coroutineDispatchers = coroutineDispatchers,
        )
    }

    /**
     * Opens the home tab with a new HomeRoute and does not use the loaded steps.
     */
    fun onStartApp() {
        homeNavigator.navigateToTab(HomeNavigator.Route.HomeRoute())
    }
}
