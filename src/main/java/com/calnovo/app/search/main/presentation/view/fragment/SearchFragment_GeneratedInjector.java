package com.calnovo.app.search.main.presentation.view.fragment;

/** The fragment component implements this to inject SearchFragment. */
public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment fragment);
}
