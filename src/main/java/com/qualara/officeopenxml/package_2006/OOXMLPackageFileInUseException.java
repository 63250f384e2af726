package com.qualara.officeopenxml.package_2006;

import java.io.IOException;

/**
 * This class is used to indicate that an office open XML package
 * file is held by another application and cannot be written.
 *
 */
public class OOXMLPackageFileInUseException extends IOException {

  private static final long serialVersionUID = 1L;

  /**
   * Creates a new OOXMLPackageFileInUseException
   * object
   *
   */
  public OOXMLPackageFileInUseException() {
  }

  /**
   * Creates a new OOXMLPackageFileInUseException
   * object
   *
   * @param msg exception message
   */
  public OOXMLPackageFileInUseException(String msg) {
    // Being an IOException, it reaches any handler for I/O errors. A catch for it must come before
    // one for IOException.
    super(msg);
  }
}
