package com.calnovo.app.article.di;

import androidx.fragment.app.Fragment;
import com.calnovo.app.article.presentation.view.ArticlesView;

/** The explore screen's view is the fragment itself. */
public final class ArticlesModule_ProvideViewFactory {
  private ArticlesModule_ProvideViewFactory() {
  }

  public static ArticlesView provideView(Fragment fragment) {
    return (ArticlesView) fragment;
  }
}
