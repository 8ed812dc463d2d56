/*
 * Assigns the presenter straight to the fragment's field, one static method per field; the private
 * constructor keeps the class from being instantiated.
 */
package com.calnovo.app.article.presentation.view.fragment;

import com.calnovo.app.article.presentation.view.ArticlesPresenter;

/** Sets the explore tab's injected fields. */
public final class ArticlesFragmentMembersInjector {
  private ArticlesFragmentMembersInjector() {
  }

  public static void injectArticlesPresenter(ArticlesFragment instance, ArticlesPresenter articlesPresenter) {
    instance.articlesPresenter = articlesPresenter;
  }
}
