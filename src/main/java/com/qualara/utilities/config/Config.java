/*
 * Holds one process-wide Properties table and answers typed lookups from it. Values come in
 * through the load methods, from a stream, a reader, another Properties object or
 * initFromFileSystem, and each load merges into the same table. Reads consult the Properties from
 * ConfigScope.REF first when present, then the table, then ConfigDefaults, and the typed getters
 * all go through getString, so they share its trimming and fallback order. filter works on a
 * merged copy in which scope values replace table values.
 */
package com.qualara.utilities.config;

import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.functional.Function1Unit;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.strings.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class Config {

  private static final Logger log = Logger.getLogger(Config.class);
  private static Properties props = new Properties();

  private Config() {
    // only static utility methods.
  }

  /**
   * Loads the configuration file from the folder given by the system property config.folder.path,
   * using config-&lt;profile&gt;.properties when config.profile is set.
   */
  public static void initFromFileSystem() {
    final String path = System.getProperty("config.folder.path");
    final String profile = System.getProperty("config.profile");

    // With config.profile=test the file is config-test.properties; an unset or empty profile gives
    // config.properties.
    final String cFile =
        (profile == null || profile.isEmpty()) ? "config.properties" : "config-" + profile + ".properties";
    final File f = new File(path + "/" + cFile);
    if (f.exists()) {
      if (log.isEnabledFor(Level.DEBUG)) {
        log.debug("Using configuration profile: " + (profile == null ? "default" : profile));
      }
      if (path != null) {

        InputStreamReader is = null;
        try {
          is = new InputStreamReader(new FileInputStream(f), "UTF-8");
          // Read as UTF-8 and merged via load(Reader), which overwrites keys already present and
          // keeps the rest.
          load(is);
        } catch (final Exception e) {
          // Any failure while opening or loading the file is rethrown as IllegalStateException.
          throw new IllegalStateException(e);
        }
        IOUtils.close(is);
      }
    } else {
      if (log.isEnabledFor(Level.WARN)) {
        log.warn("Config file not found: " + path + "/" + cFile);
      }
    }
  }

  /**
   * putAll merges into the shared table; for duplicate keys the later load wins.
   */
  public static void load(Properties props) {
    Config.props.putAll(props);
  }

  public static Properties getProperties() {
    return Config.props;
  }

  /**
   * Builds a fresh copy on each call so callers iterate a snapshot; scope values are added last
   * and replace table values with the same key. Defaults are not part of it.
   */
  private static Properties activeProps() {
    final Properties p = new Properties();
    p.putAll(Config.props);
    final Properties override = ConfigScope.REF.getValue();
    if (override != null) {
      p.putAll(override);
    }
    return p;
  }

  /**
   * Keys and values are turned into strings with toString; each pair for which f returns true is
   * kept, in the copy's iteration order.
   */
  public static Collection<Tuple2<String, String>> filter(Function1<Tuple2<String, String>, Boolean> f) {
    final List<Tuple2<String, String>> res = new ArrayList<Tuple2<String, String>>();
    for (final Map.Entry<?, ?> e : activeProps().entrySet()) {
      final String key = e.getKey().toString();
      final String value = e.getValue().toString();
      final Tuple2<String, String> tup = new Tuple2<String, String>(key, value);
      if (f.apply(tup)) {
        res.add(tup);
      }
    }
    return res;
  }

  public static void filter(Function1Unit<Tuple2<String, String>> f) {
    for (final Map.Entry<?, ?> e : activeProps().entrySet()) {
      final String key = e.getKey().toString();
      final String value = e.getValue().toString();
      final Tuple2<String, String> tup = new Tuple2<String, String>(key, value);
      f.apply(tup);
    }
  }

  /**
   * Properties.load(InputStream) decodes bytes as ISO-8859-1, and the finally closes the stream,
   * so the caller gives up ownership of it.
   */
  public static void load(InputStream source) {
    try {
      props.load(source);

    } catch (final IOException e) {
      if (!log.isEnabledFor(Level.ERROR)) {
        return;
      }
      log.error("ERROR", e);

    } finally {
      IOUtils.close(source);
    }
  }

  /**
   * Same as load(InputStream) but the reader decides the character set, which is how
   * initFromFileSystem gets UTF-8.
   */
  public static void load(Reader reader) {
    try {
      props.load(reader);

    } catch (final IOException e) {
      if (!log.isEnabledFor(Level.ERROR)) {
        return;
      }
      log.error("ERROR", e);

    } finally {
      IOUtils.close(reader);
    }
  }

  /*
   * Looks the property up in the scope override, then the loaded properties, then the
   * defaults; returns null if none of them has it.
   */
  public static String getString(String name) {
    final Properties override = ConfigScope.REF.getValue();
    if (override != null && override.containsKey(name)) {
      return override.getProperty(name).replaceAll("\\u00A0", " ").trim();
    }
    String property = props.getProperty(name);
    if (property != null) {
      property = property.replaceAll("\\u00A0", " ").trim();
      return property;
    } else {
      final String defaultPropertyValue = ConfigDefaults.getPropertyValue(name);
      if (defaultPropertyValue != null) {
        return defaultPropertyValue.replaceAll("\\u00A0", " ").trim();
      }
    }
    return null;
  }

  public static String getString(String name, String defaultValue) {
    String value = getString(name);
    if (value == null) {
      value = defaultValue;
    }
    return value;
  }

  public static Long getLong(String name) {
    final String value = getString(name);
    if (value != null) {
      try {
        // The value is already trimmed by getString; "12a" or a blank value throws
        // NumberFormatException and ends as null, logged at WARN.
        return Long.valueOf(value);
      } catch (final NumberFormatException e) {
        if (!log.isEnabledFor(Level.WARN)) {
          return null;
        }
        log.warn(value, e);
      }
    }
    return null;
  }

  public static Long getLong(String name, Long defaultValue) {
    Long value = getLong(name);
    if (value == null) {
      value = defaultValue;
    }
    return value;
  }

  public static long getLong(String name, long defaultValue) {
    // Never null, since the boxed default replaces a missing or unparsable value.
    return getLong(name, Long.valueOf(defaultValue));
  }

  public static Integer getInt(String name) {
    final String value = getString(name);
    if (value != null) {
      try {
        // Same parsing rules as getLong, limited to int range, so 3000000000 fails and gives null.
        return Integer.valueOf(value);
      } catch (final NumberFormatException e) {
        if (!log.isEnabledFor(Level.WARN)) {
          return null;
        }
        log.warn(value, e);
      }
    }
    return null;
  }

  public static Integer getInt(String name, Integer defaultValue) {
    Integer value = getInt(name);
    if (value == null) {
      value = defaultValue;
    }
    return value;
  }

  public static Boolean getBoolean(String name, Boolean defaultValue) {
    final String value = getString(name);
    if (value == null) {
      return defaultValue;
    }
    // Only "true" in any letter case gives true; "yes" or "1" give false rather than the default.
    return value.equalsIgnoreCase("true");
  }

  public static Boolean getBoolean(String name) {
    final String value = getString(name);
    if (value == null) {
      return null;
    }
    return value.equalsIgnoreCase("true");
  }

  public static String removeProperty(String name) {
    // Removes only from the loaded table; a scope override or a ConfigDefaults entry still answers
    // getString for this name.
    final Object o = props.remove(name);
    return o != null ? o.toString() : null;
  }

  public static String stringify() {
    final StringBuilder sb = new StringBuilder();
    sb.append("\nConfiguration_properties {\n");
    // Keys are sorted so the output is stable; only the loaded table is listed, not scope or
    // default values.
    final Set<Object> list = new TreeSet<Object>(props.keySet());
    for (final Object obj : list) {
      final String s = obj.toString();
      sb.append("\t").append(s).append(" = ").append(props.getProperty(s)).append("\n");
    }
    sb.append("}\n");
    return sb.toString();
  }

  /** Converts a String to Map by splitting on comma and then splitting on colon * */
  public static Map<String, String> getStringMap(String key) {
    final Map<String, String> map = new HashMap<String, String>();

    final String val = getString(key);
    if (val != null) {
      // "a:1, b:2,c,x:y:z" gives {a=1, b=2}: segments without exactly one colon are dropped, and a
      // later duplicate key replaces the earlier one.
      final String[] array = val.trim().split(",");
      for (final String string : array) {
        if (!StringUtils.isEmpty(string)) {
          final String[] ary = string.trim().split(":");
          if (ary.length == 2) {
            map.put(ary[0].trim(), ary[1].trim());
          }
        }
      }
    }
    return map;
  }
}
