package com.qualara.ae.client.meta;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * A project as the client API shows it; subclasses fill the fields.
 */
public class ProjectInfo {

	/** Versions of a project kept when its system attributes do not say. */
	public static final int DEFAULT_NUMBER_OF_VERSIONS = 10;

	/** The system attribute that holds how many versions of the project are kept. */
	static final String NUMBER_OF_VERSIONS = "projectapi.numberofversions";

	/**
	 * These fields are protected so subclasses can fill them; only the two attribute maps have
	 * setters.
	 */
	protected String name;
	protected String description;
	protected long timeStamp;
	protected boolean isPublic;
	protected long creationDate;
	protected String createdBy;
	protected long modifiedDate;
	protected String modifiedBy;
	protected Collection<Principal> participants;
	/**
	 * Both maps start empty. The setters may replace them with null, which
	 * getNumberOfVersionsToKeep allows for.
	 */
	protected Map<String, String> attributes = new HashMap<String, String>();
	protected Map<String, String> systemAttributes = new HashMap<String, String>();

	public String getName() {
		return name;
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

	public Collection<Principal> getPrincipals() {
		return participants;
	}

	public Map<String, String> getAttributes() {
		return attributes;
	}

	public void setAttributes(Map<String, String> attributes) {
		this.attributes = attributes;
	}

	public Map<String, String> getSystemAttributes() {
		return systemAttributes;
	}

	public void setSystemAttributes(Map<String, String> systemAttributes) {
		this.systemAttributes = systemAttributes;
	}

	/**
	 * How many versions of the project are kept: the system attribute
	 * projectapi.numberofversions, else DEFAULT_NUMBER_OF_VERSIONS.
	 */
	public int getNumberOfVersionsToKeep() {
		// A null map counts as the attribute being unset.
		String value = systemAttributes == null ? null : systemAttributes.get(NUMBER_OF_VERSIONS);
		if (value != null) {
			try {
				// Surrounding spaces are trimmed, so " 5 " gives 5.
				return Integer.parseInt(value.trim());
			} catch (NumberFormatException e) {
			}
		}
		// Reached when the attribute is missing or not an integer. For example, "abc" gives 10.
		return DEFAULT_NUMBER_OF_VERSIONS;
	}
}
