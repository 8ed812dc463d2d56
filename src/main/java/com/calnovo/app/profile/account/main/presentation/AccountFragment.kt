package com.calnovo.app.profile.account.main.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calnovo.app.base.presentation.util.WindowSizeUtils
import com.calnovo.styles.themeComposeEntryPoint

class AccountFragment : AccountBaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = themeComposeEntryPoint {
        // Size class comes from the host activity's window, so layout follows the whole screen,
        // not the fragment's bounds.
        val windowSize = WindowSizeUtils.rememberWindowSizeClass(requireActivity())
        AccountScreen(windowSize = windowSize)
    }
}
