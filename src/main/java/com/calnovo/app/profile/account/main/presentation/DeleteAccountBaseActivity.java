package com.calnovo.app.profile.account.main.presentation;

import androidx.lifecycle.n0_2;

/**
 * Base of the DeleteAccountWebView activity. Injection runs from a context-available listener
 * rather than from onCreate.
 */
public abstract class DeleteAccountBaseActivity extends androidx.appcompat.app.d_2 implements fi.b_2 {
  private final Object componentManagerLock = new Object();

  private volatile dagger.hilt.android.internal.managers.a_2 componentManager;

  private boolean injected = false;

  DeleteAccountBaseActivity() {
    super();
    // Both constructors register the listener, so every instance gets injected.
    _initHiltInternal();
  }

  DeleteAccountBaseActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // The listener fires once a context exists, so fields are set before the activity uses them.
    addOnContextAvailableListener(new e.b_2() {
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

  protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
    return new dagger.hilt.android.internal.managers.a_2(this);
  }

  public final dagger.hilt.android.internal.managers.a_2 componentManagerInternal(
      ) {
    // Double-checked locking: createComponentManager runs at most once per activity.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public fi.b_2 componentManager() {
    return componentManagerInternal();
  }

  @Override
  public n0_2.b_2 getDefaultViewModelProviderFactory() {
    return ci.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // The flag stops a second injection if the listener fires again.
    if (!injected) {
      injected = true;
      ((com.calnovo.app.profile.account.main.presentation.DeleteAccountWebViewComponent) generatedComponent()).injectDeleteAccountWebView(((com.calnovo.app.profile.account.main.presentation.DeleteAccountWebView) fi.d_2.a(this)));
    }
  }
}
