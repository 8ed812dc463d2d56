/*
 * Registers, in its constructor, a listener that injects the activity the first time a context
 * becomes available. androidx fires that listener from ComponentActivity.onCreate, so injected
 * fields such as the presenter are set by the time that call returns.
 */
package com.calnovo.app.issue.main.presentation.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt base of IssuesListActivity: injects it once a context is available. */
public abstract class HiltIssuesListActivity extends BaseIssueListActivity implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  HiltIssuesListActivity() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Created lazily under the lock and checked twice, so concurrent callers share one manager.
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
    // Wraps the default factory so this activity's ViewModels can be injected.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Guards against injecting a second time.
    if (!injected) {
      injected = true;
      ((IssuesListActivityComponent) generatedComponent()).injectIssuesListActivity(UnsafeCasts.<IssuesListActivity>unsafeCast(this));
    }
  }
}
