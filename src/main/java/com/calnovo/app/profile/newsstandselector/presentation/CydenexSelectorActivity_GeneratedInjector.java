/*
 * Declares a single call that takes a CydenexSelectorActivity for injection.
 */
package com.calnovo.app.profile.newsstandselector.presentation;

public interface CydenexSelectorActivity_GeneratedInjector {
  void injectCydenexSelectorActivity(CydenexSelectorActivity activity);
}
