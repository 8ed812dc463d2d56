package com.calnovo.sdk.article.presentation.activity;

import com.calnovo.sdk.article.presentation.ArticleReaderContract;

/**
 * Sets the article reader's presenter; the reader bases' fields come from their own injectors.
 */
public final class ArticleReaderActivity_MembersInjector {
  private ArticleReaderActivity_MembersInjector() {
  }

  public static void injectMainPresenter(ArticleReaderActivity instance, ArticleReaderContract.Presenter mainPresenter) {
    instance.setMainPresenter(mainPresenter);
  }
}
