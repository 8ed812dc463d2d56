package application;

/** The application's own bindings: ids, network adapter, remote config and app repositories. */
public final class ApplicationModule {
}
