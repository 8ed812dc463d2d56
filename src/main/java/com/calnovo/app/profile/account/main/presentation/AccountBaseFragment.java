package com.calnovo.app.profile.account.main.presentation;

import androidx.lifecycle.n0_2;

/**
 * Base of AccountFragment. It builds the component manager lazily and injects the fragment once on
 * first attach.
 */
public abstract class AccountBaseFragment extends androidx.fragment.app.Fragment implements fi.b_2 {
  private final Object componentManagerLock = new Object();

  /**
   * Volatile so the double-checked read in componentManagerInternal sees a fully constructed
   * manager.
   */
  private volatile dagger.hilt.android.internal.managers.f_2 componentManager;

  private android.content.ContextWrapper componentContext;

  /**
   * Set together with componentContext. When true, getContext keeps returning the wrapper even
   * after super.getContext() becomes null.
   */
  private boolean disableGetContextFix;

  private boolean injected = false;

  AccountBaseFragment() {
  }

  AccountBaseFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.f_2.b(
          super.getContext(), this);
      disableGetContextFix = zh.a_2.a(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  protected dagger.hilt.android.internal.managers.f_2 createComponentManager() {
    return new dagger.hilt.android.internal.managers.f_2(this);
  }

  public final dagger.hilt.android.internal.managers.f_2 componentManagerInternal(
      ) {
    // Double-checked locking: the lock is taken only while no manager exists, and
    // createComponentManager runs at most once.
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
  public android.content.Context getContext() {
    // Detached fragments report a null context unless disableGetContextFix was set.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public n0_2.b_2 getDefaultViewModelProviderFactory() {
    return ci.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Both onAttach overloads call this, so the flag keeps injection to a single run.
    if (!injected) {
      injected = true;
      ((com.calnovo.app.profile.account.main.presentation.AccountFragmentComponent) generatedComponent()).injectAccountFragment(((com.calnovo.app.profile.account.main.presentation.AccountFragment) fi.d_2.a(this)));
    }
  }

  @Override
  public void onAttach(android.content.Context context) {
    super.onAttach(context);
    // The wrapped context must exist before inject() resolves the component.
    initializeComponentContext();
    inject();
  }

  /* Rejects re-attaching a retained fragment to a different activity. */
  @Override
  public void onAttach(android.app.Activity activity) {
    super.onAttach(activity);
    // Captured before initializeComponentContext, so it still holds the context of any earlier
    // attach.
    android.content.ContextWrapper wrapper = componentContext;
    fi.c_2.c(wrapper == null || dagger.hilt.android.internal.managers.f_2.d(wrapper) == activity, "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
    android.view.LayoutInflater lp = super.onGetLayoutInflater(savedInstanceState);
    // Inflation goes through a context built from the component, not the raw inflater context.
    return lp.cloneInContext(dagger.hilt.android.internal.managers.f_2.c(lp, this));
  }
}
