/*
 * Static front for the log4j logger named "CustomerLog". Each level (debug, info, warn, error)
 * takes either a ready LocMsg or a LocMsgId, with parameters or a throwable, and these all funnel
 * into one private write. That method checks the level, then logs the message code and its text
 * for the JVM default locale. The exception is error(String, String), which logs an already
 * resolved code and text.
 */
package com.qualara.utilities.logging;

import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.i18n.LocMsgId;

import java.util.Locale;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * The log meant for the server's users (the "CustomerLog" logger): each entry is a localized
 * message, written with its code in the default locale.
 */
public class CustomerLog {

  /**
   * The logger is looked up by name, not by class, so log4j configuration can address this log as
   * "CustomerLog" apart from class-based loggers.
   */
  private static final Logger log = Logger.getLogger("CustomerLog");

  private CustomerLog() {
  }

  private static void write(Level level, LocMsg msg, Throwable t) {
    // The level check comes first, so the localized text is built only when the entry will be
    // written.
    if (log.isEnabledFor(level)) {
      // Example: a message with code X and text T logs as "X T". When t is null, no stack trace is
      // attached.
      log.log(level, msg.getCode() + " " + msg.getLocalizedMessage(Locale.getDefault()), t);
    }
  }

  public static void debug(LocMsg msg) {
    write(Level.DEBUG, msg, null);
  }

  public static void debug(LocMsg msg, Throwable t) {
    write(Level.DEBUG, msg, t);
  }

  /**
   * A call whose only extra argument is a Throwable picks the (LocMsgId, Throwable) overload
   * instead, because Java prefers a non-varargs match; the throwable is attached rather than used
   * as a message parameter.
   */
  public static void debug(LocMsgId id, Object... params) {
    write(Level.DEBUG, new LocMsg(id, params), null);
  }

  public static void debug(LocMsgId id, Throwable t) {
    write(Level.DEBUG, new LocMsg(id), t);
  }

  public static void info(LocMsg msg) {
    write(Level.INFO, msg, null);
  }

  public static void info(LocMsg msg, Throwable t) {
    write(Level.INFO, msg, t);
  }

  public static void info(LocMsgId id, Object... params) {
    write(Level.INFO, new LocMsg(id, params), null);
  }

  public static void info(LocMsgId id, Throwable t) {
    write(Level.INFO, new LocMsg(id), t);
  }

  public static void warn(LocMsg msg) {
    write(Level.WARN, msg, null);
  }

  public static void warn(LocMsg msg, Throwable t) {
    write(Level.WARN, msg, t);
  }

  public static void warn(LocMsgId id, Object... params) {
    write(Level.WARN, new LocMsg(id, params), null);
  }

  public static void warn(LocMsgId id, Throwable t) {
    write(Level.WARN, new LocMsg(id), t);
  }

  public static void error(LocMsg msg) {
    write(Level.ERROR, msg, null);
  }

  public static void error(LocMsg msg, Throwable t) {
    write(Level.ERROR, msg, t);
  }

  public static void error(LocMsgId id, Object... params) {
    write(Level.ERROR, new LocMsg(id, params), null);
  }

  /** An entry of a code and a text that are already resolved. */
  public static void error(String code, String message) {
    if (log.isEnabledFor(Level.ERROR)) {
      log.error(code + " " + message);
    }
  }

  public static void error(LocMsgId id, Throwable t) {
    write(Level.ERROR, new LocMsg(id), t);
  }
}
