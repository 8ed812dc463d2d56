/*
 * Gives StoryViewFragment its Hilt injection. On attach it wraps the host context once, then asks
 * the fragment component to inject the fragment. getContext and the layout inflater hand out that
 * wrapped context, and view models come through a Hilt factory. A single lazily built component
 * manager serves all of these.
 */
package com.calnovo.sdk.story.presentation;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of StoryViewFragment: injects the fragment, once, when it is attached.
 */
public abstract class Hilt_StoryViewFragment extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Built once, on the first attach or getContext call, and kept for the fragment's whole life;
   * re-attaching does not rebuild it.
   */
  private ContextWrapper componentContext;

  /**
   * Read once, together with the wrapper. When true, getContext returns the kept wrapper even
   * while the fragment has no host context.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so that the null check outside the lock in componentManager sees a fully built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes injection a one-time step, although onAttach can run again after a detach.
   */
  private boolean injected = false;

  /**
   * Only the first call builds anything; later calls keep the existing wrapper and flag.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach runs first so the host context exists before the wrapper is built and the
    // fields are injected. As a result, injected fields are set before onCreate.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public Context getContext() {
    // With no host context, before attach or after detach, this returns null. When the fix is
    // disabled it instead falls through to the kept wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get a context wrapped around this fragment rather than
    // the bare host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory creates this fragment's view models and is given the default factory to fall
    // back on.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // The flag is set before injecting, so any second call does nothing.
    if (!injected) {
      injected = true;
      ((StoryViewFragment_GeneratedInjector) generatedComponent())
          .injectStoryViewFragment(UnsafeCasts.<StoryViewFragment>unsafeCast(this));
    }
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the unlocked check skips the lock once the manager exists, and the
    // locked check stops two threads from both creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }
}
