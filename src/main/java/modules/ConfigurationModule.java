package modules;

/** The publication's configuration and what is built from it: resources and the user manager. */
public final class ConfigurationModule {
}
