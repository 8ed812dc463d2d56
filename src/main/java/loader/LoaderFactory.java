/*
 * Holds a context and two Store values and passes them, with a caller-given id, to Loader.create
 * on each createLoader call.
 */
package loader;

import android.content.Context;

import javax.inject.Inject;

import store.Store;

class LoaderFactory {
    private final Context context;
    private final Store primaryStore;
    private final Store secondaryStore;

    @Inject
    LoaderFactory(Context context, Store primaryStore, Store secondaryStore) {
        this.context = context;
        this.primaryStore = primaryStore;
        this.secondaryStore = secondaryStore;
    }

    /**
     * The primary store is passed before the secondary one, matching the constructor's parameter
     * order.
     */
    Loader createLoader(String loaderId) {
        return Loader.create(
                context,
                primaryStore,
                secondaryStore,
                loaderId);
    }
}
