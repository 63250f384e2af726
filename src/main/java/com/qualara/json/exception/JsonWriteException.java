/*
 * Unchecked exception for a failure to write JSON, made with no detail, with a cause, or with a
 * message.
 */
package com.qualara.json.exception;

/** A failure to write json. */
public class JsonWriteException extends RuntimeException {

  private static final long serialVersionUID = 1L;

  public JsonWriteException() {
    super();
  }

  public JsonWriteException(Throwable cause) {
    super(cause);
  }

  public JsonWriteException(String message) {
    super(message);
  }
}
