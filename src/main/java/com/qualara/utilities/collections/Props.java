package com.qualara.utilities.collections;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An immutable set of properties, each key holding one or more string values in the order they
 * were set. Two Props are equal when they hold the same keys and values, so they can serve as
 * graph vertices and edges. Iterating gives the keys.
 */
public class Props implements Iterable<String>, Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * Shared by all callers; its map is never changed.
   */
  private static final Props EMPTY = new Props(new LinkedHashMap<String, List<String>>());

  private final Map<String, List<String>> values;

  private Props(Map<String, List<String>> values) {
    // The map is kept as given; build and EMPTY each pass a map nothing else holds.
    this.values = values;
  }

  public static Props empty() {
    return EMPTY;
  }

  /** Builds a Props; setting a key again adds to its values. */
  public static class Builder {

    private final Map<String, List<String>> values = new LinkedHashMap<String, List<String>>();

    public Builder set(String key, String... vals) {
      List<String> l = values.get(key);
      // The key is recorded even when no values follow.
      if (l == null) {
        l = new ArrayList<String>();
        values.put(key, l);
      }
      // A null vals still leaves the key set, with no values.
      if (vals != null) {
        Collections.addAll(l, vals);
      }
      return this;
    }

    public Props build() {
      final Map<String, List<String>> copy = new LinkedHashMap<String, List<String>>();
      for (final Map.Entry<String, List<String>> e : values.entrySet()) {
        // Each list is copied, so later set calls on the builder do not change a built Props.
        copy.put(e.getKey(), Collections.unmodifiableList(new ArrayList<String>(e.getValue())));
      }
      return new Props(copy);
    }
  }

  /** The values of key, empty when it is not set. */
  public Collection<String> getValues(String key) {
    final List<String> l = values.get(key);
    // Returns the unmodifiable list held, not a copy.
    return l != null ? l : Collections.<String>emptyList();
  }

  /** The first value of key, null when it is not set. */
  public String getFirstValue(String key) {
    final List<String> l = values.get(key);
    // A key set with no values also gives null.
    return l == null || l.isEmpty() ? null : l.get(0);
  }

  public boolean has(String key, String value) {
    return getValues(key).contains(value);
  }

  public boolean isEmpty() {
    // A key set with no values makes the Props non-empty.
    return values.isEmpty();
  }

  @Override
  public Iterator<String> iterator() {
    // Unmodifiable, so remove() throws.
    return Collections.unmodifiableSet(values.keySet()).iterator();
  }

  @Override
  public boolean equals(Object o) {
    // Key order does not count (Map.equals) but value order does (List.equals): a=[x,y] differs
    // from a=[y,x].
    return o instanceof Props && values.equals(((Props) o).values);
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }

  @Override
  public String toString() {
    return values.toString();
  }
}
