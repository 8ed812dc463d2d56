package com.calnovo.app.storefront.presentation.viewmodel

import com.calnovo.app.article.domain.SavedArticlesInteractor
import com.calnovo.app.storefront.domain.interactor.StorefrontInteractor
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.isNetworkError
import com.calnovo.core.presentation.presenter.BasePresenter
import contract.StorefrontView
import contract.StorefrontViewActions
import javax.inject.Inject

class StorefrontPresenter @Inject constructor(
    private val storefrontInteractor: StorefrontInteractor,
    private val view: StorefrontView,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val savedArticlesInteractor: SavedArticlesInteractor,
) : BasePresenter(), StorefrontViewActions {

    override fun loadStorefront() {
        view.showLoading()
        runTask(
            block = { storefrontInteractor.getStorefront() },
            onSuccess = { view.showStorefront(it) },
            onError = { if (it.isNetworkError()) view.showNetworkError() else view.showUnexpectedError() },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    override fun onSaveArticleClicked(uniqueStoryId: String, isSaved: Boolean) =
        savedArticlesInteractor.toggleSavedArticle(
            uniqueStoryId, isSaved, SOURCE_SCREEN,
            onRender = {},
            onSuccess = { view.showMessage(it) },
            onFailure = { view.showUnexpectedError() }
        )

    private companion object {
        const val SOURCE_SCREEN = "storefront"
    }
}
