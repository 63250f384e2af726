package com.qualara.officeopenxml.excel2007;

import com.qualara.officeopenxml.StrictOOXMLException;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipException;

import org.openxmlformats.schemas.spreadsheetml._2006.main.R;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Si;

/**
 * Package reader for Microsoft Excel 2007 files that hands the shared strings out as plain text:
 * entry i of getSharedStrings is the text of shared string i, its rich text runs joined.
 */
public abstract class SPSSXLSXPackageReader extends AbstractPackageReader
{
  /**
   * Null until open runs, and the count and string getters then report no shared strings.
   */
  private SharedStringTable fSharedStrings;

  protected SPSSXLSXPackageReader() {
  }

  /**
   * The shared strings are loaded before the worksheet information is read.
   */
  protected void open(File packageFile) throws ZipException, IOException, StrictOOXMLException {
    super.open(packageFile);
    // Needs the package already opened by super.open, so this must stay after that call.
    fSharedStrings = new SharedStringTable(fPackageFile);
    getWorksheetsInformation();
  }

  /**
   * Returns 0 when the package has no shared string part.
   */
  public long getSharedStringTableCount() {
    if (fSharedStrings != null && fSharedStrings.getSharedStringTable() != null) {
      return fSharedStrings.getSharedStringTableCount();
    }
    return 0;
  }

  /**
   * Returns null when the package has no shared string part.
   */
  public String[] getSharedStrings() {
    if (fSharedStrings == null || fSharedStrings.getSharedStringTable() == null) {
      return null;
    }
    Si[] items = fSharedStrings.getSharedStrings();
    String[] strings = new String[items.length];
    for (int i = 0; i < items.length; i++) {
      // Entry i stays at index i, the shared string index that cells refer to.
      strings[i] = getText(items[i]);
    }
    return strings;
  }

  public String getSharedStringsEncoding() {
    return fSharedStrings.getSharedStringsEncoding();
  }

  /**
   * The text of a shared string: its t element, or its runs' texts one after the other.
   */
  static String getText(Si si) {
    // A plain string has t, and a rich text string has only runs. A run without text adds nothing.
    if (si.getT() != null) {
      return si.getT();
    }
    StringBuilder sb = new StringBuilder();
    for (R run : si.getR()) {
      if (run.getT() != null) {
        sb.append(run.getT());
      }
    }
    return sb.toString();
  }
}
