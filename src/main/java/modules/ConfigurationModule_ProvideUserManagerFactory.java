/*
 * Hands the module's UserManagerRepository to the dependency graph. The module builds it from the
 * user preferences and the session store, and a null result throws instead of being provided.
 */
package modules;

import android.content.SharedPreferences;
import app.repository.SessionStore;
import dagger.internal.Preconditions;
import user.UserManagerRepository;

public final class ConfigurationModule_ProvideUserManagerFactory {
  private ConfigurationModule_ProvideUserManagerFactory() {
  }

  public static UserManagerRepository provideUserManager(ConfigurationModule instance, SharedPreferences userPreferences, SessionStore userStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserManager(userPreferences, userStore));
  }
}
