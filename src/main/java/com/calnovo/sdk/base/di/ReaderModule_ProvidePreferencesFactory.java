/*
 * Passes the Context to ReaderModule.providePreferences and returns the private "calnovo_reader"
 * SharedPreferences; checkNotNullFromProvides throws NullPointerException on null.
 */
package com.calnovo.sdk.base.di;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Preconditions;

public final class ReaderModule_ProvidePreferencesFactory {
  private ReaderModule_ProvidePreferencesFactory() {
  }

  public static SharedPreferences providePreferences(ReaderModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferences(context));
  }
}
