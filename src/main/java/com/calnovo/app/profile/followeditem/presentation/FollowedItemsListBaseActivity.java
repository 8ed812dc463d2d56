/*
 * Gives FollowedItemsListActivity its Hilt field injection and view-model factory. The constructor
 * registers injection to run when the context becomes available, which happens during onCreate.
 * That way the injected fields are set before the subclass's onCreate body runs. The component
 * comes from a component manager that is built on first use.
 */
package com.calnovo.app.profile.followeditem.presentation;

import androidx.lifecycle.ViewModelProvider;

import com.calnovo.app.base.presentation.activity.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of FollowedItemsListActivity: injects the activity once its context is available.
 */
public abstract class FollowedItemsListBaseActivity extends BaseActivity implements GeneratedComponentManager<Object> {
  /**
   * Built at most once, on first use. It is volatile so that a manager built under the lock is
   * seen whole by threads that read it without the lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  protected FollowedItemsListBaseActivity() {
    addOnContextAvailableListener(context -> inject());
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
    // The flag limits injection to the first call, however often inject runs.
    if (!injected) {
      injected = true;
      ((FollowedItemsListActivity_GeneratedInjector) generatedComponent()).injectFollowedItemsListActivity(UnsafeCasts.<FollowedItemsListActivity>unsafeCast(this));
    }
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
}
