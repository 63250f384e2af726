package com.qualara.util.text;

import java.text.MessageFormat;

/** Text helpers. */
public class StringUtil {

  private StringUtil() {
  }

  /** The pattern with {0}, {1}... replaced by the arguments (java.text.MessageFormat rules). */
  public static String format(String pattern, Object... args) {
    // A single quote escapes in MessageFormat; write '' for a literal quote.
    return MessageFormat.format(pattern, args);
  }
}
