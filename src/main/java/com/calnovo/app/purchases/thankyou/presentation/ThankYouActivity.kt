/*
 * Shows the confirmation screen after a purchase in Jetpack Compose. The activity gets a
 * ThankYouViewModel and passes it, a window size class and its own finish to ThankYouScreen. The
 * screen reads all of its state from that view model: order result, flags, subscription period,
 * price, loading flag and snackbar state. It sends button taps back as clickOnReadButton and
 * clickOnBackToShopButton. The isAYCR flag chooses between two layouts: a logo with a subscription
 * period and one button, or a cover image with the order title and two buttons.
 */
package com.calnovo.app.purchases.thankyou.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.calnovo.app.base.presentation.components.LoadingDialog
import com.calnovo.app.base.presentation.components.MediumButton
import com.calnovo.app.base.presentation.components.OutlinedMediumButton
import com.calnovo.app.base.presentation.components.SnackbarHostWithWindowSize
import com.calnovo.app.base.presentation.components.ToolbarWithBack
import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.app.base.presentation.util.rememberWindowSizeClass
import com.calnovo.sdk.base.presentation.events.EventManager
import com.calnovo.styles.setThemedContent
import javax.inject.Inject
import app.resources.StringIds
import app.resources2.DrawableIds
import com.calnovo.styles.CalnovoTheme
import utils.ImageUrls
import res.ApplicationResIds

/** The page after a purchase: what was bought, reading it, or back to the shop. */
class ThankYouActivity : ThankYouActivityBase() {

    /**
     * Field injection fills this after the activity is created; reading it before injection throws
     * UninitializedPropertyAccessException, since it is lateinit.
     */
    @Inject
    lateinit var eventManager: EventManager

