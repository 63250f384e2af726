/*
 * Holds one data source's fields and two string maps, attributes and system attributes, in a
 * mutable serializable bean whose setters chain.
 */
package com.qualara.ae.persistence.data;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A stored data source. The setters return this data source.
 */
public class DataSource implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	/**
	 * Null until set; getDisplayName then falls back to the name.
	 */
	private String displayName;
	private boolean temp;
	private String description;
	private String type;
	private String dataModelPath;
	private boolean isPublic;
	private long creationDate;
	private String createdBy;
	private long modifiedDate;
	private String modifiedBy;
	/**
	 * Both maps start empty rather than null, so the add methods work on a new object;
	 * setAttributes and setSystemAttributes replace the map itself.
	 */
	private Map<String, String> attributes = new HashMap<String, String>();
	private Map<String, String> systemAttributes = new HashMap<String, String>();

	public DataSource(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public DataSource setName(String name) {
		this.name = name;
		return this;
	}

	public String getDisplayName() {
		// Example: new DataSource("sales") with no display name gives "sales"; after
		// setDisplayName("Sales 2") it gives "Sales 2", and setDisplayName(null) brings back
		// "sales".
		return displayName == null ? name : displayName;
	}

	public DataSource setDisplayName(String displayName) {
		this.displayName = displayName;
		return this;
	}

	/**
	 * Whether the data source is temporary: made for a single piece of work.
	 */
	public boolean isTemp() {
		return temp;
	}

	public DataSource setTemp(boolean temp) {
		this.temp = temp;
		return this;
	}

	public String getDescription() {
		return description;
	}

	public DataSource setDescription(String description) {
		this.description = description;
		return this;
	}

	public String getType() {
		return type;
	}

	public DataSource setType(String type) {
		this.type = type;
		return this;
	}

	public String getDataModelPath() {
		return dataModelPath;
	}

	public DataSource setDataModelPath(String dataModelPath) {
		this.dataModelPath = dataModelPath;
		return this;
	}

	public boolean isPublic() {
		return isPublic;
	}

	public DataSource setPublic(boolean isPublic) {
		this.isPublic = isPublic;
		return this;
	}

	public long getCreationDate() {
		return creationDate;
	}

	public DataSource setCreationDate(long creationDate) {
		this.creationDate = creationDate;
		return this;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public DataSource setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
		return this;
	}

	public long getModifiedDate() {
		return modifiedDate;
	}

	public DataSource setModifiedDate(long modifiedDate) {
		this.modifiedDate = modifiedDate;
		return this;
	}

	public String getModifiedBy() {
		return modifiedBy;
	}

	public DataSource setModifiedBy(String modifiedBy) {
		this.modifiedBy = modifiedBy;
		return this;
	}

	/**
	 * Returns the live map, so changes made through it change this data source.
	 */
	public Map<String, String> getAttributes() {
		return attributes;
	}

	/**
	 * Keeps the caller's map, not a copy; a null here makes a later addAttributes throw
	 * NullPointerException.
	 */
	public DataSource setAttributes(Map<String, String> attributes) {
		this.attributes = attributes;
		return this;
	}

	public DataSource addAttributes(Map<String, String> attributes) {
		// Keys already present are overwritten: {a=1} plus {a=2, b=3} gives {a=2, b=3}.
		this.attributes.putAll(attributes);
		return this;
	}

	public Map<String, String> getSystemAttributes() {
		return systemAttributes;
	}

	/**
	 * Like setAttributes, keeps the map given rather than a copy.
	 */
	public DataSource setSystemAttributes(Map<String, String> systemAttributes) {
		this.systemAttributes = systemAttributes;
		return this;
	}

	public DataSource addSystemAttributes(Map<String, String> systemAttributes) {
		this.systemAttributes.putAll(systemAttributes);
		return this;
	}

	public DataSource addSystemAttribute(String name, String value) {
		// Puts one entry, replacing any earlier value under that name.
		systemAttributes.put(name, value);
		return this;
	}
}
