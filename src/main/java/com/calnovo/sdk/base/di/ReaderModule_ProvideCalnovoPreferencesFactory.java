/*
 * Forwards five dependencies to ReaderModule.provideCalnovoPreferences in the module's parameter
 * order; the module itself reorders them for the PreferencesManager constructor. The result is a
 * CalnovoProPreferences, and checkNotNullFromProvides throws NullPointerException if the module
 * returns null.
 */
package com.calnovo.sdk.base.di;

import analytics.Analytics;
import com.calnovo.sdk.CalnovoConfiguration;
import com.calnovo.sdk.CalnovoProEngine;
import com.calnovo.sdk.CalnovoProPreferences;
import com.calnovo.sdk.base.domain.connectivity.ConnectivityRepository;
import com.calnovo.sdk.configuration.domain.UserRepository;
import dagger.internal.Preconditions;

public final class ReaderModule_ProvideCalnovoPreferencesFactory {
  private ReaderModule_ProvideCalnovoPreferencesFactory() {
  }

  public static CalnovoProPreferences provideCalnovoPreferences(ReaderModule instance, UserRepository userRepository, ConnectivityRepository connectivityRepository, CalnovoProEngine engine, Analytics analytics, CalnovoConfiguration configuration) {
    return Preconditions.checkNotNullFromProvides(instance.provideCalnovoPreferences(userRepository, connectivityRepository, engine, analytics, configuration));
  }
}
