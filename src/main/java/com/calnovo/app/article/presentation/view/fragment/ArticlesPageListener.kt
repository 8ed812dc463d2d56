package com.calnovo.app.article.presentation.view.fragment

import com.calnovo.app.article.presentation.model.ArticlesTab

/** Told whether a tab's page showed articles or nothing. */
interface ArticlesPageListener {
    fun onSuccess(tab: ArticlesTab)

    fun onFailure(tab: ArticlesTab)
}
