package com.qualara.utilities.classloading.exception;

/** A failure to find or load classes or resources. */
public class LoadingException extends RuntimeException {

  private static final long serialVersionUID = 1L;

  /**
   * The message becomes the cause's toString().
   */
  public LoadingException(Throwable cause) {
    super(cause);
  }

  public LoadingException(String message) {
    super(message);
  }

  public LoadingException(String message, Throwable cause) {
    super(message, cause);
  }
}
