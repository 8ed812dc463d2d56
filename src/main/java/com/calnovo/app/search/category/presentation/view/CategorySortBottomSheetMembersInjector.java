/*
 * Sets a CategorySortBottomSheet's configuration field through one static method, so the sheet's
 * injection can fill it without an instance of this class.
 */
package com.calnovo.app.search.category.presentation.view;

import config.PublicationConfig;

/** Sets CategorySortBottomSheet's injected members, for the DI graph. */
public final class CategorySortBottomSheetMembersInjector {
  private CategorySortBottomSheetMembersInjector() {
  }

  public static void injectConfigurationRepository(CategorySortBottomSheet instance,
      PublicationConfig configurationRepository) {
    instance.configurationRepository = configurationRepository;
  }
}
