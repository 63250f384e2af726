/*
 * Opens an xlsx workbook for reading after checking that the file exists and whether it is an
 * encrypted package. The shorter constructors pass defaults to the three-argument one. That
 * constructor picks a temporary extraction directory, validates the filename, runs the password
 * check, and then calls open from the superclass. The password check reads the file header once
 * and caches the result in two flags. A protected file either throws to the caller or, when the
 * caller did not ask for that, still goes on to be opened.
 */
package com.qualara.officeopenxml.excel2007;

import com.qualara.officeopenxml.StrictOOXMLException;
import com.qualara.officeopenxml.package_2006.OOXMLPackageContentsException;
import com.qualara.officeopenxml.package_2006.OOXMLPackagePasswordProtectedException;
import com.qualara.util.TemporaryObjects;
import com.qualara.util.UUID;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.zip.ZipException;

public class Excel2007Reader extends XLSXPackageReader {
  private final String fXlsxFilename;
  private String fTempExtractDir;
  /**
   * Made once per instance and added to a caller-supplied prefix, so each reader gets its own
   * extraction directory name.
   */
  private final String fUniqueIdentifier = UUID.createUUID();
  protected boolean fIsPasswordProtected;
  protected boolean fPasswordProtectionChecked;

  public Excel2007Reader(String xlsxFilename) throws ZipException, OOXMLPackageContentsException, IOException, OOXMLPackagePasswordProtectedException, StrictOOXMLException {
    this(xlsxFilename, false);
  }

  public Excel2007Reader(String xlsxFilename, boolean throwIfPasswordProtected) throws ZipException, OOXMLPackageContentsException, IOException, OOXMLPackagePasswordProtectedException, StrictOOXMLException {
    this(xlsxFilename, null, throwIfPasswordProtected);
  }

  public Excel2007Reader(String xlsxFilename, String tempExtractDirPrefix, boolean throwIfPasswordProtected) throws ZipException, OOXMLPackageContentsException, IOException, OOXMLPackagePasswordProtectedException, StrictOOXMLException {
    this.fXlsxFilename = xlsxFilename;
    this.fIsPasswordProtected = false;
    this.fPasswordProtectionChecked = false;
    // With no prefix, the directory comes from TemporaryObjects, and the unique identifier is not
    // used.
    if (tempExtractDirPrefix == null) {
      this.fTempExtractDir = TemporaryObjects.getInstance().getTemporaryDirectory();
    }
    else {
      this.fTempExtractDir = tempExtractDirPrefix + this.fUniqueIdentifier;
    }
    if (this.fXlsxFilename == null) {
      throw new NullPointerException();
    }
    else if (!(new File(this.fXlsxFilename).exists())) {
      throw new FileNotFoundException(this.fXlsxFilename);
    }

    // When throwIfPasswordProtected is false, the exception is dropped and open still runs;
    // fIsPasswordProtected stays true for later checks.
    try {
      isXLSXFilePasswordProtected();
    }
    catch (OOXMLPackagePasswordProtectedException e) {
      if (throwIfPasswordProtected) {
        throw e;
      }
    }

    this.open(new File(xlsxFilename));
  }

  /**
   * Test whether an Excel 2007 file is password protected.  This method never returns true;
   * it throws an OOXMLPackagePasswordProtectedException instead.
   * 
   * @return False if the file is not password protected.
   * 
   * @throws OOXMLPackagePasswordProtectedException Thrown if the xlsx file is password protected.
   * @throws IOException If a problem occurs reading the xlsx file.
   */
  private boolean isXLSXFilePasswordProtected() throws OOXMLPackagePasswordProtectedException, IOException {
    // The header is read only on the first call; later calls reuse the cached flag and still throw
    // if it is set.
    if (!this.fPasswordProtectionChecked) {
      this.fPasswordProtectionChecked = true;

      try (FileInputStream inputStream = new FileInputStream(this.fXlsxFilename)) {
        // A read shorter than 1312 bytes counts as not protected. The lengths match the names in
        // UTF-16LE: 10 characters take 20 bytes, and 16 characters take 32.
        byte[] buffer = new byte[1315];
        // An encrypted package is a compound document whose directory holds a 'Root Entry'
        // followed by an 'EncryptedPackage' entry.
        if ((inputStream.read(buffer, 0, 1312) == 1312) && (new String(buffer, 1024, 20, "UTF-16LE").equals("Root Entry"))
            && (new String(buffer, 1280, 32, "UTF-16LE").equals("EncryptedPackage"))) {
          this.fIsPasswordProtected = true;
        }
      }
    }

    if (this.fIsPasswordProtected) {
      throw new OOXMLPackagePasswordProtectedException("'" + this.fXlsxFilename + "' is password protected.");
    }

    // This can only return false, because a true flag throws above.
    return this.fIsPasswordProtected;
  }

  @Override
  public void close() throws IOException {
    super.close();
  }

  public String getTempExtractDir() {
    return this.fTempExtractDir;
  }

  /**
   * Only getTempExtractDir reads this field in this class.
   */
  public void setTempExtractDir(String dir) {
    this.fTempExtractDir = dir;
  }

  public String[] getAvailableWorksheetNames() {
    return this.getWorksheetNames();
  }

}
