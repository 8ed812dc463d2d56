package contract

import com.calnovo.core.presentation.presenter.Presenter

/** What the shop tab asks of its presenter. */
interface StorefrontViewActions : Presenter {
    fun loadStorefront()

    fun onSaveArticleClicked(uniqueStoryId: String, isSaved: Boolean)
}
