package com.qualara.utilities.validation;

/** Argument checks. */
public class ValidationUtils {

  private ValidationUtils() {
  }

  /** @throws IllegalArgumentException with message when o is null */
  public static void notNull(Object o, String message) {
    if (o == null) {
      throw new IllegalArgumentException(message);
    }
  }

  public static boolean areAnyNull(Object... objects) {
    // A null array, as from a lone null argument, counts as null; an empty one gives false.
    if (objects == null) {
      return true;
    }
    for (final Object o : objects) {
      if (o == null) {
        return true;
      }
    }
    return false;
  }

  /** The value, or null when it is NaN or infinite. */
  public static Double checkDoubleValue(double d) {
    // Boxed, so that callers can tell a usable value from null.
    return Double.isNaN(d) || Double.isInfinite(d) ? null : d;
  }
}
