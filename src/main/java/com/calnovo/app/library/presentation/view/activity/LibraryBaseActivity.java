/*
 * Gives PublicationLibraryItemsActivity its Hilt component and injects it. The constructor
 * registers a listener, and once a context exists the listener calls inject. inject builds the
 * component on first use and passes the activity to its injector. The default view-model factory
 * is also routed through the component.
 */
package com.calnovo.app.library.presentation.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.calnovo.app.base.presentation.activity.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class of PublicationLibraryItemsActivity: injects it once a context is available and gives it the
 * graph's view-model factory.
 */
public abstract class LibraryBaseActivity extends BaseActivity implements GeneratedComponentManager {
  /**
   * Created lazily under the lock; volatile so other threads see the finished manager once it is
   * set.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Set on the first inject, so later calls do nothing.
   */
  private boolean injected = false;

  /**
   * Injection runs from the context-available callback, so the fields are filled during creation
   * rather than in the constructor.
   */
  LibraryBaseActivity() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Double-checked: the unlocked read skips the lock once the manager exists.
   */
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
    // Wraps the default factory so view models with injected dependencies can be built, and keeps
    // the default for the rest.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (injected) {
      return;
    }
    // The cast holds only if the component implements the injector interface.
    injected = true;
    ((PublicationLibraryItemsActivity_GeneratedInjector) generatedComponent()).injectPublicationLibraryItemsActivity(UnsafeCasts.<PublicationLibraryItemsActivity>unsafeCast(this));
  }
}
