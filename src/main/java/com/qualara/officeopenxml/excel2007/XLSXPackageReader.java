/*
 * Opening an Excel 2007 package also loads its shared string table from fPackageFile, after
 * super.open, and then reads the worksheet information; the shared strings are exposed by count,
 * by offset, as a whole array and by their encoding.
 */
package com.qualara.officeopenxml.excel2007;

import com.qualara.officeopenxml.StrictOOXMLException;

import java.io.File;

import org.openxmlformats.schemas.spreadsheetml._2006.main.Si;

public abstract class XLSXPackageReader extends AbstractPackageReader //packaging class for Microsoft Excel 2007 files. 
{
  private SharedStringTable fSharedStrings;

  /** Creates a new instance of XLSXPackageReader */
  public XLSXPackageReader(File packageFile) throws java.util.zip.ZipException, java.io.IOException, StrictOOXMLException {
    open(packageFile);
  }

  protected XLSXPackageReader() {
  }

  protected void open(File packageFile) throws java.util.zip.ZipException, java.io.IOException, StrictOOXMLException {
    super.open(packageFile);
    fSharedStrings = new SharedStringTable(fPackageFile);
    getWorksheetsInformation();
  }

  /**
   * Returns 0 when no table has been loaded, as with the no-argument constructor before open runs;
   * the getters below call the table directly.
   */
  public long getSharedStringTableCount() {
    if (fSharedStrings != null) {
      return fSharedStrings.getSharedStringTableCount();
    }
    return 0;
  }

  public Si getSharedStringByOffset(int offsetIndex) throws ArrayIndexOutOfBoundsException {
    return fSharedStrings.getSharedStringByOffset(offsetIndex);
  }

  public Si[] getSharedStrings() {
    return fSharedStrings.getSharedStrings();
  }

  public String getSharedStringsEncoding() {
    return fSharedStrings.getSharedStringsEncoding();
  }
}
