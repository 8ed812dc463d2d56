package com.calnovo.app.search.main.presentation.view.fragment.results;

/** Sets the presenter of a results tab (publications or stories). */
public final class SearchStoriesMembersInjector {
  private SearchStoriesMembersInjector() {
  }

  public static void injectPresenter(SearchItemsBaseFragment<?> instance, BaseSearchResultsPresenter presenter) {
    instance.presenter = presenter;
  }
}
