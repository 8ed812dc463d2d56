package com.calnovo.sdk.base.di;

import android.content.Context;
import android.content.SharedPreferences;
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers;
import com.calnovo.sdk.base.domain.connectivity.ConnectivityRepository;
import com.calnovo.sdk.filesystem.FileSystemRepository;
import okhttp3.OkHttpClient;

/**
 * The reader SDK's bindings: the pieces the reader core is built from. DaggerAppComponent reaches
 * each through the ReaderModule_*Factory class of the same name.
 */
public final class ReaderModule {

  public CoroutineDispatchers provideCoroutineDispatchers() {
    return new CoroutineDispatchers();
  }

  /** The reader's own store: the device, consent and reader user data. */
  public SharedPreferences providePreferences(Context context) {
    return context.getSharedPreferences("calnovo_reader", Context.MODE_PRIVATE);
  }

  public ConnectivityRepository provideConnectivityRepository(Context context) {
    return new ConnectivityRepository(context);
  }

  public FileSystemRepository provideFileSystemRepository(Context context) {
    return new FileSystemRepository(context);
  }

  /** The one HTTP client that the backend adapters and the token service share. */
  public OkHttpClient provideDefaultHttpClient$readersdk_release() {
    return new OkHttpClient();
  }
}
