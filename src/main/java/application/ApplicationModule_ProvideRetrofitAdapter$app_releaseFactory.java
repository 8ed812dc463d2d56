/*
 * Exposes the module's adapter provider as a static call that passes the module instance, context,
 * interceptors and HTTP client straight through.
 */
package application;

import android.content.Context;
import com.calnovo.sdk.base.data.api.RetrofitAdapter;
import com.calnovo.token.data.remote.AuthInterceptors;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class ApplicationModule_ProvideRetrofitAdapter$app_releaseFactory {
  private ApplicationModule_ProvideRetrofitAdapter$app_releaseFactory() {
  }

  public static RetrofitAdapter provideRetrofitAdapter$app_release(ApplicationModule instance, Context context, AuthInterceptors authInterceptors, OkHttpClient client) {
    // Unlike the remote-config factory, this one null-checks the result: a null adapter throws
    // instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitAdapter$app_release(context, authInterceptors, client));
  }
}
