package com.qualara.utilities.container;

import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.path.Path;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Helpers of the zip containers. A container is a zip file whose entries hold the data; the
 * metadata of the container is kept in the entry META-INF/container.properties and that of each
 * entry in META-INF/entries/&lt;entry name&gt;.properties.
 */
public class ContainerUtils {

  /**
   * Every entry under META-INF/ is metadata, never data.
   */
  static final String META_PREFIX = "META-INF/";

  static final String CONTAINER_META = META_PREFIX + "container.properties";

  static final String ENTRY_META_PREFIX = META_PREFIX + "entries/";

  /**
   * The container's name in its metadata; readers keep it out of the metadata they list.
   */
  static final String NAME_KEY = "container.name";

  private ContainerUtils() {
  }

  /**
   * The zip entry names for the tree under root: folders as "a/", files as "a/f", relative to
   * rootString. children tells for a path whether it is a folder (true, with its children) or a
   * file (false).
   */
  public static List<String> getZipEntryNames(
      Path root, String rootString, Function1<Path, Tuple2<Boolean, List<Path>>> children) {
    final List<String> names = new ArrayList<String>();
    // The root itself gives no name.
    walk(root, rootString, children, names, true);
    return names;
  }

  private static void walk(
      Path p,
      String rootString,
      Function1<Path, Tuple2<Boolean, List<Path>>> children,
      List<String> names,
      boolean isRoot) {
    final Tuple2<Boolean, List<Path>> t = children.apply(p);
    final String rel = relative(p.asString(), rootString);
    // A null tuple or a false flag counts as a file.
    if (t != null && Boolean.TRUE.equals(t._1())) {
      // rel is empty when the path equals rootString.
      if (!isRoot && !rel.isEmpty()) {
        names.add(rel + "/");
      }
      // A folder with a null child list gives only its own name.
      if (t._2() != null) {
        for (final Path child : t._2()) {
          walk(child, rootString, children, names, false);
        }
      }
    } else if (!rel.isEmpty()) {
      // A file at the root itself gives no name, as its relative path is empty.
      names.add(rel);
    }
  }

  private static String relative(String s, String root) {
    String rel = root != null && s.startsWith(root) ? s.substring(root.length()) : s;
    // All leading slashes go: "/r/a/f" with root "/r" gives "a/f".
    while (rel.startsWith("/")) {
      rel = rel.substring(1);
    }
    return rel;
  }

  /**
   * Keeps the given order; a repeated key keeps its last value.
   */
  static Map<String, String> toMap(Iterable<Tuple2<String, String>> metaData) {
    final Map<String, String> m = new LinkedHashMap<String, String>();
    if (metaData != null) {
      for (final Tuple2<String, String> t : metaData) {
        // Pairs with a null part are dropped.
        if (t != null && t._1() != null && t._2() != null) {
          m.put(t._1(), t._2());
        }
      }
    }
    return m;
  }

  static List<Tuple2<String, String>> toTuples(Map<String, String> m) {
    final List<Tuple2<String, String>> l = new ArrayList<Tuple2<String, String>>();
    for (final Map.Entry<String, String> e : m.entrySet()) {
      l.add(new Tuple2<String, String>(e.getKey(), e.getValue()));
    }
    return l;
  }

  static void writeMap(Map<String, String> m, OutputStream out) throws IOException {
    final Properties p = new Properties();
    // Properties has no order, and store also writes a date comment line.
    p.putAll(m);
    p.store(out, null);
  }

  static Map<String, String> readMap(InputStream in) throws IOException {
    final Properties p = new Properties();
    // Properties.load reads ISO-8859-1 with backslash escapes.
    p.load(in);
    final Map<String, String> m = new LinkedHashMap<String, String>();
    // The map's order is that of the Properties, not of the file.
    for (final String k : p.stringPropertyNames()) {
      m.put(k, p.getProperty(k));
    }
    return m;
  }

  static boolean isMetaEntry(String name) {
    return name.startsWith(META_PREFIX);
  }

  static String entryMetaName(String entryName) {
    // "a/f" becomes "META-INF/entries/a/f.properties".
    return ENTRY_META_PREFIX + entryName + ".properties";
  }

  /** A read entry over data fetched on demand. */
  static Entry.ReadEntry readEntry(
      final String name, final Map<String, String> meta, final Function1<String, InputStream> data) {
    // getData fetches anew on each call and returns a new stream each time.
    return new Entry.ReadEntry() {

      @Override
      public String getName() {
        return name;
      }

      @Override
      public Iterable<Tuple2<String, String>> getMetaData() {
        // A new list on each call.
        return toTuples(meta);
      }

      @Override
      public InputStream getData() {
        return data.apply(name);
      }
    };
  }
}
