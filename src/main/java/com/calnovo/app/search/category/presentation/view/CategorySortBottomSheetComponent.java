package com.calnovo.app.search.category.presentation.view;

/** The injector of CategorySortBottomSheet, implemented by the fragment component. */
public interface CategorySortBottomSheetComponent {
  void injectCategorySortBottomSheet(CategorySortBottomSheet categorySortBottomSheet);
}
