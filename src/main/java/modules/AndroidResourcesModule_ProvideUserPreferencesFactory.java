/*
 * Gets the user preferences from the given module and passes them on, failing through
 * checkNotNullFromProvides if the module returns null.
 */
package modules;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Preconditions;

public final class AndroidResourcesModule_ProvideUserPreferencesFactory {
  private AndroidResourcesModule_ProvideUserPreferencesFactory() {
  }

  public static SharedPreferences provideUserPreferences(AndroidResourcesModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserPreferences(context));
  }
}
