package com.calnovo.app.article.presentation.view.fragment;

/** The fragment component implements this to inject ArticlesPageFragment. */
public interface ArticlesPageFragment_GeneratedInjector {
  void injectArticlesPageFragment(ArticlesPageFragment fragment);
}
