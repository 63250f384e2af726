package com.qualara.ae.client.meta;

/**
 * How a data source is duplicated: the new name and display name, description, visibility,
 * whether it is temporary and whether its permissions are copied. A flag left null keeps what the
 * data source has.
 */
public class DuplicateDataSourceOptions {

	/**
	 * There is no constructor, so every field is null until set, and a null flag keeps the
	 * source's setting.
	 */
	private String name;
	private String displayName;
	private String description;
	private Boolean isPublic;
	private Boolean temporary;
	private Boolean duplicatePermissions;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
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

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Returns the boxed flag, so callers must allow for null before unboxing.
	 */
	public Boolean isPublic() {
		return isPublic;
	}

	public void setPublic(Boolean isPublic) {
		this.isPublic = isPublic;
	}

	public Boolean isTemporary() {
		return temporary;
	}

	public void setTemporary(Boolean temporary) {
		this.temporary = temporary;
	}

	public Boolean getDuplicatePermissions() {
		return duplicatePermissions;
	}

	public void setDuplicatePermissions(Boolean duplicatePermissions) {
		this.duplicatePermissions = duplicatePermissions;
	}
}
