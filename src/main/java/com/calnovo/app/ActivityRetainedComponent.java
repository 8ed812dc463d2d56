/*
 * Declares the DI component that outlives an activity's configuration changes. Through the entry
 * points it implements, Hilt's managers build each activity component from it and reach its
 * retained lifecycle.
 */
package com.calnovo.app;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/** The component retained across an activity's configuration changes. */
public abstract class ActivityRetainedComponent
    implements dagger.hilt.android.components.ActivityRetainedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {

  /**
   * Hilt creates this component through ActivityRetainedComponentBuilder.
   */
  interface Builder extends ActivityRetainedComponentBuilder {
  }
}
