/*
 * Hosts the About screen in a fragment. It returns a Compose view built through the theme entry
 * point and passes along a window size taken from the host activity.
 */
package com.calnovo.app.profile.about.main.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.calnovo.app.base.presentation.util.rememberWindowSizeClass
import com.calnovo.styles.themeComposeEntryPoint as ThemeComposeEntryPoint
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AboutFragment : AboutBaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ThemeComposeEntryPoint {
        // requireActivity throws IllegalStateException if the fragment is not attached when this
        // composable content runs.
        AboutScreen(windowSize = rememberWindowSizeClass(requireActivity()))
    }
}
