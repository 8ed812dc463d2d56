package app.support.config;

import android.content.Intent;
import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * Static access to configuration methods, delegating to its own {@link ConfigurationStore}.
 */
@Deprecated
public class LegacyConfigurations {
  /**
   * This uses its own instance rather than getInstance(). Since ConfigurationStore keeps no
   * instance state, results are the same.
   */
  private static ConfigurationStore store = new ConfigurationStore();

  /**
   * Similar to {@link ConfigurationStore#addConfiguration(List, ConfigurationNode)}
   */
  public static List<ConfigurationNode> addConfiguration(final List<ConfigurationNode> configNodes, final ConfigurationNode configNode) {
    // Returns a new list. The argument is not modified, and an existing node of the same type is
    // kept.
    return store.addConfiguration(configNodes, configNode);
  }

  /**
   * Similar to {@link ConfigurationStore#putInBundle(Bundle, ConfigurationNode)}
   */
  public static void putInBundle(final Bundle bundle, final ConfigurationNode configNode) {
    // Overwrites any node already stored under the shared key.
    store.putInBundle(bundle, configNode);
  }

  /**
   * Similar to {@link ConfigurationStore#putInIntent(Intent, ConfigurationNode)}
   */
  public static void putInIntent(final Intent intent, final ConfigurationNode configNode) {
    store.putInIntent(intent, configNode);
  }

  /**
   * Similar to {@link ConfigurationStore#findConfiguration(List, Class)}
   */
  public static <E extends ConfigurationNode> E findConfiguration(final List<ConfigurationNode> configurationNodes, final Class<E> configNodeClass) {
    return store.findConfiguration(configurationNodes, configNodeClass);
  }

  /**
   * Similar to {@link ConfigurationStore#getFromBundle(Bundle, Class)}
   */
  public static <E extends ConfigurationNode> E getFromBundle(final Bundle bundle, final Class<E> configNodeClass) {
    // Returns null for a null bundle, a missing key, or a node of another type.
    return store.getFromBundle(bundle, configNodeClass);
  }

  /**
   * Similar to {@link ConfigurationStore#getFromMap(Map, Class)}
   */
  public static <E extends ConfigurationNode> E getFromMap(final Map<String, Object> map, final Class<E> configNodeClass) {
    return store.getFromMap(map, configNodeClass);
  }

}
