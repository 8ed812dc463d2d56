/*
 * Gets the publication configuration from the given module, failing through
 * checkNotNullFromProvides on a null result.
 */
package modules;

import android.content.Context;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import config.PublicationConfig;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvideRemoteConfigFactory {
  private ConfigurationModule_ProvideRemoteConfigFactory() {
  }

  /**
   * Only the result is checked; remoteConfig is passed on as is, so a null one is allowed.
   */
  public static PublicationConfig provideRemoteConfig(ConfigurationModule instance, Context context, FirebaseRemoteConfig remoteConfig) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfig(context, remoteConfig));
  }
}
