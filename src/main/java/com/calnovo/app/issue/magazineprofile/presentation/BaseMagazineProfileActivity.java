/*
 * Injects MagazineProfileActivity's dependencies: once the activity has a context, the activity
 * component injects it through MagazineProfileActivity_GeneratedInjector. ViewModels get Hilt's
 * activity factory, which wraps the default one. The component manager is built lazily on first
 * use, and every later caller gets that same instance.
 */
package com.calnovo.app.issue.magazineprofile.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.calnovo.app.base.presentation.activity.ErrorViewActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class of MagazineProfileActivity: injects it once a context is available.
 */
public abstract class BaseMagazineProfileActivity extends ErrorViewActivity implements GeneratedComponentManager<Object> {
  /**
   * Written once under the lock; volatile lets threads that skip the lock see the finished
   * manager.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Guards inject, so a second context-available callback does not inject again.
   */
  private boolean injected = false;

  BaseMagazineProfileActivity() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // Runs while the activity is being created, so injected fields are set before a subclass's
        // onCreate continues past its super call.
        inject();
      }
    });
  }

  public final ActivityComponentManager componentManager() {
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The flag is set before the cast and the injection, so a failed injection is not retried.
   */
  protected void inject() {
    if (injected) {
      return;
    }
    injected = true;
    ((MagazineProfileActivity_GeneratedInjector) generatedComponent()).injectMagazineProfileActivity(UnsafeCasts.<MagazineProfileActivity>unsafeCast(this));
  }
}
