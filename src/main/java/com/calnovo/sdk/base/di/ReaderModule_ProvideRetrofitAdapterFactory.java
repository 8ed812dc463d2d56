/*
 * Forwards the API configuration, network cache, auth interceptors and OkHttpClient to
 * ReaderModule.provideRetrofitAdapter. The module uses only the configuration's host and reorders
 * the rest for RetrofitAdapter. checkNotNullFromProvides throws NullPointerException if the module
 * returns null.
 */
package com.calnovo.sdk.base.di;

import com.calnovo.sdk.CalnovoApiConfiguration;
import com.calnovo.sdk.base.data.api.NetworkCache;
import com.calnovo.sdk.base.data.api.RetrofitAdapter;
import com.calnovo.token.data.remote.AuthInterceptors;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class ReaderModule_ProvideRetrofitAdapterFactory {
  private ReaderModule_ProvideRetrofitAdapterFactory() {
  }

  public static RetrofitAdapter provideRetrofitAdapter(ReaderModule instance, CalnovoApiConfiguration apiConfiguration, NetworkCache networkCache, AuthInterceptors authInterceptors, OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitAdapter(apiConfiguration, networkCache, authInterceptors, client));
  }
}