    /**
     * The viewModels() delegate creates the view model lazily on first access and scopes it to
     * this activity, so the same instance outlives configuration changes such as rotation.
     */
    private val viewModel: ThankYouViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setThemedContent {
            // Passing ::finish as goBack means the toolbar back arrow closes this activity rather
            // than navigating inside the screen.
            ThankYouScreen(rememberWindowSizeClass(this), viewModel, ::finish)
        }
    }

    companion object {
        /**
         * putExtras copies every entry of the given bundle into the intent, so the caller alone
         * decides which keys the activity receives.
         */
        fun getCallingIntent(context: Context, extras: Bundle): Intent =
            Intent(context, ThankYouActivity::class.java).putExtras(extras)
    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ThankYouScreen(
    windowSize: WindowSize,
    viewModel: ThankYouViewModel,
    goBack: () -> Unit
) {

    // The scaffold uses the view model's snackbarState, so snackbars the view model shows appear
    // in a host laid out for the current windowSize.
    Scaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = viewModel.snackbarState),
        snackbarHost = { hostState -> SnackbarHostWithWindowSize(hostState, windowSize) },
        topBar = {
            ToolbarWithBack(
                title = StringIds.title_thank_you_page,
                onBackPressed = { goBack() }
            )
        },
    ) { paddingValues ->
        with(viewModel) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 24.dp,
                        vertical = 50.dp,
                    ),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(22.dp)
            ) {
                // The elevated card holds the order summary: image on the left, text column on the
                // right.
                Surface(
                    modifier = Modifier.padding(all = 10.dp),
                    elevation = 2.dp
                ) {
                    Row(
                        modifier = Modifier.padding(all = 16.dp)
                    ) {
                        // orderResult is nullable, so every read below goes through a safe call or
                        // let.
                        val orderResult = viewModel.orderResult
                        // In the isAYCR layout, the app logo stands in for a product cover. It
                        // keeps the same 100 by 132 dp box as the cover image, so the text column
                        // lines up the same way in both layouts.
                        if (isAYCR) {
                            Image(
                                painter = painterResource(id = DrawableIds.ic_toolbar_logo),
                                contentDescription = stringResource(
                                    id = ApplicationResIds.application_name
                                ),
                                modifier = Modifier
                                    .requiredWidth(100.dp)
                                    .height(132.dp)
                            )
                        } else {
                            // If orderResult or its coverImage is null, an empty string is passed
                            // as the model instead of a URL built by ImageUrls.coverImageUrl.
                            // FillWidth scales the cover to the 100 dp width; the 132 dp height
                            // limits how tall it shows.
                            GlideImage(
                                model = orderResult?.coverImage?.let { ImageUrls.coverImageUrl(it) } ?: "",
                                contentDescription = orderResult?.title,
                                modifier = Modifier
                                    .requiredWidth(100.dp)
                                    .height(132.dp),
                                contentScale = ContentScale.FillWidth
                            )
                        }
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 20.dp),
                            verticalArrangement = Arrangement.spacedBy(7.dp)
                        ) {
                            Text(
                                text = stringResource(id = StringIds.thank_you_order_details),
                                style = CalnovoTheme.typography.title
                            )
                            if (isAYCR) {
                                Text(
                                    text = stringResource(id = StringIds.subscription_period),
                                    modifier = Modifier.padding(top = 8.dp),
                                    style = CalnovoTheme.typography.label
                                )
                                Text(text = subscriptionPeriod, style = CalnovoTheme.typography.value)
                            } else {
                                // When orderResult is null, neither the title nor the issue line
                                // is drawn. The total price label and price still are.
                                orderResult?.let {
                                    Text(
                                        text = it.title,
                                        modifier = Modifier.padding(top = 8.dp),
                                        style = CalnovoTheme.typography.label
                                    )
                                    // Single purchases show the issue name. Otherwise the issue
                                    // count line appears only when the count is positive and the
                                    // offer is not a free trial. For example, issueCount 12 on a
                                    // paid subscription formats subscribe_description with 12. A
                                    // count of 0, or any free trial, shows no line.
                                    if (isSinglePurchase) {
                                        Text(text = it.issueName, style = CalnovoTheme.typography.value)
                                    } else if (
                                        it.issueCount > 0 && !isFreeTrialOffer
                                    ) {
                                        Text(
                                            text = stringResource(
                                                id = StringIds.subscribe_description,
                                                it.issueCount
                                            ),
                                            style = CalnovoTheme.typography.value
                                        )
                                    }
                                }
                            }
                            // The price label and value sit outside every branch, so they appear
                            // in all layouts.
                            Text(
                                text = stringResource(
                                    id = StringIds.total_order_price
                                ),
                                modifier = Modifier.padding(top = 2.dp),
                                style = CalnovoTheme.typography.label
                            )
                            Text(text = price, style = CalnovoTheme.typography.value)
                        }
                    }
                }

                Text(
                    text = stringResource(id = StringIds.thank_you_message),
                    modifier = Modifier.padding(top = 22.dp),
                    textAlign = TextAlign.Center,
                    style = CalnovoTheme.typography.body
                )

                // The isAYCR layout has a single button, labelled explore_magazines, that calls
                // the same back-to-shop handler as the outlined button in the other layout.
                if (isAYCR) {
                    MediumButton(
                        text = stringResource(id = StringIds.explore_magazines),
                        onClick = { clickOnBackToShopButton() }
                    )
                } else {
                    // The label depends on isSinglePurchase: read_issue for one issue,
                    // read_latest_issue otherwise. Both call clickOnReadButton.
                    MediumButton(
                        text = stringResource(
                            id = if (isSinglePurchase) {
                                StringIds.read_issue
                            } else {
                                StringIds.read_latest_issue
                            }
                        ),
                        onClick = { clickOnReadButton() },
                        modifier = Modifier.padding(top = 12.dp)
                    )
                    // The method reference resolves against the view model brought into scope by
                    // with(viewModel). It behaves the same as the lambda form used above.
                    OutlinedMediumButton(
                        text = stringResource(id = StringIds.back_to_shop),
                        onClick = ::clickOnBackToShopButton
                    )
                }
            }
        }
    }

    // The dialog is emitted after the Scaffold, outside it, so it covers the whole screen whenever
    // isLoading is true. It leaves again when the flag turns false.
    if (viewModel.isLoading) {
        LoadingDialog()
    }
}
