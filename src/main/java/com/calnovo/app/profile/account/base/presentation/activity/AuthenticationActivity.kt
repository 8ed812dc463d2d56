/*
 * Shows a toolbar with a close button over a column that the presenter's welcome renderer fills.
 * Every resume asks the presenter whether a user is signed in and, if so, finishes with RESULT_OK.
 * The source screen comes from an intent extra set by getCallingIntentWelcome.
 */
package com.calnovo.app.profile.account.base.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calnovo.app.R
import com.calnovo.app.base.presentation.components.ToolbarWithClose
import com.calnovo.auth.domain.SourceScreenProvider
import com.calnovo.styles.setThemedContent

/**
 * The welcome a signed-out user is sent to: it offers the app's sign-in choices and closes once a
 * sign-in or registration started from it has completed.
 */
class AuthenticationActivity : AuthenticationBaseActivity(), SourceScreenProvider {

    /**
     * Set by injection, which the base class runs from the context-available callback inside
     * super.onCreate, so it can be read only after that call.
     */
    lateinit var presenter: AuthenticationPresenterContract

    /**
     * Lazy, so the intent is read on first use; a missing extra gives an empty string, not null.
     */
    override val sourceScreen: String by lazy { intent.getStringExtra(EXTRA_SOURCE_SCREEN).orEmpty() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setThemedContent {
            // The close button finishes without setting a result, so the caller gets the default
            // RESULT_CANCELED.
            Scaffold(topBar = { ToolbarWithClose(title = R.string.profile_signin) { finish() } }) { padding ->
                Column(
                    modifier = Modifier.padding(padding).padding(horizontal = 40.dp, vertical = 32.dp).fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(32.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // this@AuthenticationActivity passes the activity to the renderer, not the
                    // column scope.
                    presenter.welcomeRenderer.render(this@AuthenticationActivity)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, the first included, so a user who is already signed in when it
        // opens is sent back at once.
        if (presenter.isUserLogged()) {
            setResult(RESULT_OK)
            finish()
        }
    }

    companion object {
        private const val EXTRA_SOURCE_SCREEN = "source_screen"

        /**
         * The caller names the screen the user came from; that name becomes sourceScreen.
         */
        fun getCallingIntentWelcome(context: Context, sourceScreen: String): Intent =
            Intent(context, AuthenticationActivity::class.java).putExtra(EXTRA_SOURCE_SCREEN, sourceScreen)
    }
}
