/*
 * Mutable description of one data source. The constructor sets the name, description, type,
 * visibility and the creation and modification stamps, and setters can change every field except
 * the name. User attributes and system attributes live in two separate maps that start empty; each
 * map can be replaced whole or grown one entry at a time.
 */
package com.qualara.ae.client.meta;

import java.util.HashMap;
import java.util.Map;

/**
 * The description of a data source as listed: name, type, owner and times, attributes.
 */
public class DataSourceDetails {

	private String dsName;
	private String dsDescription;
	private DataSourceType dsType;
	private boolean isPublic;
	/**
	 * The creation and modification stamps are nullable Long values in the constructor, but their
	 * setters take a primitive long, so a setter cannot reset them to null.
	 */
	private Long creationDate;
	private String createdBy;
	private Long modifiedDate;
	private String modifiedBy;
	private String outputProject;
	/**
	 * Starting with empty maps lets addAttribute and addSystemAttribute work without a prior
	 * setter call. After setAttributes(null), the next addAttribute throws NullPointerException.
	 */
	private Map<String, String> attributes = new HashMap<String, String>();
	private Map<String, String> systemAttributes = new HashMap<String, String>();

	public DataSourceDetails(String dsName, String dsDescription, DataSourceType dsType, boolean isPublic,
			Long creationDate, String createdBy, Long modifiedDate, String modifiedBy) {
		this.dsName = dsName;
		this.dsDescription = dsDescription;
		this.dsType = dsType;
		this.isPublic = isPublic;
		this.creationDate = creationDate;
		this.createdBy = createdBy;
		this.modifiedDate = modifiedDate;
		this.modifiedBy = modifiedBy;
	}

	public String getDsName() {
		return dsName;
	}

	public String getDsDescription() {
		return dsDescription;
	}

	public void setDsDescription(String dsDescription) {
		this.dsDescription = dsDescription;
	}

	public DataSourceType getDsType() {
		return dsType;
	}

	public void setDsType(DataSourceType dsType) {
		this.dsType = dsType;
	}

	/**
	 * Sets the type named by its text, as the stores keep it.
	 */
	public void setDsType(String dsType) {
		// The text is lower-cased and trimmed before parsing, so "  Abc " reaches parse as "abc".
		// A null text throws NullPointerException before parse is called.
		this.dsType = DataSourceType.parse(dsType.toLowerCase().trim());
	}

	public boolean isPublic() {
		return isPublic;
	}

	public void setPublic(boolean isPublic) {
		this.isPublic = isPublic;
	}

	public Long getCreationDate() {
		return creationDate;
	}

	public void setCreationDate(long creationDate) {
		this.creationDate = creationDate;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public Long getModifiedDate() {
		return modifiedDate;
	}

	public void setModifiedDate(long modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

	public String getModifiedBy() {
		return modifiedBy;
	}

	public void setModifiedBy(String modifiedBy) {
		this.modifiedBy = modifiedBy;
	}

	/**
	 * The project that receives the output of this data source, null if none.
	 */
	public String getOutputProject() {
		return outputProject;
	}

	public void setOutputProject(String outputProject) {
		this.outputProject = outputProject;
	}

	public Map<String, String> getAttributes() {
		// Returns the live map, so changes through it show up in this object.
		return attributes;
	}

	public void setAttributes(Map<String, String> attributes) {
		// Keeps the caller's map itself rather than a copy, so later changes made by either side
		// are seen by both.
		this.attributes = attributes;
	}

	public Map<String, String> getSystemAttributes() {
		return systemAttributes;
	}

	public void setSystemAttributes(Map<String, String> systemAttributes) {
		this.systemAttributes = systemAttributes;
	}

	public void addAttribute(String name, String value) {
		attributes.put(name, value);
	}

	public void addSystemAttribute(String name, String value) {
		systemAttributes.put(name, value);
	}
}
