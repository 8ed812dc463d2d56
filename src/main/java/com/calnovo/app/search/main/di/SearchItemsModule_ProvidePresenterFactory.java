package com.calnovo.app.search.main.di;

import androidx.fragment.app.Fragment;
import com.calnovo.app.search.main.presentation.view.fragment.results.BaseSearchResultsPresenter;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchStoriesFragment;
import javax.inject.Provider;

/** A results tab gets the stories presenter when it is the stories tab, else the publications one. */
public final class SearchItemsModule_ProvidePresenterFactory {
  private SearchItemsModule_ProvidePresenterFactory() {
  }

  public static BaseSearchResultsPresenter providePresenter(Fragment fragment,
      Provider<? extends BaseSearchResultsPresenter> publicationsPresenter,
      Provider<? extends BaseSearchResultsPresenter> storiesPresenter) {
    return fragment instanceof SearchStoriesFragment ? storiesPresenter.get() : publicationsPresenter.get();
  }
}
