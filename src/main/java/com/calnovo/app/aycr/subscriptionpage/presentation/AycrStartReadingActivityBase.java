/*
 * Hilt base activity that injects itself once a context exists. The constructor registers a
 * context-available listener that calls inject(), which casts the activity component to the
 * generated injector and fills the subclass's fields. The injected flag keeps this to a single
 * run. The component manager is created lazily under double-checked locking, and both
 * generatedComponent() and the view model factory go through it.
 */
package com.calnovo.app.aycr.subscriptionpage.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.calnovo.app.base.presentation.activity.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class of AycrStartReadingActivity. Injects the activity once a context is available.
 */
public abstract class AycrStartReadingActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {
  /**
   * volatile lets the unsynchronized first null check see a fully built manager that another
   * thread created.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  AycrStartReadingActivityBase() {
    // Registered in the constructor, so injection happens when the platform first supplies a
    // context, before the activity's own creation code uses injected fields.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  public GeneratedComponentManager<Object> componentManager() {
    return getComponentManager();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory: Hilt view models come from the component, and other view
    // models fall back to the default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((AycrStartReadingActivity_GeneratedInjector) generatedComponent()).injectAycrStartReadingActivity(UnsafeCasts.<AycrStartReadingActivity>unsafeCast(this));
    }
  }

  // Lazily creates the component manager, using double-checked locking.
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
