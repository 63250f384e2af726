package com.qualara.analyticframework.api;

import com.qualara.utilities.strings.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Generic property map. Provides type safe extraction of property values.
 */
public class ContextProperties extends HashMap<String, Object> {

  private static final long serialVersionUID = 5635257999186570921L;

  public ContextProperties() {
    super();
  }

  /**
   * @param initialCapacity
   * @param loadFactor
   */
  public ContextProperties(final int initialCapacity, final float loadFactor) {
    super(initialCapacity, loadFactor);
  }

  /**
   * @param initialCapacity
   */
  public ContextProperties(final int initialCapacity) {
    super(initialCapacity);
  }

  /**
   * @param m
   */
  public ContextProperties(final Map<? extends String, ? extends Object> m) {
    super(m);
  }

  /**
   * get boolean value
   *
   * @param name
   * @return boolean value or null
   */
  public Boolean getBoolean(final String name) {
    // Only an exact Boolean or a String is converted; any other type, including a missing key,
    // yields null rather than an exception.
    final Object val = get(name);
    if (val instanceof Boolean) {
      return (Boolean) val;
    }
    if (val instanceof String) {
      return StringUtils.toBoolean((String) val);
    }
    return null;
  }

  /**
   * get integer value
   *
   * @param name
   * @return integer value or null
   */
  public Integer getInt(final String name) {
    final Object val = get(name);
    if (val instanceof Integer) {
      return (Integer) val;
    }
    if (val instanceof String) {
      // A String value is parsed on each call; the stored value stays a String, so repeated reads
      // parse again.
      return StringUtils.toInt((String) val);
    }
    return null;
  }

  /**
   * get long value
   *
   * @param name
   * @return long or null
   */
  public Long getLong(final String name) {
    final Object val = get(name);
    // An Integer stored under this name is not widened to Long; it falls through and returns null.
    if (val instanceof Long) {
      return (Long) val;
    }
    if (val instanceof String) {
      return StringUtils.toLong((String) val);
    }
    return null;
  }

  /**
   * get float value
   *
   * @param name
   * @return float value or null
   */
  public Float getFloat(final String name) {
    final Object val = get(name);
    if (val instanceof Float) {
      return (Float) val;
    }
    if (val instanceof String) {
      return StringUtils.toFloat((String) val);
    }
    return null;
  }

  /**
   * get double value
   *
   * @param name
   * @return double value or null
   */
  public Double getDouble(final String name) {
    final Object val = get(name);
    // A Float stored here is not widened to Double and returns null, just as Long is not taken by
    // getInt.
    if (val instanceof Double) {
      return (Double) val;
    }
    if (val instanceof String) {
      return StringUtils.toDouble((String) val);
    }
    return null;
  }

  /**
   * get string value
   *
   * @param name
   * @return string value or null
   */
  public String getString(final String name) {
    final Object val = get(name);
    // Non-String values return null here; use getAsString to get their toString form instead.
    if (val instanceof String) {
      return (String) val;
    }
	return null;
  }

  /**
   * get as string object
   *
   * @param name
   * @return string or null
   */
  public String getAsString(final String name) {
    final Object val = get(name);
    if (val != null) {
      return val.toString();
    }
    return null;
  }

  /**
   * get as string object
   *
   * @param name
   * @return collection of strings or null
   */
  public Collection<String> getAsStrings(final String name) {
    final Object val = get(name);
    if (val != null) {
      if (val instanceof String) {
        // Splits on commas and trims whitespace around each one, so "a , b,c" gives [a, b, c]; the
        // returned list has a fixed size.
        return Arrays.asList(val.toString().split("\\s*,\\s*"));
      }
    }
    return null;
  }

  /**
   *  get as string collection object for collection property
   *
   * @param name
   * @return string collection or null
   */
  public Collection<String> getStrings(final String name) {
    final Object val = get(name);
    if (val != null) {
      if (val instanceof Collection<?>) {
        final List<String> ret = new ArrayList<String>();
        // Each element is converted with toString, so a null element in the stored collection
        // throws NullPointerException.
        for (final Object v : (Collection<?>) val) {
          ret.add(v.toString());
        }
        return ret;
      }
    }
    return null;
  }

  /**
   * get assignment-compatible value by name
   *
   * @param name the name of the property.
   * @param kind the kind of object to cast into. This describes the expected output.
   * @return the property value, cast to the given <code>kind</code>
   */
  public <T extends Object> T getAs(
    final String name,
    final Class<T> kind) {

    final Object val = get(name);
    T ret = null;
    if (val != null) {
      // Subclasses and implementations of kind are accepted; primitive wrapper types are not
      // converted, so getAs(name, Long.class) on an Integer returns null.
      if (kind.isAssignableFrom(val.getClass())) {
        ret = kind.cast(val);
      }
    }
    return ret;
  }
}
