package com.calnovo.app.profile.account.base.presentation.activity;

/** The generated component implements this to inject AuthenticationActivity. */
public interface AuthenticationActivityInjector {
    void injectAuthenticationActivity(AuthenticationActivity authenticationActivity);
}
