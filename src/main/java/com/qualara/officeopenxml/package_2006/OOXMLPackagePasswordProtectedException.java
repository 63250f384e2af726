package com.qualara.officeopenxml.package_2006;

import java.io.IOException;

/**
 * This class is used to indicate that an office open XML package
 * is encrypted with a password and cannot be read.
 *
 */
public class OOXMLPackagePasswordProtectedException extends IOException {

  private static final long serialVersionUID = 1L;

  /**
   * Creates a new OOXMLPackagePasswordProtectedException
   * object
   *
   */
  public OOXMLPackagePasswordProtectedException() {
  }

  /**
   * Creates a new OOXMLPackagePasswordProtectedException
   * object
   *
   * @param msg exception message
   */
  public OOXMLPackagePasswordProtectedException(String msg) {
    // Being an IOException, it reaches any handler for I/O errors. A catch for it must come before
    // one for IOException.
    super(msg);
  }
}
