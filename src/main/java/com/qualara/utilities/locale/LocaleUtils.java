package com.qualara.utilities.locale;

import java.util.Locale;

/** Locale helpers. */
public class LocaleUtils {

  private LocaleUtils() {
  }

  /**
   * The locale named by s, as "en", "en_US", "en-US" or "en_US_variant"; the default locale for
   * null or "".
   */
  public static Locale valueOf(String s) {
    if (s == null || s.trim().isEmpty()) {
      return Locale.getDefault();
    }
    // Limit 3 keeps the rest in the variant: "en_US_POSIX_x" gives variant "POSIX_x"; "en-US" is
    // read as "en_US".
    final String[] p = s.trim().replace('-', '_').split("_", 3);
    if (p.length == 1) {
      return new Locale(p[0]);
    } else if (p.length == 2) {
      return new Locale(p[0], p[1]);
    }
    return new Locale(p[0], p[1], p[2]);
  }
}
