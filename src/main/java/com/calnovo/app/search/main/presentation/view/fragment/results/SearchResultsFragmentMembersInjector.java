/*
 * Puts a SearchResultsScreenPresenter into a SearchResultsFragment's presenter field by direct
 * assignment; the private constructor leaves only the static method.
 */
package com.calnovo.app.search.main.presentation.view.fragment.results;

/** Sets the search results screen's injected presenter. */
public final class SearchResultsFragmentMembersInjector {
  private SearchResultsFragmentMembersInjector() {
  }

  public static void injectPresenter(SearchResultsFragment instance, SearchResultsScreenPresenter presenter) {
    instance.presenter = presenter;
  }
}
