/*
 * Forwards to ReaderModule.provideCoroutineDispatchers, which builds a new CoroutineDispatchers on
 * each call; checkNotNullFromProvides throws NullPointerException if it returns null.
 */
package com.calnovo.sdk.base.di;

import com.calnovo.core.presentation.coroutine.CoroutineDispatchers;
import dagger.internal.Preconditions;

public final class ReaderModule_ProvideCoroutineDispatchersFactory {
  private ReaderModule_ProvideCoroutineDispatchersFactory() {
  }

  public static CoroutineDispatchers provideCoroutineDispatchers(ReaderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoroutineDispatchers());
  }
}
