package com.calnovo.app.search.main.presentation.view.fragment.results;

/** The fragment component implements this to inject SearchPublicationsFragment. */
public interface SearchPublicationsFragment_GeneratedInjector {
  void injectSearchPublicationsFragment(SearchPublicationsFragment fragment);
}
