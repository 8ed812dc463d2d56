/*
 * Serializable configuration entry that exposes a list of nested configurations.
 */
package app.support.config;

import java.io.Serializable;
import java.util.List;

public interface ConfigurationNode extends Serializable {
  List<ConfigurationNode> getConfigurations();
}
