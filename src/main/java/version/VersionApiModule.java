package version;

/** The version endpoint, from which the minimum supported app version is read. */
public final class VersionApiModule {
}
