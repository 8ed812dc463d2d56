/*
 * Supplies the fully qualified AccountDetailsViewModel class name as a constant string.
 */
package com.calnovo.app.profile.account.main.presentation;

public final class AccountDetailsViewModelClassName {
  private AccountDetailsViewModelClassName() {
  }

  public static String provide() {
    return "com.calnovo.app.profile.account.main.presentation.AccountDetailsViewModel";
  }
}
