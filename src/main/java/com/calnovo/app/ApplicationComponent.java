package com.calnovo.app;

import com.calnovo.core.presentation.coroutine.CoroutineDispatchers;
import com.calnovo.sdk.CalnovoProAuth;
import com.calnovo.sdk.CalnovoProContent;
import com.calnovo.sdk.CalnovoProEngine;
import com.calnovo.sdk.CalnovoProPreferences;
import com.calnovo.sdk.CalnovoProReader;
import com.calnovo.sdk.base.data.db.legacy.LegacyDatabaseInitializer;
import com.calnovo.sdk.configuration.domain.UserRepository;
import com.calnovo.sdk.filesystem.FileSystemRepository;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The application-wide (singleton) component: the root of the DI graph that DaggerAppComponent
 * builds. The application holds it, and Hilt's component managers reach the narrower components
 * through the builder entry points it implements.
 */
public abstract class ApplicationComponent implements SingletonComponent, GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint {

  public abstract void injectCalnovoApplication(CalnovoApplication application);

  // The reader's parts, which CalnovoPro reaches through EntryPointAccessors.
  public abstract CoroutineDispatchers coroutineDispatchers();

  public abstract CalnovoProEngine engineManager();

  public abstract LegacyDatabaseInitializer legacyDatabaseInitializer();

  public abstract FileSystemRepository fileSystemRepository();

  public abstract UserRepository userRepository();

  public abstract CalnovoProPreferences preferencesManager();

  public abstract CalnovoProReader calnovoProReader();

  public abstract CalnovoProAuth authManager();

  public abstract CalnovoProContent contentManager();

  public abstract payments.PaymentsManager paymentsManager();
}
