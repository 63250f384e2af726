/*
 * Keeps a LocMsg beside the usual message and cause. The constructors that take a message id first
 * wrap the id and its arguments in a new LocMsg.
 */
package com.qualara.utilities.i18n;

import java.util.Locale;

/**
 * An exception that carries a localized message; its message text is the message in the default
 * locale unless a text is given.
 */
public class LocException extends RuntimeException {

  private static final long serialVersionUID = 1L;

  private final LocMsg locMsg;

  public LocException(LocMsg locMsg) {
    super();
    this.locMsg = locMsg;
  }

  public LocException(LocMsg locMsg, Throwable cause) {
    super(cause);
    this.locMsg = locMsg;
  }

  public LocException(LocMsg locMsg, String message) {
    super(message);
    this.locMsg = locMsg;
  }

  public LocException(LocMsg locMsg, String message, Throwable cause) {
    super(message, cause);
    this.locMsg = locMsg;
  }

  public LocException(LocMsgId locMsgId, Object... params) {
    this(new LocMsg(locMsgId, params));
  }

  public LocException(LocMsgId locMsgId, Throwable cause, Object... params) {
    this(new LocMsg(locMsgId, params), cause);
  }

  public LocException(LocMsgId locMsgId, String message, Throwable cause, Object... params) {
    this(new LocMsg(locMsgId, params), message, cause);
  }

  public LocMsg getLocMsg() {
    return locMsg;
  }

  /**
   * The id of the message this exception carries.
   */
  protected LocMsgId getErrorCode() {
    // Gives the wrapped id when there is one, otherwise the LocMsg itself, which is also a
    // LocMsgId. Gives null when there is no LocMsg.
    return (locMsg != null && locMsg.getLocMsgId() != null) ? locMsg.getLocMsgId() : locMsg;
  }

  public String getLocalizedMessage(Locale locale) {
    // Without a LocMsg this is the plain message text, whatever the locale.
    return locMsg != null ? locMsg.getLocalizedMessage(locale) : super.getMessage();
  }

  @Override
  public String getMessage() {
    final String message = super.getMessage();
    // Throwable(cause) sets the message to cause.toString(), so for new LocException(msg, ioEx)
    // that text is set aside and the default-locale text of msg is given instead. An explicit text
    // different from the cause's toString wins.
    if (message != null && (getCause() == null || !message.equals(getCause().toString()))) {
      return message;
    }
    return locMsg != null ? locMsg.getLocalizedMessage(Locale.getDefault()) : message;
  }

  @Override
  public String getLocalizedMessage() {
    // Routing through getMessage makes both methods give the same text.
    return getMessage();
  }
}
