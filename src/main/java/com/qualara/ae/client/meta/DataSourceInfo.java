/*
 * Describes one data source beyond what DataSourceDetails holds: its data model path, display
 * name, files, projects and compress formats. The constructors chain down to the nine-argument
 * one, each filling in with defaults what it does not take. The remaining values are set
 * afterwards through the setters.
 */
package com.qualara.ae.client.meta;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A data source in full: its details, data model, files and projects. A new data source is of
 * type file unless told otherwise.
 */
public class DataSourceInfo extends DataSourceDetails {

	private String dataModel;
	/**
	 * No constructor sets this, so it stays null until setDisplayName is called.
	 */
	private String displayName;
	/**
	 * Starts as an empty list so callers can add files through the getter without a null check.
	 * The setter replaces the reference, and a null passed to it is kept.
	 */
	private Collection<PathInfo> dataSourceFiles = new ArrayList<PathInfo>();
	private Collection<String> dsProjects = new ArrayList<String>();
	/**
	 * Unlike the two collections above, this one starts as null.
	 */
	private List<String> availableCompressFormats;

	public DataSourceInfo(String dsName) {
		// The chain supplies these defaults: type file, description "" and data model "", not
		// public, and null creation and modification data.
		this(dsName, DataSourceType.file);
	}

	public DataSourceInfo(String dsName, DataSourceType dsType) {
		this(dsName, "", dsType, "");
	}

	public DataSourceInfo(String dsName, String dsDescription, DataSourceType dsType, String dataModel) {
		this(dsName, dsDescription, dsType, dataModel, false);
	}

	public DataSourceInfo(String dsName, String dsDescription, DataSourceType dsType, String dataModel,
			boolean isPublic) {
		this(dsName, dsDescription, dsType, dataModel, isPublic, null, null, null, null);
	}

	public DataSourceInfo(String dsName, String dsDescription, DataSourceType dsType, String dataModel,
			boolean isPublic, Long creationDate, String createdBy, Long modifiedDate, String modifiedBy) {
		super(dsName, dsDescription, dsType, isPublic, creationDate, createdBy, modifiedDate, modifiedBy);
		this.dataModel = dataModel;
	}

	/**
	 * The path of the data model file.
	 */
	public String getDataModel() {
		return dataModel;
	}

	public void setDataModel(String dataModel) {
		this.dataModel = dataModel;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public Collection<PathInfo> getDataSourceFiles() {
		return dataSourceFiles;
	}

	public void setDataSourceFiles(Collection<PathInfo> dataSourceFiles) {
		this.dataSourceFiles = dataSourceFiles;
	}

	public Collection<String> getDsProjects() {
		return dsProjects;
	}

	public void setDsProjects(Collection<String> dsProjects) {
		this.dsProjects = dsProjects;
	}

	public List<String> getAvailableCompressFormats() {
		return availableCompressFormats;
	}

	public void setAvailableCompressFormats(List<String> availableCompressFormats) {
		this.availableCompressFormats = availableCompressFormats;
	}
}
