/*
 * Base activity for the delete-account web view that wires it into Hilt. Both constructors
 * register a listener that injects the activity once its context becomes available, through
 * DeleteAccountWebViewComponent. A lazily created ActivityComponentManager supplies that
 * component, and the view model factory is wrapped so Hilt can serve view models. Any subclass
 * must be a DeleteAccountWebView, because inject casts this to that type.
 */
package com.calnovo.app.profile.account.main.presentation;

import androidx.lifecycle.ViewModelProvider;

public abstract class DeleteAccountBaseActivity extends androidx.appcompat.app.AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  private final Object componentManagerLock = new Object();

  /**
   * Volatile so the double-checked locking below publishes a fully built manager to every thread.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  /**
   * Keeps injection to one run even if the context-available callback fires more than once.
   */
  private boolean injected = false;

  DeleteAccountBaseActivity() {
    super();
    _initHiltInternal();
  }

  DeleteAccountBaseActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  /**
   * Injection waits for the androidx context-available callback, because no context exists yet
   * while the constructor runs.
   */
  private void _initHiltInternal() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(android.content.Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManagerInternal(
      ) {
    // The unlocked check avoids locking after creation, and the locked recheck stops two threads
    // from each building a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public dagger.hilt.internal.GeneratedComponentManager<Object> componentManager() {
    return componentManagerInternal();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass default factory is passed as the delegate for view models the returned
    // factory does not handle.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((com.calnovo.app.profile.account.main.presentation.DeleteAccountWebViewComponent) generatedComponent()).injectDeleteAccountWebView(((com.calnovo.app.profile.account.main.presentation.DeleteAccountWebView) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }
}
