package app.support.config;

import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A simple configuration store for creating {@link ConfigurationNode} configuration lists.
 */
public class ConfigurationStore {
  /*
   * General Config Methods
   */

  static String CONFIGURATION_KEY = "ZENDESK_CONFIGURATION";

  /**
   * A single shared store. It holds no instance state, so any other instance behaves the same.
   */
  private static ConfigurationStore instance = new ConfigurationStore();

  public static ConfigurationStore getInstance() {
    return instance;
  }

  /**
   * Returns a new list containing a copy of the provided configurations, plus the new {@link ConfigurationNode} if
   * no configuration of its type exists yet.
   *
   * @param configNodes the source configuration list
   * @param configNode the desired configuration
   * @return a new list that contains the passed in configuration node, or an existing configuration node of an
   * identical type.
   */
  public List<ConfigurationNode> addConfiguration(final List<ConfigurationNode> configNodes, final ConfigurationNode configNode) {
    // The copy leaves the caller's list unchanged. A null list throws.
    List<ConfigurationNode> configurations = new ArrayList<>(configNodes);
    // The match uses isInstance on the node's runtime class, so a node of a subclass also counts.
    // Adding a second node of class A to [A] returns [A] with the original kept.
    ConfigurationNode existingType = findConfiguration(configNodes, configNode.getClass());

    if (existingType == null) {
      configurations.add(configNode);
    }

    return configurations;
  }

  /**
   * Puts a configuration node in a bundle.
   *
   * @param bundle the destination bundle
   * @param configNode the configuration to save
   */
  public void putInBundle(final Bundle bundle, final ConfigurationNode configNode) {
    // There is one fixed key, so a Bundle, Intent or Map holds only one node. Putting another one
    // replaces the first.
    bundle.putSerializable(CONFIGURATION_KEY, configNode);
  }

  /**
   * Puts a configuration node in an {@link Intent}.
   *
   * @param intent the destination intent
   * @param configNode the configuration to save
   */
  public void putInIntent(final Intent intent, final ConfigurationNode configNode) {
    intent.putExtra(CONFIGURATION_KEY, configNode);
  }

  /**
   * Puts a configuration node in a {@link Map}
   *
   * @param map the destination map
   * @param configNode the configuration to save
   */
  public void putInMap(final Map<String, Object> map, final ConfigurationNode configNode) {
    map.put(CONFIGURATION_KEY, configNode);
  }

  /**
   * Attempts to find the associated configuration type in the list. Returns null if not found.
   *
   * @param configurationNodes the source configurations
   * @param configNodeClass the desired configuration type
   * @param <E> the generic type resolved through the passed in class
   * @return the configuration node, or null if not found.
   */
  public <E extends ConfigurationNode> E findConfiguration(final List<ConfigurationNode> configurationNodes, final Class<E> configNodeClass) {
    // The first matching node in list order wins.
    for (ConfigurationNode configuration : configurationNodes) {
      if (configNodeClass.isInstance(configuration)) {
        // This cast cannot fail, because isInstance has already checked the type.
        return (E) configuration;
      }
    }
    return null;
  }

  /**
   * Searches the provided {@link Bundle} for the provided configuration.
   *
   * @param bundle the source configurations
   * @param configNodeClass the desired configuration type
   * @param <E> the generic type resolved through the passed in class
   * @return the configuration node, or null if not found.
   */
  public <E extends ConfigurationNode> E getFromBundle(final Bundle bundle, final Class<E> configNodeClass) {
    // A null bundle, a missing key, or a node of another type all return null instead of throwing.
    if (bundle != null && bundle.containsKey(CONFIGURATION_KEY)) {
      Serializable configuration = bundle.getSerializable(CONFIGURATION_KEY);
      if (configNodeClass.isInstance(configuration)) {
        return (E) configuration;
      }
    }

    return null;
  }

  /**
   * Searches the {@link Map} for the provided configuration.
   *
   * @param map the source configurations
   * @param configNodeClass the desired configuration type
   * @param <E> the generic type resolved through the passed in class
   * @return the configuration node, or null if not found.
   */
  public <E extends ConfigurationNode> E getFromMap(final Map<String, Object> map, final Class<E> configNodeClass) {
    // A null map, a missing key, or a value of another type all return null.
    if (map != null && map.containsKey(CONFIGURATION_KEY)) {
      Object configuration = map.get(CONFIGURATION_KEY);
      if (configNodeClass.isInstance(configuration)) {
        return (E) configuration;
      }
    }

    return null;
  }

}
