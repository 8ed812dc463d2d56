/*
 * The activity reads theme and items. Both are recomputed from ReaderCustomizationInteractor on
 * each read, so each read reflects the current configuration. Every option is mapped to a title
 * string, a subtitle string and a drawable id. The strings are resolved with the application
 * context, so the model holds no activity.
 */
package com.calnovo.sdk.howtonavigate.presentation

import android.app.Application
import androidx.lifecycle.ViewModel
import com.calnovo.sdk.R
import com.calnovo.sdk.reader.domain.ReaderCustomizationInteractor
import com.calnovo.sdk.reader.domain.ReaderCustomizationInteractor.HowToNavigateOption
import com.calnovo.sdk.texttools.presentation.ReaderTheme
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The "how to navigate" help: one row per way of getting around the reader that the
 * configuration offers, in the reader's theme.
 */
@HiltViewModel
class HowToNavigateViewModel @Inject internal constructor(
    private val application: Application,
    private val readerCustomizationInteractor: ReaderCustomizationInteractor
) : ViewModel() {

    /**
     * icon holds a drawable resource id, which the activity turns into a painter.
     */
    data class Item(val title: String, val subtitle: String, val icon: Int)

    val theme: ReaderTheme get() = readerCustomizationInteractor.currentTheme

    /**
     * Rows follow the order of howToNavigateOptions. An empty list gives no rows, and a repeated
     * option gives a repeated row.
     */
    val items: List<Item>
        get() = readerCustomizationInteractor.howToNavigateOptions.map { option ->
            val (title, subtitle, icon) = when (option) {
                HowToNavigateOption.TAP_ON -> Triple(R.string.zsdk_how_to_nav_tap_title, R.string.zsdk_how_to_nav_tap_subtitle, R.drawable.ic_how_to_nav_tap)
                HowToNavigateOption.SWIPE -> Triple(R.string.zsdk_how_to_nav_swipe_title, R.string.zsdk_how_to_nav_swipe_subtitle, R.drawable.ic_how_to_nav_swipe)
                HowToNavigateOption.PDF_MODE -> Triple(R.string.zsdk_how_to_nav_pdf_mode_title, R.string.zsdk_how_to_nav_pdf_mode_subtitle, R.drawable.ic_how_to_nav_pdf_mode)
                HowToNavigateOption.TEXT_MODE -> Triple(R.string.zsdk_how_to_nav_text_mode_title, R.string.zsdk_how_to_nav_text_mode_subtitle, R.drawable.ic_how_to_nav_text_mode)
                HowToNavigateOption.TEXT_TOOLS -> Triple(R.string.zsdk_how_to_nav_text_tools_title, R.string.zsdk_how_to_nav_text_tools_subtitle, R.drawable.ic_how_to_nav_text_tools)
                HowToNavigateOption.BOOKMARK -> Triple(R.string.zsdk_how_to_nav_bookmarks_title, R.string.zsdk_how_to_nav_bookmarks_subtitle, R.drawable.ic_how_to_nav_bookmarks)
                HowToNavigateOption.CONTENT_OVERVIEW -> Triple(R.string.zsdk_how_to_nav_contents_title, R.string.zsdk_how_to_nav_contents_subtitle, R.drawable.ic_how_to_nav_contents)
            }
            // The strings are resolved on each read, in the application's current locale.
            Item(application.getString(title), application.getString(subtitle), icon)
        }
}
