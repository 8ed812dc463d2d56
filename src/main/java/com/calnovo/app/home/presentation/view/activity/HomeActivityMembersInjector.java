package com.calnovo.app.home.presentation.view.activity;

/** Sets HomeActivity's injected members, for the DI graph. */
public final class HomeActivityMembersInjector {
    private HomeActivityMembersInjector() {
    }

    public static void injectPresenter(HomeActivity instance, HomePresenterContract presenter) {
        instance.presenter = presenter;
    }
}
