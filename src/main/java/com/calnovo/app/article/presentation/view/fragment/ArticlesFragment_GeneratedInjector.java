package com.calnovo.app.article.presentation.view.fragment;

/** The fragment component implements this to inject ArticlesFragment. */
public interface ArticlesFragment_GeneratedInjector {
  void injectArticlesFragment(ArticlesFragment fragment);
}
