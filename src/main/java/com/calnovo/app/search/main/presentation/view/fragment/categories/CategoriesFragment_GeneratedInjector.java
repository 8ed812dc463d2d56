package com.calnovo.app.search.main.presentation.view.fragment.categories;

/** The fragment component implements this to inject CategoriesFragment. */
public interface CategoriesFragment_GeneratedInjector {
  void injectCategoriesFragment(CategoriesFragment fragment);
}
