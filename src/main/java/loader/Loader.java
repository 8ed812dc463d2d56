/*
 * Holds a context, a primary and a secondary store and an id, all fixed at creation.
 */
package loader;

import android.content.Context;

import store.Store;

/**
 * Loads one item, by its id, from a primary and a secondary store.
 */
final class Loader {
    final Context context;
    final Store primaryStore;
    final Store secondaryStore;
    final String loaderId;

    private Loader(Context context, Store primaryStore, Store secondaryStore, String loaderId) {
        this.context = context;
        this.primaryStore = primaryStore;
        this.secondaryStore = secondaryStore;
        this.loaderId = loaderId;
    }

    /**
     * The only way to build one, since the constructor is private; package access keeps it inside
     * the loader package.
     */
    static Loader create(Context context, Store primaryStore, Store secondaryStore, String loaderId) {
        return new Loader(context, primaryStore, secondaryStore, loaderId);
    }
}
