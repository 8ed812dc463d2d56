package application;

import android.content.Context;
import com.calnovo.app.R;
import com.calnovo.sdk.base.data.api.RetrofitAdapter;
import com.calnovo.token.data.remote.AuthInterceptors;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import okhttp3.OkHttpClient;

/** The application's own bindings: the backend ids, remote config and app repositories. */
public final class ApplicationModule {

  /** Null when no Firebase project is set up: the configuration then keeps its own values. */
  public FirebaseRemoteConfig provideFirebaseRemoteConfig$app_release() {
    try {
      return FirebaseRemoteConfig.getInstance();
    } catch (IllegalStateException noFirebaseApp) {
      return null;
    }
  }

  public int provideProjectId$app_release(Context context) {
    return context.getResources().getInteger(R.integer.zenith_project_id);
  }

  public int provideApplicationId$app_release(Context context) {
    return context.getResources().getInteger(R.integer.zenith_application_id);
  }

  public int provideDirectoryId$app_release(Context context) {
    return context.getResources().getInteger(R.integer.zenith_directory_id);
  }

  /** The app's backend at the zenith_host setting, with the current token on every call. */
  public RetrofitAdapter provideRetrofitAdapter$app_release(Context context,
      AuthInterceptors authInterceptors, OkHttpClient client) {
    return new RetrofitAdapter(com.calnovo.sdk.base.data.api.ZenithHostKt.zenithHost(context), client, authInterceptors, null);
  }

  public app.reader.api.CalnovoSdk provideCalnovoSdkRepository$app_release() {
    return new app.reader.api.CalnovoSdkImpl();
  }
}
