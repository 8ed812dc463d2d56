/*
 * Builds LoaderFactory objects from providers of a Context and two Store values. create stores the
 * providers; get reads each of them at call time and passes them to newInstance, which calls the
 * package-private LoaderFactory constructor from within the same package.
 */
package loader;

import android.content.Context;

import javax.inject.Provider;

import store.Store;

public final class LoaderFactory_Factory implements dagger.internal.Factory<LoaderFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<Store> primaryStoreProvider;

  private final Provider<Store> secondaryStoreProvider;

  public LoaderFactory_Factory(Provider<Context> contextProvider,
      Provider<Store> primaryStoreProvider,
      Provider<Store> secondaryStoreProvider) {
    this.contextProvider = contextProvider;
    this.primaryStoreProvider = primaryStoreProvider;
    this.secondaryStoreProvider = secondaryStoreProvider;
  }

  @Override
  public LoaderFactory get() {
    // The two store providers are read separately, so the two stores can be different objects or
    // the same one, depending on the bindings behind them.
    return newInstance(contextProvider.get(), primaryStoreProvider.get(), secondaryStoreProvider.get());
  }

  public static LoaderFactory_Factory create(Provider<Context> contextProvider,
      Provider<Store> primaryStoreProvider, Provider<Store> secondaryStoreProvider) {
    return new LoaderFactory_Factory(contextProvider, primaryStoreProvider, secondaryStoreProvider);
  }

  public static LoaderFactory newInstance(Context context, Store primaryStore,
      Store secondaryStore) {
    return new LoaderFactory(context, primaryStore, secondaryStore);
  }
}
