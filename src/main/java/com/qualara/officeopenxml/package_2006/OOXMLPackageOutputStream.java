package com.qualara.officeopenxml.package_2006;

import java.io.OutputStream;
import java.util.zip.ZipOutputStream;

/**
 * The zip stream an office open XML package is written to.
 */
public class OOXMLPackageOutputStream extends ZipOutputStream {

  /**
   * Creates a new OOXMLPackageOutputStream writing to the given stream.
   *
   * @param out the stream the package is written to
   */
  public OOXMLPackageOutputStream(OutputStream out) {
    // Entries use the ZipOutputStream default, deflated, unless an entry says otherwise.
    super(out);
  }
}
