package com.qualara.utilities.path;

import java.io.File;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An immutable path of parts, absolute or relative, with an optional scheme ("file", "ds",
 * "hdfs"...). Parts are split on '/' (and '\'); empty parts and "." are dropped. The string form
 * is "/a/b" for an absolute path and "a/b" for a relative one; the URI form puts the scheme and
 * "://" in front, as in "file:///a/b" or "ds://name/x". Without a scheme, getScheme gives "".
 */
public class Path implements Serializable, Comparable<Path> {

  private static final long serialVersionUID = 1L;

  /**
   * Shared by empty(); paths never change, so one instance serves all callers.
   */
  private static final Path EMPTY = new Path("", new ArrayList<String>(), false);

  private final String scheme;

  private final List<String> parts;

  private final boolean absolute;

  private Path(String scheme, List<String> parts, boolean absolute) {
    // Never null, so equals, hashCode and asUri can use it without checks.
    this.scheme = scheme == null ? "" : scheme;
    // Every caller in this class passes a fresh list, so the wrapper keeps the path from changing
    // afterwards.
    this.parts = Collections.unmodifiableList(parts);
    this.absolute = absolute;
  }

  /**
   * Parses a path or a URI ("scheme:/a/b", "scheme:///a/b"); a one-letter prefix such as "C:" is a
   * Windows drive, not a scheme.
   */
  public Path(String path) {
    String s = path == null ? "" : path.replace('\\', '/');
    String sch = "";
    final int colon = s.indexOf(':');
    // colon > 1 needs a scheme of at least two characters: "C:\a" gives the relative parts "C:"
    // and "a". "ds:x" gives scheme ds and relative x.
    if (colon > 1 && s.substring(0, colon).matches("[A-Za-z][A-Za-z0-9+.-]*")) {
      sch = s.substring(0, colon);
      s = s.substring(colon + 1);
      if (s.startsWith("//")) {
        // "file:///a/b" gives the absolute /a/b, "ds://name/x" the relative name/x
        s = s.substring(2);
      }
    }
    this.scheme = sch;
    // Read before split, which drops the empty leading part.
    this.absolute = s.startsWith("/");
    this.parts = Collections.unmodifiableList(split(s));
  }

  /** The empty relative path. */
  public Path() {
    this("", new ArrayList<String>(), false);
  }

  public Path(String scheme, String path) {
    final Path p = new Path(path);
    this.scheme = scheme == null ? "" : scheme;
    this.absolute = p.absolute;
    this.parts = p.parts;
  }

  public Path(File file) {
    // On Windows "C:\x" parses as the relative "C:/x", which asFile turns back into the same file.
    this(file.getAbsolutePath());
  }

  public Path(List<String> parts, boolean absolute) {
    // Copied, so later changes to the caller's list do not reach the path.
    this("", new ArrayList<String>(parts), absolute);
  }

  private static List<String> split(String s) {
    final List<String> res = new ArrayList<String>();
    // Empty parts are dropped, so "a//b" equals "a/b"; ".." is kept as a part and not resolved.
    for (final String p : s.split("/")) {
      if (!p.isEmpty() && !".".equals(p)) {
        res.add(p);
      }
    }
    return res;
  }

  public static Path empty() {
    return EMPTY;
  }

  /** The scheme, "" when there is none. */
  public String getScheme() {
    return scheme;
  }

  public List<String> getParts() {
    return parts;
  }

  public boolean isAbsolute() {
    return absolute;
  }

  public int size() {
    return parts.size();
  }

  public boolean isEmpty() {
    return parts.isEmpty();
  }

  public String getPart(int i) {
    // i must be 0 to size() - 1, else the list throws.
    return parts.get(i);
  }

  /** The last part, null for an empty path. */
  public String lastPart() {
    return parts.isEmpty() ? null : parts.get(parts.size() - 1);
  }

  public String getName() {
    return lastPart();
  }

  /** The last part as a relative path of one part (empty for an empty path). */
  public Path lastPartAsPath() {
    final List<String> l = new ArrayList<String>();
    if (!parts.isEmpty()) {
      l.add(lastPart());
    }
    return new Path("", l, false);
  }

  /** The extension of the last part (after its last '.'), or "" when it has none. */
  public String getExtension() {
    final String last = lastPart();
    if (last == null) {
      return "";
    }
    final int dot = last.lastIndexOf('.');
    // ".bashrc" gives "bashrc" and "a." gives "".
    return dot < 0 ? "" : last.substring(dot + 1);
  }

  public Path appendPart(String part) {
    final List<String> l = new ArrayList<String>(parts);
    // The text is split, so "x/y" adds two parts; null or "" adds none.
    l.addAll(split(part == null ? "" : part.replace('\\', '/')));
    return new Path(scheme, l, absolute);
  }

  public Path append(String path) {
    return appendPart(path);
  }

  public Path append(Path path) {
    return concat(path);
  }

  /** This path followed by the parts of other; the scheme and absoluteness of this path stay. */
  public Path concat(Path other) {
    final List<String> l = new ArrayList<String>(parts);
    // The other's scheme and leading slash are ignored: "/a" concat "/b" gives "/a/b".
    l.addAll(other.parts);
    return new Path(scheme, l, absolute);
  }

  public Path concat(String other) {
    return concat(new Path(other));
  }

  public Path prepend(String part) {
    // split returns a fresh list, so adding to it leaves this path alone.
    final List<String> l = split(part == null ? "" : part.replace('\\', '/'));
    l.addAll(parts);
    // The prepended text does not change absoluteness: "/b" prepend "a" gives "/a/b".
    return new Path(scheme, l, absolute);
  }

  public Path prepend(Path other) {
    // Here the other path's scheme and absoluteness win.
    return other.concat(this);
  }

  /** The parts from index from on, as a relative path. */
  public Path subPath(int from) {
    return subPath(from, parts.size());
  }

  /** The parts from index from up to (not including) to; absolute only when from is 0. */
  public Path subPath(int from, int to) {
    // Indexes are clamped instead of throwing: on a path of 3 parts, subPath(2, 10) gives the last
    // part and subPath(5) an empty path.
    final int f = Math.min(Math.max(from, 0), parts.size());
    final int t = Math.min(Math.max(to, f), parts.size());
    // A start above 0 drops the scheme as well as the leading slash.
    return new Path(f == 0 ? scheme : "", new ArrayList<String>(parts.subList(f, t)), f == 0 && absolute);
  }

  /** The path without its last part (the parent); an empty path stays empty. */
  public Path dropLast() {
    // The parent of "/a" is "/", absolute with no parts.
    return parts.isEmpty() ? this : subPath(0, parts.size() - 1);
  }

  public Path removeLast() {
    return dropLast();
  }

  public Path getParent() {
    return dropLast();
  }

  /** The path without its first part, as a relative path. */
  public Path dropFirst() {
    return parts.isEmpty() ? this : subPath(1);
  }

  /** The path without the part at index i. */
  public Path drop(int i) {
    final List<String> l = new ArrayList<String>(parts);
    // remove(int) removes by index; an index out of range throws.
    l.remove(i);
    return new Path(scheme, l, absolute);
  }

  /** The path with part inserted at index i. */
  public Path addPart(int i, String part) {
    final List<String> l = new ArrayList<String>(parts);
    // Added as it is, not split: "x/y" becomes a single part.
    l.add(i, part);
    return new Path(scheme, l, absolute);
  }

  public Path prependPart(String part) {
    return addPart(0, part);
  }

  /** The index of the first part equal to part, -1 if there is none. */
  public int findFirstPart(String part) {
    return parts.indexOf(part);
  }

  /** The index of the first part equal to part at or after index from, -1 if there is none. */
  public int findFirstPart(int from, String part) {
    for (int i = Math.max(from, 0); i < parts.size(); i++) {
      if (parts.get(i).equals(part)) {
        return i;
      }
    }
    return -1;
  }

  /** The indexes of all parts equal to part. */
  public List<Integer> findPart(String part) {
    final List<Integer> res = new ArrayList<Integer>();
    for (int i = 0; i < parts.size(); i++) {
      if (parts.get(i).equals(part)) {
        res.add(i);
      }
    }
    return res;
  }

  /**
   * The path with each part URL-decoded (UTF-8), as the parts of a request URI are given encoded;
   * a part that is not validly encoded stays as it is.
   */
  public Path restrictedPath() {
    final List<String> l = new ArrayList<String>();
    for (final String p : parts) {
      try {
        // "+" is escaped first so it stays a plus and is not decoded as a space: "a+b%20c" gives
        // "a+b c".
        l.add(URLDecoder.decode(p.replace("+", "%2B"), "UTF-8"));
      } catch (final UnsupportedEncodingException | IllegalArgumentException e) {
        l.add(p);
      }
    }
    return new Path(scheme, l, absolute);
  }

  public String last() {
    return lastPart();
  }

  public Path asAbsolute() {
    return absolute ? this : new Path(scheme, new ArrayList<String>(parts), true);
  }

  /** The path with a leading slash: the absolute form. */
  public Path withPrefixSlash() {
    return asAbsolute();
  }

  public Path asRelative() {
    return absolute ? new Path(scheme, new ArrayList<String>(parts), false) : this;
  }

  /** True when the first parts of this path are the parts of prefix. */
  public boolean startsWith(Path prefix) {
    // Only parts are compared, not scheme or absoluteness: "/a/b" starts with "a".
    if (prefix.parts.size() > parts.size()) {
      return false;
    }
    return parts.subList(0, prefix.parts.size()).equals(prefix.parts);
  }

  public boolean startsWith(String prefix) {
    return startsWith(new Path(prefix));
  }

  /** True when the last parts of this path are the parts of suffix. */
  public boolean endsWith(Path suffix) {
    if (suffix.parts.size() > parts.size()) {
      return false;
    }
    return parts.subList(parts.size() - suffix.parts.size(), parts.size()).equals(suffix.parts);
  }

  public boolean endsWith(String suffix) {
    return endsWith(new Path(suffix));
  }

  public boolean contains(String part) {
    return parts.contains(part);
  }

  /** This path resolved against base: itself when absolute, else base followed by it. */
  public Path resolve(Path base) {
    // The result keeps the base's scheme and absoluteness.
    return absolute ? this : base.concat(this);
  }

  /**
   * True when this path matches the pattern: part by part, where "?" or "*" matches any one part and
   * "**", or a "*" that ends the pattern (as the REST dispatch rules write it), any number of parts.
   */
  public boolean match(Path pattern) {
    // Only parts are matched; scheme and absoluteness of either path do not count.
    return match(pattern.parts, 0, 0);
  }

  private boolean match(List<String> pattern, int pi, int i) {
    if (pi == pattern.size()) {
      // A used-up pattern matches only a used-up path.
      return i == parts.size();
    }
    final String p = pattern.get(pi);
    if ("**".equals(p) || ("*".equals(p) && pi == pattern.size() - 1)) {
      for (int k = i; k <= parts.size(); k++) {
        if (match(pattern, pi + 1, k)) {
          return true;
        }
      }
      return false;
    }
    // Any other pattern part needs a path part to match.
    if (i == parts.size()) {
      return false;
    }
    // A "*" inside the pattern matches one part, like "?"; other parts match whole, so "a*" is not
    // a wildcard.
    return ("*".equals(p) || "?".equals(p) || p.equals(parts.get(i))) && match(pattern, pi + 1, i + 1);
  }

  public static boolean match(Path path, Path pattern) {
    return path.match(pattern);
  }

  public String asString() {
    final StringBuilder sb = new StringBuilder();
    if (absolute) {
      sb.append('/');
    }
    for (int i = 0; i < parts.size(); i++) {
      if (i > 0) {
        sb.append('/');
      }
      sb.append(parts.get(i));
    }
    return sb.toString();
  }

  public static String asString(Path path) {
    return path == null ? null : path.asString();
  }

  /** The string form with the scheme in front ("file:///a/b"); without a scheme, as asString. */
  public String asUri() {
    if (scheme.isEmpty()) {
      return asString();
    }
    return scheme + "://" + asString();
  }

  public File asFile() {
    // A relative path gives a File relative to the working directory; the scheme is dropped.
    return new File(asString());
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof Path)) {
      return false;
    }
    final Path other = (Path) o;
    return absolute == other.absolute
        && parts.equals(other.parts)
        && scheme.equals(other.scheme);
  }

  @Override
  public int hashCode() {
    // Built from the same three fields as equals, so equal paths hash alike.
    return parts.hashCode() * 31 + (absolute ? 1 : 0) + scheme.hashCode();
  }

  @Override
  public int compareTo(Path o) {
    // Orders by URI string, not part by part: "/a-b" sorts before "/a/b" since '-' is below '/'.
    return asUri().compareTo(o.asUri());
  }

  @Override
  public String toString() {
    return asUri();
  }
}
