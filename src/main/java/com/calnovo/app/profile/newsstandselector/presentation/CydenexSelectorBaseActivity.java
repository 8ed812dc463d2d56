/*
 * Sets up Hilt for CydenexSelectorActivity. The activity is injected once its context becomes
 * available during onCreate, before the subclass's own onCreate code uses its fields. Its view
 * models come from Hilt's activity factory, and the component manager is created lazily and only
 * once.
 */
package com.calnovo.app.profile.newsstandselector.presentation;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calnovo.app.base.presentation.activity.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of CydenexSelectorActivity: injects the activity once its context is available.
 */
public abstract class CydenexSelectorBaseActivity extends BaseActivity implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  protected CydenexSelectorBaseActivity() {
    // Registered in the constructor, so the listener is in place before onCreate dispatches the
    // context-available callbacks.
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory lets the plain ViewModelProvider create this activity's Hilt view models, and
    // hands any other view model to the default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Setting the flag first means inject can be called any number of times, but the component
    // injects the activity only once.
    if (!injected) {
      injected = true;
      ((CydenexSelectorActivity_GeneratedInjector) generatedComponent()).injectCydenexSelectorActivity(UnsafeCasts.<CydenexSelectorActivity>unsafeCast(this));
    }
  }

  public final ActivityComponentManager componentManager() {
    // The lock is taken only while the manager is still null, and the second check inside makes
    // sure racing threads build just one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }
}
