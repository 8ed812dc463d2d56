package com.calnovo.sdk.article.presentation.viewmodel

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.calnovo.sdk.CalnovoProPreferences
import com.calnovo.sdk.R
import com.calnovo.sdk.article.domain.model.ArticleInformation
import com.calnovo.sdk.texttools.presentation.ReaderTheme
import javax.inject.Inject

/**
 * The card over a previewed article. Its button goes to the app's paywall action, which decides
 * between signing in, the offers and the page.
 */
class UnlockArticleCardViewModel @Inject constructor(
    private val calnovoPreferences: CalnovoProPreferences,
) : ViewModel() {

    var preViewArticle: ArticleInformation.Preview? by mutableStateOf(null)
        private set

    /** Colour resources of the card in the reader's theme. */
    var backgroundColor: Int by mutableStateOf(R.color.reader_light_background)
        private set

    var foregroundColor: Int by mutableStateOf(R.color.reader_light_primary_text)
        private set

    fun show(articleInformation: ArticleInformation.Preview, readerTheme: ReaderTheme) {
        backgroundColor = when (readerTheme) {
            ReaderTheme.LIGHT -> R.color.reader_light_background
            ReaderTheme.SEPIA -> R.color.reader_sepia_background
            ReaderTheme.GREY -> R.color.reader_grey_background
            ReaderTheme.DARK -> R.color.reader_dark_background
        }
        foregroundColor = when (readerTheme) {
            ReaderTheme.LIGHT -> R.color.reader_light_primary_text
            ReaderTheme.SEPIA -> R.color.reader_sepia_primary_text
            ReaderTheme.GREY -> R.color.reader_grey_primary_text
            ReaderTheme.DARK -> R.color.reader_dark_primary_text
        }
        preViewArticle = articleInformation
    }

    fun hide() {
        preViewArticle = null
    }

    fun click(context: Context) {
        preViewArticle?.let { calnovoPreferences.paywallConversionButtonListener.onPaywallConversionButtonClicked(context, it) }
    }
}
