/*
 * Forwards to ReaderModule.provideHtmlCleanerInteractor, which takes no dependencies;
 * checkNotNullFromProvides throws NullPointerException if it returns null.
 */
package com.calnovo.sdk.base.di;

import com.calnovo.sdk.reader.domain.HtmlCleanerInteractor;
import dagger.internal.Preconditions;

public final class ReaderModule_ProvideHtmlCleanerInteractorFactory {
  private ReaderModule_ProvideHtmlCleanerInteractorFactory() {
  }

  public static HtmlCleanerInteractor provideHtmlCleanerInteractor(ReaderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHtmlCleanerInteractor());
  }
}
