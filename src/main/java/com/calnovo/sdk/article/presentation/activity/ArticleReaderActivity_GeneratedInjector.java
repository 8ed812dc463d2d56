package com.calnovo.sdk.article.presentation.activity;

/**
 * What the activity component does for ArticleReaderActivity; its Hilt base asks it.
 */
public interface ArticleReaderActivity_GeneratedInjector {
  void injectArticleReaderActivity(ArticleReaderActivity articleReaderActivity);
}
