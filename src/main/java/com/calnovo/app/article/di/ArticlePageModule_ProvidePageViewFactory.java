package com.calnovo.app.article.di;

import androidx.fragment.app.Fragment;
import com.calnovo.app.article.presentation.view.ArticlesViewRenderer;

/** An explore page's view is the page fragment itself. */
public final class ArticlePageModule_ProvidePageViewFactory {
  private ArticlePageModule_ProvidePageViewFactory() {
  }

  public static ArticlesViewRenderer providePageView(Fragment fragment) {
    return (ArticlesViewRenderer) fragment;
  }
}
