/*
 * Serves as the superclass of PublicationIssueListActivity that hooks it into dependency
 * injection. Construction registers a listener, and once the activity has a context that listener
 * calls inject(). inject() gets the component from a lazily built ActivityComponentManager, casts
 * it to PublicationIssueListActivityComponent and passes it this activity. The injected flag keeps
 * that from running twice on one instance.
 */
package com.calnovo.app.issue.publication.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.calnovo.app.issue.main.presentation.view.BaseIssueListActivity;

import com.calnovo.core.presentation.presenter.Presenter;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class of PublicationIssueListActivity. Injects the activity once a context is available.
 */
public abstract class HiltPublicationIssueListActivity extends BaseIssueListActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile, with writes made only under componentManagerLock, so unlocked reads in
   * getComponentManager never see a half-built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Flipped to true before the component is called, so a repeated inject() returns at once.
   */
  private boolean injected = false;

  HiltPublicationIssueListActivity() {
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
    // Wraps the inherited factory in Hilt's activity factory, which keeps the inherited one as its
    // delegate.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected Presenter getPresenter() {
    return super.getPresenter();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((PublicationIssueListActivityComponent) generatedComponent()).injectPublicationIssueListActivity(((PublicationIssueListActivity) UnsafeCasts.unsafeCast(this)));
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
