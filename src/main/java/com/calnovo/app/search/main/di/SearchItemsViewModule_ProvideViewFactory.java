/*
 * Casts the given fragment to SearchResultsView; a fragment that does not implement it makes the
 * cast throw ClassCastException.
 */
package com.calnovo.app.search.main.di;

import androidx.fragment.app.Fragment;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchResultsView;

/** A results tab's list view is its fragment. */
public final class SearchItemsViewModule_ProvideViewFactory {
  private SearchItemsViewModule_ProvideViewFactory() {
  }

  public static SearchResultsView<?> provideView(Fragment fragment) {
    return (SearchResultsView<?>) fragment;
  }
}
