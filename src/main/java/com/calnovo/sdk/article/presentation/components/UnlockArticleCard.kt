/*
 * Draws a locked-article card that names the publication and issue of the preview article and
 * offers a button. The button passes the click, with the current Context, to
 * UnlockArticleCardViewModel. The card's content comes from the view model, and its
 * backgroundColor and foregroundColor are colour resource ids resolved with colorResource, while
 * the top strip and the button use fixed app and theme colours. Nothing is drawn while the view
 * model has no preview article.
 */
package com.calnovo.sdk.article.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calnovo.sdk.R
import com.calnovo.sdk.article.presentation.viewmodel.UnlockArticleCardViewModel
import com.calnovo.styles.CalnovoTheme

@Composable
@Suppress("LongMethod")
fun UnlockArticleCard(viewModel: UnlockArticleCardViewModel) {
    // Returning early emits nothing when there is no preview, and the later !! reads of
    // preViewArticle depend on this check.
    if (viewModel.preViewArticle == null) return

    Card(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 18.dp)
                .padding(bottom = 30.dp),
        backgroundColor = colorResource(id = viewModel.backgroundColor),
        elevation = 5.dp,
    ){
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A 5dp full-width strip across the card's top edge, always drawn in
            // reader_primary_color regardless of the view model colours.
            Divider(modifier = Modifier
                .fillMaxWidth()
                .height(5.dp),
                color = colorResource(id = R.color.reader_primary_color))
            Image(
                modifier = Modifier.padding(top = 24.dp),
                painter = painterResource(R.drawable.ic_filled_lock),
                contentDescription = null,
                colorFilter = ColorFilter.tint(colorResource(id = viewModel.foregroundColor)),
            )
            // The publication name and the issue name fill the two format arguments of
            // article_preview_text_v2, and text past two lines is cut off.
            Text(
                modifier =
                    Modifier
                        .padding(horizontal = 20.dp)
                        .padding(top = 20.dp),
                text =
                    stringResource(
                        R.string.article_preview_text_v2,
                        viewModel.preViewArticle!!.publicationName,
                        viewModel.preViewArticle!!.issueName,
                    ),
                textAlign = TextAlign.Center,
                fontSize = 17.sp,
                color = colorResource(id = viewModel.foregroundColor),
                maxLines = 2,
            )
            // LocalContext is a composition local, so it can only be read here during composition.
            // The onClick lambda captures it because it cannot read it itself.
            val context = LocalContext.current
            // The button has a fixed size of 200 by 40 dp, and its click is forwarded to the view
            // model with the captured context.
            Button(
                modifier =
                    Modifier
                        .padding(top = 20.dp, bottom = 30.dp)
                        .size(200.dp, 40.dp),
                onClick = { viewModel.click(context = context) },
                colors =
                    ButtonDefaults.buttonColors(
                        backgroundColor = CalnovoTheme.colors.button,
                    ),
            ) {
                Text(
                    stringResource(R.string.article_preview_cta),
                    textAlign = TextAlign.Center,
                    style = CalnovoTheme.typography.pMedium,
                )
            }
        }
    }
}
