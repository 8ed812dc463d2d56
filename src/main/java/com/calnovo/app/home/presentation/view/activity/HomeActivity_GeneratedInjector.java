/*
 * The contract through which the generated component injects HomeActivity's members.
 */
package com.calnovo.app.home.presentation.view.activity;

public interface HomeActivity_GeneratedInjector {
    void injectHomeActivity(HomeActivity homeActivity);
}
