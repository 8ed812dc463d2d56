/*
 * Hilt_SplashActivity casts its component to this interface and calls it to set SplashActivity's
 * injected fields.
 */
package com.calnovo.app.splash.presentation.activity;

public interface SplashActivity_GeneratedInjector {
    void injectSplashActivity(SplashActivity splashActivity);
}
