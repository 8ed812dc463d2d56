/*
 * Serves as the superclass of SubscriptionModesDialogFragment that attaches it to dependency
 * injection. On attach, it wraps the host context once in a FragmentComponentManager wrapper and
 * runs inject(). inject() casts the fragment component to SubscriptionModesDialogFragmentComponent
 * and injects this fragment through it. getContext and onGetLayoutInflater both expose wrapped
 * contexts, so code reached through the fragment's context or its inflated views is tied to this
 * fragment's component manager. The component manager is created lazily and shared, and the
 * injected flag limits injection to a single run.
 */
package com.calnovo.app.issue.subscription.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class of SubscriptionModesDialogFragment. Injects the fragment when it is attached.
 */
public abstract class HiltSubscriptionModesDialogFragment extends DialogFragment implements GeneratedComponentManager<Object> {
  /**
   * Built once, on the first attach or the first getContext call that reaches
   * initializeComponentContext, and kept for the life of this instance.
   */
  private ContextWrapper componentContext;

  /**
   * Read at the same time as componentContext is built; when true, getContext keeps returning the
   * wrapper after the host context is gone.
   */
  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  HiltSubscriptionModesDialogFragment() {
    super();
  }

  HiltSubscriptionModesDialogFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public GeneratedComponentManager<Object> componentManager() {
    return getComponentManager();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
            // If a wrapper already exists, the new activity must be the one it was built for;
            // reattaching to a different activity throws IllegalStateException.
            Preconditions.checkState(componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // If the inherited onAttach(Context) also routes through onAttach(Activity), both overrides
    // run, and the null check plus the injected flag turn the second pass into a no-op.
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public Context getContext() {
    // For example, after the fragment detaches, super.getContext() is null and this returns null.
    // If the fix is disabled, it falls through instead and returns the wrapper built earlier.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a context wrapped for this fragment, so views inflated through it
    // carry that wrapped context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the inherited factory in Hilt's fragment factory, with the inherited one kept as its
    // delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((SubscriptionModesDialogFragmentComponent) generatedComponent()).injectSubscriptionModesDialogFragment(UnsafeCasts.<SubscriptionModesDialogFragment>unsafeCast(this));
    }
  }

  // Lazily creates the component manager, using double-checked locking.
  public final FragmentComponentManager getComponentManager() {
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
