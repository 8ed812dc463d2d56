package com.calnovo.sdk.base.di;

import com.calnovo.core.presentation.coroutine.CoroutineDispatchers;

/**
 * The reader SDK's bindings: the pieces the reader core is built from. DaggerAppComponent reaches
 * each through the ReaderModule_*Factory class of the same name.
 */
public final class ReaderModule {

  public CoroutineDispatchers provideCoroutineDispatchers() {
    return new CoroutineDispatchers();
  }
}
