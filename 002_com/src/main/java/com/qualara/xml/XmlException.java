package com.qualara.xml;

/** A failure to read xml. */
public class XmlException extends Exception {

  private static final long serialVersionUID = 1L;

  public XmlException(Throwable cause) {
    super(cause);
  }

  public XmlException(String message) {
    super(message);
  }
}
