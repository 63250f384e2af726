package com.qualara.officeopenxml.package_2006;

import com.qualara.util.TemporaryObjects;
import com.qualara.util.UUID;
import com.qualara.util.XMLEncoding;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.openxmlformats.schemas._package._2006.content_types.Types;

public abstract class AbstractOOXMLPackageReader {
	
	protected OOXMLPackageFile fPackageFile = null;
	private Types			fPackageTypes = null;
	private String			fTempExtractDir;
	private final String	fUniqueIdentifier = UUID.createUUID();
	private boolean			fPasswordProtectionChecked = false;
	private boolean			fIsPasswordProtected;
	private String			fPackageFilename;	// Required for exception report if fPackageFile is null.
	
	protected void open(File packageFile) throws OOXMLPackageContentsException, ZipException, IOException {
		open(packageFile, null, false);
	}
	
	/*
	 * @param	tempExtractDirectory	Specifies the prefix for where to place the temporary extract directory
	 */
	protected void open(File packageFile, String tempExtractDirectory) throws OOXMLPackageContentsException, ZipException, IOException {
		open(packageFile, tempExtractDirectory, false);
	}
	
	/*
	 * @param	tempExtractDirectory	Specifies the prefix for where to place the temporary extract directory
	 */
	protected void open(File packageFile, String tempExtractDirectory, boolean throwIfProtected) throws OOXMLPackageContentsException, ZipException, IOException {
		
		// Resets the cached protection result, so reopening with another file checks that file
		// again.
		fIsPasswordProtected = false;
		fPasswordProtectionChecked = false;
		
		if (tempExtractDirectory == null) {
			// With no prefix given, a shared temporary directory is used. With a prefix, this
			// reader's UUID is appended so that readers do not share an extract directory.
			fTempExtractDir = TemporaryObjects.getInstance().getTemporaryDirectory();
		} else {
			fTempExtractDir = tempExtractDirectory + fUniqueIdentifier;
		}
		
		if ((packageFile == null) || (packageFile.getName() == null)) {
			throw new NullPointerException();
		}
		else if (!packageFile.exists()) {
			throw new FileNotFoundException(packageFile.getName());
		}
		else {
			// Kept so the protection check and its message can name the file before fPackageFile
			// exists.
			fPackageFilename = packageFile.getAbsolutePath();	// Required for exception report if fPackageFile is null.
			
			try {
				// Runs before the package is opened as a zip, because an encrypted package is not
				// a zip file. When throwIfProtected is false, open returns silently, leaving
				// fPackageFile and the content types null.
				isOOXMLPackageFilePasswordProtected();
			}
			catch (OOXMLPackagePasswordProtectedException oppe) {
				if (throwIfProtected) {
					throw oppe;
				}
				else {
					return;
				}
			}
			
			fPackageFile = new OOXMLPackageFile(packageFile);
			
			fPackageFile.checkForValidPackageFile();
			
			// !!!!!!!!
			// !! ATTEMPT TO OPEN THE '[Content_Types].xml' within the package file
			// !!!!!!!!
			
			ZipEntry contentTypesEntry = fPackageFile.getEntry("[Content_Types].xml");
			if (contentTypesEntry != null) {
				InputStreamReader isrContentTypes = null;
				try {
					isrContentTypes = new InputStreamReader(fPackageFile.getInputStream(contentTypesEntry));
					// A missing or unreadable content-types part leaves getPackageTypes returning
					// null rather than failing open.
					fPackageTypes = (Types) Types.unmarshal(isrContentTypes);
				}
				catch (IOException ioe) {
					ioe.printStackTrace();
				}
				catch (MarshalException me) {
					me.printStackTrace();
				}
				catch(ValidationException ve) {
					ve.printStackTrace();
				}
				finally {
					isrContentTypes = null;
				}
			}	
		}
	}
	
