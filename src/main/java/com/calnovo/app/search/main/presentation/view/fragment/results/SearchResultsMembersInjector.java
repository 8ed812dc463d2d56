/*
 * Static setters for a SearchStoriesFragment: one stores a BaseSearchResultsPresenter in its
 * presenter field and the other stores its EventManager. Each assigns directly and checks nothing.
 */
package com.calnovo.app.search.main.presentation.view.fragment.results;

import com.calnovo.sdk.base.presentation.events.EventManager;

/** Sets the stories tab's own injected fields. */
public final class SearchResultsMembersInjector {
  private SearchResultsMembersInjector() {
  }

  public static void injectPresenter(SearchStoriesFragment instance, BaseSearchResultsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectEventManager(SearchStoriesFragment instance, EventManager eventManager) {
    instance.eventManager = eventManager;
  }
}
