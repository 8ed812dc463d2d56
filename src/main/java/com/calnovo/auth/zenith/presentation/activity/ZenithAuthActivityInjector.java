/*
 * Declares the member-injection call that the activity's component must provide.
 */
package com.calnovo.auth.zenith.presentation.activity;

public interface ZenithAuthActivityInjector {
    void injectZenithAuthActivity(ZenithAuthActivity zenithAuthActivity);
}
