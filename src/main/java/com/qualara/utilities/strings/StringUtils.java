package com.qualara.utilities.strings;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Random;
import java.util.UUID;

/** String helpers. */
public class StringUtils {

  private static final String ALPHANUM = "abcdefghijklmnopqrstuvwxyz0123456789";

  /**
   * Shared by all callers; Random's methods may be called from several threads.
   */
  private static final Random RANDOM = new SecureRandom();

  private StringUtils() {
  }

  /** True for null and "". */
  public static boolean isEmpty(String s) {
    return s == null || s.isEmpty();
  }

  public static String generateGUID() {
    return UUID.randomUUID().toString();
  }

  /** A random string of lower-case letters and digits. */
  public static String randomString(int length) {
    // Length 0 gives ""; a negative length throws from the StringBuilder constructor.
    final StringBuilder sb = new StringBuilder(length);
    for (int i = 0; i < length; i++) {
      // Each of the 36 characters is equally likely at every position.
      sb.append(ALPHANUM.charAt(RANDOM.nextInt(ALPHANUM.length())));
    }
    return sb.toString();
  }

  /** A random string of digits. */
  public static String randomNumber(int length) {
    final StringBuilder sb = new StringBuilder(length);
    for (int i = 0; i < length; i++) {
      // Leading zeros can occur, e.g. "0042", which is why the result is text.
      sb.append((char) ('0' + RANDOM.nextInt(10)));
    }
    return sb.toString();
  }

  /** The int value of s (trimmed), null when s is null or not a number. */
  public static Integer toInt(String s) {
    if (s == null) {
      return null;
    }
    try {
      // trim lets " 42 " parse; "4.2", "" and values beyond the int range give null.
      return Integer.valueOf(s.trim());
    } catch (final NumberFormatException e) {
      return null;
    }
  }

  public static int toInt(String s, int defaultValue) {
    final Integer v = toInt(s);
    // v is only unboxed when it is not null, so a missing or unparsable s gives defaultValue.
    return v != null ? v : defaultValue;
  }

  public static Long toLong(String s) {
    if (s == null) {
      return null;
    }
    try {
      return Long.valueOf(s.trim());
    } catch (final NumberFormatException e) {
      return null;
    }
  }

  public static long toLong(String s, long defaultValue) {
    final Long v = toLong(s);
    return v != null ? v : defaultValue;
  }

  public static Double toDouble(String s) {
    if (s == null) {
      return null;
    }
    try {
      // Double.valueOf also takes "NaN", "Infinity", exponents like "1e3" and a trailing d or f.
      return Double.valueOf(s.trim());
    } catch (final NumberFormatException e) {
      return null;
    }
  }

  public static double toDouble(String s, double defaultValue) {
    final Double v = toDouble(s);
    return v != null ? v : defaultValue;
  }

  public static Float toFloat(String s) {
    if (s == null) {
      return null;
    }
    try {
      return Float.valueOf(s.trim());
    } catch (final NumberFormatException e) {
      return null;
    }
  }

  /** TRUE for "true" in any case, FALSE for "false", null for anything else. */
  public static Boolean toBoolean(String s) {
    if (s == null) {
      return null;
    }
    final String t = s.trim();
    if ("true".equalsIgnoreCase(t)) {
      return Boolean.TRUE;
    }
    if ("false".equalsIgnoreCase(t)) {
      return Boolean.FALSE;
    }
    // Anything else, e.g. "yes" or "1", gives null rather than FALSE.
    return null;
  }

  /** Escapes backslash, quotes and the control characters \n, \r, \t with a backslash. */
  public static String escapeChars(String s) {
    if (s == null) {
      return null;
    }
    final StringBuilder sb = new StringBuilder(s.length());
    for (int i = 0; i < s.length(); i++) {
      sb.append(escapeChar(s.charAt(i)));
    }
    return sb.toString();
  }

  public static String escapeChar(char c) {
    switch (c) {
      case '\\':
        return "\\\\";
      case '"':
        return "\\\"";
      case '\'':
        // Single quotes are escaped too, so the result fits between either kind of quotes.
        return "\\'";
      case '\n':
        return "\\n";
      case '\r':
        return "\\r";
      case '\t':
        return "\\t";
      // Other control characters pass through unchanged.
      default:
        return String.valueOf(c);
    }
  }

  /** s in double quotes; a double quote inside is doubled. */
  public static String quote(String s) {
    // Quotes are doubled, not backslash-escaped: a"b becomes "a""b".
    return s == null ? null : "\"" + s.replace("\"", "\"\"") + "\"";
  }

  /** s in single quotes; a single quote inside is doubled. */
  public static String singleQuote(String s) {
    return s == null ? null : "'" + s.replace("'", "''") + "'";
  }

  /** s without the double or single quotes around it, if it has them. */
  public static String unquote(String s) {
    // The same quote must be at both ends; a lone quote character (length 1) is returned as it is.
    if (s != null
        && s.length() >= 2
        && ((s.startsWith("\"") && s.endsWith("\"")) || (s.startsWith("'") && s.endsWith("'")))) {
      return s.substring(1, s.length() - 1);
    }
    return s;
  }

  public static boolean containsCtrlChar(String s) {
    if (s != null) {
      for (int i = 0; i < s.length(); i++) {
        // isISOControl counts \n, \r and \t as control characters too.
        if (Character.isISOControl(s.charAt(i))) {
          return true;
        }
      }
    }
    return false;
  }

  public static String removeCtrlChars(String s) {
    if (s == null) {
      return null;
    }
    final StringBuilder sb = new StringBuilder(s.length());
    for (int i = 0; i < s.length(); i++) {
      if (!Character.isISOControl(s.charAt(i))) {
        sb.append(s.charAt(i));
      }
    }
    return sb.toString();
  }

  /** The elements' strings joined by separator. */
  public static String collectionToString(Collection<?> c, String separator) {
    if (c == null) {
      return null;
    }
    final StringBuilder sb = new StringBuilder();
    for (final Object o : c) {
      // This tests the builder, not the element's place: elements printing as "" add no separator,
      // so ["", "a"] gives "a".
      if (sb.length() > 0) {
        sb.append(separator);
      }
      sb.append(o);
    }
    return sb.toString();
  }

  /** The comma-separated items of s, trimmed; empty items are left out. */
  public static String[] toStringArray(String s) {
    if (s == null) {
      return null;
    }
    final List<String> res = new ArrayList<String>();
    // split drops trailing empty items and the check drops the rest, so " a,,b ," gives [a, b].
    for (final String item : s.split(",")) {
      if (!item.trim().isEmpty()) {
        res.add(item.trim());
      }
    }
    return res.toArray(new String[0]);
  }
}
