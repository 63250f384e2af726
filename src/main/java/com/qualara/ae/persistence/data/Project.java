/*
 * Holds one project's fields and attribute maps in a serializable bean whose name is fixed at
 * construction. Description, time stamp, public flag and authorship are set only through the
 * constructor.
 */
package com.qualara.ae.persistence.data;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A stored project. A temporary project is one made for a single piece of work.
 */
public class Project implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;
	private String displayName;
	private String description;
	private long timeStamp;
	private boolean isPublic;
	private long creationDate;
	private String createdBy;
	private long modifiedDate;
	private String modifiedBy;
	private boolean temp;
	/**
	 * Never null, since no method here reassigns either map.
	 */
	private Map<String, String> attributes = new HashMap<String, String>();
	private Map<String, String> systemAttributes = new HashMap<String, String>();

	public Project(String name) {
		// Defaults to an empty description, public, and no creator or modifier.
		// System.currentTimeMillis() is read three times, so timeStamp, creationDate and
		// modifiedDate can differ slightly.
		this(name, "", System.currentTimeMillis(), true, System.currentTimeMillis(), null,
				System.currentTimeMillis(), null);
	}

	public Project(String name, String description, long timeStamp, boolean isPublic, long creationDate,
			String createdBy, long modifiedDate, String modifiedBy) {
		this.name = name;
		// The display name starts as the name. Unlike DataSource, getDisplayName has no fallback,
		// so setDisplayName(null) leaves it null.
		this.displayName = name;
		this.description = description;
		this.timeStamp = timeStamp;
		this.isPublic = isPublic;
		this.creationDate = creationDate;
		this.createdBy = createdBy;
		this.modifiedDate = modifiedDate;
		this.modifiedBy = modifiedBy;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getDescription() {
		return description;
	}

	public long getTimeStamp() {
		return timeStamp;
	}

	public boolean isPublic() {
		return isPublic;
	}

	public long getCreationDate() {
		return creationDate;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public long getModifiedDate() {
		return modifiedDate;
	}

	public String getModifiedBy() {
		return modifiedBy;
	}

	public boolean isTemp() {
		return temp;
	}

	/**
	 * The flag starts false, and nothing here clears it once set.
	 */
	public void setTemp() {
		temp = true;
	}

	public Map<String, String> getAttributes() {
		return attributes;
	}

	public void addAttributes(Map<String, String> attributes) {
		// Merges into the map, so keys already present take the new values.
		this.attributes.putAll(attributes);
	}

	public Map<String, String> getSystemAttributes() {
		return systemAttributes;
	}

	public void addSystemAttribute(String name, String value) {
		systemAttributes.put(name, value);
	}

	public void addSystemAttributes(Map<String, String> systemAttributes) {
		this.systemAttributes.putAll(systemAttributes);
	}
}
