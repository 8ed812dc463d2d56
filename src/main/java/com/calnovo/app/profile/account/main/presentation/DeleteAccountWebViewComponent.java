package com.calnovo.app.profile.account.main.presentation;

/**
 * The base activity casts its generated component to this type to inject itself.
 */
public interface DeleteAccountWebViewComponent {
  void injectDeleteAccountWebView(
      com.calnovo.app.profile.account.main.presentation.DeleteAccountWebView deleteAccountWebView);
}
