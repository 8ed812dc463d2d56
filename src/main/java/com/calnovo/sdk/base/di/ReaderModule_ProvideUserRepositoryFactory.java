/*
 * Passes the SharedPreferences and CalnovoConfiguration to ReaderModule.provideUserRepository and
 * returns the UserRepository built on them; checkNotNullFromProvides throws NullPointerException
 * on null.
 */
package com.calnovo.sdk.base.di;

import android.content.SharedPreferences;
import com.calnovo.sdk.CalnovoConfiguration;
import com.calnovo.sdk.configuration.domain.UserRepository;
import dagger.internal.Preconditions;

public final class ReaderModule_ProvideUserRepositoryFactory {
  private ReaderModule_ProvideUserRepositoryFactory() {
  }

  public static UserRepository provideUserRepository(ReaderModule instance, SharedPreferences preferences, CalnovoConfiguration configuration) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserRepository(preferences, configuration));
  }
}
