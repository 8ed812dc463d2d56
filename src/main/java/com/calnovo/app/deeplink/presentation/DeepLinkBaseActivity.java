/*
 * The constructor's context listener drives inject(). inject() asks the lazily built
 * ActivityComponentManager for the generated component and casts it to
 * DeepLinkActivity_GeneratedInjector to fill the activity's fields.
 * getDefaultViewModelProviderFactory wraps the framework's factory with Hilt's, which is how `by
 * viewModels()` obtains an injected DeepLinkViewModel.
 */
package com.calnovo.app.deeplink.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.calnovo.app.base.presentation.activity.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class of DeepLinkActivity: injects it once a context is available and gives it the
 * graph's view-model factory.
 */
public abstract class DeepLinkBaseActivity extends BaseActivity implements GeneratedComponentManager {
  /**
   * volatile, so the unlocked null check in componentManager() sees a fully published manager.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  DeepLinkBaseActivity() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the second check inside the lock keeps two threads from each
    // creating a manager.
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

  protected void inject() {
    // The flag makes injection happen once, even if the context-available callback fires again.
    if (injected) {
      return;
    }
    injected = true;
    ((DeepLinkActivity_GeneratedInjector) generatedComponent()).injectDeepLinkActivity(UnsafeCasts.<DeepLinkActivity>unsafeCast(this));
  }
}
