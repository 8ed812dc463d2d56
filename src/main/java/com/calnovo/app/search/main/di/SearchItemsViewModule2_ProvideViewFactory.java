package com.calnovo.app.search.main.di;

import androidx.fragment.app.Fragment;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchResultsView;

/** The second results tab's list view is its fragment. */
public final class SearchItemsViewModule2_ProvideViewFactory {
  private SearchItemsViewModule2_ProvideViewFactory() {
  }

  public static SearchResultsView<?> provideView(Fragment fragment) {
    return (SearchResultsView<?>) fragment;
  }
}
