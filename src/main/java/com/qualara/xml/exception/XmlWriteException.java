/*
 * Unchecked failure while writing xml, carrying either the underlying cause or a message.
 */
package com.qualara.xml.exception;

/** A failure to write xml. */
public class XmlWriteException extends RuntimeException {

  private static final long serialVersionUID = 1L;

  public XmlWriteException(Throwable cause) {
    super(cause);
  }

  public XmlWriteException(String message) {
    super(message);
  }
}
