/*
 * Exposes the module's remote-config provider as a static call that takes the module instance.
 */
package application;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class ApplicationModule_ProvideFirebaseRemoteConfig$app_releaseFactory {
  private ApplicationModule_ProvideFirebaseRemoteConfig$app_releaseFactory() {
  }

  public static FirebaseRemoteConfig provideFirebaseRemoteConfig$app_release(ApplicationModule instance) {
    // May return null when the module finds no Firebase app; no null check is applied here.
    return instance.provideFirebaseRemoteConfig$app_release();
  }
}
