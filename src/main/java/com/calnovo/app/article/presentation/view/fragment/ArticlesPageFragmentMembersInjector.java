/*
 * Assigns each injected dependency straight to its ArticlesPageFragment field, one static method
 * per field; the private constructor keeps the class from being instantiated.
 */
package com.calnovo.app.article.presentation.view.fragment;

import com.calnovo.app.article.presentation.view.ArticlesPageView;
import com.calnovo.sdk.base.presentation.events.EventManager;

/** Sets the injected fields of an explore tab's page. */
public final class ArticlesPageFragmentMembersInjector {
  private ArticlesPageFragmentMembersInjector() {
  }

  /**
   * ArticlesPageScrollListener calls getExploreContent on this field while the list scrolls.
   */
  public static void injectArticlesPagePresenter(ArticlesPageFragment instance, ArticlesPageView articlesPagePresenter) {
    instance.articlesPagePresenter = articlesPagePresenter;
  }

  public static void injectEventManager(ArticlesPageFragment instance, EventManager eventManager) {
    instance.eventManager = eventManager;
  }
}
