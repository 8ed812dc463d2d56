package com.calnovo.app.aycr.subscriptionpage.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import aycr.AycrView
import com.calnovo.app.aycr.subscriptionpage.presentation.presenter.AycrStartReadingViewModel
import com.calnovo.app.base.presentation.util.rememberWindowSizeClass
import com.calnovo.app.issue.entitlements.validation.subscription.SubscriptionState
import com.calnovo.styles.setThemedContent as setThemeContent
import dagger.hilt.android.AndroidEntryPoint
import com.calnovo.app.issue.entitlements.model.IssueDetail
import javax.inject.Inject
import navigation.DialogNavigator

@AndroidEntryPoint
class AycrStartReadingActivity : AycrStartReadingActivityBase() {

    private val viewModel by viewModels<AycrStartReadingViewModel>()

    @Inject
    lateinit var dialogNavigator: DialogNavigator

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request 1010 closes this screen, passing RESULT_OK back to
        // the caller. Any other result leaves the screen open.
        if (RESULT_OK == resultCode && 1010 == requestCode) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setThemeContent {
            val window = rememberWindowSizeClass()
            // The screen's back action is routed to the activity's own onBackPressed.
            AycrStartReadingScreen(viewModel, window, onBackPressed = {
                onBackPressed()
            })
        }
    }

    companion object {
        /**
         * Takes a Long id and a single-publication flag. Both overloads put the view model's
         * bundle into the intent extras.
         */
        fun getCallingIntent(context: Context, aycrId: Long, isSinglePublication: Boolean): Intent {
            val intent = Intent(context, AycrStartReadingActivity::class.java)
            val bundle = AycrStartReadingViewModel.getBundle(aycrId, isSinglePublication)
            return intent.apply { putExtras(bundle) }
        }

        /**
         * Takes Int ids, and every optional argument defaults to null.
         */
        fun getCallingIntent(
            context: Context,
            aycrId: Int,
            issueId: Int,
            aycrData: AycrView? = null,
            subscriptionState: SubscriptionState? = null,
            issueDetail: IssueDetail? = null,
            loadType: String? = null,
        ): Intent {
            val intent = Intent(context, AycrStartReadingActivity::class.java)
            val bundle = AycrStartReadingViewModel.getBundle(aycrId, issueId, aycrData, subscriptionState, issueDetail, loadType)
            return intent.apply { putExtras(bundle) }
        }
    }
}
