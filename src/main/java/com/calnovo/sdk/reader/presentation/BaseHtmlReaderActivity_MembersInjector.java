package com.calnovo.sdk.reader.presentation;

import com.calnovo.sdk.article.analytics.ArticleAnalytics;

/**
 * Sets the fields the text readers get from the DI graph besides the reader base's.
 */
public final class BaseHtmlReaderActivity_MembersInjector {
  private BaseHtmlReaderActivity_MembersInjector() {
  }

  public static void injectArticleAnalytics(BaseHtmlReaderActivity instance, ArticleAnalytics articleAnalytics) {
    instance.setArticleAnalytics(articleAnalytics);
  }
}
