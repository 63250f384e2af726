package com.qualara.utilities.exception;

/** Exception helpers. */
public class ExceptionUtils {

  private ExceptionUtils() {
  }

  /** The innermost cause of t (t itself when it has no cause). */
  public static Throwable getRootCause(Throwable t) {
    if (t == null) {
      return null;
    }
    Throwable cur = t;
    // Also stops at a cause that names itself, so a self-cause cannot loop forever.
    while (cur.getCause() != null && cur.getCause() != cur) {
      cur = cur.getCause();
    }
    return cur;
  }

  /** The message of the root cause, or its class name when it has none. */
  public static String getRootMessage(Throwable t) {
    final Throwable root = getRootCause(t);
    if (root == null) {
      return null;
    }
    // Falls back to the class name, so a non-null t never gives a null text.
    return root.getLocalizedMessage() != null ? root.getLocalizedMessage() : root.getClass().getName();
  }
}
