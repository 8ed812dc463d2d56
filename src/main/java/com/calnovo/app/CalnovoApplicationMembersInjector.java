/*
 * Provides static setters that write each injected dependency directly into CalnovoApplication's
 * package-private fields, which is why this class lives in the same package. The private
 * constructor keeps it from being instantiated.
 */
package com.calnovo.app;

import display.DisplayPreferencesInteractor;
import config.PublicationConfig;
import startup.CalnovoApplicationInitializer;

/** Sets CalnovoApplication's injected fields; DaggerAppComponent calls it. */
public final class CalnovoApplicationMembersInjector {
  private CalnovoApplicationMembersInjector() {
  }

  public static void injectConfigurationRepository(CalnovoApplication instance,
      PublicationConfig configurationRepository) {
    // This is a plain assignment: a null argument is stored as it is, and a second call replaces
    // the earlier value.
    instance.configurationRepository = configurationRepository;
  }

  public static void injectInitializer(CalnovoApplication instance,
      CalnovoApplicationInitializer initializer) {
    instance.initializer = initializer;
  }

  public static void injectDisplayPreferencesInteractor(CalnovoApplication instance,
      DisplayPreferencesInteractor displayPreferencesInteractor) {
    instance.displayPreferencesInteractor = displayPreferencesInteractor;
  }
}
