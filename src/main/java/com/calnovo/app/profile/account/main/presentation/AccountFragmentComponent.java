/*
 * Hilt injection entry point that sets the members of an AccountFragment.
 */
package com.calnovo.app.profile.account.main.presentation;

public interface AccountFragmentComponent {
  void injectAccountFragment(
      com.calnovo.app.profile.account.main.presentation.AccountFragment accountFragment);
}
