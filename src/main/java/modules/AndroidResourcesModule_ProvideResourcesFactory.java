/*
 * Builds the resources through the given module and rejects a null result with Dagger's
 * checkNotNullFromProvides; only used through its static method.
 */
package modules;

import android.content.Context;
import android.content.res.Resources;
import dagger.internal.Preconditions;

public final class AndroidResourcesModule_ProvideResourcesFactory {
  private AndroidResourcesModule_ProvideResourcesFactory() {
  }

  public static Resources provideResources(AndroidResourcesModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideResources(context));
  }
}
