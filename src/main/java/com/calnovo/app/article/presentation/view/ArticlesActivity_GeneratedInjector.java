package com.calnovo.app.article.presentation.view;

/** The activity component implements this to inject ArticlesActivity. */
public interface ArticlesActivity_GeneratedInjector {
  void injectArticlesActivity(ArticlesActivity activity);
}
