/*
 * Casts the given fragment to SearchResultsView2, throwing ClassCastException when the fragment
 * does not implement that view.
 */
package com.calnovo.app.search.main.di;

import androidx.fragment.app.Fragment;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchResultsView2;

/** The search results screen's view is its fragment. */
public final class SearchResultsViewModule_ProvideViewFactory {
  private SearchResultsViewModule_ProvideViewFactory() {
  }

  public static SearchResultsView2 provideView(Fragment fragment) {
    return (SearchResultsView2) fragment;
  }
}
