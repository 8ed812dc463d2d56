/*
 * The constructor registers a context-available listener whose inject() call reaches the activity
 * component through componentManager(), which is built lazily behind a lock. The component is cast
 * to OnboardingActivity_GeneratedInjector to set the activity's members, and the injected flag
 * keeps a repeated callback from injecting twice. Default view-model creation goes through the
 * graph's factory.
 */
package com.calnovo.app.onboarding.presentation.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class of OnboardingActivity: injects it once a context is available and gives it the
 * graph's view-model factory.
 */
public abstract class BaseActivity extends com.calnovo.app.base.presentation.activity.BaseActivity implements GeneratedComponentManager {
  /**
   * volatile, so a thread that sees a non-null manager in the unlocked check also sees it fully
   * built.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  BaseActivity() {
    // Registered in the constructor, so the listener is in place before the activity's context
    // first becomes available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the outer check skips the lock once the manager exists, and the
    // inner check stops two racing threads from each building one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The framework's own default factory is handed to the graph's factory as its delegate.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // A repeated context-available callback returns here, so the members are set only once.
    if (injected) {
      return;
    }
    // Set before injecting, so a re-entrant call made during injection also returns early.
    injected = true;
    ((OnboardingActivity_GeneratedInjector) generatedComponent()).injectOnboardingActivity(UnsafeCasts.<OnboardingActivity>unsafeCast(this));
  }
}
