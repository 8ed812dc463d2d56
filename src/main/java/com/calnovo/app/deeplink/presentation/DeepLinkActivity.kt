/*
 * Resolves the intent's data URI through the view model, tagging the navigation with the deep-link
 * source screen string, then finishes within the same onCreate call.
 */
package com.calnovo.app.deeplink.presentation

import android.os.Bundle
import androidx.activity.viewModels
import app.resources.LayoutResources
import app.resources.StringIds
import dagger.hilt.android.AndroidEntryPoint

/** The app's entry for links: opens the screen the link names and closes. */
@AndroidEntryPoint
class DeepLinkActivity : DeepLinkBaseActivity() {
    private val viewModel: DeepLinkViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutResources.activity_deeplink)
        // intent.data may be null; open passes it on to the interactor unchanged.
        viewModel.open(intent.data, getString(StringIds.an_value_open_issue_profile_source_screen_deep_link))
        finish()
    }
}