	/* 
	 * Determines whether the file is an OLE compound document whose root entry holds an
	 * "EncryptedPackage" stream, which is how encrypted OOXML packages are stored.
	 */
	protected boolean isOOXMLPackageFilePasswordProtected() throws OOXMLPackagePasswordProtectedException, IOException {
		
		if (!fPasswordProtectionChecked) {
			fPasswordProtectionChecked = true;
			FileInputStream fis = new FileInputStream(fPackageFilename);
			
			// Search for specific string data to determine if file is encrypted.
			//
			byte[] dataString = new byte[1315];
			
			// Needs the whole 1312 bytes: 1024 bytes of header and sector, then two 128-byte
			// directory entries. Shorter files are treated as not protected.
			if (fis.read(dataString, 0, 1312) == 1312) {
				String dataStringString = null;

				// 20 bytes of UTF-16LE text are 10 characters, the length of "Root Entry".
				dataStringString = new String(dataString, 1024, 20, "UTF-16LE");
				if (dataStringString.equals("Root Entry")) {
					// 32 bytes hold the 16 characters of "EncryptedPackage". The two later entries
					// at 1152 and 1280 are both checked, because its position among the entries
					// varies.
					dataStringString = new String(dataString, 1280, 32, "UTF-16LE");	// 1280 = 1024 + 256
					if (dataStringString.equals("EncryptedPackage")) {
						fIsPasswordProtected = true;
					}
					else {
						dataStringString = new String(dataString, 1152, 32, "UTF-16LE"); // 1152 = 1024 + 128
						if (dataStringString.equals("EncryptedPackage")) {
							fIsPasswordProtected = true;
						}
					}
				}
			}
			fis.close();
		}
		
		if (fIsPasswordProtected) {
			throw new OOXMLPackagePasswordProtectedException("'" + fPackageFilename + "' is password protected.");
		}
		
		return fIsPasswordProtected;
	}
	
	/**
	 * A convenience method used to first determine the encoding of a particular OOXML Package File. The encoding
	 * is then used to unmarshal the file.
	 */
	public Object unmarshalOOXMLObject(Class<?> clazz, String entryFilePath) {
		return unmarshalOOXMLObject(clazz, entryFilePath, true);
	}
	
	/**
	 * A convenience method used to first determine the encoding of a particular OOXML Package File. The encoding
	 * is then used to unmarshal the file.
	 */
	public Object unmarshalOOXMLObject(Class<?> clazz, String entryFilePath, boolean isValidating) {
			
		Object returnObj = null;
		
		// Unmarshal the OOXML Package object using the Package File reference
		//
		ZipEntry zipEntry = fPackageFile.getEntry(entryFilePath);
		
		if (zipEntry != null) {
			InputStreamReader isr = null;
			try {

				// Read the encoding from the XML declaration on the first line.
				String xmlEncoding = null;
				
				isr = new InputStreamReader(fPackageFile.getInputStream(zipEntry));
				BufferedReader br = new BufferedReader(isr);
				// Assumes the XML declaration is on the first line of the entry.
				xmlEncoding = XMLEncoding.getEncodingFromXMLString(br.readLine());
				br.close();
				isr.close();
				isr = null;
					
				isr = new InputStreamReader(fPackageFile.getInputStream(zipEntry), xmlEncoding);
				
				Unmarshaller unmarshaller = new Unmarshaller(clazz);
				unmarshaller.setValidation(isValidating);
				returnObj = unmarshaller.unmarshal(isr);
				isr.close();
			}
			catch (IOException ioe) {
				ioe.printStackTrace();
			}
			catch (MarshalException me) {
				me.printStackTrace();
			}
			catch(ValidationException ve) {
				ve.printStackTrace();
			}
			finally {
				isr = null;
			}
		}
		return returnObj;
	}
	
	public Enumeration<? extends ZipEntry> getOOXMLPackageEntries() {
		return fPackageFile.entries();
	}
	
	public OOXMLPackageFile getPackageFile() {
		return fPackageFile;
	}
	
	public void close() throws IOException {
		if (fPackageFile != null) {
			fPackageFile.close();
			fPackageFile = null;
		}
		
		// Requests garbage collection after closing the zip, then only marks the extract directory
		// for deletion on exit. The directory is not removed now.
		System.gc();
		
		// Schedule the temporary extract directory for deletion on exit
		new File(getTempExtractDir()).deleteOnExit();
	}
	
	public String getTempExtractDir() {
		return fTempExtractDir;
	}

	public void setTempExtractDir(String tempExtractedDir) {
		this.fTempExtractDir = tempExtractedDir;
	}
	
	public Types getPackageTypes() {
		return fPackageTypes;
	}
}
