package com.qualara.ae.client.meta;

/**
 * How a data source is duplicated: the new name and display name, description, visibility, whether it is temporary and whether its permissions are copied.
 */
public class DuplicateDataSourceOptions {

	private String name;
	private String displayName;
	private String description;
	private boolean isPublic;
	private boolean temporary;
	private boolean duplicatePermissions;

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

	public boolean isPublic() {
		return isPublic;
	}

	public void setPublic(boolean isPublic) {
		this.isPublic = isPublic;
	}

	public boolean isTemporary() {
		return temporary;
	}

	public void setTemporary(boolean temporary) {
		this.temporary = temporary;
	}

	public boolean isDuplicatePermissions() {
		return duplicatePermissions;
	}

	public void setDuplicatePermissions(boolean duplicatePermissions) {
		this.duplicatePermissions = duplicatePermissions;
	}
}
