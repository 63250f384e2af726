package com.qualara.utilities.config;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;

public class ConfigDefaults {

  private static final Logger log = Logger.getLogger(ConfigDefaults.class);

  /**
   * Replaced wholesale by setDefaultMap; the map given there is used as is, not copied.
   */
  private static Map<String, String> configDefaults = new HashMap<String, String>();

  public static Map<String, String> getDefaultMap() {
    return configDefaults;
  }

  public static void setDefaultMap(Map<String, String> newDefaultMap) {
    configDefaults = newDefaultMap;
  }

  /**
   * Retrieves the default value for a passed in property while accounting for the possible existence
   * of a ConfigScope.
   * 
   * @param name Property key whose default value is wanted.
   * @return Default value for property.
   */
  public static String getPropertyValue(String name) {
    // Consults the scope override first, which getString has already checked, so from getString
    // this mostly falls through to the default map.
    final Properties override = ConfigScope.REF.getValue();
    if (override != null && override.containsKey(name)) {
      return override.getProperty(name).replaceAll("\\u00A0", " ").trim();
    } else {
      if (getDefaultMap().containsKey(name))
        return getDefaultMap().get(name);
    }
    return null;
  }

}
