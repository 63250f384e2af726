package com.qualara.search.ui;

import com.qualara.repository.Copyright;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang.Validate;

/**
 * Stores the overall results of a search
 */
@Copyright(value = "\r\n\r\nLicensed Materials - Property of Northwind Analytics\r\n" + 
				   "\r\n" + 
				   "Northwind Analytics Products: Collaboration and Deployment Services\r\n" + 
				   "\r\n" + 
				   "\u00a9 Copyright Northwind Analytics Inc. 2000, 2016\r\n" + 
				   "\r\n" + 
				   "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" + 
				   "Schedule Contract with Northwind Analytics Inc.\r\n" + 
				   "\r\n")
public class RepositoryResults {

	/**
	 * Collection of the files returned from the search
	 */
	private List<RepositoryFileRow> fileRows = new ArrayList<RepositoryFileRow>();

	/**
	 * @return the file rows from the search results
	 */
	public Iterable<RepositoryFileRow> rows() {
		// Read-only view in insertion order; rows are only added through addFileRow.
		return Collections.unmodifiableCollection(fileRows);
	}

	/**
	 * @param fileRow the file row to add
	 */
	public void addFileRow(RepositoryFileRow fileRow) {
		// Null rows are rejected with IllegalArgumentException, so iteration never yields null.
		Validate.notNull(fileRow);
		fileRows.add(fileRow);
	}
	
	/**
	 * @return the number of file rows
	 */
	public int size() {
		return fileRows.size();
	}
	
	/**
	 * @param index the file index
	 * @return the file row in the collection at the specified index
	 */
	public RepositoryFileRow getFileRow(int index) {
		// The index follows insertion order; an out-of-range index throws
		// IndexOutOfBoundsException.
		return fileRows.get(index);
	}
	
}
