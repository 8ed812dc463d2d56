package modules;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import app.config.ResourceAppConfig;
import app.repository.SessionStore;
import app.resources3.ResourceStringProvider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import config.PublicationConfig;
import resources.ResourcesRepository;
import user.UserManagerRepository;

/** The publication's configuration and what is built from it: resources and the user manager. */
public final class ConfigurationModule {

  /** The publication's settings from the app's resources; remoteConfig is null without Firebase. */
  public PublicationConfig provideRemoteConfig(Context context, FirebaseRemoteConfig remoteConfig) {
    return new ResourceAppConfig((Application) context, remoteConfig);
  }

  public ResourcesRepository provideResourcesRepository(Resources resources) {
    return new ResourceStringProvider(resources);
  }

  public UserManagerRepository provideUserManager(SharedPreferences userPreferences, SessionStore userStore) {
    return new UserManagerRepository(userPreferences, userStore);
  }
}
