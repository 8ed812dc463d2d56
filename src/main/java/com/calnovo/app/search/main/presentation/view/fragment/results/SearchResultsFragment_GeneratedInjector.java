package com.calnovo.app.search.main.presentation.view.fragment.results;

/** The fragment component implements this to inject SearchResultsFragment. */
public interface SearchResultsFragment_GeneratedInjector {
  void injectSearchResultsFragment(SearchResultsFragment fragment);
}
