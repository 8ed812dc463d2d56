/*
 * Shows the profile Compose screen and reloads its ProfileViewModel whenever the fragment resumes
 * or gets an activity result; every resume also reports a profile screen view.
 */
package com.calnovo.app.profile.main.presentation.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.calnovo.styles.themeComposeEntryPoint as createThemedView

class ProfileFragment : ProfileBaseFragment() {
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        refresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        createThemedView {
            ProfileScreen(viewModel)
        }

    override fun onResume() {
        super.onResume()
        viewModel.trackProfileScreen()
        refresh()
    }

    /**
     * Refreshes the profile data.
     */
    fun refresh() {
        viewModel.refresh()
    }

    /**
     * Fragment-scoped through viewModels(), so one instance backs the Compose screen and refresh
     * calls across configuration changes.
     */
    private val viewModel: ProfileViewModel by viewModels()
}
