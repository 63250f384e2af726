package com.qualara.xml;

/** A failure to read xml; unchecked, as NativeComponentFrameworkWrapper calls XmlElem.fromReader without handling it. */
public class XmlException extends RuntimeException {

  private static final long serialVersionUID = 1L;

  public XmlException(Throwable cause) {
    super(cause);
  }

  public XmlException(String message) {
    super(message);
  }
}
