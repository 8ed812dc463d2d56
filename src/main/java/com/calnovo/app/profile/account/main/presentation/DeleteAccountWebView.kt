/*
 * Shows the account-deletion web page, loaded from the support URL in PublicationConfig, under a
 * toolbar whose close button finishes the activity. All WebView JavaScript storage is wiped before
 * content is set. When DeleteAccountScreen reports a deletion, the user is logged out, the
 * deletion is tracked and RESULT_OK is set for the caller.
 */
package com.calnovo.app.profile.account.main.presentation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebStorage
import androidx.compose.material.Scaffold
import com.calnovo.app.base.presentation.components.ToolbarWithClose
import com.calnovo.app.profile.account.main.domain.AccountInteractor
import com.calnovo.auth.domain.AuthAnalytics
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.launchWithDispatchers
import com.calnovo.styles.setThemedContent as setThemeContent
import config.PublicationConfig
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import app.resources.StringIds

@AndroidEntryPoint
class DeleteAccountWebView: DeleteAccountBaseActivity(){

    @Inject
    lateinit var coroutineDispatchers: CoroutineDispatchers

    @Inject
    lateinit var accountInteractor: AccountInteractor

    @Inject
    lateinit var authAnalytics: AuthAnalytics

    @Inject
    lateinit var configurationRepository: PublicationConfig

    companion object {
        /**
         * Builds an explicit intent for this activity with no extras. A caller started for a
         * result can read RESULT_OK once a deletion is reported.
         */
        fun getCallingIntent(context: Context): Intent {
            return Intent(context, DeleteAccountWebView::class.java)
        }
    }

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setThemeContent, so the WebView created in DeleteAccountScreen starts
        // without stored data from an earlier visit.
        WebStorage.getInstance().deleteAllData()
        setThemeContent {
            Scaffold(
                topBar = {
                    ToolbarWithClose(onClose = { finish() },
                        title = StringIds.profile_account_delete_user)
                },
            ) {paddingValues ->
                DeleteAccountScreen(configurationRepository.getSupportUrl()) {
                    // Inside blockIO, logout, analytics and setResult run in that order, and then
                    // the block suspends for 5000 ms. finish is passed separately as blockMain.
                    launchWithDispatchers(
                        coroutineDispatchers = coroutineDispatchers,
                        blockIO = {
                            accountInteractor.logoutUser()
                            authAnalytics.trackActionDeleteAccount()
                            setResult(Activity.RESULT_OK)
                            delay(5000)
                        },
                        blockMain = {finish()}
                    )
                }
            }
        }
    }
}
