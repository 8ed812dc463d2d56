package version;

import com.calnovo.sdk.base.data.api.RetrofitAdapter;
import com.calnovo.services.version.VersionApi;

/** The version endpoint, from which the minimum supported app version is read. */
public final class VersionApiModule {

  public VersionApi provideVersionApi(RetrofitAdapter retrofitAdapter) {
    return retrofitAdapter.retrofit().create(VersionApi.class);
  }
}
