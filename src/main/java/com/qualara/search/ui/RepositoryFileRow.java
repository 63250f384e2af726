package com.qualara.search.ui;

import com.qualara.repository.Copyright;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang.Validate;

/**
 * Stores the results of a searched file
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
public class RepositoryFileRow extends AbstractRepositoryRow {
	
	/**
	 * The repository file URI for this row
	 */
	private URI uri;
	/**
	 * The repository file title for this row
	 */
	private String title;
	/**
	 * The folder that contains this file
	 */
	private String parentFolder;
	/**
	 * Collection of version of this row
	 */
	private List<RepositoryVersionRow> versions = new ArrayList<RepositoryVersionRow>();
	/**
	 * The most recent version of this row (for cached quick access)
	 */
	private RepositoryVersionRow mostRecent;
	
	/**
	 * @return the folder that contains this file
	 */
	public String getParentFolder() {
		return parentFolder;
	}
	
	/**
	 * @param parentFolder the folder that contains this file
	 */
	public void setParentFolder(String parentFolder) {
		this.parentFolder = parentFolder;
	}
	
	/**
	 * @return the title of this file
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @param title the title of this file
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @return all versions of this file
	 */
	public Iterable<RepositoryVersionRow> versions() {
		// Returns a read-only view in insertion order, so versions can only be added through
		// addVersion, which keeps mostRecent current.
		return Collections.unmodifiableCollection(versions);
	}

	/**
	 * @param version the version to add
	 */
	public void addVersion(RepositoryVersionRow version) {
		// A null version is rejected with IllegalArgumentException before anything is stored.
		Validate.notNull(version);
		versions.add(version);
		// Keeps the highest version number seen; on a tie the first one added stays.
		if (mostRecent == null || mostRecent.getVersionNumber() < version.getVersionNumber()) {
			mostRecent = version;
		}
	}
	
	/**
	 * @return the number of versions for this file
	 */
	public int size() {
		return versions.size();
	}
	
	/**
	 * @param index the version index
	 * @return the version row
	 */
	public RepositoryVersionRow getVersion(int index) {
		// The index follows insertion order, not version number.
		return versions.get(index);
	}
	
	/**
	 * @return the most recent version for this file
	 */
	public RepositoryVersionRow getMostRecentVersion() {
		// Null until a version has been added.
		return mostRecent;
	}

}
