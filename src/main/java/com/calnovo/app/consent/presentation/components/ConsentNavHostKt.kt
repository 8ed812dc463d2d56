/*
 * Builds the consent flow as an animated navigation graph with three routes: "main", "settings"
 * and "section". The start route depends on the view model's hasAcceptedAppConsent flag, read when
 * ConsentNavHost composes. The settings and section screens share one ConsentSettingsViewModel.
 * Picking a section stores it in that view model and then navigates to "section", which reads the
 * section back and clears it when it leaves composition. Slide animations run only between
 * settings and section; every other pair of routes returns null and uses the host's default
 * transitions.
 */
package com.calnovo.app.consent.presentation.components

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.hilt.navigation.compose.hiltViewModel

import com.google.accompanist.navigation.animation.AnimatedNavHost
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.animation.rememberAnimatedNavController

import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.app.consent.domain.model.ConsentChoiceOrigin
import com.calnovo.app.consent.presentation.viewmodel.ConsentSettingsViewModel

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun ConsentNavHost(windowSize: WindowSize, onConsentDone: (ConsentChoiceOrigin) -> Unit) {
    val navController = rememberAnimatedNavController()
    // This view model is obtained outside the graph, so it is scoped to the host's owner rather
    // than to each back-stack entry. That lets the settings and section routes see the same
    // selected section.
    val settingsViewModel: ConsentSettingsViewModel = hiltViewModel()
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current
    val hasAcceptedAppConsent = settingsViewModel.hasAcceptedAppConsent
    // Users who already accepted the app consent start directly on the settings screen.
    val start = if (hasAcceptedAppConsent) "settings" else "main"

    AnimatedNavHost(
        navController = navController,
        startDestination = start
    ) {
        composable("main") {
            ConsentMainScreen(
                windowSize = windowSize,
                onSettingsClick = { navController.navigate("settings") },
                onConsentDone = onConsentDone
            )
        }

        composable(
            route = "settings",
            enterTransition = {
                when (this.initialState.destination.route) {
                    "section" -> {
                        // This runs when settings reappears after popping back from "section".
                        slideIntoContainer(
                            towards = AnimatedContentTransitionScope.SlideDirection.Start,
                            animationSpec = tween()
                        )
                    }

                    else -> {
                        // A null here means this route gives no transition of its own, so the
                        // host's default applies.
                        null
                    }
                }
            },
            exitTransition = {
                when (this.targetState.destination.route) {
                    "section" -> {
                        slideOutOfContainer(
                            towards = AnimatedContentTransitionScope.SlideDirection.End,
                            animationSpec = tween()
                        )
                    }

                    else -> {
                        null
                    }
                }
            }
        ) {
            // In onClickSection, the view model records the section before navigate runs.
            // Otherwise the "section" route would compose with no selected section and show
            // nothing.
            ConsentSettingsScreen(
                viewModel = settingsViewModel,
                windowSize = windowSize,
                onClickBack = {
                    if (hasAcceptedAppConsent) {
                        // When settings is the start route, there is nothing below it to pop, so
                        // back is passed to the activity's dispatcher. The safe calls make this a
                        // no-op when no dispatcher owner is provided.
                        backDispatcher?.onBackPressedDispatcher?.onBackPressed()
                    } else {
                        // This pops back to "main", which sits below settings only when the flow
                        // began there.
                        navController.popBackStack()
                    }
                },
                onClickSection = { section ->
                    settingsViewModel.onClickSection(section)
                    navController.navigate("section")
                },
                onConsentDone = onConsentDone
            )
        }

        composable(
            route = "section",
            enterTransition = {
                when (this.initialState.destination.route) {
                    "settings" -> {
                        slideIntoContainer(
                            towards = AnimatedContentTransitionScope.SlideDirection.End,
                            animationSpec = tween()
                        )
                    }

                    else -> {
                        null
                    }
                }
            },
            exitTransition = {
                when (this.targetState.destination.route) {
                    "settings" -> {
                        slideOutOfContainer(
                            towards = AnimatedContentTransitionScope.SlideDirection.Start,
                            animationSpec = tween()
                        )
                    }

                    else -> {
                        null
                    }
                }
            }
        ) {
            val selectedSection = settingsViewModel.selectedSection
            // If no section is selected, for example after unselectSection has run, this route
            // draws nothing.
            selectedSection?.let {
                ConsentSectionScreen(
                    section = it,
                    windowSize = windowSize,
                    onClickToggle = settingsViewModel::toggleSection,
                    onClickTechnology = settingsViewModel::onClickTechnology,
                    onClickBack = { navController.popBackStack() }
                )
            }

            // The Unit key makes the effect start once when the section route enters composition.
            // Its onDispose clears the selection when the route leaves, so a later visit does not
            // reuse a stale section.
            DisposableEffect(Unit) {
                onDispose {
                    settingsViewModel.unselectSection()
                }
            }
        }
    }
}
