/*
 * Builds the app's DI graph lazily through an ApplicationComponentManager. On creation it injects
 * its own fields from that graph, then applies the display options and runs startup
 * initialisation. Injection has to come first, because both later calls use injected fields that
 * are null until then.
 */
package com.calnovo.app;

import android.app.Application;
import config.PublicationConfig;
import display.DisplayPreferencesInteractor;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import javax.inject.Inject;
import startup.CalnovoApplicationInitializer;

/**
 * The application: it holds the DI graph (DaggerAppComponent), which Hilt's component managers
 * reach from every activity, fragment, view and service.
 */
public class CalnovoApplication extends Application implements GeneratedComponentManagerHolder {

  @Inject
  PublicationConfig configurationRepository;

  @Inject
  CalnovoApplicationInitializer initializer;

  @Inject
  DisplayPreferencesInteractor displayPreferencesInteractor;

  /**
   * The supplier runs only when the component is first requested, and it gives the graph the
   * application as its context.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> DaggerAppComponent.builder()
          .applicationContextModule(new ApplicationContextModule(this))
          .build());

  @Override
  public void onCreate() {
    ((ApplicationComponent) generatedComponent()).injectCalnovoApplication(this);
    super.onCreate();
    // Display options are applied before the initializer runs.
    displayPreferencesInteractor.applyDisplayOptions();
    initializer.init(this);
  }

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    // Returns the component that the manager builds once and then reuses for every caller.
    return componentManager.generatedComponent();
  }
}
