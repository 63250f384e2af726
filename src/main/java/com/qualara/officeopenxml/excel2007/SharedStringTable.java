package com.qualara.officeopenxml.excel2007;

import com.qualara.officeopenxml.package_2006.OOXMLPackageFile;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.ZipEntry;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Si;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Sst;

/**
 * A class to manipulate the shared string table of a package file zip archive
 * ("/xl/sharedStrings.xml"). Use this class to read information from the
 * shared string table.
 *
 */

public class SharedStringTable extends AbstractStringTable {

	/**
	 * Stays null when the archive has no "xl/sharedStrings.xml" entry or when reading it fails,
	 * and every getter below then throws a NullPointerException.
	 */
	private Sst fSharedStringTable = null;

	public SharedStringTable(OOXMLPackageFile zf) {
		ZipEntry rls = zf.getEntry("xl/sharedStrings.xml");
		if (rls != null) {
			InputStream is;
			// IO and Castor parse failures are only printed, so a damaged part leaves the table
			// null instead of failing construction.
			try {
				is = zf.getInputStream(rls);
				// The reader decodes the part as UTF-8, not from the encoding declared in the
				// XML part.
				InputStreamReader isr = new InputStreamReader(is, "UTF-8");
				fSharedStringTable = (Sst)Sst.unmarshal(isr);
			} catch (IOException e) {
				e.printStackTrace();
			} catch (MarshalException e) {
				e.printStackTrace();
			} catch (ValidationException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Get the shared string table.
	 * @return
	 */
	public Sst getSharedStringTable() {
		return fSharedStringTable;
	}

	/**
	 * Get the number of shared strings from the shared string table.
	 * @return
	 */
	public long getSharedStringTableCount() {
		return fSharedStringTable.getCount();
	}

	/**
	 * Get the count of unique strings in the shared string table.
	 * @return
	 */
	public long getSharedStringTableUniqueCount() {
		return fSharedStringTable.getUniqueCount();
	}

	/**
	 * Get all strings from the shared string table as Castor objects
	 * (org.openxmlformats.schemas.spreadsheetml._2006.main.Si).
	 * @return
	 */
	public Si[] getSharedStrings() {
		return fSharedStringTable.getSi();
	}

	/**
	 * Get a String from the shared string table at the given offset
	 * (org.openxmlformats.schemas.spreadsheetml._2006.main.Si).
	 * @throws ArrayIndexOutOfBounds
	 * @param offset
	 * @return
	 */
	public Si getSharedStringByOffset(int offset) throws ArrayIndexOutOfBoundsException{
		// The offset is zero-based and must lie within the parsed si elements, otherwise the
		// indexed getter throws.
		return fSharedStringTable.getSi(offset);
	}
}
