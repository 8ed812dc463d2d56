package com.calnovo.app;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

/** The component of a service: it injects the services in the build. */
public abstract class ServiceComponent
    implements dagger.hilt.android.components.ServiceComponent, GeneratedComponent {

  interface Builder extends ServiceComponentBuilder {
  }
}
