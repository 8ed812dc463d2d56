/*
 * Hilt injection entry point that sets the members of an AccountDetailsFragment.
 */
package com.calnovo.app.profile.account.main.presentation;

public interface AccountDetailsFragmentComponent {
  void injectAccountDetailsFragment(
      com.calnovo.app.profile.account.main.presentation.AccountDetailsFragment accountDetailsFragment);
}
