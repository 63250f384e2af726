package com.qualara.officeopenxml.excel2007;

import com.qualara.officeopenxml.StrictOOXMLException;
import com.qualara.officeopenxml.package_2006.OOXMLPackageContentsException;
import com.qualara.officeopenxml.package_2006.OOXMLPackageFileInUseException;
import com.qualara.officeopenxml.package_2006.OOXMLPackagePasswordProtectedException;
import com.qualara.util.TemporaryObjects;
import com.qualara.util.UUID;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.zip.ZipException;

/**
 * Reads an Excel 2007 (xlsx) package, first checking whether the file is password protected.
 */
public class SPSSExcel2007Reader extends SPSSXLSXPackageReader {

	private final String fXlsxFilename;
	private String fTempExtractDir;
	/**
	 * Appended to a caller-supplied temp base so each reader gets its own extract directory.
	 */
	private final String fUniqueIdentifier = UUID.createUUID();

	// Password stuff
	/**
	 * flag to specify whether the xlsx file is password protected.
	 */
	protected boolean fIsPasswordProtected;

	/**
	 * has the password protection been checked
	 */
	protected boolean fPasswordProtectionChecked;

	/**
	 *
	 * constructor using the name of the xlsx file.
	 *
	 *
	 * @param inWordDocFilename
	 * @throws ZipException
	 * @throws OOXMLPackageContentsException
	 * @throws OOXMLPackageFileInUseException
	 * @throws StrictOOXMLException
	 * @throws OOXMLPackagePasswordProtectedException
	 * @throws IOException
	 */
	public SPSSExcel2007Reader(String inWordDocFilename) throws ZipException, OOXMLPackageContentsException,
			IOException, OOXMLPackagePasswordProtectedException, StrictOOXMLException, OOXMLPackageFileInUseException {
		this(inWordDocFilename, false);
	}

	/***
	 * A constructor that throws if the document is password protected and inThrowIfProtectionTest is set.
	 * 
	 * @param inWordDocFilename
	 * @param inThrowIfProtectionTest
	 * @throws ZipException
	 * @throws OOXMLPackageContentsException
	 * @throws IOException
	 * @throws OOXMLPackagePasswordProtectedException
	 * @throws StrictOOXMLException
	 * @throws OOXMLPackageFileInUseException
	 */
	public SPSSExcel2007Reader(String inWordDocFilename, boolean inThrowIfProtectionTest) throws ZipException,
			OOXMLPackageContentsException, IOException, OOXMLPackagePasswordProtectedException, StrictOOXMLException,
			OOXMLPackageFileInUseException {
		this(inWordDocFilename, null, inThrowIfProtectionTest);
	}

	/**
	 *
	 * constructor using the name of the xlsx file.
	 *
	 * @param inWordDocFilename
	 *            name of the xlsx file
	 * @param inTempDirBase
	 *            base path for the temporary extract directory, or null to
	 *            use the default temporary directory
	 *
	 * @throws OOXMLPackagePasswordProtectedException
	 * @throws OOXMLPackageContentsException
	 * @throws ZipException
	 * @throws IOException
	 * @throws StrictOOXMLException
	 * @throws OOXMLPackageFileInUseException
	 */
	public SPSSExcel2007Reader(String inWordDocFilename, String inTempDirBase, boolean inThrowIfProtectionTest)
			throws OOXMLPackagePasswordProtectedException, ZipException, OOXMLPackageContentsException, IOException,
			StrictOOXMLException, OOXMLPackageFileInUseException {
		super();

		fXlsxFilename = inWordDocFilename;
		fIsPasswordProtected = false;
		fPasswordProtectionChecked = false;

		// With no base given, the shared temporary directory is used as it is, without the unique
		// suffix.
		if (inTempDirBase == null) {
			fTempExtractDir = TemporaryObjects.getInstance()
					.getTemporaryDirectory();
		} else {
			fTempExtractDir = inTempDirBase + fUniqueIdentifier;
		}

		// check filename
		if (fXlsxFilename == null)
			throw new NullPointerException();

		// Does the file exist ?
		if (!new File(fXlsxFilename).exists())
			throw new FileNotFoundException(fXlsxFilename);

		// Check if the file is password protected - throw an exception if so
		// and the caller has
		// asked for it.
		try {
			// The exception is swallowed unless the caller asked for it, so a protected file still
			// goes on to open().
			isXLSXFilePasswordProtected();
		} catch (OOXMLPackagePasswordProtectedException e) {
			if (inThrowIfProtectionTest)
				throw e;
		}

		open(new File(fXlsxFilename));
	}

	/**
	 * determines if the excel file has been password protected by looking at
	 * the contents of the file and if the password protected string is found a
	 * OOXMLPackagePasswordProtectedException is thrown.
	 *
	 * @throws OOXMLPackagePasswordProtectedException
	 * @throws IOException
	 */
	private boolean isXLSXFilePasswordProtected() throws OOXMLPackagePasswordProtectedException, IOException {
		// The scan runs once; later calls reuse the cached result and throw again if the file is
		// protected.
		if (!fPasswordProtectionChecked) {
			fPasswordProtectionChecked = true;

			FileInputStream okFis = new FileInputStream(fXlsxFilename);

			// A password protected OOXML file is stored as a Compound Document File (CDF),
			// so look for the root directory entry and an "EncryptedPackage" stream name.
			byte[] buffer = new byte[1315];
			int LONGVALS_OFFSET = 1024;
			int LONGVALS_LENGTH = 20;
			int FULLNAME_OFFSET = 1044;
			int FULLNAME_LENGTH = 268;

			// read a chunk of bytes from start of file so that the longval and
			// the filename can be validated.
			int numBytesRead = okFis.read(buffer, 0, FULLNAME_OFFSET + FULLNAME_LENGTH);
			// Needs at least 1312 bytes, i.e. 1044 + 268; smaller files are treated as
			// unprotected.
			if (numBytesRead == FULLNAME_OFFSET + FULLNAME_LENGTH) { // interesting part read
				// name of the root directory entry
				String flags = new String(buffer, LONGVALS_OFFSET, LONGVALS_LENGTH, "UTF-16LE");
				if (flags.equals("Root Entry")) {
					// unicode
					String filename_text = new String(buffer, FULLNAME_OFFSET, FULLNAME_LENGTH, "UTF-16LE");

					if (filename_text.contains("EncryptedPackage")) {
						fIsPasswordProtected = true;
					}
				}
			}
			// Not reached if read or decoding throws, so the stream is then left open.
			okFis.close();

		}

		if (fIsPasswordProtected)
			throw new OOXMLPackagePasswordProtectedException("'" + fXlsxFilename + "' is password protected.");

		return fIsPasswordProtected;
	}

	@Override
	public void close() throws IOException {
		super.close();
	}

	/**
	 *
	 * get the name of the temporary extract directory
	 *
	 * @return name of the temporary extract directory
	 */
	public String getTempExtractDir() {
		return fTempExtractDir;
	}

	/**
	 * the temporary directory where the compound file parts were extracted
	 *
	 * @param inTempExtractDir
	 */
	public void setTempExtractDir(String inTempExtractDir) {
		fTempExtractDir = inTempExtractDir;
	}

	public String[] getAvailableWorksheetNames() {
		return this.getWorksheetNames();
	}

}
