/*
 * Declares a single call that takes a SupportFragment for injection.
 */
package com.calnovo.app.profile.support.presentation;

public interface SupportFragmentComponent {
  void injectSupportFragment(SupportFragment fragment);
}
