package com.qualara.search.ui.model;

import com.qualara.repository.Copyright;
import com.qualara.search.ui.RepositoryFileRow;
import com.qualara.search.ui.RepositoryVersionRow;

/**
 * A class that represents a Repository version row in the Search ui results table.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of IBM\r\n\r\nIBM SPSS Products: Collaboration and Deployment Services\r\n\r\n© Copyright IBM Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with IBM Corp.\r\n\r\n")
public class RepositoryResult {
	private RepositoryFileRow fileRow;
	private RepositoryVersionRow versionRow;
	/**
	 * The array is indexed by the ResultsTableModel column constants and is kept as given, not
	 * copied.
	 */
	private Comparable[] columnValues;
	
	/**
	 * Construct a Repository Row with the given row and column values.
	 * 
	 * @param fileRow the Repository file row
	 * @param versionRow the Repository version row
	 * @param columnValues the column values to show in the results table.
	 */
	RepositoryResult(RepositoryFileRow fileRow, RepositoryVersionRow versionRow, Comparable[] columnValues) {
		this.fileRow = fileRow;
		this.versionRow = versionRow;
		this.columnValues = columnValues;
	}
	
	/**
	 * Get the values for each of the columns for this row in the results table
	 * 
	 * @return the column Values
	 */
	Comparable[] getColumnValues()
	{
		return columnValues;
	}
	
	/**
	 * Get the file row for this result
	 * 
	 * @return the file row
	 */
	public RepositoryFileRow getFileRow() {
		return fileRow;
	}
	
	/**
	 * Get the version row for this result
	 * 
	 * @return the version row
	 */
	public RepositoryVersionRow getVersionRow() {
		return versionRow;
	}
	
	/**
	 * Returns a <code>String</code> that represents the value of this
	 * object.
	 * @return a string representation of the receiver
	 */
	@Override
	public String toString() {
		// Uses folder, name and version columns, e.g. "/Projects/report.str:3", so the array needs
		// at least six entries and none of them null.
		return new StringBuilder(getColumnValues()[1].toString())
                             .append("/").append(getColumnValues()[0].toString())
                             .append(":").append(getColumnValues()[5].toString())
                             .toString();
	}
}
