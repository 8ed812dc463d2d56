/*
 * Provides a VersionApi by calling the module's provideVersionApi with the given adapter, and
 * through Dagger's Preconditions throws instead of handing back null.
 */
package version;

import com.calnovo.sdk.base.data.api.RetrofitAdapter;
import com.calnovo.services.version.VersionApi;
import dagger.internal.Preconditions;

public final class VersionApiModule_ProvideVersionApiFactory {
  private VersionApiModule_ProvideVersionApiFactory() {
  }

  public static VersionApi provideVersionApi(VersionApiModule instance, RetrofitAdapter retrofitAdapter) {
    return Preconditions.checkNotNullFromProvides(instance.provideVersionApi(retrofitAdapter));
  }
}
