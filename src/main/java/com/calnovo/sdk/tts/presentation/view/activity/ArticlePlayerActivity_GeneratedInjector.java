package com.calnovo.sdk.tts.presentation.view.activity;

/**
 * What the activity component does for ArticlePlayerActivity; its Hilt base asks it.
 */
public interface ArticlePlayerActivity_GeneratedInjector {
  void injectArticlePlayerActivity(ArticlePlayerActivity articlePlayerActivity);
}
