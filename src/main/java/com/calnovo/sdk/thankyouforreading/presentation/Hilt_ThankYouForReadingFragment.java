/*
 * Base fragment that injects its subclass once, on the first attach, through a
 * FragmentComponentManager built on first use. Unlike the text tools dialog base, it does not wrap
 * the context, the layout inflater or the view model factory.
 */
package com.calnovo.sdk.thankyouforreading.presentation;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of ThankYouForReadingFragment: injects the fragment, once, when it is attached.
 */
public abstract class Hilt_ThankYouForReadingFragment extends Fragment implements GeneratedComponentManager<Object> {
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector call, so a later attach of the same instance skips injection.
   */
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    inject();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ThankYouForReadingFragment_GeneratedInjector) generatedComponent())
          .injectThankYouForReadingFragment(UnsafeCasts.<ThankYouForReadingFragment>unsafeCast(this));
    }
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking on a volatile field: exactly one manager per fragment, built by
    // whichever thread arrives first.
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
