package com.qualara.officeopenxml.package_2006;

import java.io.IOException;

/**
 * This class is used to indicate validation or
 * other exception contents within an office open XML document.
 *
 */
public class OOXMLPackageContentsException extends IOException {

  /**
   * Fixed serial version, so serialized instances stay compatible while the fields do not change.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Creates a new OOXMLPackageContentsException
   * object
   *
   */
  public OOXMLPackageContentsException() {

  }
  
  /**
   * Creates a new OOXMLPackageContentsException
   * object
   *
   * @param msg exception message
   */
  public OOXMLPackageContentsException(String msg) {
    super(msg);
  }

}
