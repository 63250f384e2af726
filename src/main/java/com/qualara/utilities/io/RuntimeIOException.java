/*
 * An unchecked exception that wraps an IOException or another cause, or carries only a message, so
 * I/O failures can pass through methods that declare no checked exceptions.
 */
package com.qualara.utilities.io;

import java.io.IOException;

/** An IOException carried through code that cannot throw checked exceptions. */
public class RuntimeIOException extends RuntimeException {

  private static final long serialVersionUID = 1L;

  public RuntimeIOException(IOException cause) {
    super(cause);
  }

  public RuntimeIOException(String message, Throwable cause) {
    super(message, cause);
  }

  public RuntimeIOException(Throwable cause) {
    super(cause);
  }

  public RuntimeIOException(String message) {
    super(message);
  }
}
