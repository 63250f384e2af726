package com.qualara.officeopenxml.package_2006;

import java.io.File;
import java.io.IOException;

/**
 * <p>Reads the entries of an XLSX (SpreadsheetML) package.
 * </p>
 *
 */
public class XLSXOOXMLPackageReader extends AbstractOOXMLPackageReader {

  /**
   * Opens the given XLSX package.
   *
   * @param packageFile the package to read
   * @throws IOException error on reading the package file
   */
  public XLSXOOXMLPackageReader(File packageFile) throws IOException {
    // The package is read here, so an IOException means no reader is built.
    open(packageFile);
  }
}
