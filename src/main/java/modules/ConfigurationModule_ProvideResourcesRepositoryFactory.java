/*
 * Hands the module's ResourcesRepository to the dependency graph. The module builds it from the
 * given Resources, and a null result throws instead of entering the graph.
 */
package modules;

import android.content.res.Resources;
import dagger.internal.Preconditions;
import resources.ResourcesRepository;

public final class ConfigurationModule_ProvideResourcesRepositoryFactory {
  private ConfigurationModule_ProvideResourcesRepositoryFactory() {
  }

  public static ResourcesRepository provideResourcesRepository(ConfigurationModule instance, Resources resources) {
    return Preconditions.checkNotNullFromProvides(instance.provideResourcesRepository(resources));
  }
}
