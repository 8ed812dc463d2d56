/*
 * Base fragment for the devices screen that wires it into Hilt. On attach it wraps the host
 * context for the fragment component, then injects the fragment once through
 * DevicesFragmentComponent. A lazily created FragmentComponentManager supplies the component used
 * by both injection and generatedComponent. getContext and onGetLayoutInflater hand out the
 * wrapped context, so code and inflated views resolve dependencies through it. Any subclass must
 * be a DevicesFragment, because inject casts this to that type.
 */
package com.calnovo.app.profile.account.devices.presentation;

import androidx.lifecycle.ViewModelProvider;

public abstract class DevicesBaseFragment extends androidx.fragment.app.Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  private final Object componentManagerLock = new Object();

  /**
   * Volatile so the double-checked locking in componentManagerInternal sees a fully built manager
   * from any thread.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  /**
   * Built once on first attach and then reused; it stays null until then.
   */
  private android.content.ContextWrapper componentContext;

  /**
   * Stays false until initializeComponentContext runs, so before the first attach getContext
   * returns null whenever the framework context is null.
   */
  private boolean disableGetContextFix;

  /**
   * Guards against double injection, since both onAttach overloads call inject.
   */
  private boolean injected = false;

  DevicesBaseFragment() {
  }

  DevicesBaseFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Only the first call builds the wrapper and reads the flag, so later attaches keep the original
   * wrapper.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(
          super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  /**
   * Double-checked locking: the unlocked null check avoids taking the lock after the first call,
   * and the second check stops two racing threads from each creating a manager.
   */
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManagerInternal() {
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
  public android.content.Context getContext() {
    // With the flag not disabled, a detached fragment reports null, as a plain fragment does,
    // instead of handing back a stale wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The framework's default factory is passed in as the delegate that the returned factory falls
    // back on.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((com.calnovo.app.profile.account.devices.presentation.DevicesFragmentComponent) generatedComponent()).injectDevicesFragment(((com.calnovo.app.profile.account.devices.presentation.DevicesFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public void onAttach(android.content.Context context) {
    super.onAttach(context);
    // The wrapper must exist before inject, so injected members see the component-aware context.
    initializeComponentContext();
    inject();
  }

  /* Rejects re-attaching a retained fragment to a different activity. */
  @Override
  public void onAttach(android.app.Activity activity) {
    super.onAttach(activity);
    // Read before initializeComponentContext, so it holds the wrapper from an earlier attach; on
    // the first attach it is null and the check passes.
    android.content.ContextWrapper wrapper = componentContext;
    dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
    android.view.LayoutInflater lp = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapped context makes views inflated by this fragment see the
    // fragment component.
    return lp.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(lp, this));
  }
}
