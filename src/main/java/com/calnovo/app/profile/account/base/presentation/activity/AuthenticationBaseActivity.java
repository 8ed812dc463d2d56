/*
 * Gives the authentication activity its Hilt injection: once a context is available, a lazily
 * built activity component manager supplies the generated component, which injects the activity a
 * single time. The manager is created on first use under a lock, and the default view-model
 * factory is wrapped so Hilt can supply view models.
 */
package com.calnovo.app.profile.account.base.presentation.activity;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calnovo.app.base.presentation.activity.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class AuthenticationBaseActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked lock in componentManager hands other threads a fully built
     * manager.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object lock = new Object();
    /**
     * Guards inject, so a repeated context callback does not inject twice.
     */
    private boolean injected = false;

    AuthenticationBaseActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // Assumes this instance is an AuthenticationActivity and that the generated component
            // implements AuthenticationActivityInjector.
            injected = true;
            ((AuthenticationActivityInjector) generatedComponent()).injectAuthenticationActivity(UnsafeCasts.<AuthenticationActivity>unsafeCast(this));
        }
    }
}
