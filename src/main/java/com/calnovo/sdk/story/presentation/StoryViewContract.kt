package com.calnovo.sdk.story.presentation

import com.calnovo.core.presentation.presenter.Presenter as BasePresenterContract
import com.calnovo.sdk.story.presentation.model.BaseStoryViewItem
import com.calnovo.sdk.texttools.presentation.ReaderFontSize
import com.calnovo.sdk.texttools.presentation.ReaderTheme

/** One page of the text reader: a story's HTML in the reader's theme and font size. */
interface StoryViewContract {

    interface View {
        fun showLoading()

        fun showStory(html: String, theme: ReaderTheme, fontSize: ReaderFontSize)

        fun showError()
    }

    interface Presenter : BasePresenterContract {
        /** A page known only by its ids keeps loading until its article arrives. */
        fun loadStory(item: BaseStoryViewItem)
    }
}
