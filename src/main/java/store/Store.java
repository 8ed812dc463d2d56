package store;

/**
 * A place a {@link loader.Loader} reads from.
 */
public interface Store {
}
