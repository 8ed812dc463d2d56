/*
 * Static entry point that forwards to FilterViewModule.provideView through the Kotlin companion
 * object.
 */
package com.calnovo.app.issue.filter.di;

import androidx.fragment.app.Fragment;

import com.calnovo.app.issue.filter.presentation.FilterView;

/** The graph's way to FilterViewModule.provideView. */
public final class FilterViewModule_ProvideViewFactory {
  /**
   * Private so that the class only carries its static method.
   */
  private FilterViewModule_ProvideViewFactory() {
  }

  public static FilterView provideView(Fragment fragment) {
    return FilterViewModule.Companion.provideView(fragment);
  }
}
