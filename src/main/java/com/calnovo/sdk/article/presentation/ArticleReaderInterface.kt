package com.calnovo.sdk.article.presentation

/** The article reader's toolbar actions, which its base screen hands on. */
interface ArticleReaderInterface {
    fun onClickMenuSaveArticle()

    fun onClickMenuShare()

    fun getShowMenuShare(): Boolean

    fun setShowMenuShare(showMenuShare: Boolean)
}
