/*
 * Static-only holder that writes the presenter into the activity's lateinit field; the private
 * constructor prevents instances.
 */
package com.calnovo.app.profile.account.base.presentation.activity;

/** Sets AuthenticationActivity's injected fields. */
public final class AuthenticationActivityMembersInjector {
    private AuthenticationActivityMembersInjector() {
    }

    public static void injectPresenter(AuthenticationActivity instance, AuthenticationPresenterContract presenter) {
        instance.presenter = presenter;
    }
}
