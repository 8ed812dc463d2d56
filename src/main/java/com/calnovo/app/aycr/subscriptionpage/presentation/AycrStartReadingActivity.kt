/*
 * Shows a subscription offer screen: a top image, a list of perks, the price, a subscribe or
 * free-trial button and the terms text. The activity builds its launch intent from a bundle made
 * by AycrStartReadingViewModel.getBundle and hands the ViewModel to the Compose screen. The screen
 * reads its text, its loading flag and its error flag from the ViewModel and sends button taps and
 * dialog dismissals back to it. The layout depends on window size: a full-screen scaffold on
 * compact windows, or a card on a dimmed backdrop on larger ones, where tapping outside the card
 * closes the screen.
 */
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
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.resources.R
import com.calnovo.app.aycr.subscriptionpage.presentation.components.GooglePlayErrorDialog
import com.calnovo.app.base.presentation.components.LoadingDialog
import com.calnovo.app.base.presentation.components.MediumButton
import com.calnovo.app.base.presentation.components.SnackbarHostWithWindowSize
import com.calnovo.app.base.presentation.components.ToolbarWithClose
import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.app.base.presentation.util.noRippleClickable
import com.calnovo.styles.CalnovoTheme


@AndroidEntryPoint
class AycrStartReadingActivity : AycrStartReadingActivityBase() {

    /**
     * The viewModels delegate creates the ViewModel lazily, scopes it to this activity and keeps
     * it across configuration changes.
     */
    private val viewModel by viewModels<AycrStartReadingViewModel>()

    @Inject
    lateinit var dialogNavigator: DialogNavigator

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 1010 closes this screen and passes RESULT_OK back to
        // the caller. Any other result leaves the offer open.
        if (RESULT_OK == resultCode && 1010 == requestCode) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setThemeContent {
            // The window size class comes from this activity and decides below whether the compact
            // or the card layout is drawn.
            val window = rememberWindowSizeClass(this)
            // goBack calls onBackPressed, so the close icon and the backdrop tap both behave like
            // the system back action.
            AycrStartReadingScreen(viewModel, window, goBack = {
                onBackPressed()
            })
        }
    }

    companion object {
        /**
         * Both overloads only attach the bundle from AycrStartReadingViewModel.getBundle. That
         * method decides which extras are stored and under which keys.
         */
        fun getCallingIntent(context: Context, aycrId: Long, isSinglePublication: Boolean): Intent {
            val intent = Intent(context, AycrStartReadingActivity::class.java)
            val bundle = AycrStartReadingViewModel.getBundle(aycrId, isSinglePublication)
            return intent.apply { putExtras(bundle) }
        }

        /**
         * The optional data defaults to null, so callers can pass only the ids.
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




@Composable
private fun AycrStartReadingScreen(viewModel: AycrStartReadingViewModel, windowSize: WindowSize, goBack: () -> Unit) {
    // Compact windows get a normal scaffold with the toolbar as its top bar. Larger windows get a
    // translucent black backdrop that closes the screen when tapped.
    if (windowSize.isCompact) {
        Scaffold(
            topBar = { ToolbarWithClose(title = R.string.issue_profile_aycr_cta, onClose = { goBack() }) },
            snackbarHost = { SnackbarHostWithWindowSize(viewModel.snackbarState, windowSize) }
        ) {
            AycrStartReadingContent(viewModel)
        }
    } else {
        Scaffold(
            modifier = Modifier.noRippleClickable { goBack() },
            snackbarHost = { SnackbarHostWithWindowSize(viewModel.snackbarState, windowSize) },
            backgroundColor = Color.Black.copy(alpha = 0.5f)
        ) {
            Column(
                modifier = Modifier
                    .background(Color.Black.copy(alpha = 0.5f))
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Surface(
                    // Swallows clicks so only taps outside the card close the screen
                    modifier = Modifier
                        .fillMaxWidth()
                        .noRippleClickable { },
                    shape = RoundedCornerShape(10.dp),
                    elevation = 8.dp
                ) {
                    // The card has no scaffold top bar, so it draws its own 64dp toolbar above the
                    // shared content.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(CalnovoTheme.colors.surface)
                    ) {
                        ToolbarWithClose(
                            modifier = Modifier.height(64.dp),
                            title = R.string.issue_profile_aycr_cta, onClose = { goBack() },
                        )
                        AycrStartReadingContent(viewModel)
                    }
                }
            }
        }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun AycrStartReadingContent(viewModel: AycrStartReadingViewModel) {
    // The column scrolls vertically, so the image, the perks and the terms stay reachable when
    // they are taller than the window or the card.
    Column(
        modifier = Modifier
            .padding(horizontal = 32.dp)
            .verticalScroll(rememberScrollState())) {
        Image(
            painter = painterResource(id = R.drawable.aycr_start_reading_top),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp, bottom = 8.dp)
                .height(232.dp), contentDescription = null
        )
        // Each perk becomes its own row with a secondary-tinted check icon, spaced 40dp from the
        // row above.
        for (perk in viewModel.perks) {
            Row(
                verticalAlignment = Alignment.Top, modifier = Modifier
                    .padding(top = 40.dp)
            ) {
                Icon(painter = painterResource(id = R.drawable.verified_24),
                    null,
                    modifier = Modifier
                        .padding(top = 2.dp, end = 15.dp),
                    tint = CalnovoTheme.colors.secondary)
                Text(
                    perk,
                    style = CalnovoTheme.typography.title2
                )
            }
        }
        // With isFreeTrial true and price "4.99", the free-trial string is filled with "4.99".
        // With isFreeTrial false and "4.99", the text is "4.99/" plus the lowercased one-count
        // form of the months plural. A null aycrView or an empty price gives "". The !! holds
        // because the branch has already checked that the price is not null or empty.
        val price = if (viewModel.aycrView?.isFreeTrial == true && !viewModel.aycrView?.subscriptionPrice.isNullOrEmpty()) {
            stringResource(R.string.aycr_free_trial_text, viewModel.aycrView?.subscriptionPrice!!)
        } else if (!viewModel.aycrView?.subscriptionPrice.isNullOrEmpty()) {
            val months = pluralStringResource(app.resources2.R.plurals.months, 1)
            "${viewModel.aycrView?.subscriptionPrice}/${months.lowercase()}"
        } else {
            ""
        }
        // A null aycrView counts as not a free trial, so the subscribe label is shown. The tap is
        // passed to onClickAYCRButton.
        MediumButton(
            stringResource(
                if (viewModel.aycrView?.isFreeTrial == true) R.string.free_aycr_button else R.string.subscribe_aycr_button
            ),
            { viewModel.onClickAYCRButton() },
            Modifier
                .fillMaxWidth()
                .padding(top = 40.dp)
        )
        Text(
            price,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 7.dp),
            textAlign = TextAlign.Center,
            style = CalnovoTheme.typography.h3
        )
        Text(
            viewModel.termsAndConditions,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 32.dp),
            textAlign = TextAlign.Justify,
            style = CalnovoTheme.typography.caption
        )
    }
    // The dialogs come after the column, so they draw over the content while their flags are true.
    if (viewModel.isLoading) {
        LoadingDialog()
    }
    if (viewModel.showGooglePlayError) {
        // Dismissing the dialog calls hideGooglePlayErrorDialog, which clears the flag that shows
        // it.
        GooglePlayErrorDialog({ viewModel.hideGooglePlayErrorDialog() })
    }
}
