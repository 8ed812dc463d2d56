/*
 * Static setters that put the presenter and the dialog navigator into SplashActivity's lateinit
 * fields. onCreate and showInvalidVersionError read those fields, so both must be set first.
 */
package com.calnovo.app.splash.presentation.activity;

import com.calnovo.app.splash.presentation.presenter.SplashPresenter;
import navigation.DialogNavigator;

/** Sets SplashActivity's injected members, for the DI graph. */
public final class SplashActivity_MembersInjector {
    private SplashActivity_MembersInjector() {
    }

    public static void injectPresenter(SplashActivity instance, SplashPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectDialogNavigator(SplashActivity instance, DialogNavigator dialogNavigator) {
        instance.dialogNavigator = dialogNavigator;
    }
}
