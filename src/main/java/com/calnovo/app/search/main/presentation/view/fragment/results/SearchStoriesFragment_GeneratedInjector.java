package com.calnovo.app.search.main.presentation.view.fragment.results;

/** The fragment component implements this to inject SearchStoriesFragment. */
public interface SearchStoriesFragment_GeneratedInjector {
  void injectSearchStoriesFragment(SearchStoriesFragment fragment);
}
