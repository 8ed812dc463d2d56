package com.calnovo.app;

import android.content.SharedPreferences;
import application.ApplicationModule;
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers;
import com.calnovo.sdk.CalnovoProEngine;
import com.calnovo.sdk.CalnovoProPreferences;
import com.calnovo.sdk.CalnovoProReader;
import com.calnovo.sdk.base.data.db.legacy.LegacyDatabase;
import com.calnovo.sdk.base.data.db.legacy.LegacyDatabaseInitializer;
import com.calnovo.sdk.base.di.ReaderModule;
import com.calnovo.sdk.configuration.domain.UserRepository;
import com.calnovo.sdk.filesystem.FileSystemRepository;
import java.util.Set;
import modules.AndroidResourcesModule;
import modules.ConfigurationModule;
import versioning.VersionAPIModule;

import javax.inject.Provider;

public final class DaggerAppComponent {

  private static final class SingletonCImpl extends ApplicationComponent {
    private final ConfigurationModule configurationModule;

    private final di.a_2 applicationContextModule;





    private Provider<FileSystemRepository> provideFileSystemRepositoryProvider;

    private Provider<UserRepository> provideUserRepositoryProvider;

    private Provider<CalnovoProEngine> provideCalnovoEngineProvider;

    private Provider<CalnovoProPreferences> provideCalnovoPreferencesProvider;

    private Provider<CalnovoProReader> provideCalnovoReader$readersdk_releaseProvider;

    private Provider<SharedPreferences> providePreferencesProvider;

    private Provider<LegacyDatabase> legacyDatabaseProvider;

    private Provider<CoroutineDispatchers> provideCoroutineDispatchersProvider;

    }


    @Override
    public CoroutineDispatchers coroutineDispatchers() {
      return provideCoroutineDispatchersProvider.get();
    }

    @Override
    public CalnovoProEngine engineManager() {
      return provideCalnovoEngineProvider.get();
    }

    @Override
    public LegacyDatabaseInitializer legacyDatabaseInitializer() {
      // A new initializer is built on every call. The database is handed over as a provider, so it
      // is resolved only when the initializer asks for it. The preferences are fetched right away.
      return new LegacyDatabaseInitializer(legacyDatabaseProvider, providePreferencesProvider.get());
    }

    @Override
    public FileSystemRepository fileSystemRepository() {
      return provideFileSystemRepositoryProvider.get();
    }

    @Override
    public UserRepository userRepository() {
      return provideUserRepositoryProvider.get();
    }

    @Override
    public CalnovoProPreferences preferencesManager() {
      return provideCalnovoPreferencesProvider.get();
    }

    @Override
    public CalnovoProReader calnovoProReader() {
      return provideCalnovoReader$readersdk_releaseProvider.get();
    }

    private static final class ComponentProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

    }
  }
}
